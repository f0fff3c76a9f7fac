package com.zalvono.projectkailash.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.zalvono.projectkailash.appwidget.albums.datasource.AlbumsPreferenceManager;
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.ThrowbacksPreferenceManager;
import com.zalvono.projectkailash.datasource.AlbumRepository;
import com.zalvono.projectkailash.datasource.FolderRepository;
import com.zalvono.projectkailash.datasource.ImageOwnerHelper;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.freeupspace.FreeUpPreference;
import com.zalvono.projectkailash.mediawatcher.KMediaWatcherEventCallback;
import com.zalvono.projectkailash.mediawatcher.KNotificationConfig;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionPrefManager;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionTaskProvider;
import com.zalvono.projectkailash.upload.UploadNotificationConfig;
import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.upload.datasource.MediaDatabaseHelper;
import com.zalvono.projectkailash.util.ThumbBindingHelper;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsUtil;
import com.zalvono.projectkailash.util.migrate.gen2.UpgradeGen2PreferenceManager;
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import javax.inject.Provider;

public final class DaggerAppComponent {
    /**
     * Each private factory method below builds a new object on every call and caches nothing, so
     * callers holding a result do not share it.
     */
    private static final class AppComponentImpl implements AppComponent {
        private final Application application;

        private Provider<UploadTaskManager> uploadTaskManagerProvider;

        private Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider;

        private Provider<PreferenceManager> preferenceManagerProvider;

        private Provider<Gson> provideGsonProvider;

        private Provider<ShareBottomSheetHelper.ShareBottomSheetBuilder> shareBottomSheetBuilderProvider;

        /**
         * These four providers share the type SharedPreferences and differ only by field, so
         * passing the wrong one to a manager makes it read and write another store.
         */
        private Provider<SharedPreferences> provideThrowbacksPreferencesProvider;

        private Provider<SharedPreferences> provideUpgradeGen2PreferencesProvider;

        private Provider<SharedPreferences> provideFreeUpSpacePreferencesProvider;

        private Provider<UserSettingsManager> userSettingsManagerProvider;

        private Provider<SharedPreferences> provideAlbumsPreferencesProvider;

        private Provider<ConnectionManager> connectionManagerProvider;

        private Provider<ImageRepository> imageRepositoryProvider;

        private Provider<ThumbContributionPrefManager> thumbContributionPrefManagerProvider;

        private Provider<AlbumRepository> albumRepositoryProvider;

        private Provider<ThumbContributionTaskProvider> thumbContributionTaskProvider;

        private Provider<FolderRepository> folderRepositoryProvider;

        /**
         * A new injector is built per call. The second map is always empty, so injector factories
         * are found only through the class-keyed map.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(
                mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
        }

        private UploadNotificationConfig uploadNotificationConfig() {
            return new UploadNotificationConfig(application);
        }

        private KNotificationConfig kNotificationConfig() {
            return new KNotificationConfig(application);
        }

        private KMediaWatcherEventCallback kMediaWatcherEventCallback() {
            // Every provider field must be assigned before any factory method runs, or get() on a
            // null field throws NullPointerException.
            return new KMediaWatcherEventCallback(imageRepositoryProvider.get(), mediaDatabaseHelperProvider.get(), uploadTaskManagerProvider.get());
        }

        private ShareBottomSheetHelper shareBottomSheetHelper() {
            // The provider itself is passed, not an instance, so builders are obtained when the
            // helper asks for them rather than at construction.
            return new ShareBottomSheetHelper(shareBottomSheetBuilderProvider);
        }

        private AlbumsPreferenceManager albumsPreferenceManager() {
            return new AlbumsPreferenceManager(provideAlbumsPreferencesProvider.get(), provideGsonProvider.get());
        }

        private ThrowbacksPreferenceManager throwbacksPreferenceManager() {
            return new ThrowbacksPreferenceManager(provideThrowbacksPreferencesProvider.get(), preferenceManagerProvider.get(), provideGsonProvider.get());
        }

        private FirebaseAnalyticsUtil firebaseAnalyticsUtil() {
            return new FirebaseAnalyticsUtil(application);
        }

        private UpgradeGen2PreferenceManager upgradeGen2PreferenceManager() {
            return new UpgradeGen2PreferenceManager(provideUpgradeGen2PreferencesProvider.get());
        }

        private FirebaseAnalyticsHelper firebaseAnalyticsHelper() {
            // A fresh FirebaseAnalyticsUtil is made for each helper rather than shared.
            return new FirebaseAnalyticsHelper(firebaseAnalyticsUtil());
        }

        private ImageOwnerHelper imageOwnerHelper() {
            return new ImageOwnerHelper(preferenceManagerProvider.get());
        }

        private ThumbBindingHelper thumbBindingHelper() {
            // A new ImageOwnerHelper is made on each call, while the other dependencies come from
            // their providers. The argument order must match the ThumbBindingHelper constructor,
            // and the two Application-free repositories of similar type are easy to swap.
            return new ThumbBindingHelper(application, imageOwnerHelper(), imageRepositoryProvider.get(), albumRepositoryProvider.get(), folderRepositoryProvider.get(), connectionManagerProvider.get(), userSettingsManagerProvider.get(), thumbContributionTaskProvider.get(), thumbContributionPrefManagerProvider.get());
        }

        private FreeUpPreference freeUpPreference() {
            return new FreeUpPreference(provideFreeUpSpacePreferencesProvider.get());
        }

    }
}
