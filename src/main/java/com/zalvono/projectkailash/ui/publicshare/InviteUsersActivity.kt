/*
 * Lets the user choose a share role and a set of candidates, then apply that role to them.
 * onCreate inflates the layout and gets the view model, closing at once if no sharing item is
 * current. It then binds the role radio rows to the view model's shareRoleType, gives the
 * candidate box the view model's CandidateManager and starts observing. Each candidate change
 * calls invalidateOptionsMenu, so onPrepareOptionsMenu re-checks whether the add action is
 * enabled. Tapping it applies the role, returns RESULT_OK and finishes.
 */
package com.zalvono.projectkailash.ui.publicshare

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.lifecycle.ViewModelProvider
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityPublicShareInviteUsersBinding
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.publicshare.SharingManager.ShareRoleType
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.event.LeaveAlbumEvent
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.projectkailash.widget.candidate.CandidateEditLayout
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe

class InviteUsersActivity : BaseActivity() {

    private lateinit var binding: ActivityPublicShareInviteUsersBinding

    private lateinit var mViewModel: InviteUsersViewModel

    private var notifyCandidateChangeDisposable: Disposable? = null

    private lateinit var mCandidateBox: CandidateEditLayout

    private lateinit var mProgressDialog: SimpleAlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()

        initViewModel()

        setupViews()

        observeData()
    }

    private fun initView() {
        binding = ActivityPublicShareInviteUsersBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(this, viewModelFactory)[InviteUsersViewModel::class.java]
        // finish() only schedules closing, so onCreate still runs setupViews and observeData after
        // it.
        if (mViewModel.sharingInfo == null) finish()
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.sharingPermissionOptions.apply {
            // Pre-checks the radio that matches the view model's role, which starts as VIEW and is
            // kept across recreation. Any other enum value leaves every radio unchecked.
            when (mViewModel.shareRoleType) {
                ShareRoleType.VIEW -> rbView.isChecked = true
                ShareRoleType.DOWNLOAD -> rbDownload.isChecked = true
                ShareRoleType.UPLOAD -> rbUpload.isChecked = true
                ShareRoleType.MANAGEMENT -> rbManagement.isChecked = true
                else -> {}
            }

            // Upload is hidden for conditional albums, and management is offered only for folders.
            uploadContainer.visibility = (!mViewModel.isConditionAlbum()).toVisibility()
            managementContainer.visibility = mViewModel.isFolder().toVisibility()

            // The upload title's wording depends on whether the shared item is a folder.
            uploadPermissionTitle.text =
                ShareRoleType.UPLOAD.getDisplayString(this@InviteUsersActivity, mViewModel.isFolder())

            // Each row checks its radio and stores the role in the view model, which is the role
            // that updateCandidatesPrivacy later sends.
            viewContainer.setOnClickListener {
                rbView.isChecked = true
                mViewModel.shareRoleType = ShareRoleType.VIEW
            }
            downloadContainer.setOnClickListener {
                rbDownload.isChecked = true
                mViewModel.shareRoleType = ShareRoleType.DOWNLOAD
            }
            uploadContainer.setOnClickListener {
                rbUpload.isChecked = true
                mViewModel.shareRoleType = ShareRoleType.UPLOAD
            }
            managementContainer.setOnClickListener {
                rbManagement.isChecked = true
                mViewModel.shareRoleType = ShareRoleType.MANAGEMENT
            }
        }

        mCandidateBox = binding.candidateBox
        // The box and the view model share one CandidateManager, so what the user picks here is
        // what getSelectedCandidates reads.
        mCandidateBox.setup(mViewModel.candidateManager)
    }

    private fun observeData() {
        // The dialog is created once and toggled by the busy flag. The show and dismiss helpers
        // guard against showing it twice or dismissing it when it is not shown.
        mProgressDialog = SimpleAlertDialog.createProgressDialog(DIALOG_BUSY_PROGRESS, getString(R.string.processing))
        mViewModel.isBusyLiveData.observe(this) { isBusy ->
            if (isBusy) {
                mProgressDialog.showIfNotShowing(supportFragmentManager)
            } else {
                mProgressDialog.dismissIfShowing(supportFragmentManager)
            }
        }

        // The subscription is kept so onDestroy can dispose it. The menu is redrawn on the UI
        // thread after each candidate change.
        notifyCandidateChangeDisposable = mViewModel.notifyDataChangeObservable
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe {
                invalidateOptionsMenu()
            }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_public_share_invite_users, menu)

        menu.findItem(R.id.action_add)?.apply {
            // The click goes to the action view, because a custom action view does not route taps
            // to onOptionsItemSelected.
            actionView?.setOnClickListener {
                // Here this is the MenuItem, so the enabled state set in onPrepareOptionsMenu
                // blocks taps while nothing is selected.
                if(this.isEnabled) {
                    mViewModel.updateCandidatesPrivacy()
                    // The result is set before finish so the caller receives RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.action_add)?.apply {
            // The add action is enabled only when at least one ShareRoleItem candidate is
            // selected. Its action view shows that state, which the menu does not pass on to it.
            isEnabled = mViewModel.getSelectedCandidates().isNotEmpty()
            actionView?.isEnabled = isEnabled
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // The user and group list is reloaded on every resume, including the first.
        mViewModel.listSharingUserGroup()
    }

    override fun onDestroy() {
        // Disposing stops menu invalidation after the activity is gone.
        notifyCandidateChangeDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Closes this screen whenever a LeaveAlbumEvent is delivered.
     */
    @Subscribe
    fun onLeaveAlbumEvent(e: LeaveAlbumEvent) {
        finish()
    }

    companion object {
        private const val DIALOG_BUSY_PROGRESS = 0

        fun getIntent(context: Context): Intent {
            // The intent carries no extras, because the screen takes its target from
            // SharingManager's current item through the view model.
            return Intent(context, InviteUsersActivity::class.java).apply {}
        }
    }

}
