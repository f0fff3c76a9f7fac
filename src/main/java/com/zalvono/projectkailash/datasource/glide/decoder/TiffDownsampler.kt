/*
 * Decodes TIFF data from a file descriptor with TiffBitmapFactory and resizes the result toward
 * Glide's requested size. handles compares the first four bytes with known signatures unless
 * DISABLE_DECODER is set. decode reads the full image and computes target dimensions from the
 * DownsampleStrategy in the options. When those dimensions differ from the source, it rescales
 * through ThumbnailUtils, then wraps the bitmap in a BitmapResource backed by the pool.
 */
package com.zalvono.projectkailash.datasource.glide.decoder

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.ParcelFileDescriptor
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.zalvono.projectkailash.util.isTrue
import java.io.FileInputStream
import java.io.IOException
import kotlin.math.max
import kotlin.math.min
import org.beyka.tiffbitmapfactory.TiffBitmapFactory

/**
 * This class decodes TIFF image data into a [Bitmap] and scales it
 * according to the requested [DownsampleStrategy].
 */
class TiffDownsampler(
  private val bitmapPool: BitmapPool,
) {
  companion object {
    /**
     * All four leading bytes must match one entry exactly for parseTiffHeader to succeed.
     */
    private val TIFF_MAGIC_HEADERS = listOf(
      byteArrayOf(73, 73, 42, 0),
      byteArrayOf(77, 77, 0, 42),
      byteArrayOf(73, 73, 43, 0),
      byteArrayOf(77, 77, 0, 43),
    )

    // When set to true, this decoder skips the source,
    // so it is left to Glide's other decoders.
    val DISABLE_DECODER = Option.memory(
      "com.zalvono.projectkailash.datasource.glide.decoder.TiffDownsampler.DisableDecoder",
      false,
    )
  }

  /**
   * Returns true if the source has a TIFF header and this decoder is not disabled.
   */
  fun handles(fileDescriptor: ParcelFileDescriptor, options: Options): Boolean =
    if (options.get(DISABLE_DECODER).isTrue()) {
      false
    } else {
      parseTiffHeader(fileDescriptor)
    }

  @Throws(IOException::class)
  fun decode(
    fileDescriptor: ParcelFileDescriptor,
    requestedWidth: Int,
    requestedHeight: Int,
    options: Options,
  ): Resource<Bitmap>? {
    // Without a strategy in the options, DEFAULT is used, which calculateScaledDimensions treats
    // like CENTER_OUTSIDE.
    val downsampleStrategy = options.get(DownsampleStrategy.OPTION) ?: DownsampleStrategy.DEFAULT
    // use closes the descriptor on every path, including the return from inside the try.
    fileDescriptor.use { fd ->
      try {
        val bitmap = TiffBitmapFactory.decodeFileDescriptor(fd.fd)
        // obtain ties the bitmap to the pool so Glide can recycle it when the resource is
        // released.
        return BitmapResource.obtain(
          downsample(bitmap, downsampleStrategy, requestedWidth, requestedHeight),
          bitmapPool,
        )
      } catch (_: IOException) {
      }
    }

    // Reached only when the factory throws IOException; other exceptions, such as the one from an
    // unsupported strategy, propagate to Glide.
    return null
  }

  private fun downsample(
    originalBitmap: Bitmap,
    downsampleStrategy: DownsampleStrategy,
    requestedWidth: Int,
    requestedHeight: Int,
  ): Bitmap {
    val srcWidth = originalBitmap.width
    val srcHeight = originalBitmap.height

    val (dstWidth, dstHeight) = calculateScaledDimensions(
      originalWidth = srcWidth,
      originalHeight = srcHeight,
      requestedWidth = requestedWidth,
      requestedHeight = requestedHeight,
      downsampleStrategy = downsampleStrategy,
    )

    // When the size is unchanged, for example with scale 1 or NONE, the decoded bitmap is returned
    // as is.
    return if (dstWidth != srcWidth || dstHeight != srcHeight) {
      // The original bitmap is recycled once the thumbnail is extracted.
      ThumbnailUtils.extractThumbnail(originalBitmap, dstWidth, dstHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
    } else {
      originalBitmap
    }
  }

  // II (49 49): little endian, MM (4D 4D): big endian
  // 42: classic TIFF, 43: BigTIFF
  private fun parseTiffHeader(parcelFileDescriptor: ParcelFileDescriptor): Boolean = runCatching {
    // Any failure opening or reading the descriptor is caught by runCatching and reported as not
    // TIFF.
    val magic = FileInputStream(parcelFileDescriptor.fileDescriptor).use {
      ByteArray(4).apply { it.read(this) }
    }
    TIFF_MAGIC_HEADERS.any {
      it.contentEquals(magic)
    }
  }.getOrElse { false }

  private fun calculateScaledDimensions(
    originalWidth: Int,
    originalHeight: Int,
    requestedWidth: Int,
    requestedHeight: Int,
    downsampleStrategy: DownsampleStrategy,
  ): Pair<Int, Int> {
    // Int.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so in that case, as with NONE, the source
    // size is kept.
    if (downsampleStrategy == DownsampleStrategy.NONE ||
      requestedWidth == Int.MIN_VALUE ||
      requestedHeight == Int.MIN_VALUE
    ) {
      return originalWidth to originalHeight
    }

    // For example, a 4000x3000 source requested at 1000x1000 gives 0.25 and about 0.333.
    // CENTER_INSIDE and FIT_CENTER take 0.25 for 1000x750, while CENTER_OUTSIDE takes 0.333 for
    // 1333x1000.
    val widthPercentage = requestedWidth / originalWidth.toFloat()
    val heightPercentage = requestedHeight / originalHeight.toFloat()
    val scaleFactor = when {
      downsampleStrategy == DownsampleStrategy.CENTER_INSIDE -> {
        min(widthPercentage, heightPercentage)
      }

      downsampleStrategy == DownsampleStrategy.DEFAULT || downsampleStrategy == DownsampleStrategy.CENTER_OUTSIDE -> {
        max(widthPercentage, heightPercentage)
      }

      downsampleStrategy == DownsampleStrategy.FIT_CENTER -> {
        min(widthPercentage, heightPercentage)
      }

      // AT_MOST never enlarges: a 200x100 source requested at 400x400 computes min(1, 2) = 1 and
      // keeps its size.
      downsampleStrategy == DownsampleStrategy.AT_MOST -> {
        min(1f, min(widthPercentage, heightPercentage))
      }

      else -> {
        // AT_LEAST or any custom strategy ends here, and the exception fails the load.
        throw IllegalArgumentException("Unsupported DownsampleStrategy: $downsampleStrategy")
      }
    }
    // toInt truncates, so 1333.3 becomes 1333.
    return (originalWidth * scaleFactor).toInt() to (originalHeight * scaleFactor).toInt()
  }
}
