/*
 * Shows one sharing recipient and lets the user change that recipient's permission level or stop
 * sharing with them. The recipient's ShareRoleItem arrives in the launching intent and is stored
 * on AccountPermissionViewModel. onCreate inflates the layout first, then creates the view model,
 * wires the views and starts observing. Each onResume asks the view model to post the item's role.
 * Every posted role, including one from tapping an option, flows back through updateViewSettings,
 * which sets the summary text and the checked radio button. An UNKNOWN role, a missing item or a
 * LeaveAlbumEvent closes the screen.
 */
package com.zalvono.projectkailash.ui.publicshare

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityPublicShareAccountPermissionBinding
import com.zalvono.projectkailash.datasource.item.ShareRoleItem
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.util.event.LeaveAlbumEvent
import com.zalvono.projectkailash.widget.InviteeItemUtils
import org.greenrobot.eventbus.Subscribe

class AccountPermissionActivity : BaseActivity() {

    companion object {
        private const val KEY_SHARE_ROLE_ITEM = "share_role_item"

        /**
         * Builds the launch intent. The item is stored under KEY_SHARE_ROLE_ITEM and initViewModel
         * reads it back as a Serializable, so both must use the same key.
         */
        fun getIntent(context: Context, shareRoleItem: ShareRoleItem): Intent {
            return Intent(context, AccountPermissionActivity::class.java).apply {
                putExtra(KEY_SHARE_ROLE_ITEM, shareRoleItem)
            }
        }
    }

    private lateinit var binding: ActivityPublicShareAccountPermissionBinding

    private lateinit var mViewModel: AccountPermissionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initViewModel()
        setupViews()
        observeData()
    }

    private fun initView() {
        binding = ActivityPublicShareAccountPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initViewModel() {
        mViewModel =
            ViewModelProvider(this, viewModelFactory).get(AccountPermissionViewModel::class.java)
        // A missing or wrongly typed extra leaves currentItem null. finish() only schedules
        // closing, so the later setup steps still run and rely on their own null checks.
        mViewModel.currentItem = intent.getSerializableExtra(KEY_SHARE_ROLE_ITEM) as? ShareRoleItem
        if (mViewModel.currentItem == null) finish()
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        mViewModel.currentItem?.let { item ->
            val isGroup = item.type == SharingManager.UserType.GROUP
            binding.ivGroup.visibility = isGroup.toVisibility()
            binding.avatarInitial.visibility = (!isGroup).toVisibility()

            // The first character becomes the avatar initial and picks its background colour.
            val avatarInitial = item.name.take(1).capitalize()
            // For a name such as "maya" the initial shown is "M". An empty name gives an empty
            // initial, and the colour is then picked for a space.
            val avatarBgColor =
                InviteeItemUtils.getAvatarBgColor(this, avatarInitial.firstOrNull() ?: ' ')
            binding.avatarInitial.text = avatarInitial
            binding.avatar.setBackgroundColor(avatarBgColor)
            binding.inviteeName.text = item.name
        }

        binding.sharingPermissionOptions.apply {
            // Upload is hidden for conditional albums, and management is offered only for folders.
            uploadContainer.visibility = (!mViewModel.isConditionalAlbum()).toVisibility()
            managementContainer.visibility = mViewModel.isFolder().toVisibility()
            uploadPermissionTitle.text =
                SharingManager.ShareRoleType.UPLOAD.getDisplayString(this@AccountPermissionActivity,
                    mViewModel.isFolder())

            // Each option checks its radio button at once and asks the view model to save the
            // role. The role it posts then comes back through updateViewSettings.
            viewContainer.setOnClickListener {
                rbView.isChecked = true
                mViewModel.updateRole(SharingManager.ShareRoleType.VIEW)
            }
            downloadContainer.setOnClickListener {
                rbDownload.isChecked = true
                mViewModel.updateRole(SharingManager.ShareRoleType.DOWNLOAD)
            }
            uploadContainer.setOnClickListener {
                rbUpload.isChecked = true
                mViewModel.updateRole(SharingManager.ShareRoleType.UPLOAD)
            }
            managementContainer.setOnClickListener {
                rbManagement.isChecked = true
                mViewModel.updateRole(SharingManager.ShareRoleType.MANAGEMENT)
            }
        }

        binding.btnStopSharing.setOnClickListener {
            mViewModel.stopSharing()
            finish()
        }
    }

    private fun observeData() {
        mViewModel.shareRoleLiveData.observe(this) { role ->
            updateViewSettings(role)
        }
    }

    private fun updateViewSettings(shareRoleType: SharingManager.ShareRoleType) {
        if (mViewModel.currentItem == null ||
            shareRoleType == SharingManager.ShareRoleType.UNKNOWN
        ) {
            finish()
            return
        }
        binding.inviteeInfo.text = shareRoleType.getDisplayString(this, mViewModel.isFolder())
        // Any role other than DOWNLOAD, UPLOAD or MANAGEMENT, such as VIEW, checks the view
        // button.
        binding.sharingPermissionOptions.rgPermissionSettings.check(
            when (shareRoleType) {
                SharingManager.ShareRoleType.DOWNLOAD -> R.id.rb_download
                SharingManager.ShareRoleType.UPLOAD -> R.id.rb_upload
                SharingManager.ShareRoleType.MANAGEMENT -> R.id.rb_management
                else -> R.id.rb_view
            }
        )
    }

    override fun onResume() {
        super.onResume()
        mViewModel.init()
    }

    @Subscribe
    fun onLeaveAlbumEvent(e: LeaveAlbumEvent) {
        finish()
    }
}
