/*
 * Fills two fields of a LightboxAdapter.LightboxSimilarViewHolder after the holder already exists,
 * taking each value from its own Provider. injectMembers reads the LightboxAdapter provider first
 * and the PhotoInfoModifyHelper provider second. It hands each result to a static setter that
 * writes straight into the holder's field, so the holder's constructor never sees these values.
 */
package com.zalvono.projectkailash.ui.lightbox;

import com.zalvono.projectkailash.ui.lightbox.LightboxAdapter.LightboxSimilarViewHolder;
import com.zalvono.projectkailash.ui.lightbox.datasource.PhotoInfoModifyHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LightboxAdapter_LightboxSimilarViewHolder_MembersInjector implements MembersInjector<LightboxSimilarViewHolder> {
  /**
   * The name speaks of a similar pager adapter, but the type is LightboxAdapter; whatever this
   * provider yields is what ends up in the holder's mSimilarPagerAdapter.
   */
  private final Provider<LightboxAdapter> mSimilarPagerAdapterProvider;

  private final Provider<PhotoInfoModifyHelper> mPhotoInfoModifyHelperProvider;

  public LightboxAdapter_LightboxSimilarViewHolder_MembersInjector(
      Provider<LightboxAdapter> mSimilarPagerAdapterProvider,
      Provider<PhotoInfoModifyHelper> mPhotoInfoModifyHelperProvider) {
    this.mSimilarPagerAdapterProvider = mSimilarPagerAdapterProvider;
    this.mPhotoInfoModifyHelperProvider = mPhotoInfoModifyHelperProvider;
  }

  public static MembersInjector<LightboxSimilarViewHolder> create(
      Provider<LightboxAdapter> mSimilarPagerAdapterProvider,
      Provider<PhotoInfoModifyHelper> mPhotoInfoModifyHelperProvider) {
    return new LightboxAdapter_LightboxSimilarViewHolder_MembersInjector(mSimilarPagerAdapterProvider, mPhotoInfoModifyHelperProvider);
  }

  @Override
  public void injectMembers(LightboxSimilarViewHolder instance) {
    // Both providers are asked again on every call, so injecting two holders makes two get calls
    // per provider. Whether the holders end up sharing one object depends on how each provider was
    // bound.
    injectMSimilarPagerAdapter(instance, mSimilarPagerAdapterProvider.get());
    injectMPhotoInfoModifyHelper(instance, mPhotoInfoModifyHelperProvider.get());
  }

  /**
   * Writing the field from this separate class requires the holder's field to be non-private; the
   * static form lets a caller set an already-obtained value without any provider.
   */
  public static void injectMSimilarPagerAdapter(LightboxSimilarViewHolder instance,
      LightboxAdapter mSimilarPagerAdapter) {
    instance.mSimilarPagerAdapter = mSimilarPagerAdapter;
  }

  public static void injectMPhotoInfoModifyHelper(LightboxSimilarViewHolder instance,
      PhotoInfoModifyHelper mPhotoInfoModifyHelper) {
    instance.mPhotoInfoModifyHelper = mPhotoInfoModifyHelper;
  }
}
