/*
 * Decides which screen to open after launch. It runs pending data migrations first, then routes to
 * the main, upload-queue, widget-target or login screen. onCreate wires status observers on three
 * migration managers that share one progress dialog. onResume waits briefly and then starts the
 * GDPR agreement check. onGDPRAgreed sets analytics consent, may ask for media location, and calls
 * navigate. navigate starts one unfinished migration at a time and returns, and that manager's
 * observer calls navigate again when it ends, so migrations run in a fixed order before routing.
 * The companion builds widget launch intents whose "widget_type" extra skips the delay and the
 * splash hold.
 */
package com.zalvono.projectkailash.ui.splash

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.zalvono.projectkailash.KailashApp
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.appwidget.WidgetType
import com.zalvono.projectkailash.appwidget.albums.datasource.AlbumsPreferenceManager
import com.zalvono.projectkailash.appwidget.common.WidgetError
import com.zalvono.projectkailash.appwidget.common.WidgetNavigateDispatcher
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.ThrowbacksPreferenceManager
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxAlbumItem
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxSmartAlbumItem
import com.zalvono.projectkailash.ui.login.LoginActivity
import com.zalvono.projectkailash.ui.main.MainActivity
import com.zalvono.projectkailash.upload.queue.UploadQueueActivity
import com.zalvono.projectkailash.util.CacheUtils
import com.zalvono.projectkailash.util.NotificationUtils
import com.zalvono.projectkailash.util.PermissionUtil
import com.zalvono.projectkailash.util.ShareAnalyticUtils
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsUtil
import com.zalvono.projectkailash.util.migrate.gen2.UpgradeGen2Manager
import com.zalvono.projectkailash.util.migrate.listingfix.ListingOffsetMigrateManager
import com.zalvono.projectkailash.util.migrate.similar.UpgradeSimilarManager
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.sylibx.gdprhelper.AgreementInfo
import com.zalvono.sylibx.gdprhelper.GDPRHelper
import com.zalvono.sylibx.passcode.PassCodeObserver
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Splash Activity
 * A dummy empty screen to determine where goes
 */
class SplashActivity : DaggerAppCompatActivity(), GDPRHelper.Callbacks {

    @Inject lateinit var firebaseAnalyticsUtil: FirebaseAnalyticsUtil
    @Inject lateinit var upgradeGen2Manager: UpgradeGen2Manager
    @Inject lateinit var listingOffsetMigrateManager: ListingOffsetMigrateManager
    @Inject lateinit var upgradeSimilarManager: UpgradeSimilarManager
    @Inject lateinit var imageRepository: ImageRepository
    @Inject lateinit var albumsPreferenceManager: AlbumsPreferenceManager
    @Inject lateinit var throwbacksPreferenceManager: ThrowbacksPreferenceManager

    /**
     * One dialog is shared by all three migration observers. It is created in onCreate, before any
     * observer can show or dismiss it.
     */
    private lateinit var mProgressDialog: SimpleAlertDialog

    /**
     * This starts as null, which equals neither true nor false, so the first handleScreenAwake
     * call always applies a flag state.
     */
    private var mIsKeepingAwake: Boolean? = null
    /**
     * Read by navigate only for the upload-progress action. onPause clears it, so later resumes
     * are not treated as foreground starts.
     */
    private var isAppInForegroundOnCreate = false
    private var mNavigateJob: Job? = null
    private var mSplashScreen: SplashScreen? = null
    /**
     * The splash keep-on-screen condition reads this. onResume clears it after the delay.
     */
    private var mKeepSplashOnScreen = true

    private val connectionManager: ConnectionManager
        get() = imageRepository.connectionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captured before the early finish below, while the app's foreground state still reflects
        // the moment of launch.
        isAppInForegroundOnCreate = KailashApp.isForeground
        // A launcher MAIN intent arriving in a task where this is not the root means the app is
        // already running there, so this copy closes instead of stacking a second splash. Widget
        // intents carry their own action and never match this check.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action == Intent.ACTION_MAIN) {
            finish()
            return
        }
        // The system splash is held only while mKeepSplashOnScreen is true and this is not a
        // widget launch, so widget launches pass through at once.
        if (SdkChecker.isSdk31()) {
            mSplashScreen = installSplashScreen()
            mSplashScreen?.setKeepOnScreenCondition {
                mKeepSplashOnScreen && !hasWidgetInfo()
            }
        }
        setContentView(R.layout.activity_splash)
        // GlobalScope is not tied to this activity, so cache clearing keeps running after
        // finish().
        GlobalScope.launch(Dispatchers.IO) {
            CacheUtils.clearCache(applicationContext)
        }

        // Setup progress dialog
        val message = getString(R.string.str_db_upgrading)
        mProgressDialog = SimpleAlertDialog.createProgressDialog(0, message, false)

        // Handle upgrade process (1: started, 2 and 3: ended)
        upgradeGen2Manager.reqStatLiveData.observe(this) { status ->
            handleScreenAwake()
            // Ending states close the dialog and re-enter navigate, which moves on to the next
            // unfinished migration or to routing.
            when (status.stat) {
                1 -> {
                    mProgressDialog.showIfNotShowing(supportFragmentManager)
                }
                2, 3 -> {
                    mProgressDialog.dismissIfShowing(supportFragmentManager)
                    navigate()
                }
            }
        }
        // Show migration progress percentage
        upgradeGen2Manager.migratedItemCount.observe(this) { itemCount ->
            val totalCount = upgradeGen2Manager.migrateNeededItemCount
            // A zero total means nothing needs migrating and avoids division by zero. Integer
            // division truncates, so 333 of 1000 items shows "33%".
            val percentStr = when {
                totalCount == 0 -> "100%"
                else -> "${itemCount * 100 / totalCount}%"
            }
            val message = getString(R.string.str_db_upgrading) + " ($percentStr)"
            (mProgressDialog.dialog as? ProgressDialog)?.setMessage(message)
        }
        // Same show/dismiss/re-navigate pattern as above, but without handleScreenAwake, so the
        // screen-on flag follows only the gen2 upgrade.
        listingOffsetMigrateManager.reqStatLiveData.observe(this) { status ->
            when (status.stat) {
                1 -> {
                    mProgressDialog.showIfNotShowing(supportFragmentManager)
                }
                2, 3 -> {
                    mProgressDialog.dismissIfShowing(supportFragmentManager)
                    navigate()
                }
            }
        }

        upgradeSimilarManager.reqStatLiveData.observe(this) { status ->
            when (status.stat) {
                1 -> {
                    mProgressDialog.showIfNotShowing(supportFragmentManager)
                }
                2, 3 -> {
                    mProgressDialog.dismissIfShowing(supportFragmentManager)
                    navigate()
                }
            }
        }

        // Cancel push notification
        NotificationUtils.cancelPromoteGen2Notification(this)
    }

    override fun onResume() {
        super.onResume()
        // Widget launches skip the DELAY wait. The job runs on IO, and GDPR work is switched to
        // Main below.
        mNavigateJob = lifecycleScope.launch(Dispatchers.IO) {
            if (!hasWidgetInfo()) {
                delay(DELAY)
            }
            // Releases the system splash at the point the GDPR check starts.
            mKeepSplashOnScreen = false
            withContext(Dispatchers.Main) {
                // Checks the GDPR agreement. This activity receives the result through
                // onGDPRAgreed.
                GDPRHelper.checkAgreement(this@SplashActivity, supportFragmentManager, null)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isAppInForegroundOnCreate = false
        // lifecycleScope would only cancel on destroy, so a pending job is cancelled here. That
        // keeps the GDPR check off a paused screen, and the next onResume starts a fresh job.
        if (mNavigateJob?.isCompleted != true) {
            mNavigateJob?.cancel()
        }
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts.
     */
    private val mediaLocationLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // Media location is optional, so navigation continues whether or not it is granted.
        navigate()
    }

    override fun onGDPRAgreed(fromDialog: Boolean, info: AgreementInfo, bundle: Bundle?) {
        ShareAnalyticUtils.setEnableShareAnalytics(this, info.isAgreeUdc())
        firebaseAnalyticsUtil.setAnalyticsCollectionEnabled(info.isAgreeUdc())
        // The request runs only when storage read is granted but media location is not. It
        // launches the full set from getReadExternalStoragePermissions, and the launcher's
        // callback then calls navigate.
        if (!PermissionUtil.hasPermission(this, arrayOf(Manifest.permission.ACCESS_MEDIA_LOCATION)) && PermissionUtil.hasPermission(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))) {
            mediaLocationLauncher.launch(PermissionUtil.getReadExternalStoragePermissions())
        } else {
            navigate()
        }
    }

    /**
     * Keep screen on while upgrading database
     */
    private fun handleScreenAwake() {
        // Only gen2 status stat 1 keeps the screen awake. Any other status, including none yet,
        // clears the flag.
        val shouldKeepAwake = upgradeGen2Manager.reqStatLiveData.value?.stat == 1
        // Window flags change only on a transition, not on every status emission.
        if (shouldKeepAwake != mIsKeepingAwake) {
            mIsKeepingAwake = shouldKeepAwake
            if (mIsKeepingAwake == true) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    private fun navigate() {
        // Each unfinished migration is started and navigate returns. That manager's observer calls
        // navigate again on status 2 or 3, giving the order gen2, listing offset, similar, then
        // routing.
        if (!upgradeGen2Manager.isMigratedToGen2()) {
            upgradeGen2Manager.doMigrate(this)
            return
        }
        if (!listingOffsetMigrateManager.isMigratedListingOffset()) {
            listingOffsetMigrateManager.doMigrate()
            return
        }

        if (!upgradeSimilarManager.isMigratedToSimilar) {
            upgradeSimilarManager.doMigrate()
            return
        }
        // API 33+ uses the typed getSerializableExtra overload, and older releases cast the
        // untyped result.
        val widgetType = if (SdkChecker.isSdk33()) {
            intent.getSerializableExtra("widget_type", WidgetType::class.java)
        } else {
            intent.getSerializableExtra("widget_type") as WidgetType?
        }
        // MainActivity is the default target when no upload or widget case applies.
        var nextIntent = Intent(this, MainActivity::class.java)
        if (connectionManager.isLinked) {
            if (intent.action == "action_view_upload_progress") {
                // If the app was already in the foreground when this launch began, the passcode
                // prompt is skipped for the upload queue.
                if (isAppInForegroundOnCreate) {
                    PassCodeObserver.getInstance().setSkipPassCode(true)
                }
                nextIntent = UploadQueueActivity.getIntentForNotification(this)
            } else if (widgetType != null) {
                // getWidgetNavigateIntent comes from WidgetNavigateDispatcher's scope. A null
                // result falls back to MainActivity.
                nextIntent = with(WidgetNavigateDispatcher) { getWidgetNavigateIntent() } ?: nextIntent
            }
        } else {
            // An unlinked connection always goes to login, after marking the gen2 promotion as
            // shown.
            upgradeGen2Manager.setGen2PromotionShown(true)
            nextIntent = LoginActivity.getIntent(this)
        }

        // The incoming action, data and extras are copied so the target sees the same widget or
        // notification payload.
        nextIntent.action = intent.action
        nextIntent.data = intent.data
        nextIntent.putExtras(intent)
        startActivity(nextIntent)
        finish()
    }

    private fun hasWidgetInfo(): Boolean {
        return intent.hasExtra("widget_type")
    }

    companion object {
        /**
         * Delay in milliseconds before the GDPR check on non-widget launches.
         */
        const val DELAY = 300L // ms

        private fun getWidgetLauncherIntent(context: Context): Intent {
            // Base intent for widget launches. NEW_TASK allows starting from a non-activity
            // context, and each builder adds CLEAR_TASK so an existing task is replaced.
            val intent = Intent(context, SplashActivity::class.java)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }

        /**
         * Builds a throwbacks launch intent. "widget_error" is added only when an error is given,
         * so its absence means no error.
         */
        fun getThrowbackIntent(context: Context, appWidgetId: Int, inTeamLib: Boolean, currentItem: TimelineImage?, error: WidgetError?): Intent {
            val intent = getWidgetLauncherIntent(context)
            intent.action = "action_started_from_widget"
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val bundle = bundleOf(
                "widget_type" to WidgetType.THROWBACKS,
                "in_team_lib" to inTeamLib,
                "app_widget_id" to appWidgetId,
                "current_item" to currentItem
            )
            error?.let {
                bundle.putInt("widget_error", it.id)
            }
            intent.putExtras(bundle)
            return intent
        }

        /**
         * Builds an album widget launch intent. It carries the album under "album_item" with the
         * same id, item and error extras as the throwback intent.
         */
        fun getAlbumIntent(context: Context, albumType: WidgetType, appWidgetId: Int, lightboxAlbumItem: LightboxAlbumItem, currentItem: TimelineImage?, error: WidgetError?): Intent {
            val intent = getWidgetLauncherIntent(context)
            val bundle = Bundle()
            bundle.putSerializable("widget_type", albumType)
            bundle.putParcelable("album_item", lightboxAlbumItem)
            bundle.putInt("app_widget_id", appWidgetId)
            bundle.putParcelable("current_item", currentItem)
            error?.let {
                bundle.putInt("widget_error", it.id)
            }
            intent.action = "action_started_from_widget"
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * Builds the smart-album variant of getAlbumIntent. It differs only in storing the album
         * under "smart_album_item".
         */
        fun getSmartAlbumIntent(context: Context, albumType: WidgetType, appWidgetId: Int, lightboxSmartAlbumItem: LightboxSmartAlbumItem, currentItem: TimelineImage?, error: WidgetError?): Intent {
            val intent = getWidgetLauncherIntent(context)
            val bundle = Bundle()
            bundle.putSerializable("widget_type", albumType)
            bundle.putParcelable("smart_album_item", lightboxSmartAlbumItem)
            bundle.putInt("app_widget_id", appWidgetId)
            bundle.putParcelable("current_item", currentItem)
            error?.let {
                bundle.putInt("widget_error", it.id)
            }
            intent.action = "action_started_from_widget"
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtras(bundle)
            return intent
        }
    }
}
