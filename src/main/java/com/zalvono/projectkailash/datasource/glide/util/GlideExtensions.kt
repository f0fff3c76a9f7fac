/*
 * Adds Glide helpers: an options check for center-outside downsampling, a blocking cache-only file
 * lookup, a cache clear run on two threads and a chain that turns off the integrated WebP
 * decoders.
 */
package com.zalvono.projectkailash.datasource.glide.util

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.integration.webp.decoder.AnimatedWebpBitmapDecoder
import com.bumptech.glide.integration.webp.decoder.ByteBufferWebpDecoder
import com.bumptech.glide.integration.webp.decoder.StreamWebpDecoder
import com.bumptech.glide.integration.webp.decoder.WebpDownsampler
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.BaseRequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object GlideExtensions {
    /**
     * An unset strategy falls back to DownsampleStrategy.DEFAULT, so a missing option is compared
     * as the default one.
     */
    fun Options.centerOutside() =
        (this[DownsampleStrategy.OPTION] ?: DownsampleStrategy.DEFAULT) == DownsampleStrategy.CENTER_OUTSIDE

    /**
     * Blocks the calling thread on get(); any failure, including a cache miss, is printed and
     * returns null.
     */
    fun RequestManager.blockingRetrieveFromCache(url: String): File? = try {
        this.asFile().load(url).onlyRetrieveFromCache(true).submit().get()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    suspend fun Glide.clearCache() {
        // Glide needs clearMemory on the main thread and clearDiskCache off it, so memory is
        // cleared first.
        withContext(Dispatchers.Main) {
            clearMemory()
        }
        withContext(Dispatchers.IO) {
            clearDiskCache()
        }
    }

    fun <T : BaseRequestOptions<T>> T.disableIntegratedWebp(): T = this
        .set(AnimatedWebpBitmapDecoder.DISABLE_BITMAP, true)
        .set(ByteBufferWebpDecoder.DISABLE_ANIMATION, true)
        .set(StreamWebpDecoder.DISABLE_ANIMATION, true)
        .set(WebpDownsampler.DISABLE_DECODER, true)
}
