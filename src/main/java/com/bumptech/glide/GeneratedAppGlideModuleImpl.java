/*
 * Forwards Glide's setup calls to a single SyHttpGlideModule. The builder options, the registry
 * components and the manifest-parsing answer all come from that module. It also reports the
 * OkHttp3 library module as excluded, and it supplies the factory that builds the app's request
 * managers.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;
import androidx.annotation.NonNull;
import com.zalvono.projectkailash.datasource.network.SyHttpGlideModule;
import java.util.HashSet;
import java.util.Set;

/**
 * Hands Glide the app's module, in the form Glide's annotation processor writes it; Glide looks this
 * class up by name.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  /**
   * Created once in the constructor, so every forwarded call reaches the same module instance.
   */
  private final SyHttpGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new SyHttpGlideModule();
    // The two messages are written only when the "Glide" tag is loggable at DEBUG; the module is
    // created either way.
    if (Log.isLoggable("Glide", Log.DEBUG)) {
      Log.d("Glide", "Discovered AppGlideModule from annotation: com.zalvono.projectkailash.datasource.network.SyHttpGlideModule");
      Log.d("Glide", "AppGlideModule excludes LibraryGlideModule from annotation: com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule");
    }
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    Set<Class<?>> excludedClasses = new HashSet<Class<?>>();
    // A fresh set is built on each call, and listing OkHttpLibraryGlideModule keeps Glide from
    // applying that library module too.
    excludedClasses.add(com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule.class);
    return excludedClasses;
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
