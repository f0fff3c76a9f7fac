/*
 * Glide module that replaces Glide's network loader for GlideUrl with OkHttp, using the injected
 * image-loader MyHttpClient after adding a cookie interceptor backed by the shared cookie store.
 */
package com.zalvono.projectkailash.di

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.Excludes
import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.zalvono.projectkailash.KailashApp
import com.zalvono.projectkailash.datasource.AddCookiesInterceptor
import com.zalvono.projectkailash.datasource.MyHttpClient
import com.zalvono.sylib.syhttp3.cookieStore.CipherPersistentCookieStore
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Named

/**
 * This excludes the OkHttp library module so that only this module's registration of the GlideUrl
 * loader applies.
 */
@Excludes(
            OkHttpLibraryGlideModule::class)
class SyHttpGlideModule : AppGlideModule() {

            @Inject
            @Named(NetModule.NAME_IMAGE_LOADER_HTTP_CLIENT)
            lateinit var myHttpClient: MyHttpClient

            @Inject
            lateinit var cookieStore: CipherPersistentCookieStore

            override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
                        (context.applicationContext as KailashApp).androidInjector().inject(this)
                        myHttpClient.addInterceptor(AddCookiesInterceptor(cookieStore))
                        // replace, rather than append, routes every GlideUrl load through the
                        // image-loader client.
                        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(myHttpClient.client))
            }
}
