package com.zalvono.projectkailash.upload.thumbnail

import com.zalvono.projectkailash.thumbcontributor.ThumbContributionTask

/**
 * An exception for thumbnail generation.
 *
 * @param needSetBroken checks if thumb_status needs to be set to broken for the task.
 *
 */
class ThumbGenerationException private constructor(
    message: String,
    val needSetBroken: Boolean = false
) :
    Exception(message) {
    /**
     * The is* checks match on message text, so these three strings must stay distinct.
     */
    companion object {
        private const val ERROR_NO_SRC_FILE = "No source file found."
        private const val ERROR_NO_BITMAP = "No bitmap, set thumbStat to broken."
        private const val ERROR_CONVERSION = "Jpeg conversion failed, set thumbStat to broken."

        /**
         * Returns an exception indicating the source file is not found so that no thumbnail could
         * be generated.
         */
        fun noSrcFile(): ThumbGenerationException {
            // `needSetBroken` stays false, so a missing source file does not mark the task broken.
            return ThumbGenerationException(ERROR_NO_SRC_FILE)
        }

        /**
         * Returns an exception indicating no bitmap can be obtained from the source file so that no
         * thumbnail could be generated.
         */
        fun noBitmap(): ThumbGenerationException {
            return ThumbGenerationException(ERROR_NO_BITMAP, needSetBroken = true)
        }

        /**
         * Returns an exception indicating encoding bitmap to jpeg image failed so that no thumbnail could
         * be generated.
         */
        fun conversionFailed(): ThumbGenerationException {
            return ThumbGenerationException(ERROR_CONVERSION, needSetBroken = true)
        }

        fun ThumbGenerationException.isNoSrcFile(): Boolean {
            return this.message == ERROR_NO_SRC_FILE
        }

        fun ThumbGenerationException.isNoBitmap(): Boolean {
            return this.message == ERROR_NO_BITMAP
        }

        fun ThumbGenerationException.isConversionFailed(): Boolean {
            return this.message == ERROR_CONVERSION
        }
    }

    fun generateAppLogMsg(task: ThumbContributionTask): String {
        val sb = StringBuffer("ThumbContributor: $message")
        appendConversionInfo(sb, task)
        task.fileName?.let { fileName ->
            sb.append(" FileName: $fileName")
        }
        return sb.toString()
    }

    /**
     * Only the extension is reported here, never the full file name.
     */
    fun generateCrashlyticsNonFatalMsg(task: ThumbContributionTask): String {
        val sb = StringBuffer(message.toString())
        appendConversionInfo(sb, task)
        task.fileName?.let { fileName ->
            sb.append(" Ext: ${fileName.substringAfterLast(".", fileName)}")
        }
        return sb.toString()
    }

    private fun appendConversionInfo(sb: StringBuffer, task: ThumbContributionTask) {
        if (task.isVideo) {
            sb.append(" Src type: video. Conversion type: thumb.")
        } else {
            sb.append(" Src type: photo.")
        }
    }
}
