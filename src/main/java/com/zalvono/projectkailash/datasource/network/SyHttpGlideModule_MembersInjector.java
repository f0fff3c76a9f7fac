/*
 * Fills two fields of an existing SyHttpGlideModule, connectionManager and diskLruCacheFactory,
 * from injected providers. injectMembers resolves the ConnectionManager first and then the
 * KDiskLruCacheFactory, assigning each through a static helper that writes the field directly. The
 * helpers can also be called alone to set one field.
 */
package com.zalvono.projectkailash.datasource.network;

import com.zalvono.projectkailash.datasource.glide.cache.KDiskLruCacheFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyHttpGlideModule_MembersInjector implements MembersInjector<SyHttpGlideModule> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<KDiskLruCacheFactory> diskLruCacheFactoryProvider;

  public SyHttpGlideModule_MembersInjector(Provider<ConnectionManager> connectionManagerProvider,
      Provider<KDiskLruCacheFactory> diskLruCacheFactoryProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.diskLruCacheFactoryProvider = diskLruCacheFactoryProvider;
  }

  public static MembersInjector<SyHttpGlideModule> create(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<KDiskLruCacheFactory> diskLruCacheFactoryProvider) {
    return new SyHttpGlideModule_MembersInjector(connectionManagerProvider, diskLruCacheFactoryProvider);
  }

  @Override
  public void injectMembers(SyHttpGlideModule instance) {
    // Both providers are queried on every injectMembers call, so injecting the same instance twice
    // replaces both fields with whatever the providers return then.
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectDiskLruCacheFactory(instance, diskLruCacheFactoryProvider.get());
  }

  public static void injectConnectionManager(SyHttpGlideModule instance,
      ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  public static void injectDiskLruCacheFactory(SyHttpGlideModule instance,
      KDiskLruCacheFactory diskLruCacheFactory) {
    // Direct assignment requires the field to be visible to this class within the same package.
    instance.diskLruCacheFactory = diskLruCacheFactory;
  }
}
