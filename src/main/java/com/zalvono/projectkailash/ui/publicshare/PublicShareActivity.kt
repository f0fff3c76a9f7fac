/*
 * Edits the share settings of an album, a temporary share built from selected images, or a folder,
 * with the item chosen by Intent extras that are copied into PublicShareViewModel. onCreate
 * inflates the layout, fills the view model from the extras, wires the listeners for the album or
 * folder layout, then observes LiveData and calls mViewModel.init() last. Each sharingInfoLiveData
 * emission, resume, dialog result or bottom-sheet choice redraws the screen through
 * setupSharingInfo, which reads back from the view model. The Done action runs the checks for
 * stop-sharing, permission downgrade and private-without-invitees before saveChanges, which posts
 * sticky EventBus events. albumSharedModifyState records the first toggle of the enable-share
 * switch and is read by the Done handler, the back-press lock and saveChanges.
 */
package com.zalvono.projectkailash.ui.publicshare

import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityPublicShareBinding
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.database.entity.FolderTable
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.datasource.network.exception.ExceptionInterpreter
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.MainDialogFragment
import com.zalvono.projectkailash.util.DateUtil
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.event.ItemSharedChangedEvent
import com.zalvono.projectkailash.util.event.LeaveAlbumEvent
import com.zalvono.projectkailash.util.event.RemoveTempSharingAlbumEvent
import com.zalvono.projectkailash.util.event.TemporaryShareAlbumCreatedEvent
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.SimpleAlertDialog

import java.time.Instant
import java.time.ZoneOffset

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PublicShareActivity : BaseActivity() {
    lateinit var mViewModel: PublicShareViewModel

    /**
     * Set from KEY_FROM_SHARE_MENU. It decides whether turning sharing off asks for confirmation,
     * whether back presses are intercepted for temporary shares, and whether saving posts
     * TemporaryShareAlbumCreatedEvent.
     */
    private var isFromShareMenu = false

    private lateinit var binding: ActivityPublicShareBinding

    /**
     * Created in observeLiveDatas before any observer can fire, so the isBusy observer can always
     * show or dismiss it.
     */
    private lateinit var mProgressDialog: SimpleAlertDialog

    /**
     * Written only once, on the first toggle of enableShareSwitch, and stays NOT_MODIFIED until
     * then. Later toggles keep the first direction, so it describes where the user started, not
     * the switch's current state.
     */
    private var albumSharedModifyState = SharedModifyState.NOT_MODIFIED

    /**
     * Records the switch's isChecked value at the first toggle: FROM_ON when it read checked,
     * FROM_OFF when it read unchecked. fromOn and fromOff are shorthand tests used by the Done
     * handler and saveChanges.
     */
    private enum class SharedModifyState {
        NOT_MODIFIED,
        FROM_ON,
        FROM_OFF;

        fun fromOff(): Boolean {
            return this == FROM_OFF
        }

        fun fromOn(): Boolean {
            return this == FROM_ON
        }

        companion object {
            fun fromBoolean(isChecked: Boolean): SharedModifyState {
                return if (isChecked) FROM_ON else FROM_OFF
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initViewModel()
        setupViews()
        observeLiveDatas()

        // The action is cleared after use, so a later onCreate that gets this same Intent does not
        // scroll to the expiration section again.
        intent.action?.let {
            when (it) {
                ACTION_GOTO_EXPIRE_DATE_SETTING -> smoothScrollToExpirationSection()
            }
            intent.action = null
        }
    }

    private fun initView() {
        binding = ActivityPublicShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(this, viewModelFactory)[PublicShareViewModel::class.java]
        // With no extras, the view model keeps its own defaults. Missing keys fall back to album =
        // true, id -1, name "" and a null image array, which is the case for
        // getCreateTempShareIntent, since it sets no id or name.
        intent.extras?.let {
            mViewModel.isAlbum = it.getBoolean(KEY_IS_ALBUM, true)
            mViewModel.itemId = it.getLong(KEY_ITEM_ID, -1)
            mViewModel.itemName = it.getString(KEY_ITEM_NAME, "")
            mViewModel.imageIdsToCreateShare = it.getLongArray(KEY_IMAGE_IDS)
            isFromShareMenu = it.getBoolean(KEY_FROM_SHARE_MENU, false)
        }
    }

    private fun setupViews() {
        setCommonViews()

        // Album takes precedence. A folder layout is set only when isAlbum is false and the view
        // model reports isFolder; if neither holds, only the common views are wired.
        if (mViewModel.isAlbum) {
            setAlbumViews()
        } else if (mViewModel.isFolder) {
            setFolderViews()
        }
    }

    private fun setCommonViews() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Copies the view model's current sharingLink as plain text, using the share-link string
        // as the clip label, then confirms with a snackbar.
        binding.btnShareLinkUrlCopy.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val androidLabel: CharSequence = getString(R.string.str_share_link)
            val clip = ClipData.newPlainText(androidLabel, mViewModel.sharingLink)
            clipboard.setPrimaryClip(clip)

            SnackbarHelper.show(getString(R.string.str_link_copied))
        }

        binding.btnShareLinkUrlShareTo.setOnClickListener { mViewModel.shareCurrentLink(this, supportFragmentManager) }

        binding.privacyTypeContainer.setOnClickListener {
            showBottomSheet()
        }

        binding.publicSettingsContainer.run {
            passwordRequiredContainer.setOnClickListener {
                requirePasswordSwitch.performToggle()
            }

            // Branches on isChecked as read inside the listener. When unchecked it opens the
            // password dialog, whose result arrives in onDialogResult under DIALOG_INPUT_PASSWORD.
            // When checked it stores an empty password and redraws at once.
            requirePasswordSwitch.setOnToggledListener {
                if (!requirePasswordSwitch.isChecked) {
                    DialogHelper.showInputPasswordDialog(this@PublicShareActivity, DIALOG_INPUT_PASSWORD)
                } else {
                    mViewModel.updatePassword("")
                    setupSharingInfo()
                }
            }

            // Tapping the visible password row reopens the same dialog, so an existing password
            // can be replaced without toggling the switch.
            passwordInfoContainer.setOnClickListener {
                DialogHelper.showInputPasswordDialog(this@PublicShareActivity, DIALOG_INPUT_PASSWORD)
            }
        }

        binding.inviteeListContainer.setOnClickListener {
            startActivity(InviteeListActivity.getIntent(this@PublicShareActivity))
        }
    }

    private fun setAlbumViews() = binding.run {
        folderPropertiesThumbnailContainer.visibility = View.GONE
        albumThumbnailContainer.visibility = View.VISIBLE
        tvAlbumTitle.text = mViewModel.itemName
        title = getString(R.string.str_share)

        enableShareLayout.visibility = View.VISIBLE
        enableShareTitle.text = getString(R.string.str_enable_share_link)
        tvShareLinkHeader.text = getString(R.string.str_share_link)

        // The first toggle fixes albumSharedModifyState and re-evaluates the back-press lock.
        // After that, setShared(true) is requested only when the switch reads unchecked and the
        // item is not yet shared. Turning sharing off is not done here; it is left to the Done
        // action.
        enableShareSwitch.setOnToggledListener {
            if (albumSharedModifyState == SharedModifyState.NOT_MODIFIED) {
                albumSharedModifyState = SharedModifyState.fromBoolean(enableShareSwitch.isChecked)
                updateBackPressLock()
            }

            if (enableShareSwitch.isChecked || mViewModel.isShared) {
                return@setOnToggledListener
            }

            mViewModel.setShared(true)
        }

        // A click flips isChecked by hand and then shows or hides the settings section; the
        // container tap below runs performToggle and performClick in turn, so both the toggled
        // listener and this click listener run.
        enableShareSwitch.setOnClickListener {
            enableShareSwitch.isChecked = !enableShareSwitch.isChecked
            invalidateSharingSettingsSection()
        }
        enableShareContainer.setOnClickListener {
            enableShareSwitch.performToggle()
            enableShareSwitch.performClick()
        }

        publicSettingsContainer.run {
            enableExpireDateContainer.setOnClickListener { enableExpireDateSwitch.performToggle() }

            // Same pattern as the password switch: unchecked opens the date picker, checked stores
            // expiration 0 (no expiry) and redraws.
            enableExpireDateSwitch.setOnToggledListener {
                if (!binding.publicSettingsContainer.enableExpireDateSwitch.isChecked) {
                    showDatePicker()
                } else {
                    mViewModel.updateExpiration(0)
                    setupSharingInfo()
                }
            }

            expirationInfoContainer.setOnClickListener {
                showDatePicker()
            }

            tvShareStatDescription.visibility = View.GONE
        }
        // Albums never offer apply-to-subfolder; setupSharingInfoForFolder is the only place that
        // can show this section again.
        applyToSubfolderSection.visibility = View.GONE
    }

    private fun setFolderViews() {
        binding.folderPropertiesThumbnailContainer.visibility = View.VISIBLE
        binding.albumThumbnailContainer.visibility = View.GONE

        binding.tvFolderTitle.text = mViewModel.itemName
        title = getString(R.string.str_folder_permission)

        binding.enableShareLayout.visibility = View.GONE
        binding.tvShareLinkHeader.text = getString(R.string.str_directory_link)

        binding.publicSettingsContainer.run {
            expirationSection.visibility = View.GONE
            tvShareStatDescription.visibility = View.VISIBLE
        }

        // The initial checked state comes from the view model before the listener is attached, so
        // setting it does not echo a change back. Each later change is stored at once with
        // setApplyPermissionToSubfolders.
        binding.applyToSubfolderSection.run {
            visibility = mViewModel.isSupportApplyPermissionToSubfolders.toVisibility()

            binding.applyToSubfolderContainer.setOnClickListener { binding.applyToSubfolderSwitch.performClick() }
            binding.applyToSubfolderSwitch.run {
                isChecked = mViewModel.getApplyPermissionToSubfolders()
                setOnCheckedChangeListener { _, isChecked ->
                    mViewModel.setApplyPermissionToSubfolders(isChecked)
                }
            }
        }
    }

    private fun showDatePicker() {
        // A null or zero expiration means none is set, so the picker opens on tomorrow's UTC date.
        // Otherwise the stored epoch seconds are turned into a UTC calendar date.
        val expirationTime = mViewModel.sharingInfo?.expiration
        val selectedDate = if (expirationTime == null || expirationTime == 0L) {
            DateUtil.getCurrentUTCDate().plusDays(1)
        } else {
            val selectedInstant = Instant.ofEpochSecond(expirationTime)
            selectedInstant.atZone(ZoneOffset.UTC).toLocalDate()
        }
        // DatePickerDialog months are zero-based, hence monthValue - 1; for example, monthValue 3
        // is passed as month 2. The chosen day is stored through
        // DateUtil.getTheLastSecondOfLocalDate and the screen is redrawn.
        DatePickerDialog(
            this, R.style.datePickerDialogTheme,
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val expiration = DateUtil.getTheLastSecondOfLocalDate(year, month, dayOfMonth)
                mViewModel.updateExpiration(expiration)
                setupSharingInfo()
            },
            selectedDate.year, selectedDate.monthValue - 1, selectedDate.dayOfMonth
        ).apply {
            // DatePicker.minDate takes epoch milliseconds, so tomorrow's UTC date-time in epoch
            // seconds is multiplied by 1000; today and earlier days cannot be picked.
            val minDate = DateUtil.getCurrentUTCDateTime().plusDays(1)
            datePicker.minDate = minDate.toEpochSecond(ZoneOffset.UTC) * 1000
            show()
        }
    }

    /**
     * The settings are shown only when the switch is on and the view model already reports the
     * item as shared; the explanatory text takes their place in every other case.
     */
    private fun invalidateSharingSettingsSection() {
        val isVisible = binding.enableShareSwitch.isChecked && mViewModel.isShared
        binding.sharingSettingsContainer.visibility = isVisible.toVisibility()
        binding.shareLinkDescription.visibility = (!isVisible).toVisibility()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_public_share, menu)
        // The Done action view runs its checks in order, and each one that shows a dialog returns
        // early. The dialog's positive answer then continues in onDialogResult.
        menu.findItem(R.id.action_done)?.actionView?.setOnClickListener {
            // For any non-folder type with the switch off: if the first toggle read checked and
            // the screen was not opened from the share menu, confirmation is asked; otherwise
            // sharing is stopped silently, and the screen finishes in stopSharing's callback.
            if (mViewModel.shareType != SharingManager.ShareType.FOLDER) {
                if (!binding.enableShareSwitch.isChecked) {
                    if (albumSharedModifyState.fromOn() && !isFromShareMenu) {
                        showStopSharingDialog()
                    } else {
                        stopSharing(notifyUser = false)
                    }
                    return@setOnClickListener
                }
            }

            // The downgrade prompt's positive answer calls mViewModel.saveChanges directly, not
            // this activity's saveChanges, so that path posts no EventBus event and skips the
            // invitee check below.
            if (mViewModel.shareType == SharingManager.ShareType.FOLDER && mViewModel.isPermissionDowngraded) {
                SimpleAlertDialog.createPositiveNegativeDialog(
                    DIALOG_PERMISSION_DOWNGRADE,
                    0,
                    title = null,
                    message = getString(R.string.str_permission_downgrade_alert),
                    positive = getString(R.string.str_save),
                    negative = getString(R.string.str_cancel),
                    cancelable = true
                ).showIfNotShowing(supportFragmentManager)
                return@setOnClickListener
            }

            // A private share with zero invitees needs confirmation; its positive answer goes
            // through this activity's saveChanges.
            if (mViewModel.privacyType == SharingManager.PrivacyType.PRIVATE && mViewModel.inviteeListCount == 0) {
                SimpleAlertDialog.createPositiveNegativeDialog(
                    DIALOG_NO_INVITEES,
                    0,
                    title = null,
                    message = getString(R.string.str_private_shared_wo_invitees_alert),
                    positive = getString(R.string.str_continue),
                    negative = getString(R.string.str_cancel),
                    cancelable = true
                ).showIfNotShowing(supportFragmentManager)
                return@setOnClickListener
            }

            saveChanges()
        }
        return super.onCreateOptionsMenu(menu)
    }

    private fun showStopSharingDialog() {
        // Temporary shares get item-specific wording; albums and any other type get the album
        // wording.
        val (title, message) = when (mViewModel.shareType) {
            SharingManager.ShareType.TEMPORARY_SHARED -> getString(R.string.str_stop_sharing_items_alert_title) to getString(R.string.str_stop_sharing_items_alert_message)
            else -> getString(R.string.str_stop_sharing) to getString(R.string.str_stop_sharing_album_desc)
        }
        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(
            DIALOG_STOP_SHARING,
            0,
            title,
            message,
            getString(R.string.str_stop_sharing),
            getString(R.string.str_no),
            true
        )
        dialog.showIfNotShowing(supportFragmentManager)
    }

    /**
     * Every observer is attached before mViewModel.init() at the end, so the first busy, error and
     * sharing-info updates from loading reach this screen.
     */
    private fun observeLiveDatas() {
        mProgressDialog = SimpleAlertDialog.createProgressDialog(
            DIALOG_BUSY_PROGRESS,
            message = getString(R.string.processing)
        )

        mViewModel.isBusyLiveData.observe(this) { isBusy ->
            if (isBusy) {
                mProgressDialog.showIfNotShowing(supportFragmentManager)
            } else {
                mProgressDialog.dismissIfShowing(supportFragmentManager)
            }
        }

        // Any reported exception is turned into a user message, shown as a sticky snackbar, and
        // the screen is closed.
        mViewModel.isErrorLiveData.observe(this) { exception ->
            exception?.let {
                showMessageAndFinish(ExceptionInterpreter.interpret(this@PublicShareActivity, it))
            }
        }

        // Each new sharing info redraws the screen and recomputes whether back presses are
        // intercepted, since isShared may have changed.
        mViewModel.sharingInfoLiveData.observe(this) {
            setupSharingInfo()
            updateBackPressLock()
        }

        // Saving closes the screen only when the view model reports completion with true.
        mViewModel.isSaveChangeCompleteLiveData.observe(this) {
            if (it) {
                finish()
            }
        }

        mViewModel.init()
    }

    /**
     * Only the FOLDER type uses the folder layout; albums, temporary shares and any other type use
     * the album drawing.
     */
    fun setupSharingInfo() {
        when (mViewModel.shareType) {
            SharingManager.ShareType.FOLDER -> setupSharingInfoForFolder()
            else -> setupSharingInfoForAlbum()
        }
    }

    private fun setupSharingInfoForFolder() {
        // Returns without drawing until the loaded sharing info is a FolderTable, so calls from
        // onResume before loading are harmless.
        val folderInfo = mViewModel.sharingInfoLiveData.value as? FolderTable ?: return

        if (mViewModel.isShared) {
            binding.run {
                tvPrivacyTypeTitle.text = mViewModel.privacyType.getDisplayTitleString(this@PublicShareActivity)
                tvPrivacyTypeInfo.visibility = View.VISIBLE
                tvPrivacyTypeInfo.text = mViewModel.privacyType.getDisplayInfoString(this@PublicShareActivity)

                inviteeListSection.visibility = View.VISIBLE
                tvInviteeListInfo.text = getInviteeListCountInfo(mViewModel.inviteeListCount)

                publicSettingsContainer.run {
                    requirePasswordSwitch.isChecked = mViewModel.isEnablePassword
                    passwordInfoContainer.visibility = mViewModel.isEnablePassword.toVisibility()
                }
            }
        } else {
            binding.run {
                tvPrivacyTypeTitle.text = SharingManager.PrivacyType.MANAGEMENT_USER_ONLY.getDisplayTitleString(this@PublicShareActivity)
                tvPrivacyTypeInfo.visibility = View.GONE

                inviteeListSection.visibility = View.GONE
            }
        }

        binding.tvShareLink.text = folderInfo.sharingLink
        binding.shareLinkDescription.visibility = View.GONE
        // The settings container follows canBeShared regardless of shared state, while the
        // password section also needs the folder to be shared.
        binding.sharingSettingsContainer.visibility = folderInfo.canBeShared.toVisibility()
        binding.publicSettingsContainer.run {
            passwordSection.visibility = (folderInfo.canBeShared && mViewModel.isShared).toVisibility()

            // First matching rule wins. Not shared, or private with no invitees, gives the
            // management-only text. A nested folder whose parent is shared gets a warning. Any
            // other nested folder names its parent. A first-layer folder gets "", which hides the
            // line.
            val desc = if (!mViewModel.isShared) {
                getString(R.string.desc_privacy_team_mgr)
            } else if (mViewModel.privacyType == SharingManager.PrivacyType.PRIVATE && mViewModel.inviteeListCount == 0) {
                getString(R.string.desc_privacy_team_mgr)
            } else if (!folderInfo.isFirstLayer()) {
                if (folderInfo.isParentShared == true) {
                    getString(R.string.warn_privacy_sub_dir)
                } else {
                    // Takes the second-to-last path segment as the parent name: "a/b/c" splits
                    // into [a, b, c] and gives "b". The path needs at least two segments.
                    val parentDirName = folderInfo.folderPath.split("/").let { it[it.size - 2] }
                    String.format(getString(R.string.desc_parent_privacy_team_mgr), parentDirName)
                }
            } else {
                ""
            }

            tvShareStatDescription.visibility = desc.isNotEmpty().toVisibility()
            tvShareStatDescription.text = desc
        }

        // Apply-to-subfolder is offered only when the view model supports it and the folder is at
        // the first layer.
        binding.applyToSubfolderSection.visibility = (mViewModel.isSupportApplyPermissionToSubfolders && folderInfo.isFirstLayer()).toVisibility()
    }

    private fun setupSharingInfoForAlbum() {
        // Returns without drawing until the loaded sharing info is an AlbumTable.
        val sharingInfo = mViewModel.sharingInfoLiveData.value as? AlbumTable ?: return
        if (mViewModel.isShared) {
            binding.run {
                enableShareSwitch.isChecked = true
                sharingSettingsContainer.visibility = View.VISIBLE
                shareLinkDescription.visibility = View.GONE
                tvShareLink.text = sharingInfo.sharingLink

                tvPrivacyTypeTitle.text = mViewModel.privacyType.getDisplayTitleString(this@PublicShareActivity)
                tvPrivacyTypeInfo.visibility = View.VISIBLE
                tvPrivacyTypeInfo.text = mViewModel.privacyType.getDisplayInfoString(this@PublicShareActivity)

                inviteeListSection.visibility = View.VISIBLE
                tvInviteeListInfo.text = getInviteeListCountInfo(mViewModel.inviteeListCount)

                binding.publicSettingsContainer.run {
                    // The password and expiration block is shown only for privacy types where
                    // isPublic() holds.
                    root.visibility = mViewModel.privacyType.isPublic().toVisibility()

                    requirePasswordSwitch.isChecked = mViewModel.isEnablePassword
                    passwordInfoContainer.visibility = mViewModel.isEnablePassword.toVisibility()

                    // An expiration of 0 means no expiry: the switch is off and the info row is
                    // hidden. The date text is still computed from epoch second 0 but stays
                    // hidden.
                    enableExpireDateSwitch.isChecked = mViewModel.expiration != 0L
                    expirationInfoContainer.visibility = enableExpireDateSwitch.isChecked.toVisibility()

                    val selectedInstant = Instant.ofEpochSecond(mViewModel.expiration)
                    val selectedDate = selectedInstant.atZone(ZoneOffset.UTC).toLocalDate()
                    tvExpirationInfo.text = DateUtil.getDateString(selectedDate, true)
                }
            }
        } else {
            binding.run {
                enableShareSwitch.isChecked = false
                sharingSettingsContainer.visibility = View.GONE
                shareLinkDescription.visibility = View.VISIBLE
            }
        }
        // The final visibility is derived again from the switch, so it overrides what either
        // branch above set.
        binding.sharingSettingsContainer.visibility =
            binding.enableShareSwitch.isChecked.toVisibility()
        binding.shareLinkDescription.visibility =
            (!binding.enableShareSwitch.isChecked).toVisibility()
        // The cover is bound only when the album has items; an empty album shows the placeholder
        // icon.
        if (sharingInfo.itemCount > 0) {
            mViewModel.thumbBindingHelper.bindAlbumCover(binding.albumThumb, sharingInfo, ThumbSize.SM)
        }
        binding.emptyAlbumIcon.visibility = (sharingInfo.itemCount == 0).toVisibility()
    }

    /**
     * The count picks the string and is also the format argument: 0 gives the no-invitee text, 1
     * the singular, and 3 the plural formatted with 3.
     */
    private fun getInviteeListCountInfo(inviteeCount: Int) =
        when (inviteeCount) {
            0 -> getString(R.string.str_private_permission_desc)
            1 -> getString(R.string.str_invitees_list_desc)
            else -> getString(R.string.str_invitees_list_desc_plural)
        }.format(inviteeCount)

    override fun onResume() {
        super.onResume()
        // Redraws from the view model each time the screen returns to the foreground, since
        // invitee count or privacy may have changed elsewhere.
        setupSharingInfo()
    }

    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        // Only OK results act. A cancelled stop-sharing dialog turns the switch back on, since the
        // user chose to keep sharing, and restores the settings section. Other cancelled dialogs
        // are ignored.
        if (result == RESULT_OK) {
            when (dialogID) {
                DIALOG_STOP_SHARING -> stopSharing()
                DIALOG_INPUT_PASSWORD -> {
                    // A missing "extra_input" value becomes "", which stores an empty password,
                    // the same as switching the password off.
                    val newPassword = extra?.getString("extra_input") ?: ""
                    mViewModel.updatePassword(newPassword)
                    setupSharingInfo()
                }
                DIALOG_PERMISSION_DOWNGRADE -> mViewModel.saveChanges()
                DIALOG_NO_INVITEES -> saveChanges()
                else -> {
                    super.onDialogResult(dialogID, result, extra)
                }
            }
        } else if (dialogID == DIALOG_STOP_SHARING) {
            binding.enableShareSwitch.isChecked = true
            invalidateSharingSettingsSection()
        }
    }

    /**
     * Temporary shares are removed as albums, and other types are set unshared. In each callback,
     * notifyUser posts a sticky event and otherwise finishes directly. A FOLDER always finishes
     * directly.
     */
    private fun stopSharing(notifyUser: Boolean = true) {
        if (mViewModel.shareType == SharingManager.ShareType.TEMPORARY_SHARED) {
            mViewModel.removeAlbum {
                if (notifyUser) {
                    // The sticky event also reaches this activity's onRemoveTempSharingAlbumEvent
                    // when it is registered, and that handler finishes the screen.
                    EventBus.getDefault().postSticky(RemoveTempSharingAlbumEvent(this, mViewModel.itemName))
                } else {
                    finish()
                }
            }
        } else {
            mViewModel.setShared(false) {
                when (mViewModel.shareType) {
                    SharingManager.ShareType.ALBUM -> {
                        if (notifyUser) {
                            // With isSharing false this event also triggers
                            // onItemSharedChangedEvent here, which finishes the screen.
                            EventBus.getDefault().postSticky(ItemSharedChangedEvent(this, false, mViewModel.itemName))
                        } else {
                            finish()
                        }
                    }
                    else -> {
                        finish()
                    }
                }
            }
        }
    }

    private fun showMessageAndFinish(message: String) {
        // Unregisters first so the sticky events posted around finish are not delivered to this
        // closing screen.
        EventBus.getDefault().unregister(this)
        SnackbarHelper.showSticky(message)
        finish()
    }

    private fun updateBackPressLock() {
        // Examples: an untoggled or FROM_ON state intercepts only for a shared temporary share
        // opened from the share menu. FROM_OFF intercepts whenever the item is now shared, so
        // sharing turned on during this visit is not left behind by Back.
        val isTemporarySharing = mViewModel.shareType == SharingManager.ShareType.TEMPORARY_SHARED && isFromShareMenu
        val shouldInterceptBackPressed = when (albumSharedModifyState) {
            SharedModifyState.NOT_MODIFIED, SharedModifyState.FROM_ON -> mViewModel.isShared && isTemporarySharing
            SharedModifyState.FROM_OFF -> mViewModel.isShared
        }
        interceptBackPressed = shouldInterceptBackPressed
    }

    /**
     * An intercepted Back discards sharing silently through stopSharing(notifyUser = false), which
     * finishes in its callback.
     */
    override fun handleOnBackPressed() {
        stopSharing(notifyUser = false)
    }

    /**
     * The screen closes when isSaveChangeCompleteLiveData reports true. The events below are
     * posted right after the save request: an album only when sharing started off and the switch
     * ends on, a folder when the view model reports sharing turned on, and a temporary share only
     * when opened from the share menu with the switch on.
     */
    private fun saveChanges() {
        mViewModel.saveChanges()
        when (mViewModel.shareType) {
            SharingManager.ShareType.ALBUM -> {
                if (albumSharedModifyState.fromOff() && binding.enableShareSwitch.isChecked) {
                    EventBus.getDefault().postSticky(ItemSharedChangedEvent(this, true, mViewModel.itemName))
                }
            }
            SharingManager.ShareType.FOLDER -> {
                if (mViewModel.isTurnOnSharing) {
                    EventBus.getDefault().postSticky(ItemSharedChangedEvent(this, true, mViewModel.itemName))
                }
            }
            SharingManager.ShareType.TEMPORARY_SHARED -> {
                if (isFromShareMenu && binding.enableShareSwitch.isChecked) {
                    EventBus.getDefault().postSticky(TemporaryShareAlbumCreatedEvent(this, mViewModel.itemCount, mViewModel.itemName))
                }
            }
            else -> {}
        }
    }

    private fun smoothScrollToExpirationSection() {
        // Posted to the root so it runs after layout, when the tops are measured. Each top is
        // relative to its parent, so the three are summed to get the offset inside the scroll
        // view.
        binding.root.post {
            binding.backupSettingsView.run {
                val yPosition = binding.sharingSettingsContainer.top +
                    binding.publicSettingsContainer.root.top +
                    binding.publicSettingsContainer.expirationSection.top
                scrollTo(0, yPosition)
            }
        }
    }

    private fun showBottomSheet() {
        // Maps the current privacy to its menu item; any other type passes 0, which matches no
        // item. The management-only option is shown only for folders.
        val currentItem = when (mViewModel.privacyType) {
            SharingManager.PrivacyType.MANAGEMENT_USER_ONLY -> R.id.action_privacy_only_team_mgr
            SharingManager.PrivacyType.PRIVATE -> R.id.action_privacy_private
            SharingManager.PrivacyType.PUBLIC_VIEW -> R.id.action_privacy_public_view
            SharingManager.PrivacyType.PUBLIC_DOWNLOAD -> R.id.action_privacy_public_download
            else -> 0
        }

        MainDialogFragment.getCheckableInstance(R.menu.bottom_sheet_public_share, currentItem).apply {
            setItemVisibility(R.id.action_privacy_only_team_mgr, mViewModel.isFolder)
            show(supportFragmentManager, "")
        }
    }

    override fun onBottomSheetItemSelected(item: MenuItem?) {
        // Menu ids that are not privacy choices map to UNKNOWN and are handed to the base class
        // unchanged.
        val selectedPrivacyType = when (item?.itemId) {
            R.id.action_privacy_only_team_mgr -> SharingManager.PrivacyType.MANAGEMENT_USER_ONLY
            R.id.action_privacy_private -> SharingManager.PrivacyType.PRIVATE
            R.id.action_privacy_public_view -> SharingManager.PrivacyType.PUBLIC_VIEW
            R.id.action_privacy_public_download -> SharingManager.PrivacyType.PUBLIC_DOWNLOAD
            else -> SharingManager.PrivacyType.UNKNOWN
        }
        if (selectedPrivacyType == SharingManager.PrivacyType.UNKNOWN) {
            super.onBottomSheetItemSelected(item)
            return
        }
        mViewModel.updatePrivacy(selectedPrivacyType)
        setupSharingInfo()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onItemSharedChangedEvent(e: ItemSharedChangedEvent) {
        // Turn off share in the current share page
        if (!e.isSharing) {
            finish()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onRemoveTempSharingAlbumEvent(e: RemoveTempSharingAlbumEvent) {
        // Close the page since the temporary sharing album is removed
        finish()
    }

    /**
     * Leaving an album closes this screen. This subscriber has no sticky flag and no thread mode,
     * unlike the others.
     */
    @Subscribe
    fun onLeaveAlbumEvent(e: LeaveAlbumEvent) {
        finish()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onTemporaryShareAlbumCreatedEvent(e: TemporaryShareAlbumCreatedEvent) {
        // This is the activity that can start the onTemporaryShareAlbumCreatedEvent event
    }

    companion object {
        /**
         * Extra keys shared by the intent builders below and initViewModel; changing one breaks
         * the other.
         */
        private const val KEY_IS_ALBUM = "is_album"
        private const val KEY_ITEM_ID = "item_id"
        private const val KEY_ITEM_NAME = "item_name"
        private const val KEY_IMAGE_IDS = "image_ids"
        private const val KEY_FROM_SHARE_MENU = "from_share_menu"

        /**
         * Dialog ids route results in onDialogResult and must stay distinct.
         */
        private const val DIALOG_BUSY_PROGRESS = 0
        private const val DIALOG_STOP_SHARING = 1
        private const val DIALOG_INPUT_PASSWORD = 2
        private const val DIALOG_PERMISSION_DOWNGRADE = 3
        private const val DIALOG_NO_INVITEES = 4

        private const val ACTION_GOTO_EXPIRE_DATE_SETTING = "action_goto_expire_date_setting"

        /**
         * The share-menu flag is put only when true, since initViewModel's default is already
         * false.
         */
        fun getAlbumShareIntent(context: Context, albumId: Long, albumName: String, fromShareMenu: Boolean = false) =
            Intent(context, PublicShareActivity::class.java).apply {
                putExtra(KEY_IS_ALBUM, true)
                putExtra(KEY_ITEM_ID, albumId)
                putExtra(KEY_ITEM_NAME, albumName)
                if (fromShareMenu) putExtra(KEY_FROM_SHARE_MENU, true)
            }

        /**
         * A new temporary share carries only image ids, so item id and name fall back to -1 and
         * "".
         */
        fun getCreateTempShareIntent(context: Context, itemIds: LongArray) =
            Intent(context, PublicShareActivity::class.java).apply {
                putExtra(KEY_IS_ALBUM, true)
                putExtra(KEY_IMAGE_IDS, itemIds)
                putExtra(KEY_FROM_SHARE_MENU, true)
            }

        /**
         * Same extras as getAlbumShareIntent plus an action that onCreate consumes to scroll to
         * the expiration section.
         */
        fun getGotoExpireDateSettingIntent(context: Context, albumId: Long, albumName: String) =
            Intent(context, PublicShareActivity::class.java).apply {
                putExtra(KEY_IS_ALBUM, true)
                putExtra(KEY_ITEM_ID, albumId)
                putExtra(KEY_ITEM_NAME, albumName)
                action = ACTION_GOTO_EXPIRE_DATE_SETTING
            }

        fun getFolderShareIntent(context: Context, folder: FolderTable) =
            Intent(context, PublicShareActivity::class.java).apply {
                putExtra(KEY_IS_ALBUM, false)
                putExtra(KEY_ITEM_ID, folder.id)
                putExtra(KEY_ITEM_NAME, folder.folderName)
            }
    }
}
