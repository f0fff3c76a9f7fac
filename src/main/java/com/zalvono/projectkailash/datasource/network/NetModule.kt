/*
 * Dagger module that supplies the app-wide singletons: the default and many named
 * SharedPreferences files, a Gson for snake_case JSON, and one CipherPersistentCookieStore. The
 * three SyHttpClient providers have no scope, so each injection builds a new client through
 * MyHttpClient. Each of these reads LoginInfoManager.userInputAddress at that moment, and all of
 * them share the singleton cookie store. Callers choose the image loader or upload client by the
 * @Named constants in the companion object. An unqualified injection gets the regular client.
 */
package com.zalvono.projectkailash.datasource.network

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zalvono.projectkailash.upload.UploadCountParam
import com.zalvono.sylibx.syhttp3.SyHttpClient
import com.zalvono.sylibx.syhttp3.cookieStore.CipherPersistentCookieStore
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@dagger.Module
class NetModule {

  @Provides
  @Singleton
  fun provideSharedPreferences(context: Context): SharedPreferences {
    // This binding is unqualified, so any SharedPreferences injected without @Named receives the
    // default preferences file.
    return PreferenceManager.getDefaultSharedPreferences(context)
  }

  /**
   * In each named binding the qualifier matches the file name. Renaming the file opens a different
   * file and leaves the values stored under the old name behind.
   */
  @Provides
  @Singleton
  @Named("cm_pref")
  fun provideLoginSharedPreferences(context: Context): SharedPreferences {
    return context.getSharedPreferences("cm_pref", MODE_PRIVATE)
  }

  @Provides
  @Singleton
  @Named("language_pref_file")
  fun provideLanguageSharedPreferences(context: Context): SharedPreferences {
    return context.getSharedPreferences("language_pref_file", MODE_PRIVATE)
  }

  @Provides
  @Singleton
  @Named("sorting_pref")
  fun provideSortingPreferences(context: Context): SharedPreferences {
    // These values are tied to the process, not the login. The module does nothing to clear them
    // when the user input address changes.
    return context.getSharedPreferences("sorting_pref", MODE_PRIVATE)
  }

  @Provides
  @Singleton
  @Named("setting_pref")
  fun provideUserSettingsSharedPreferences(context: Context): SharedPreferences {
    return context.getSharedPreferences("setting_pref", MODE_PRIVATE)
  }

  @Provides
  @Singleton
  @Named("firebase_analytics")
  fun providePeriodUserDataHelperPreferences(context: Context): SharedPreferences {
    // Android returns the same instance for the same file name within a process, so this and any
    // direct getSharedPreferences call with that name see the same data.
    return context.getSharedPreferences("firebase_analytics", MODE_PRIVATE)
  }

  @Provides
  @Singleton
  @Named("mobile_compatibility")
  fun provideMobileCompatibilityManagerPreferences(context: Context): SharedPreferences {
    return context.getSharedPreferences("mobile_compatibility", MODE_PRIVATE)
  }

  @Provides
  @Singleton
  @Named("upgrade_gen2")
  fun provideUpgradeGen2Preferences(context: Context): SharedPreferences {
    return context.getSharedPreferences("upgrade_gen2", MODE_PRIVATE)
  }

  @Provides
  @Singleton
  @Named("thumb_contribution")
  fun provideThumbContributionPreferences(context: Context): SharedPreferences {
    return context.getSharedPreferences("thumb_contribution", MODE_PRIVATE)
  }

  @Provides
  @Singleton
  @Named("widget_throwbacks")
  fun provideThrowbacksPreferences(context: Context): SharedPreferences {
    return context.getSharedPreferences("widget_throwbacks", MODE_PRIVATE)
  }

  @Provides
  @Singleton
  @Named("widget_albums")
  fun provideAlbumsPreferences(context: Context): SharedPreferences {
    return context.getSharedPreferences("widget_albums", MODE_PRIVATE)
  }

  @Provides
  @Singleton
  @Named("free_up_space")
  fun provideFreeUpSpacePreferences(context: Context): SharedPreferences {
    return context.getSharedPreferences("free_up_space", MODE_PRIVATE)
  }

  @Provides
  @Singleton
  @Named("similar_pref")
  fun provideSimilarPreferences(context: Context): SharedPreferences {
    return context.getSharedPreferences("similar_pref", MODE_PRIVATE)
  }

  @Provides
  @Singleton
  @Named("upgrade_similar")
  fun provideUpgradeSimilarPreferences(context: Context): SharedPreferences {
    return context.getSharedPreferences("upgrade_similar", MODE_PRIVATE)
  }

  @Provides
  @Singleton
  @Named("migrate_listing_offset_2522")
  fun provideListingOffsetMigratePreferences(context: Context): SharedPreferences {
    // The name is used exactly as written, digits included; changing it starts from an empty file.
    return context.getSharedPreferences("migrate_listing_offset_2522", MODE_PRIVATE)
  }

  @Provides
  @Singleton
  fun provideGson(): Gson {
    // LOWER_CASE_WITH_UNDERSCORES maps a field such as userInputAddress to the JSON key
    // user_input_address, both when reading and when writing.
    return GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create()
  }

  @Provides
  @Singleton
  fun provideCookieStore(context: Context): CipherPersistentCookieStore {
    // There is one store for the whole graph, so a cookie set through one client, such as a login
    // session, is sent by every client built from it.
    return CipherPersistentCookieStore(context)
  }

  /**
   * Unscoped, so each injection builds a new client. A client built earlier keeps its old address
   * until updateUserInputAddress is called on it.
   */
  @Provides
  fun provideRegularHttpClient(
    context: Context,
    cookieStore: CipherPersistentCookieStore,
    loginInfoManager: LoginInfoManager
  ): SyHttpClient {
    return MyHttpClient.createRegularInstance(context, cookieStore, loginInfoManager.userInputAddress)
  }

  @Provides
  @Named(NAME_IMAGE_LOADER_HTTP_CLIENT)
  fun provideImageLoaderHttpClient(
    context: Context,
    cookieStore: CipherPersistentCookieStore,
    loginInfoManager: LoginInfoManager
  ): SyHttpClient {
    // A new client is built per injection here too. Each one has its own dispatcher, so the limit
    // of 3 requests applies per client instance, not across instances.
    return MyHttpClient.createImageLoaderInstance(context, cookieStore, loginInfoManager.userInputAddress)
  }

  @Provides
  @Named(NAME_UPLOAD_HTTP_CLIENT)
  fun provideUploadHttpClient(
    context: Context,
    cookieStore: CipherPersistentCookieStore,
    uploadCountParam: UploadCountParam,
    loginInfoManager: LoginInfoManager
  ): SyHttpClient {
    // uploadCountParam sets only how many upload requests may run per host on this client.
    return MyHttpClient.createUploadInstance(context, cookieStore, uploadCountParam, loginInfoManager.userInputAddress)
  }

  companion object {
    /**
     * The providers and the injection sites must use these same constants, or Dagger cannot match
     * the qualified bindings.
     */
    const val NAME_IMAGE_LOADER_HTTP_CLIENT = "image_loader_http_client"
    const val NAME_UPLOAD_HTTP_CLIENT = "upload_http_client"
  }
}
