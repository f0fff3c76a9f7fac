/*
 * Builds the "more" tab: it shows the signed-in account and avatar, rows that open backup, upload
 * queue, free-up-space, out-of-sync, thumbnail and settings screens, and a logout entry. onAttach
 * creates the view model, onCreateView inflates mBinding, and onViewCreated fills data, attaches
 * LiveData observers and sets click listeners, in that order. onResume recomputes which rows are
 * visible from the watcher mode, battery optimization, out-of-sync state and thumbnail
 * contribution settings. It also registers a contributor status listener that onPause removes.
 * Every helper writes to mBinding, so none may run before onCreateView.
 */
package com.zalvono.projectkailash.ui.more

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentMoreTabBinding
import com.zalvono.projectkailash.datasource.CertificateManager
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.freeupspace.FreeUpSpaceActivity
import com.zalvono.projectkailash.mediawatcher.KWatcherSettings
import com.zalvono.projectkailash.photobackup.ui.BatteryOptimizationInfoDialog
import com.zalvono.projectkailash.photobackup.ui.PBStatusActivity
import com.zalvono.projectkailash.photobackup.ui.PBStatusLiveData
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionPrefManager
import com.zalvono.projectkailash.thumbcontributor.ui.ThumbContributorStatusDisplayUtil
import com.zalvono.projectkailash.thumbcontributor.ui.ThumbContributorStatusHelper
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.BaseFragment
import com.zalvono.projectkailash.ui.more.outofsyncchanges.OutOfSyncChangesActivity
import com.zalvono.projectkailash.ui.more.outofsyncchanges.datasource.OutOfSyncChangesManager
import com.zalvono.projectkailash.ui.settings.PrefSettingsActivity
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.upload.queue.UploadQueueActivity
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.applyWindowInsets
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.sylibx.ui.style.InsetsHelper
import javax.inject.Inject

class MoreTabFragment : BaseFragment() {

    @Inject
    lateinit var connectionManager: ConnectionManager

    @Inject
    lateinit var certificateManager: CertificateManager

    @Inject
    lateinit var pbStatusLiveData: PBStatusLiveData

    @Inject
    lateinit var uploadTaskManager: UploadTaskManager

    @Inject
    lateinit var thumbContributorStatusHelper: ThumbContributorStatusHelper

    @Inject
    lateinit var thumbContributionPrefManager: ThumbContributionPrefManager

    @Inject
    lateinit var outOfSyncChangesManager: OutOfSyncChangesManager

    @Inject
    lateinit var kWatcherSettings: KWatcherSettings

    private lateinit var mViewModel: MoreTabViewModel
    private lateinit var mBinding: FragmentMoreTabBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created here, before any view callback, so setDisplayData, the click handlers and
        // onResume can all rely on mViewModel being set.
        mViewModel = ViewModelProvider(this, viewModelFactory).get(MoreTabViewModel::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance survives configuration changes, but onCreateView still inflates a
        // new binding each time, so mBinding always points at the current view.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentMoreTabBinding.inflate(inflater, container, false)
        // Padding is applied for the top and horizontal insets, and the block turns off
        // clipToPadding so content can draw into that padded area.
        mBinding.applyWindowInsets(InsetsHelper.Direction.TOP or InsetsHelper.Direction.HORIZONTAL) {
            mBinding.root.clipToPadding = false
        }
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setDisplayData runs before bindClickListeners, but its release-space observer fires only
        // once the view lifecycle starts; when it has a value, its listener replaces the one set
        // on freeUpSpaceLayout in bindClickListeners.
        setDisplayData()

        bindObservers()

        bindClickListeners()
    }

    private fun setDisplayData() {
        // The login fields are read once per view creation and are not observed.
        mBinding.loginAccount.text = connectionManager.loginAccount
        mBinding.loginAddress.text = connectionManager.loginAddress
        // The emitted value is ignored; each emission just makes setAvatar reload from
        // connectionManager.
        mViewModel.getUserInfoPhotoLiveData().observe(viewLifecycleOwner) {
            setAvatar()
        }

        mBinding.batteryOptimizationsInfo.setOnClickListener {
            BatteryOptimizationInfoDialog.getInstance().show(childFragmentManager, "")
        }

        // For idle, the row reads as a start action and opens FreeUpSpaceActivity. Any other
        // status shows the clearing label, and a tap raises an alert instead of opening the
        // screen.
        mViewModel.releaseSpaceStatusLiveData.observe(viewLifecycleOwner) { status ->
            if (status == RequestStatus.idle) {
                mBinding.freeUpSpaceTitle.text = getString(R.string.str_start_free_up_space)
                mBinding.freeUpSpaceLayout.setOnClickListener {
                    context?.let {
                        startActivity(FreeUpSpaceActivity.getIntent(it))
                    }
                }
            } else {
                mBinding.freeUpSpaceTitle.text = getString(R.string.str_clearing)
                mBinding.freeUpSpaceLayout.setOnClickListener {
                    (activity as? AppCompatActivity)?.let {
                        DialogHelper.showReleaseSpaceClearingAlert(it, 0)
                    }
                }
            }
        }
    }

    private fun setAvatar() {
        mBinding.avatar.let {
            // When no avatar is available, nothing is loaded and the view keeps whatever image it
            // already shows.
            connectionManager.userInfoAvatar?.let { avatar ->
                Glide.with(it)
                    .load(avatar)
                    .placeholder(R.drawable.ic_people_thumbnail)
                    .into(it)
            }
        }
    }

    private fun bindObservers() {
        certificateManager.isCertificateErrorLiveData.observe(viewLifecycleOwner) {
            // A certificate error swaps in the bubble variant of the settings icon, and the plain
            // icon returns when the flag is false.
            mBinding.settingsIcon.setImageResource(if (it) R.drawable.ic_setting_bubble else R.drawable.ic_setting)
        }
        pbStatusLiveData.observe(viewLifecycleOwner) {
            // Any backup status change re-runs the same visibility checks that onResume performs.
            checkBackupActivation()
        }
    }

    private fun bindClickListeners() {
        mBinding.fragmentProgressContainer.setOnClickListener {
            // The watcher setting is read at tap time, so the destination follows the current mode
            // rather than the mode when the view was built.
            if (kWatcherSettings.isWatcherEnabled) {
                startActivity(UploadQueueActivity.getIntent(it.context))
            } else {
                startActivity(PBStatusActivity.getIntent(it.context))
            }
        }
        mBinding.outOfSyncChangesLayout.setOnClickListener {
            // The row can be visible yet ignore taps if the entry is disabled.
            // checkOutOfSyncChanges normally hides it in that case.
            if (mViewModel.enableOutOfSyncChangesEntry) {
                startActivity(OutOfSyncChangesActivity.getIntent(it.context))
            }
        }
        mBinding.freeUpSpaceLayout.setOnClickListener {
            startActivity(FreeUpSpaceActivity.getIntent(it.context))
        }
        mBinding.convertingFileLayout.setOnClickListener {
            it.context.startActivity(PrefSettingsActivity.getGenerateThumbnailSettingsIntent(it.context))
        }
        mBinding.uploadQueueLayout.setOnClickListener {
            startActivity(UploadQueueActivity.getIntent(it.context))
        }
        mBinding.settingsLayout.setOnClickListener {
            startActivity(PrefSettingsActivity.getGeneralSettingsIntent(it.context))
        }
        mBinding.logoutLayout.setOnClickListener {
            (it.context as? BaseActivity)?.logoutConfirm()
        }
    }

    override fun onResume() {
        super.onResume()
        // The user settings query is started only when the view model reports that user info needs
        // refreshing.
        if (mViewModel.isNeedRefreshUserInfo()) {
            mViewModel.userSettingsQueryHelper.getUserSettingAsync()
        }
        checkBackupActivation()
        checkOutOfSyncChanges()
        // Visibility is seeded from the helper's current hasTask before the listener starts
        // delivering updates.
        checkThumbContribution(thumbContributorStatusHelper.hasTask)
        thumbContributorStatusHelper.addStatusListener(true, contributorStatusListener)
    }

    override fun onPause() {
        // Removing the listener here pairs with its registration in onResume, so it never touches
        // the binding while the fragment is paused.
        thumbContributorStatusHelper.removeStatusListener(contributorStatusListener)
        super.onPause()
    }

    private fun checkBackupActivation() {
        // Without a context this counts as not ignoring optimization, so in watcher mode the
        // battery info row is shown.
        val isIgnoringBatteryOptimization = context?.let {
            BatteryOptimizationInfoDialog.isIgnoringBatteryOptimization(it)
        } ?: false
        val isWatcherMode = kWatcherSettings.isWatcherEnabled
        // For example, with watcher mode on and optimization not ignored, the info row is visible
        // and the upload queue row is gone. With watcher mode off, the info row is hidden and the
        // queue row is visible.
        mBinding.batteryOptimizationsInfo.visibility = (isWatcherMode && !isIgnoringBatteryOptimization).toVisibility()
        mBinding.uploadQueueLayout.visibility = (!isWatcherMode).toVisibility()
        if (!isWatcherMode) {
            uploadTaskManager.unCompletedCountLiveData.observe(viewLifecycleOwner) {
                mBinding.tvItemCount.text = it.toString()

                // A count of 3 shows "3", while a count of 0 hides the badge.
                mBinding.tvItemCount.visibility = (it == 0).not().toVisibility()
            }
        }
    }

    private fun checkOutOfSyncChanges() {
        // The row shows only when the entry is enabled and the manager reports unsynced changes;
        // if either is false, it is GONE.
        mBinding.outOfSyncChangesLayout.visibility = if (mViewModel.enableOutOfSyncChangesEntry && outOfSyncChangesManager.hasNotSyncChanges) View.VISIBLE else View.GONE

    }

    /**
     * The listener is kept in a property so that the same instance is passed to both
     * addStatusListener and removeStatusListener.
     */
    private val contributorStatusListener = ThumbContributorStatusHelper.StatusListener {
        // A taskCount of 0 passes false here and hides the row even while contribution is enabled.
        checkThumbContribution(hasTask = it.taskCount > 0)
        ThumbContributorStatusDisplayUtil.updateStatusUi(
            mBinding.convertingFileIcon,
            mBinding.convertingFileStatus,
            it
        )
    }

    private fun checkThumbContribution(hasTask: Boolean) {
        // All three conditions must hold: contribution is enabled in preferences, the server
        // capabilities support uploading converted files, and there is at least one pending task.
        mBinding.convertingFileLayout.visibility = if (thumbContributionPrefManager.isEnabledThumbContribution() && connectionManager.apiCapabilities.isSupportUploadConvertedFile && hasTask) View.VISIBLE else View.GONE
    }
}
