/*
 * Sets up the whole application process: dependency injection, crash and GDPR handling, logging,
 * relay and connectivity handling, and the photo-backup watcher and uploader are all prepared once
 * in onCreate. Relay info is registered in applicationInjector, which DaggerApplication calls
 * during super.onCreate, so it is in place before the injected fields that the rest of onCreate
 * reads. A passcode observer callback then drives the foreground and background work. Each
 * foreground with a linked connection runs one IO coroutine that waits for the startup relay job,
 * checks compatibility, queries settings and resumes uploads. Each background trims the thumbnail
 * cache, refreshes widgets and reschedules charge detection.
 */
package com.zalvono.projectkailash

import android.app.job.JobScheduler
import android.content.IntentFilter
import com.zalvono.projectkailash.datasource.ThumbCacheManager
import com.zalvono.projectkailash.datasource.UserSettingsQueryHelper
import com.zalvono.projectkailash.datasource.device.ListLocalItemJobService
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.MobileCompatibilityManager
import com.zalvono.projectkailash.datasource.network.exception.CompatibilityException
import com.zalvono.projectkailash.datasource.network.relay.ConnectivityReceiver
import com.zalvono.projectkailash.di.DaggerAppComponent
import com.zalvono.projectkailash.mediawatcher.KMediaWatcherEventCallback
import com.zalvono.projectkailash.mediawatcher.KNotificationConfig
import com.zalvono.projectkailash.mediawatcher.KWatcherSettings
import com.zalvono.projectkailash.photobackup.service.BackupCheckJobService
import com.zalvono.projectkailash.thumbcontributor.ThumbContributor
import com.zalvono.projectkailash.ui.lightbox.LightboxVideoPlayer
import com.zalvono.projectkailash.ui.wizard.WizardHelper
import com.zalvono.projectkailash.upload.ProviderManager
import com.zalvono.projectkailash.upload.UploadCountParam
import com.zalvono.projectkailash.upload.UploadNotificationConfig
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.upload.datasource.UploadTaskConverter
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStateMediator
import com.zalvono.projectkailash.util.CrashlyticsUtil
import com.zalvono.projectkailash.util.DebugToolUtils
import com.zalvono.projectkailash.util.LanguageCheckHelper
import com.zalvono.projectkailash.util.ShareAnalyticUtils
import com.zalvono.projectkailash.util.event.MobileCompatibilityEvent
import com.zalvono.projectkailash.util.firebase.PeriodUserDataHelper
import com.zalvono.projectkailash.util.isTrue
import com.zalvono.projectkailash.util.registerReceiver
import com.zalvono.projectkailash.util.updateWidgets
import com.zalvono.sylib.security.KsHelper
import com.zalvono.sylib.ui3.util.FileInfoHelper
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.sylibx.applog.ui.SyLogUi
import com.zalvono.sylibx.gdprhelper.GDPRHelper
import com.zalvono.sylibx.passcode.PassCodeObserver
import com.zalvono.sylibx.sycertificatemanager.CertificateShare
import com.zalvono.sylibx.syhttp3.SyHttpClient
import com.zalvono.sylibx.syhttp3.relay.RelayResolveManager
import com.zalvono.sylibx.syhttp3.relay.utils.RelayUtil
import com.zalvono.sylibx.symediauploader.core.ChargingDetectJobService
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader
import com.zalvono.sylibx.syserviceutil.common.NetworkStatusHelper
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import com.zalvono.sylibx.ui.style.InsetsHelper
import com.zalvono.symediawatcher.SyMediaWatcher
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class KailashApp : DaggerApplication() {
    @Inject
    lateinit var kMediaWatcherEventCallback: KMediaWatcherEventCallback
    @Inject
    lateinit var kWatcherSettings: KWatcherSettings
    @Inject
    lateinit var kNotificationConfig: KNotificationConfig
    @Inject
    lateinit var providerManager: ProviderManager
    @Inject
    lateinit var uploadTaskManager: UploadTaskManager
    @Inject
    lateinit var uploadNotificationConfig: UploadNotificationConfig
    @Inject
    lateinit var uploadCountParam: UploadCountParam
    @Inject
    lateinit var taskConverter: UploadTaskConverter
    @Inject
    lateinit var languageCheckHelper: LanguageCheckHelper
    @Inject
    lateinit var userSettingsQueryHelper: UserSettingsQueryHelper
    @Inject
    lateinit var mobileCompatibilityManager: MobileCompatibilityManager
    @Inject
    lateinit var connectionManager: ConnectionManager
    @Inject
    lateinit var uploadIconStateMediator: UploadIconStateMediator
    @Inject
    lateinit var thumbContributor: ThumbContributor
    @Inject
    lateinit var periodUserDataHelper: PeriodUserDataHelper
    @Inject
    lateinit var wizardHelper: WizardHelper
    @Inject
    lateinit var thumbCacheManager: ThumbCacheManager

    /**
     * Decides what the first foreground pass does: it shows the wizard check instead of
     * rescheduling the list job. It only turns false after that check completes, so a pass that
     * ends early keeps it true.
     */
    private var isFirstTimeForeground = true

    /**
     * Startup quick-connect cache check launched by initRelay; doOnForeground waits on it rather
     * than starting a parallel check.
     */
    private var updateRelayJob: Job? = null
    /**
     * Last foreground pass, kept so a new foreground event can tell whether the previous pass is
     * still running.
     */
    private var doOnForegroundJob: Job? = null

    /**
     * DaggerApplication calls this while super.onCreate runs, so the relay entries exist before
     * the component and its objects are built.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        initNetworkModule()
        return DaggerAppComponent.builder().application(this).build()
    }

    override fun onCreate() {
        // Must stay first: injection happens inside it, and every lateinit field read below would
        // throw if it were moved after them.
        super.onCreate()

        InsetsHelper.setApplyInsetsCondition { SdkChecker.isSupportMediaUriOp() }

        GDPRHelper.init(
            this,
            CrashlyticsUtil.GDPR_APP_TYPE,
            ShareAnalyticUtils.isEnableShareAnalytics(this),
            { context -> ShareAnalyticUtils.isEnableShareAnalytics(context) },
            { it }
        )

        GDPRHelper.setShowDialogAfterUpdate(false)

        CrashlyticsUtil.init(this)

        DebugToolUtils.init(this, ENABLE_LEAK_CANARY, ENABLE_FLIPPER)

        KsHelper.init(this)
        FileInfoHelper.initInstance(this)
        CertificateShare.queryCertificatesFromSynoApps(null)

        SyLog.init(this, getString(R.string.app_name))
        SyLogUi.setSettingEnabled(false)
        SyLog.d("=== App onCreate ===")

        // initRelay must run before any foreground event can arrive, because doOnForeground joins
        // the job it stores. initPhotoBackup reads injected settings and configs.
        initRelay()
        initPhotoBackup()

        // Runs asynchronously and only when linked, so onCreate is not blocked by network queries.
        doQueryAll()

        PassCodeObserver.register(
            this,
            object : PassCodeObserver.AppCallback {
                override fun onForeground() {
                    // The companion flag is set before any work starts, so code reading
                    // KailashApp.isForeground sees the new state.
                    isForeground = true
                    SyLog.d("=== App onForeground ===")

                    doOnForeground()
                }

                override fun onBackground() {
                    isForeground = false
                    SyLog.d("=== App onBackground ===")
                    thumbContributor.appOnBg()
                    // trim cache when app enter background
                    GlobalScope.launch(Dispatchers.IO) {
                        thumbCacheManager.trimCache(this@KailashApp)
                    }
                    // update widgets when app enter background
                    updateWidgets(this@KailashApp)
                    // re-register charge detect job when applicationOnBackground
                    registerChargeDetectJob()
                }
            }
        )

        // Starts observing for the process lifetime; onTerminate is the only place that stops it.
        uploadIconStateMediator.startObserve()

        ListLocalItemJobService.scheduleIfNotScheduled(this)
    }

    /**
     * Runs on every foreground event. The connectivity broadcast and video mute happen even when
     * unlinked; everything after the link check runs in a single IO coroutine.
     */
    private fun doOnForeground() {
        // check connectivity
        sendBroadcast(ConnectivityReceiver.getConnectivityChangedIntent(this))

        // mute video player
        LightboxVideoPlayer.muteOnForeground()

        // An unlinked app does no server work on foreground.
        if (!connectionManager.isLinked) return

        // If a previous pass is still active, this event is dropped rather than run twice. A
        // completed or cancelled job lets a new pass start.
        doOnForegroundJob?.let {
            if (it.isActive) {
                return
            }
        }

        doOnForegroundJob = AppScope.launch(
            Dispatchers.IO
        ) {
            // resolve quickConnect id if necessary
            if (updateRelayJob?.isActive.isTrue()) {
                // On an early foreground, the startup check from initRelay may still be running;
                // waiting on it avoids a duplicate check. Once it has ended, a fresh check runs
                // instead.
                updateRelayJob?.join()
            } else {
                RelayResolveManager.getInstance().checkQuickConnectMemoryCache()
            }

            // Uses the capabilities of the current connection; the helper itself decides whether
            // the 28-day period has elapsed.
            periodUserDataHelper.logEventEvery28Days(connectionManager.apiCapabilities)

            // check mobile compatibility
            try {
                mobileCompatibilityManager.testMobileCompatibility()
            } catch (e: CompatibilityException) {
                EventBus.getDefault().postSticky(MobileCompatibilityEvent(e))
                // A forced logout skips settings, the wizard, uploads and thumbnails. The event is
                // sticky, so subscribers registered later still receive it.
                if (e.forceLogout) {
                    // Stop foreground logic for incompatible state
                    return@launch
                }
            } catch (e: Throwable) {
                // ignore other failures and keep going
            }

            // query user settings
            userSettingsQueryHelper.getUserSetting(true)

            // If this is not the first time from background --> foreground,
            // schedule list local job, otherwise determine whether to show the wizard
            if (!isFirstTimeForeground) {
                // onCreate already scheduled this job once, so it is only rescheduled on later
                // foregrounds.
                ListLocalItemJobService.scheduleIfNotScheduled(this@KailashApp)
            } else {
                // Suspends until the wizard data is fetched and parsed; failures are caught
                // inside, so the flag below is still cleared.
                determineToShowWizard()
                isFirstTimeForeground = false
            }

            loadAllTasksAndStartUpload()

            languageCheckHelper.checkLanguageAndGetPhotoAddress(this@KailashApp)

            thumbContributor.tryStart(true)
        }
    }

    /**
     * Registers the same ping path for http and https so relay resolution can probe both schemes.
     */
    private fun initNetworkModule() {
        SyHttpClient.setUseHolePunch(this, true)

        RelayUtil.addRelayInfo(
            packageName,
            "http",
            arrayOf(
                "dsm"
            ),
            arrayOf("/webman/pingpong.cgi?quickconnect=true")
        )
        RelayUtil.addRelayInfo(
            packageName,
            "https",
            arrayOf(
                "dsm_https"
            ),
            arrayOf("/webman/pingpong.cgi?quickconnect=true")
        )
    }

    private fun initRelay() {
        registerConnectivityReceiver()

        startConnectivityDetector()

        // Stored so the first doOnForeground can join this job instead of repeating the check.
        updateRelayJob = AppScope.launch(Dispatchers.IO) {
            // update quickConnectId cache if necessary
            RelayResolveManager.getInstance().checkQuickConnectMemoryCache()
        }
    }

    private fun registerConnectivityReceiver() {
        val intentFilter = IntentFilter()
        // Only this relay-update action is registered here; connectivity changes reach the same
        // receiver through the explicit broadcasts sent elsewhere in this class.
        intentFilter.addAction("com.zalvono.sylib.syhttp3.UPDATE_RELAY")
        this.registerReceiver(
            ConnectivityReceiver(),
            intentFilter,
            export = false
        )
    }

    // send connectivity-changed broadcast when a network becomes available.
    private fun startConnectivityDetector() {
        // Invoked on network capability changes; only an available network produces a broadcast. A
        // network being lost sends nothing.
        NetworkStatusHelper { _, capability ->
            if (capability.available()) {
                sendBroadcast(ConnectivityReceiver.getConnectivityChangedIntent(this))
            }
        }.register(this)
    }

    private fun registerChargeDetectJob() {
        // Both settings must hold: with the watcher enabled but charge-only off, no job is
        // scheduled.
        if (kWatcherSettings.isWatcherEnabled && kWatcherSettings.isUploadChargeOnly) {
            ChargingDetectJobService.scheduleIfNotScheduled(this)
        }
    }

    private fun initPhotoBackup() {
        initPhotoBackupUploader()

        // cancel old pending media change jobs
        cancelOldMediaChangeJob()

        // Built after the uploader is initialised, so the watcher starts with the uploader already
        // configured.
        val config = SyMediaWatcher.Config(
            applicationContext,
            kNotificationConfig,
            kWatcherSettings,
            kMediaWatcherEventCallback
        )

        SyMediaWatcher.init(config)
    }

    private fun initPhotoBackupUploader() {
        val uploaderConfig = SyMediaUploader.Config.Builder(
            applicationContext,
            uploadNotificationConfig,
            preProcessingCount = uploadCountParam.convertingCount,
            uploadingCount = uploadCountParam.uploadingCount,
            fastLaneCount = uploadCountParam.fastLaneCount
        )
            .addProviders()
            .taskConverter(taskConverter)
            .uploaderSettings(kWatcherSettings)
            .build()

        SyMediaUploader.init(uploaderConfig)
        // The status is reset before the task manager receives its settings, so no status from an
        // earlier process is carried into a new session.
        SyMediaUploader.resetUploaderStatus()
        uploadTaskManager.initWithSettings(kWatcherSettings)
    }

    private fun loadAllTasksAndStartUpload() {
        SyLog.d("[Backup] App started. Try resume upload and backup check tasks.")
        // Resumes stored tasks through the task manager, then ensures the backup check job is
        // scheduled.
        uploadTaskManager.loadAllTasksAndStartUpload()

        // Schedule BackupCheckJob if it is not running
        BackupCheckJobService.scheduleIfNotRunning(this)
    }

    private fun cancelOldMediaChangeJob() {
        getSystemService(JobScheduler::class.java)?.let { jobScheduler ->
            var hasFoundJob = 0
            // Every pending job whose service class matches the given name is cancelled.
            for (jobInfo in jobScheduler.allPendingJobs) {
                if (jobInfo.service.className == "com.zalvono.syphotobackup.trigger.MediaChangeJobService") {
                    hasFoundJob++
                    jobScheduler.cancel(jobInfo.id)
                }
            }

            // Only duplicates are reported. For example, three matching jobs are all cancelled and
            // logged as "3 MediaChangeJobServices canceled.", while a single match is cancelled
            // silently.
            if (hasFoundJob > 1) {
                CrashlyticsUtil.logException("SyPhotoBackup", "$hasFoundJob MediaChangeJobServices canceled.", null)
            }
        }
    }

    /**
     * Query things that don't need to wait for these results.
     * Don't block onCreate().
     */
    private fun doQueryAll() {
        // When unlinked, nothing is queried; the cache check runs before
        // connectionManager.doQueryAll.
        if (connectionManager.isLinked) {
            AppScope.launch(
                Dispatchers.IO
            ) {
                // update quickConnectId cache if necessary
                RelayResolveManager.getInstance().checkQuickConnectMemoryCache()
                connectionManager.doQueryAll()
            }
        }
    }

    /**
     * Any failure while fetching or parsing wizard data is printed and swallowed, so the
     * foreground pass continues with uploads.
     */
    private suspend fun determineToShowWizard() {
        try {
            wizardHelper.parseWizardData(connectionManager.getWizard())
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun onTerminate() {
        // Guards against reading the lateinit field if injection never completed, which would
        // throw.
        if (this::uploadIconStateMediator.isInitialized) {
            uploadIconStateMediator.stopObserve()
        }
        super.onTerminate()
    }

    // adds every provider of the provider manager to the builder
    private fun SyMediaUploader.Config.Builder.addProviders(): SyMediaUploader.Config.Builder {
        var builder = this
        // Each provider is chained onto the builder in list order. An empty list returns the
        // builder unchanged.
        for (provider in providerManager.providers) {
            builder = builder.provider(provider)
        }
        return builder
    }

    companion object {
        private const val ENABLE_FLIPPER = false
        private const val ENABLE_LEAK_CANARY = false

        const val GDPR_PROMOTE_AFTER_UPDATE = false
        /**
         * Written only by the passcode callbacks; it starts false until the first foreground
         * event.
         */
        var isForeground = false
    }
}
