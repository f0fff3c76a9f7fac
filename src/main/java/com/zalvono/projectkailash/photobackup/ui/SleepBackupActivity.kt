/*
 * Shows a full-screen sleep-time backup screen. It keeps the display on while backup work remains,
 * then blacks the screen out after a countdown. Three LiveData sources feed both
 * updateViewOnStateChange and handleScreenAwake: the backup check task count, the uncompleted
 * upload count and the backup service status. Both methods read the check count while the progress
 * state is preparing and the upload count otherwise. handleScreenAwake decides whether to keep the
 * screen awake from battery level, remaining count and status, and acts only when that decision
 * changes. handleScreenDimming restarts a countdown in dimAfterSec that ends in
 * toggleBrightness(false), and a tap on the root layout restores brightness and starts the
 * countdown again.
 */
package com.zalvono.projectkailash.photobackup.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivitySleepBackupBinding
import com.zalvono.projectkailash.photobackup.service.BackupCheckJobService
import com.zalvono.projectkailash.thumbcontributor.ui.ThumbContributorStatusHelper
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.util.firebase.PeriodUserDataHelper
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader
import com.zalvono.sylibx.symediauploader.core.util.ServiceStatus
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Activity of SleepBackup Feature.
 */
class SleepBackupActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var pbStatusLiveData: PBStatusLiveData

    @Inject
    lateinit var uploadTaskManager: UploadTaskManager

    @Inject
    lateinit var periodUserDataHelper: PeriodUserDataHelper

    @Inject
    lateinit var thumbContributorStatusHelper: ThumbContributorStatusHelper

    /**
     * Seconds left before the screen dims. The dimming job decrements it on the main thread, and
     * its observer refreshes the countdown text.
     */
    internal val dimAfterSec: MutableLiveData<Int> = MutableLiveData(DIMMING_DELAY_SEC)
    /**
     * Written by an IO coroutine in the status observer and read on the main thread. It starts as
     * PREPARING, so the check task count is used until the first status arrives.
     */
    internal var backupProgressState = PBProgressDisplayUtil.DisplayProgressState.PREPARING

    private lateinit var mBinding: ActivitySleepBackupBinding
    /**
     * Null means no decision yet, so the first handleScreenAwake call always counts as a change
     * and either sets or clears the keep-screen-on flag.
     */
    private var mIsKeepingAwake: Boolean? = null
    private var mDimmingTimerJob: Job? = null
    private var mUnlockTimerJob: Job? = null
    private var mBatteryLevelBroadcastReceiver: BatteryLevelBroadcastReceiver? = null

    /**
     * A missing battery level counts as 100, so an unknown level is never low. For example, 19 is
     * low and 20 is not.
     */
    private val isBatteryLow: Boolean
        get() = (BatteryLevelBroadcastReceiver.batteryLevelLiveData.value ?: 100) < 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivitySleepBackupBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        setupDisplayCutout()
        setupObservers()
        setupClickListeners()

        // This runs on every onCreate, so a recreated activity reports again.
        periodUserDataHelper.sleepTimeBackupEnabled()
    }

    override fun onResume() {
        super.onResume()
        // Each resume brightens the screen and, unless keep-awake is false, restarts the dimming
        // countdown.
        handleScreenDimming()
    }

    override fun onDestroy() {
        // The receiver is only non-null after setupObservers registered it, so unregistering is
        // skipped if registration never happened.
        mBatteryLevelBroadcastReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }

    private fun setupDisplayCutout() {
        // Short-edges mode lets the window extend into the cutout area. Assigning the attributes
        // back makes the window apply the change.
        window.attributes.apply {
            layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }.let { params ->
            window.attributes = params
        }
    }

    private fun setupObservers() {
        // The guard ensures the receiver and its LiveData observer are registered only once per
        // instance.
        if (mBatteryLevelBroadcastReceiver == null) {
            mBatteryLevelBroadcastReceiver = BatteryLevelBroadcastReceiver()
            registerReceiver(
                mBatteryLevelBroadcastReceiver,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
            BatteryLevelBroadcastReceiver.batteryLevelLiveData.observe(this) {
                handleScreenAwake()
            }
        }

        BackupCheckJobService.backupCheckTaskCount.observe(this) {
            updateViewOnStateChange()
            handleScreenAwake()
        }

        uploadTaskManager.unCompletedCountLiveData.observe(this) {
            updateViewOnStateChange()
            handleScreenAwake()
        }

        pbStatusLiveData.observe(this) {
            // When the status leaves the allowed set, the screen is not released at once.
            // setUnlockTimer waits first and then calls handleScreenAwake, which clears keep-awake
            // if the status is still not allowed.
            if (!isAllowSleepTimeBackup(pbStatusLiveData.curStatus)) {
                setUnlockTimer()
            } else {
                handleScreenAwake()
            }

            // The progress state is computed on the IO dispatcher. updateViewOnStateChange then
            // runs on the main thread so it sees the newly assigned value.
            lifecycleScope.launch(Dispatchers.IO) {
                backupProgressState = PBProgressDisplayUtil.getDisplayProgressState(
                    pbStatusLiveData.curStatus,
                    uploadTaskManager.unCompleteTaskNum
                )

                withContext(Dispatchers.Main) {
                    updateViewOnStateChange()
                }
            }
        }

        dimAfterSec.observe(this) {
            updateCountDownText()
        }
    }

    private fun setupClickListeners() {
        mBinding.rootLayout.setOnClickListener {
            handleScreenDimming()
        }

        mBinding.btnExit.setOnClickListener {
            finish()
        }
    }

    /**
     * Update Views according to Backup state change.
     */
    internal fun updateViewOnStateChange() {
        // COMPLETE and ERROR show a static image and stop the animation. Every other state shows
        // the running animation and a count of remaining items.
        when (backupProgressState) {
            PBProgressDisplayUtil.DisplayProgressState.COMPLETE -> {
                mBinding.ivStatusImage.visibility = View.VISIBLE
                mBinding.ivStatusImage.setImageResource(R.drawable.empty_backup_complete)
                mBinding.ivStatusAnimation.apply {
                    visibility = View.INVISIBLE
                    cancelAnimation()
                }
                mBinding.tvStatusDetail.visibility = View.INVISIBLE
                mBinding.btnExit.text = getString(R.string.str_finish)
            }
            PBProgressDisplayUtil.DisplayProgressState.ERROR -> {
                mBinding.ivStatusImage.visibility = View.VISIBLE
                mBinding.ivStatusImage.setImageResource(R.drawable.empty_backup_stop)
                mBinding.ivStatusAnimation.apply {
                    visibility = View.INVISIBLE
                    cancelAnimation()
                }
                mBinding.tvStatusDetail.text =
                    PBProgressDisplayUtil.getProgressErrorString(
                        this,
                        SyMediaUploader.status
                    )
                mBinding.tvStatusDetail.visibility = View.VISIBLE
                mBinding.btnExit.text = getString(R.string.str_close)
            }
            else -> {
                mBinding.ivStatusImage.visibility = View.INVISIBLE
                mBinding.ivStatusAnimation.apply {
                    visibility = View.VISIBLE
                    // Checking isAnimating keeps repeated updates from restarting the animation.
                    if (!isAnimating) playAnimation()
                }

                if (backupProgressState.isPreparing()) {
                    BackupCheckJobService.backupCheckTaskCount.value?.let {
                        val str = getString(
                            if (it <= 1) {
                                R.string.str_you_have_items_undected
                            } else {
                                R.string.str_you_have_items_undected_plurals
                            }
                        )
                        mBinding.tvStatusDetail.text = String.format(str, it)
                        mBinding.tvStatusDetail.visibility = (it > 0).toVisibility(false)
                    }
                } else {
                    uploadTaskManager.unCompletedCountLiveData.value?.let {
                        val str = getString(
                            if (it <= 1) {
                                R.string.str_you_have_items_left
                            } else {
                                R.string.str_you_have_items_left_plurals
                            }
                        )
                        mBinding.tvStatusDetail.text = String.format(str, it)
                        mBinding.tvStatusDetail.visibility = (it > 0).toVisibility(false)
                    }
                }
                mBinding.btnExit.text = getString(R.string.str_stop_sleep_time_backup)
            }
        }

        // The title is set for every state, including COMPLETE and ERROR.
        mBinding.tvBackupStatus.text = getString(backupProgressState.stateTitle)
    }

    private fun updateCountDownText() {
        mBinding.tvDimCountDown.apply {
            when {
                // The keep-awake countdown takes priority over the low-battery notice. The notice
                // only shows once keep-awake is not true.
                mIsKeepingAwake == true -> {
                    visibility = View.VISIBLE
                    val str = getString(R.string.str_sleep_backing_up_desc)
                    text = String.format(str, dimAfterSec.value)
                }
                isBatteryLow -> {
                    visibility = View.VISIBLE
                    text = getString(R.string.str_low_battery_desc)
                }
                else -> {
                    visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun setUnlockTimer() {
        mUnlockTimerJob?.let {
            // Cancelling the earlier job keeps only one unlock timer alive. Each disallowed status
            // restarts the full wait.
            if (it.isActive) it.cancel()
        }
        // Re-evaluate the keep-awake state after the delay, waiting longer while thumbnails are still being generated.
        mUnlockTimerJob = lifecycleScope.launch(Dispatchers.IO) {
            // The do-while always waits at least UNLOCK_DELAY_MILLI, then waits in further
            // six-minute steps. For example, if thumbnail work ends at minute 8, the re-check
            // happens at minute 12.
            do {
                delay(UNLOCK_DELAY_MILLI)
            } while (thumbContributorStatusHelper.isWorking)

            withContext(Dispatchers.Main) {
                handleScreenAwake()
            }
        }
    }

    internal fun handleScreenAwake() {
        // A null count defaults to 1 and is treated as work remaining, so the screen is not
        // released before the counts arrive.
        val uploadCount =
            (if (backupProgressState.isPreparing()) {
                BackupCheckJobService.backupCheckTaskCount
            } else {
                uploadTaskManager.unCompletedCountLiveData
            }).value ?: 1

        // For example, battery at 50, 3 uploads left and status UPLOADING gives true. The same
        // case with battery at 15 gives false.
        val newKeepAwake =
            !isBatteryLow && uploadCount > 0 && isAllowSleepTimeBackup(pbStatusLiveData.curStatus)

        // Only transitions touch the window flag and the timers, so repeated observer calls do not
        // restart the countdown.
        if (newKeepAwake != mIsKeepingAwake) {
            mIsKeepingAwake = newKeepAwake
            if (newKeepAwake) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                handleScreenDimming()
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                // Cancelling stops the countdown. If the screen was already dimmed, it stays dark
                // until a tap brightens it.
                mDimmingTimerJob?.cancel()
            }
        }
        updateCountDownText()
    }

    private fun handleScreenDimming() {
        // Brightness is restored first, so a tap always wakes the screen, even when keep-awake is
        // off.
        toggleBrightness(true)

        // Only an explicit false returns here. A null state still starts the countdown.
        if (mIsKeepingAwake == false) {
            updateCountDownText()
            return
        }

        mDimmingTimerJob?.let {
            if (it.isActive) it.cancel()
        }

        // Each restart resets the countdown to the full delay.
        dimAfterSec.value = DIMMING_DELAY_SEC

        mDimmingTimerJob = lifecycleScope.launch(Dispatchers.IO) {
            // Each pass waits one second and then decrements on the main thread. Starting at 10,
            // the loop exits after about ten seconds and dims the screen.
            while ((dimAfterSec.value ?: 0) > 0) {
                delay(1000)

                withContext(Dispatchers.Main) {
                    dimAfterSec.value?.let {
                        dimAfterSec.value = it - 1
                    }
                }
            }

            withContext(Dispatchers.Main) {
                toggleBrightness(false)
            }
        }
    }

    internal fun toggleBrightness(isBright: Boolean) {
        window?.attributes?.apply {
            // BRIGHTNESS_OVERRIDE_NONE returns control to the system brightness setting, while
            // 0.0f requests the darkest level.
            screenBrightness =
                if (isBright) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE else 0.0f
        }?.let { params ->
            window.attributes = params
        }

        if (isBright) {
            showSystemUI()
        } else {
            hideSystemUI()
        }
        // The black mask covers the content whenever the screen is dimmed.
        mBinding.blackMask.visibility = (!isBright).toVisibility()
    }

    private fun hideSystemUI() {
        WindowInsetsControllerCompat(window, mBinding.rootLayout).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            // A swipe reveals the system bars only temporarily, so the dimmed screen stays
            // immersive.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    private fun showSystemUI() {
        WindowInsetsControllerCompat(window, mBinding.rootLayout).show(
            WindowInsetsCompat.Type.systemBars()
        )
    }

    companion object {
        private const val DIMMING_DELAY_SEC = 10
        /**
         * This is six minutes: 6 × 60 × 1000 = 360000 ms.
         */
        private const val UNLOCK_DELAY_MILLI = 6 * 60 * 1000L

        fun getStartIntent(context: Context): Intent {
            return Intent(context, SleepBackupActivity::class.java)
        }

        /**
         * Whether the backup status is one in which sleep-time backup keeps running.
         */
        private fun isAllowSleepTimeBackup(status: ServiceStatus) =
            status == ServiceStatus.WAITING ||
                status == ServiceStatus.UPLOADING ||
                status == ServiceStatus.STARTED ||
                status == ServiceStatus.RECONNECTING ||
                status == ServiceStatus.PREPARING
    }
}
