/*
 * Fills the dependency fields of a KailashApp object from a fixed set of javax.inject providers.
 * The providers are handed over once, through the constructor or the static create factory, and
 * kept in final fields; none is asked for a value until injectMembers runs. injectMembers then
 * calls get on each provider in a fixed order. It passes each result to a public static setter
 * that writes one field of the given object, except the Android injector, which is set first
 * through the dagger.android helper. The static setters can also be called on their own to set a
 * single field without any provider.
 */
package com.zalvono.projectkailash;

import com.zalvono.projectkailash.datasource.ThumbCacheManager;
import com.zalvono.projectkailash.datasource.UserSettingsQueryHelper;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.datasource.network.MobileCompatibilityManager;
import com.zalvono.projectkailash.mediawatcher.KMediaWatcherEventCallback;
import com.zalvono.projectkailash.mediawatcher.KNotificationConfig;
import com.zalvono.projectkailash.mediawatcher.KWatcherSettings;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributor;
import com.zalvono.projectkailash.ui.wizard.WizardHelper;
import com.zalvono.projectkailash.upload.ProviderManager;
import com.zalvono.projectkailash.upload.UploadCountParam;
import com.zalvono.projectkailash.upload.UploadNotificationConfig;
import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.upload.datasource.UploadTaskConverter;
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStateMediator;
import com.zalvono.projectkailash.util.LanguageCheckHelper;
import com.zalvono.projectkailash.util.firebase.PeriodUserDataHelper;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the eighteen providers, so one instance can inject any number of
 * KailashApp objects. Each call to injectMembers asks every provider again, and whether that
 * yields a fresh or a shared object depends on how each provider was built.
 */
public final class KailashApp_MembersInjector implements MembersInjector<KailashApp> {
  /**
   * Feeds the dagger.android injector that the application uses for Android framework objects. It
   * is the only provider whose value is not written by a setter in this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<LanguageCheckHelper> languageCheckHelperProvider;

  private final Provider<ThumbCacheManager> thumbCacheManagerProvider;

  private final Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider;

  private final Provider<WizardHelper> wizardHelperProvider;

  private final Provider<PeriodUserDataHelper> periodUserDataHelperProvider;

  private final Provider<MobileCompatibilityManager> mobileCompatibilityManagerProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  private final Provider<UploadIconStateMediator> uploadIconStateMediatorProvider;

  private final Provider<UploadTaskConverter> taskConverterProvider;

  private final Provider<UploadNotificationConfig> uploadNotificationConfigProvider;

  private final Provider<KNotificationConfig> kNotificationConfigProvider;

  private final Provider<KWatcherSettings> kWatcherSettingsProvider;

  private final Provider<KMediaWatcherEventCallback> kMediaWatcherEventCallbackProvider;

  private final Provider<ProviderManager> providerManagerProvider;

  private final Provider<UploadCountParam> uploadCountParamProvider;

  private final Provider<ThumbContributor> thumbContributorProvider;

  /**
   * Only stores the references; no provider is checked for null or called here, so a broken
   * provider shows up only when injectMembers runs. The parameter order is the one create forwards
   * its arguments in.
   */
  public KailashApp_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ConnectionManager> connectionManagerProvider, Provider<LanguageCheckHelper> languageCheckHelperProvider, Provider<ThumbCacheManager> thumbCacheManagerProvider, Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider, Provider<WizardHelper> wizardHelperProvider, Provider<PeriodUserDataHelper> periodUserDataHelperProvider, Provider<MobileCompatibilityManager> mobileCompatibilityManagerProvider, Provider<UploadTaskManager> uploadTaskManagerProvider, Provider<UploadIconStateMediator> uploadIconStateMediatorProvider, Provider<UploadTaskConverter> taskConverterProvider, Provider<UploadNotificationConfig> uploadNotificationConfigProvider, Provider<KNotificationConfig> kNotificationConfigProvider, Provider<KWatcherSettings> kWatcherSettingsProvider, Provider<KMediaWatcherEventCallback> kMediaWatcherEventCallbackProvider, Provider<ProviderManager> providerManagerProvider, Provider<UploadCountParam> uploadCountParamProvider, Provider<ThumbContributor> thumbContributorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.languageCheckHelperProvider = languageCheckHelperProvider;
    this.thumbCacheManagerProvider = thumbCacheManagerProvider;
    this.userSettingsQueryHelperProvider = userSettingsQueryHelperProvider;
    this.wizardHelperProvider = wizardHelperProvider;
    this.periodUserDataHelperProvider = periodUserDataHelperProvider;
    this.mobileCompatibilityManagerProvider = mobileCompatibilityManagerProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
    this.uploadIconStateMediatorProvider = uploadIconStateMediatorProvider;
    this.taskConverterProvider = taskConverterProvider;
    this.uploadNotificationConfigProvider = uploadNotificationConfigProvider;
    this.kNotificationConfigProvider = kNotificationConfigProvider;
    this.kWatcherSettingsProvider = kWatcherSettingsProvider;
    this.kMediaWatcherEventCallbackProvider = kMediaWatcherEventCallbackProvider;
    this.providerManagerProvider = providerManagerProvider;
    this.uploadCountParamProvider = uploadCountParamProvider;
    this.thumbContributorProvider = thumbContributorProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on that
   * interface. It adds nothing beyond calling the constructor with the same eighteen providers in
   * the same order.
   */
  public static MembersInjector<KailashApp> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<LanguageCheckHelper> languageCheckHelperProvider,
      Provider<ThumbCacheManager> thumbCacheManagerProvider,
      Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider,
      Provider<WizardHelper> wizardHelperProvider,
      Provider<PeriodUserDataHelper> periodUserDataHelperProvider,
      Provider<MobileCompatibilityManager> mobileCompatibilityManagerProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<UploadIconStateMediator> uploadIconStateMediatorProvider,
      Provider<UploadTaskConverter> taskConverterProvider,
      Provider<UploadNotificationConfig> uploadNotificationConfigProvider,
      Provider<KNotificationConfig> kNotificationConfigProvider,
      Provider<KWatcherSettings> kWatcherSettingsProvider,
      Provider<KMediaWatcherEventCallback> kMediaWatcherEventCallbackProvider,
      Provider<ProviderManager> providerManagerProvider,
      Provider<UploadCountParam> uploadCountParamProvider,
      Provider<ThumbContributor> thumbContributorProvider) {
    return new KailashApp_MembersInjector(androidInjectorProvider, connectionManagerProvider, languageCheckHelperProvider, thumbCacheManagerProvider, userSettingsQueryHelperProvider, wizardHelperProvider, periodUserDataHelperProvider, mobileCompatibilityManagerProvider, uploadTaskManagerProvider, uploadIconStateMediatorProvider, taskConverterProvider, uploadNotificationConfigProvider, kNotificationConfigProvider, kWatcherSettingsProvider, kMediaWatcherEventCallbackProvider, providerManagerProvider, uploadCountParamProvider, thumbContributorProvider);
  }

  @Override
  public void injectMembers(KailashApp instance) {
    // The androidInjector field belongs to the dagger.android DaggerApplication base type, which
    // KailashApp must extend for this call to compile. That is why it is set through the library's
    // own setter rather than one in this class, and it runs ahead of the seventeen app-specific
    // fields.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each line resolves one provider and stores its value at once. If a get call throws, the
    // fields set on earlier lines keep their new values and the ones below keep whatever they held
    // before.
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectLanguageCheckHelper(instance, languageCheckHelperProvider.get());
    injectThumbCacheManager(instance, thumbCacheManagerProvider.get());
    injectUserSettingsQueryHelper(instance, userSettingsQueryHelperProvider.get());
    injectWizardHelper(instance, wizardHelperProvider.get());
    injectPeriodUserDataHelper(instance, periodUserDataHelperProvider.get());
    injectMobileCompatibilityManager(instance, mobileCompatibilityManagerProvider.get());
    injectUploadTaskManager(instance, uploadTaskManagerProvider.get());
    injectUploadIconStateMediator(instance, uploadIconStateMediatorProvider.get());
    injectTaskConverter(instance, taskConverterProvider.get());
    injectUploadNotificationConfig(instance, uploadNotificationConfigProvider.get());
    injectKNotificationConfig(instance, kNotificationConfigProvider.get());
    injectKWatcherSettings(instance, kWatcherSettingsProvider.get());
    injectKMediaWatcherEventCallback(instance, kMediaWatcherEventCallbackProvider.get());
    injectProviderManager(instance, providerManagerProvider.get());
    injectUploadCountParam(instance, uploadCountParamProvider.get());
    // Last field set. After this line all eighteen injected fields of the instance have been
    // overwritten, including any that already held a value from an earlier call.
    injectThumbContributor(instance, thumbContributorProvider.get());
  }

  /**
   * Each static setter writes the value straight into a field of the instance with no null check
   * or other logic, so passing null clears the field. The direct field access requires these
   * KailashApp fields to be non-private and visible from this package.
   */
  public static void injectConnectionManager(KailashApp instance,
      ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  public static void injectLanguageCheckHelper(KailashApp instance,
      LanguageCheckHelper languageCheckHelper) {
    instance.languageCheckHelper = languageCheckHelper;
  }

  public static void injectThumbCacheManager(KailashApp instance,
      ThumbCacheManager thumbCacheManager) {
    instance.thumbCacheManager = thumbCacheManager;
  }

  public static void injectUserSettingsQueryHelper(KailashApp instance,
      UserSettingsQueryHelper userSettingsQueryHelper) {
    instance.userSettingsQueryHelper = userSettingsQueryHelper;
  }

  public static void injectWizardHelper(KailashApp instance, WizardHelper wizardHelper) {
    instance.wizardHelper = wizardHelper;
  }

  public static void injectPeriodUserDataHelper(KailashApp instance,
      PeriodUserDataHelper periodUserDataHelper) {
    instance.periodUserDataHelper = periodUserDataHelper;
  }

  public static void injectMobileCompatibilityManager(KailashApp instance,
      MobileCompatibilityManager mobileCompatibilityManager) {
    instance.mobileCompatibilityManager = mobileCompatibilityManager;
  }

  public static void injectUploadTaskManager(KailashApp instance,
      UploadTaskManager uploadTaskManager) {
    instance.uploadTaskManager = uploadTaskManager;
  }

  public static void injectUploadIconStateMediator(KailashApp instance,
      UploadIconStateMediator uploadIconStateMediator) {
    instance.uploadIconStateMediator = uploadIconStateMediator;
  }

  /**
   * Named after the field taskConverter on KailashApp, not after its type UploadTaskConverter, so
   * a search by the type name will not find this setter or taskConverterProvider.
   */
  public static void injectTaskConverter(KailashApp instance, UploadTaskConverter taskConverter) {
    instance.taskConverter = taskConverter;
  }

  public static void injectUploadNotificationConfig(KailashApp instance,
      UploadNotificationConfig uploadNotificationConfig) {
    instance.uploadNotificationConfig = uploadNotificationConfig;
  }

  public static void injectKNotificationConfig(KailashApp instance,
      KNotificationConfig kNotificationConfig) {
    instance.kNotificationConfig = kNotificationConfig;
  }

  public static void injectKWatcherSettings(KailashApp instance,
      KWatcherSettings kWatcherSettings) {
    instance.kWatcherSettings = kWatcherSettings;
  }

  public static void injectKMediaWatcherEventCallback(KailashApp instance,
      KMediaWatcherEventCallback kMediaWatcherEventCallback) {
    instance.kMediaWatcherEventCallback = kMediaWatcherEventCallback;
  }

  /**
   * ProviderManager is an app type from the upload package, separate from the
   * javax.inject.Provider wrapper used for every field of this class.
   */
  public static void injectProviderManager(KailashApp instance, ProviderManager providerManager) {
    instance.providerManager = providerManager;
  }

  public static void injectUploadCountParam(KailashApp instance,
      UploadCountParam uploadCountParam) {
    instance.uploadCountParam = uploadCountParam;
  }

  public static void injectThumbContributor(KailashApp instance,
      ThumbContributor thumbContributor) {
    // Like the other setters, this one can be called alone to replace just the thumbContributor
    // field without building the other seventeen providers.
    instance.thumbContributor = thumbContributor;
  }
}
