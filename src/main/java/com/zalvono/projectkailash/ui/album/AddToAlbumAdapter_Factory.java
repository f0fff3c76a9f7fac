/*
 * Builds AddToAlbumAdapter objects by constructor injection. get() pulls a Context, a
 * ThumbBindingHelper and a UserSettingsManager from its three providers and passes them to
 * newInstance, which calls the adapter's constructor. Each get() creates a new adapter, while the
 * providers' own bindings decide whether those arguments are shared.
 */
package com.zalvono.projectkailash.ui.album;

import android.content.Context;

import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.util.ThumbBindingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddToAlbumAdapter_Factory implements Factory<AddToAlbumAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<ThumbBindingHelper> thumbBindingHelperProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  public AddToAlbumAdapter_Factory(Provider<Context> contextProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.contextProvider = contextProvider;
    this.thumbBindingHelperProvider = thumbBindingHelperProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  @Override
  public AddToAlbumAdapter get() {
    // Values are fetched in the constructor's parameter order, and nothing is cached, so two calls
    // give two distinct adapters.
    return newInstance(contextProvider.get(), thumbBindingHelperProvider.get(), userSettingsManagerProvider.get());
  }

  public static AddToAlbumAdapter_Factory create(Provider<Context> contextProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    return new AddToAlbumAdapter_Factory(contextProvider, thumbBindingHelperProvider, userSettingsManagerProvider);
  }

  public static AddToAlbumAdapter newInstance(Context context,
      ThumbBindingHelper thumbBindingHelper, UserSettingsManager userSettingsManager) {
    return new AddToAlbumAdapter(context, thumbBindingHelper, userSettingsManager);
  }
}
