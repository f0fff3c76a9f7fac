/*
 * Dagger module that provides app-wide singletons: the default preferences and four named
 * preference files, one Gson, a CipherPersistentCookieStore, and two MyHttpClient instances. Both
 * clients are built from that same cookie store and from the address held by LoginInfoManager.
 */
package com.zalvono.projectkailash.di

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zalvono.projectkailash.datasource.LoginInfoManager
import com.zalvono.projectkailash.datasource.MyHttpClient
import com.zalvono.sylib.syhttp3.cookieStore.CipherPersistentCookieStore
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class NetModule {

    /**
     * SyHttpGlideModule injects through this same name, so the qualifier strings must stay
     * identical.
     */
    companion object {
        const val NAME_IMAGE_LOADER_HTTP_CLIENT = "image_loader_http_client"
    }

    @Singleton
    @Provides
    fun provideSharedPreferences(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    @Singleton
    @Provides
    @Named("history_pref")
    fun provideHistoryPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("history_pref", MODE_PRIVATE)
    }

    @Singleton
    @Provides
    @Named("cm_pref")
    fun provideLoginSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("cm_pref", MODE_PRIVATE)
    }

    @Singleton
    @Provides
    @Named("sorting_pref")
    fun provideSortingPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("sorting_pref", MODE_PRIVATE)
    }

    @Singleton
    @Provides
    @Named("setting_pref")
    fun provideUserSettingsSharedPreferences(context: Context) : SharedPreferences {
        return context.getSharedPreferences("setting_pref", MODE_PRIVATE)
    }


    @Singleton
    @Provides
    fun provideGson(): Gson{
        val builder = GsonBuilder()
        // Unannotated fields map from camelCase to lower_case names, so cacheKey becomes
        // cache_key. @SerializedName takes precedence over this policy: folderCoverSequence is
        // read from folder_cover_seq, not folder_cover_sequence.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        return builder.create()
    }

    @Singleton
    @Provides
    fun provideCookieStore(context: Context): CipherPersistentCookieStore{
        return CipherPersistentCookieStore(context)
    }

    @Singleton
    @Provides
    fun provideRegularHttpClient(context: Context,
                                 cookieStore:CipherPersistentCookieStore,
                                 loginInfoManager: LoginInfoManager): MyHttpClient {
        // Because the binding is a singleton, userInputAddress is read once, when the client is
        // first injected; a later change to that address does not reach this instance.
        return MyHttpClient.createRegularInstance(context, cookieStore, loginInfoManager.userInputAddress)
    }

    /**
     * This is a separate instance made by createImageLoaderInstance. The qualifier keeps it from
     * clashing with the unqualified MyHttpClient binding.
     */
    @Singleton
    @Provides
    @Named(NAME_IMAGE_LOADER_HTTP_CLIENT)
    fun provideImageLoaderHttpClient(context: Context,
                                     cookieStore:CipherPersistentCookieStore,
                                     loginInfoManager: LoginInfoManager): MyHttpClient {
        return MyHttpClient.createImageLoaderInstance(context, cookieStore, loginInfoManager.userInputAddress)
    }
}
