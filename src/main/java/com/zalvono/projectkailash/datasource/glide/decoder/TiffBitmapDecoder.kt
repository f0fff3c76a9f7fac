/*
 * Plugs TiffDownsampler into Glide as a ResourceDecoder from ParcelFileDescriptor to Bitmap. Both
 * methods delegate to it unchanged. handles decides from the file header and the disable option.
 * decode returns null when the TIFF library raises an IOException.
 */
package com.zalvono.projectkailash.datasource.glide.decoder

import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import java.io.IOException

class TiffBitmapDecoder(
  private val downsampler: TiffDownsampler,
) : ResourceDecoder<ParcelFileDescriptor, Bitmap> {
  override fun handles(source: ParcelFileDescriptor, options: Options): Boolean = downsampler.handles(
    fileDescriptor = source,
    options = options,
  )

  @Throws(IOException::class)
  override fun decode(
    source: ParcelFileDescriptor,
    width: Int,
    height: Int,
    options: Options,
  ): Resource<Bitmap>? = downsampler.decode(
    fileDescriptor = source,
    requestedWidth = width,
    requestedHeight = height,
    options = options,
  )
}
