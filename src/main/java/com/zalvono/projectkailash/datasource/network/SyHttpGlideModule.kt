/*
 * Glide app module that sends Glide's URL loads through the image loader SyHttpClient and adds
 * decoding from ParcelFileDescriptor sources. Glide calls applyOptions before registerComponents.
 * applyOptions performs the injection, so both lateinit fields are set before registerComponents
 * reads connectionManager. The OkHttp library module is excluded so that its own loader
 * registration does not compete with the one made here.
 */
package com.zalvono.projectkailash.datasource.network

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.ParcelFileDescriptor
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.Excludes
import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder
import com.bumptech.glide.module.AppGlideModule
import com.zalvono.projectkailash.datasource.glide.cache.KDiskLruCacheFactory
import com.zalvono.projectkailash.datasource.glide.decoder.TiffBitmapDecoder
import com.zalvono.projectkailash.datasource.glide.decoder.TiffDownsampler
import com.zalvono.projectkailash.util.androidInjector
import java.io.InputStream
import javax.inject.Inject

@Excludes(OkHttpLibraryGlideModule::class)
// Glide - Registering a new ModelLoader and Fetcher.
class SyHttpGlideModule : AppGlideModule() {

  @Inject lateinit var connectionManager: ConnectionManager
  @Inject lateinit var diskLruCacheFactory: KDiskLruCacheFactory

  override fun applyOptions(context: Context, builder: GlideBuilder) {
    context.androidInjector().inject(this)
    builder.setDiskCache(diskLruCacheFactory)
  }

  override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
    // The factory captures this client once. If connectionManager replaces its client later, Glide
    // keeps using this one.
    val client = connectionManager.imageLoaderHttpClient.client
    val factory = OkHttpUrlLoader.Factory(client)
    val bitmapDecoder = TiffBitmapDecoder(TiffDownsampler(glide.bitmapPool))
    // replace removes the existing GlideUrl-to-InputStream loaders, so every GlideUrl load goes
    // through this client.
    registry.replace(GlideUrl::class.java, InputStream::class.java, factory)
    // append places the decoder after the existing ones for this input type, so Glide tries those
    // first.
    registry.append(Registry.BUCKET_BITMAP, ParcelFileDescriptor::class.java, Bitmap::class.java, bitmapDecoder)
    // The same decoder instance is wrapped so the result comes out as a BitmapDrawable built with
    // the app's resources.
    registry.append(Registry.BUCKET_BITMAP_DRAWABLE, ParcelFileDescriptor::class.java, BitmapDrawable::class.java, BitmapDrawableDecoder(context.resources, bitmapDecoder))
  }

}
