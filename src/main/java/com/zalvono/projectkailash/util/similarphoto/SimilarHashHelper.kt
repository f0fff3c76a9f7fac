/*
 * Computes a 256-bit perceptual hash of a bitmap as a 64-character hex string, for comparing how
 * alike photos look. The bitmap is shrunk, made gray, box-blurred twice in each direction, sampled
 * down to 64x64 and passed through a 2D DCT keeping a 16x16 block of low frequencies. Each
 * coefficient then becomes one bit, set when it is above the block's median. The steps must run in
 * this order, since each one reads the previous one's output, and the blur overwrites its input
 * arrays in place.
 */
package com.zalvono.projectkailash.util.similarphoto

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import androidx.core.graphics.createBitmap
import com.zalvono.projectkailash.upload.thumbnail.ImageRenderer
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.round
import kotlin.math.sqrt

object SimilarHashHelper {
    private const val DCT_CROP_SIZE = 16
    private const val SAMPLE_SIZE = 64
    private const val SQUARE_LENGTH = 512
    /**
     * Precomputed 16x64 DCT-II basis shared by every hash; row i uses frequency i+1, so the
     * constant term is skipped. Example: D[0][0] = sqrt(2/64)·cos(π/128) ≈ 0.1768.
     */
    private val D: Array<Array<Double>> = Array(DCT_CROP_SIZE) { i ->
        Array(SAMPLE_SIZE) { j ->
            val N = SAMPLE_SIZE

            // 計算 DCT 係數
            sqrt((2.0 / N)) * cos((i + 1) * (PI / (2 * N)) * (2 * j + 1))
        }
    }

    /**
     * Each let hands its result to the next step, so no step can be reordered or dropped without
     * changing the hash.
     */
    fun calculatePDQHash(context: Context, bitmap: Bitmap): String {
        return bitmap.let {
            resizeToUnder512(it, context) // keep the longer edge within 512 before hashing
        }.let {
            toGrayScale(it)
        }.let {
            to1CMatrix(it)
        }.let {
            blur(it)
        }.let {
            decimateTo64(it)
        }.let {
            factoredDct64to16(it)
        }.let {
            convertToHash(it)
        }
    }

    /**
     * Only images with a side over 512 are resized: 300x200 passes through unchanged, while
     * 1024x768 goes to ImageRenderer with a long-edge target of 512.
     */
    private fun resizeToUnder512(bitmap: Bitmap, context: Context): Bitmap {
        return if (bitmap.width > SQUARE_LENGTH || bitmap.height > SQUARE_LENGTH) {
            ImageRenderer.resizeBitmap(
                context = context, src =
                bitmap,
                targetSize = ImageRenderer.TargetSize.LongEdge(
                    SQUARE_LENGTH
                )
            )
        } else {
            bitmap
        }
    }

    /**
     * The matrix writes the luma 0.299R+0.587G+0.114B into red, green and blue alike and keeps
     * alpha; pure red 255 becomes about 76 in each channel.
     */
    private fun toGrayScale(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val result = createBitmap(width, height)
        val canvas = Canvas(result)
        val paint = Paint()
        val colorMatrix = ColorMatrix(
            floatArrayOf(
                0.299f, 0.587f, 0.114f, 0f, 0f,
                0.299f, 0.587f, 0.114f, 0f, 0f,
                0.299f, 0.587f, 0.114f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
            )
        )
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return result
    }

    /**
     * After grayscale the three channels are equal, so their rounded mean gives back the luma; the
     * matrix is indexed [y][x].
     */
    private fun to1CMatrix(bitmap: Bitmap): Array<Array<Float>> {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val result = Array(bitmap.height) { Array(bitmap.width) { 0.0f } }
        for (y in 0 until bitmap.height) {
            for (x in 0 until bitmap.width) {
                val pixel = pixels[y * bitmap.width + x]
                val r = Color.red(pixel)
                val g = Color.green(pixel)
                val b = Color.blue(pixel)
                val gray = round((r + g + b) / 3.0f)
                result[y][x] = gray
            }
        }
        return result
    }

    /**
     * Each pass writes into the array it receives and returns it, so the input matrix ends up
     * holding the blurred values.
     */
    private fun blur(gray: Array<Array<Float>>): Array<Array<Float>> {
        return gray.let { matrix ->
            doBoxAlongRows(matrix)
        }.let { matrix ->
            doBoxAlongColumns(matrix)
        }.let { matrix ->
            doBoxAlongRows(matrix)
        }.let { matrix ->
            doBoxAlongColumns(matrix)
        }
    }

    private fun doBoxAlongRows(gray: Array<Array<Float>>): Array<Array<Float>> {
        for (y in gray.indices) {
            gray[y] = doBox1D(gray[y])
        }
        return gray
    }

    private fun doBoxAlongColumns(grays: Array<Array<Float>>): Array<Array<Float>> {
        // Expects a non-empty matrix whose rows all have the same width; each column is copied
        // out, blurred and written back.
        for (x in 0 until grays[0].size) {
            val column = grays.map { it[x] }.toTypedArray()
            val column2 = doBox1D(column)
            for (y in column2.indices) {
                grays[y][x] = column2[y]
            }
        }
        return grays
    }

    /**
     * Running mean with a window of ceil(n/128) values; for n = 512 the window is 4, window2 = 3,
     * and i1..i4 are 2, 2, 508, 2. i2+i3+i4 always adds up to n writes, so every output slot is
     * filled.
     */
    private fun doBox1D(column: Array<Float>): Array<Float> {
        val boxHalfFill = (column.size + 127) / 128
        // Only an empty array gives a zero window, and it is returned as is.
        if (boxHalfFill == 0 || column.size < boxHalfFill) {
            return column
        }
        val out = Array(column.size) { 0.0f }
        val window2 = (boxHalfFill + 2) / 2

        // position for initalization
        val i1 = window2 - 1

        // position for pre-sum
        val i2 = boxHalfFill - window2 + 1

        // position for main-sum
        val i3 = column.size - boxHalfFill

        // position for post-sum
        val i4 = window2 - 1
        var sum = 0.0f
        var count = 0
        var indexRead = 0
        var indexWrite = 0
        // Fills the window with the first window2-1 values before writing any output.
        for (i in 0 until i1) {
            sum += column[indexRead++]
            count++
        }
        // Lead-in: the window grows one value at a time and each output divides by the values
        // summed so far; for n = 512 the first two outputs average 3 and then 4 values.
        for (i in 0 until i2) {
            sum += column[indexRead++]
            count++
            out[indexWrite++] = sum / count
        }
        var indexRead2 = 0
        // Full window: one value enters and one leaves, so the sum always covers boxHalfFill
        // values; count stays at boxHalfFill for the tail.
        for (i in 0 until i3) {
            sum += column[indexRead++]
            sum -= column[indexRead2++]
            out[indexWrite++] = sum / boxHalfFill
        }
        // Tail: values leave without new ones entering, so the divisor shrinks; a count of zero
        // writes 0 instead of dividing.
        for (i in 0 until i4) {
            sum -= column[indexRead2++]
            count--
            if (count > 0) {
                out[indexWrite++] = sum / count
            } else {
                out[indexWrite++] = 0.0f
            }
        }
        return out
    }

    /**
     * Nearest-neighbour sampling at cell centers: with 512 rows, i = 0 reads row 4 and i = 63
     * reads row 508; with fewer than 64 rows, rows repeat.
     */
    private fun decimateTo64(gray: Array<Array<Float>>): Array<Array<Float>> {
        val newGray = Array(SAMPLE_SIZE) { Array(SAMPLE_SIZE) { 0.0f } }
        for (i in 0 until SAMPLE_SIZE) {
            val y = ((i + 0.5) * gray.size / SAMPLE_SIZE).toInt() // 將座標映射到原始圖像的範圍
            for (j in 0 until SAMPLE_SIZE) {
                val x = ((j + 0.5) * gray[0].size / SAMPLE_SIZE).toInt() // 將座標映射到原始圖像的範圍
                newGray[i][j] = gray[y][x] // 直接從原始圖像中取樣
            }
        }
        return newGray
    }

    /**
     * Computes D·A·Dᵀ in two products: T = D·A is 16x64, then Q = T·Dᵀ is 16x16. That is 65,536
     * plus 16,384 multiplications, without building the full 64x64 transform.
     */
    private fun factoredDct64to16(a: Array<Array<Float>>): Array<Array<Float>> {
        val T = Array(DCT_CROP_SIZE) { Array(SAMPLE_SIZE) { 0.0 } }
        for (i in 0 until DCT_CROP_SIZE) {
            for (j in 0 until SAMPLE_SIZE) {
                var temp = 0.0
                for (k in 0 until SAMPLE_SIZE) {
                    temp += D[i][k] * a[k][j]
                }
                T[i][j] = temp
            }
        }
        val Q = Array(DCT_CROP_SIZE) { Array(DCT_CROP_SIZE) { 0.0 } }
        for (i in 0 until DCT_CROP_SIZE) {
            for (j in 0 until DCT_CROP_SIZE) {
                var temp = 0.0
                for (k in 0 until SAMPLE_SIZE) {
                    temp += T[i][k] * D[j][k]
                }
                Q[i][j] = temp
            }
        }
        val result = Array(DCT_CROP_SIZE) { i ->
            Array(DCT_CROP_SIZE) { j ->
                Q[i][j].toFloat()
            }
        }
        return result
    }


    /**
     * With 256 values the median is the mean of the 128th and 129th sorted values; a bit is set
     * only when a value is strictly above it, so ties give 0.
     */
    private fun convertToHash(matrix: Array<Array<Float>>): String {
        val flatArray = matrix.flatMap { it.toList() }
        val median = flatArray
            .sorted()
            .toTypedArray()
            .let {
                if (it.size % 2 == 0) {
                    (it[it.size / 2] + it[it.size / 2 - 1]) / 2
                } else {
                    it[it.size / 2]
                }
            }
        var hexStr = ""
        var one: Long = 1 // 64-bit
        var bin = 0L // 64-bit
        // Each group of 4 rows fills one Long, with cell (i, j) at bit (i % 4)·16 + j.
        for (i in 0 until  DCT_CROP_SIZE) {
            for (j in 0 until  DCT_CROP_SIZE) {
                if (matrix[i][j] > median) bin = bin or one
                one = one shl 1
            }
            @Suppress("KotlinConstantConditions") // 只是想把下面這個巧妙的技巧用註釋記下來
            if ((i % 4 == 3)) { // 0, 1, 2, 3 => 3 % 4 == 3
                // 這個技巧讓我們從array巡覽到hex format時，每次都能讓index往左(higher digit)移4格
                // 同時也保證巡覽到的hex digit的bit position是正確的
                hexStr = "${"%016x".format(bin)}${hexStr}" // 64bit, 每個hex digit有4個bit，所以正好總共16個hex digit
                // Resetting the mask and the accumulator starts the next group of four rows at bit
                // 0.
                one = 1 // reset
                bin = 0L // reset
            }
        }
        return hexStr
    }

}
