/*
 * Turns a bitmap into a list of label and confidence pairs by running a bundled TensorFlow Lite
 * float model on it. getClassificationResult calls runImageClassification, which pads the bitmap
 * to a 395-pixel square through resizeAndPaddingToSquare, runs the model and then closes it. Any
 * error thrown while building the input or running the model is logged and gives an empty result.
 * A non-empty result is prefixed with a marker entry of confidence 1, so callers get either an
 * empty list or the marker followed by one Result per category.
 */
package com.zalvono.projectkailash.util.subjectalbum

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.zalvono.projectkailash.ml.ModelFloat32
import com.zalvono.projectkailash.util.CrashlyticsUtil
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.label.Category

object ImageClassifierHelper {
    const val TAG = "ImageClassifierHelper"

    /**
     * Side of the square model input in pixels; the longer side of every image is scaled to this
     * length.
     */
    private const val SQUARE_LENGTH = 395

    fun getClassificationResult(context: Context, bitmap: Bitmap): List<Result> {
        val results = mutableListOf<Result>()

        // Run image classification inference.
        val inferenceResults = runImageClassification(context, bitmap)
        // An empty inference result, whether from a caught failure or from no categories, yields
        // an empty list with no marker entry.
        if (inferenceResults.isNotEmpty()) {
            results.add(Result("_inference_by_mobile", 1f))
            inferenceResults.forEach {
                val label = it.label.trim()
                val score = it.score
                results.add(Result(label, score))
            }
        }
        return results
    }

    private fun runImageClassification(
        context: Context,
        bitmap: Bitmap
    ): List<Category> {
        // Initialization
        val model = ModelFloat32.newInstance(context)

        // A new model instance is created and closed on every call, so nothing is kept between
        // classifications.
        return try {
            val image = TensorImage.fromBitmap(resizeAndPaddingToSquare(bitmap))
            // Runs model inference and gets result.
            val outputs = model.process(image)
            val probability = outputs.probabilityAsCategoryList

            probability.toList()
        } catch (throwable: Throwable) {
            CrashlyticsUtil.logException("SubjectAlbum", "Failed to run image classification.", throwable)
            emptyList()
        } finally {
            // Releases model resources if no longer used.
            model.close()
        }
    }

    private fun resizeAndPaddingToSquare(originalBitmap: Bitmap): Bitmap {
        val originalWidth = originalBitmap.width
        val originalHeight = originalBitmap.height
        // Aspect ratio as width over height. For example, 800x600 gives 1.333, which is not below
        // 1, so the image is scaled to 395x296; 600x800 gives 0.75 and is scaled to 296x395.
        val imgRatio = originalWidth / originalHeight.toFloat()
        val squareRatio = 1f
        val resizedBitmap =
            if (squareRatio > imgRatio) {
                Bitmap.createScaledBitmap(
                    originalBitmap,
                    (SQUARE_LENGTH * imgRatio).toInt(),
                    SQUARE_LENGTH,
                    true
                )
            } else {
                Bitmap.createScaledBitmap(
                    originalBitmap,
                    SQUARE_LENGTH,
                    (SQUARE_LENGTH / imgRatio).toInt(),
                    true
                )
            }

        val paddedBitmap = Bitmap.createBitmap(SQUARE_LENGTH, SQUARE_LENGTH, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(paddedBitmap)
        canvas.drawARGB(0, 0, 0, 0)
        // The scaled image is drawn at the top-left corner, so the leftover strip stays
        // transparent, such as the bottom 99 rows for a 395x296 image.
        canvas.drawBitmap(resizedBitmap, 0f, 0f, null)

        return paddedBitmap
    }

    data class Result(
        val label: String,
        val confidence: Float
    )
}
