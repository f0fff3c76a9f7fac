/*
 * Fills the connectionManager and uploadTaskManager fields of a LoginService that already exists,
 * taking each value from its own Provider. injectMembers asks the two Providers in turn and passes
 * each value to a static setter. The setters can also be called directly when the values are
 * already at hand. The setters write the fields directly, so Java requires those fields to be
 * non-private and in this package.
 */
package com.zalvono.projectkailash.upload;

import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginService_MembersInjector implements MembersInjector<LoginService> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  public LoginService_MembersInjector(Provider<ConnectionManager> connectionManagerProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
  }

  public static MembersInjector<LoginService> create(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider) {
    return new LoginService_MembersInjector(connectionManagerProvider, uploadTaskManagerProvider);
  }

  @Override
  public void injectMembers(LoginService instance) {
    // Each call to injectMembers calls get() on both Providers again, so whether the same objects
    // are reused depends on how those Providers are bound.
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectUploadTaskManager(instance, uploadTaskManagerProvider.get());
  }

  /**
   * Plain field assignment with no check, so a null ConnectionManager is stored as null.
   */
  public static void injectConnectionManager(LoginService instance,
      ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  public static void injectUploadTaskManager(LoginService instance,
      UploadTaskManager uploadTaskManager) {
    instance.uploadTaskManager = uploadTaskManager;
  }
}
