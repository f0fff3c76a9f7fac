/*
 * Writes developer diagnostics to a log folder under the public Downloads directory: one CSV per
 * enabled library, then a zip of the app's ObjectBox store directory. dump drives the sequence.
 * The personal and team CSVs are written only when the matching setting is on, and the zip export
 * runs every time afterward. Each CSV is built by reading ImageTable rows in pages of 5000, in
 * itemId order, and writing one comma-joined line per row. Any existing output file is deleted
 * first, and a failed delete throws IOException.
 */
package com.zalvono.projectkailash.util.devmode

import android.content.Context
import android.os.Environment
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_
import com.zalvono.projectkailash.util.toHumanReadableMagnitude
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.yield
import org.apache.commons.lang3.StringUtils

@Singleton
class DbDumper @Inject constructor(
    private val objectBoxHelper: ObjectBoxHelper,
    private val userSettingsManager: UserSettingsManager
) {
    /**
     * The resulting path is Downloads/<app_full_name>/log, where the name comes from the string
     * resource.
     */
    private fun getDestFolder(context: Context): String {
        return "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath}/${
            context.getString(R.string.app_full_name)
        }/log"
    }

    suspend fun dump(context: Context) {
        if (userSettingsManager.enableHomeService) {
            dumpTask(context, false)
        }

        if (userSettingsManager.enableTeamSpace) {
            dumpTask(context, true)
        }

        exportDbFile(context)
    }

    /**
     * inTeamLib selects both the output file name and the query filter, so the personal and team
     * rows never mix in one file.
     */
    private suspend fun dumpTask(context: Context, inTeamLib: Boolean) {
        val folder = File(getDestFolder(context))
        if (!folder.exists()) {
            folder.mkdirs()
        }

        val fileName = if (inTeamLib) DUMP_FILE_NAME_SHARED else DUMP_FILE_NAME_PERSONAL
        val destFile = File(getDestFolder(context), fileName)
        // If a previous dump exists but cannot be deleted, the dump aborts with IOException before
        // anything is written.
        if (destFile.exists() && !destFile.delete()) {
            throw IOException("Failed to delete file: ${destFile.absolutePath}")
        }
        FileOutputStream(destFile).use { fos ->
            var offset = 0L
            val imageTables = mutableListOf<ImageTable>()
            // The offset advances by the number of rows returned. For example, 12000 rows are read
            // at offsets 0, 5000 and 10000 (the last page holds 2000 rows). The empty page at
            // offset 12000 then ends the loop.
            do {
                imageTables.clear()
                imageTables.addAll(query5000(inTeamLib, offset))

                if (imageTables.isNotEmpty()) {
                    imageTables.forEach {
                        fos.write(toCsv(it).toByteArray())
                    }
                    fos.flush()
                    offset += imageTables.size
                }

                // This runs on every pass, including the final empty one, giving the coroutine a
                // point between pages where it can be cancelled.
                yield()
            } while (imageTables.isNotEmpty())

        }
    }

    /**
     * Rows shared with the user are excluded. Ordering by itemId gives offset paging a fixed
     * sequence, so pages of an unchanged table neither overlap nor skip rows.
     */
    private fun query5000(inTeamLib: Boolean, offset: Long): List<ImageTable> {
        return objectBoxHelper.imageTableBox
            .query(
                ImageTable_.isSharedWithMe.equal(false).and(ImageTable_.inTeamLib.equal(inTeamLib))
            )
            .order(ImageTable_.itemId)
            .build()
            .find(offset, 5000)
    }


    /**
     * Returns without writing anything when filesDir has no objectbox directory. Otherwise it
     * replaces db_dump.zip with a fresh archive.
     */
    private fun exportDbFile(context: Context) {
        val dbDir = File(context.filesDir.toString() + "/objectbox")
        if (!dbDir.exists()) {
            return
        }

        val folder = File(getDestFolder(context))
        if (!folder.exists()) {
            folder.mkdirs()
        }

        val destFile = File(folder, "db_dump.zip")
        if (destFile.exists() && !destFile.delete()) {
            throw IOException("Failed to delete file: ${destFile.absolutePath}")
        }

        ZipOutputStream(FileOutputStream(destFile)).use { zipOutputStream ->
            addFolderToZip(dbDir, "objectbox", zipOutputStream)
        }
    }

    /**
     * Recurses depth-first, naming each entry by its path below the store root with an objectbox
     * prefix. Empty subdirectories add no entries, and a null listFiles result adds nothing.
     */
    private fun addFolderToZip(folder: File, parentFolderName: String, zipOutputStream: ZipOutputStream) {
        val files = folder.listFiles() ?: return
        for (file in files) {
            if (file.isDirectory) {
                addFolderToZip(file, "$parentFolderName/${file.name}", zipOutputStream)
            } else {
                FileInputStream(file).use { fis ->
                    val zipEntry = ZipEntry("$parentFolderName/${file.name}")
                    zipOutputStream.putNextEntry(zipEntry)

                    val buffer = ByteArray(1024)
                    var length: Int
                    // read returns -1 at end of stream, which ends the copy for this entry.
                    while (fis.read(buffer).also { length = it } > 0) {
                        zipOutputStream.write(buffer, 0, length)
                    }
                    zipOutputStream.closeEntry()
                }
            }
        }
    }

    /**
     * Builds fourteen fields in a fixed order. Orientation is written as current/original, and
     * dimensions as WIDTHxHEIGHT, for example 1920x1080. StringUtils.join turns null fields into
     * empty strings, and each line ends with CRLF.
     */
    private fun toCsv(imageTable: ImageTable): String {
        return StringUtils.join(
            arrayOf(
                imageTable.itemId,
                imageTable.mediaStoreId,
                imageTable.type.name,
                imageTable.time,
                imageTable.fileName,
                imageTable.fileSize.toHumanReadableMagnitude(false),
                imageTable.localPath,
                imageTable.folder,
                imageTable.notSyncReason,
                "${imageTable.orientation}/${imageTable.orientationOriginal}",
                "${imageTable.width}x${imageTable.height}",
                imageTable.duplicateHash,
                imageTable.thumbVersion,
                imageTable.isTopPick
            ), ","
        ) + "\r\n"
    }

    companion object {
        private const val DUMP_FILE_NAME_PERSONAL = "personal_db_dump.csv"
        private const val DUMP_FILE_NAME_SHARED = "shared_db_dump.csv"
    }

}
