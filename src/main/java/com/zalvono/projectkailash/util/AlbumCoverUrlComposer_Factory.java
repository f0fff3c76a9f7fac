/*
 * Supplies AlbumCoverUrlComposer instances, each built around a network ConnectionManager drawn
 * from the held provider. get() forwards that value through newInstance to the composer
 * constructor.
 */
package com.zalvono.projectkailash.util;

import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlbumCoverUrlComposer_Factory implements Factory<AlbumCoverUrlComposer> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  private AlbumCoverUrlComposer_Factory(Provider<ConnectionManager> connectionManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public AlbumCoverUrlComposer get() {
    // Each call constructs a new composer. Only the connection manager can be shared between
    // composers, depending on what its provider returns.
    return newInstance(connectionManagerProvider.get());
  }

  public static AlbumCoverUrlComposer_Factory create(
      Provider<ConnectionManager> connectionManagerProvider) {
    return new AlbumCoverUrlComposer_Factory(connectionManagerProvider);
  }

  public static AlbumCoverUrlComposer newInstance(ConnectionManager connectionManager) {
    return new AlbumCoverUrlComposer(connectionManager);
  }
}
