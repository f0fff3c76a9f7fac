/*
 * Provides the screen for creating or editing a photo request, keeping every user choice in the
 * ViewModel's requestBuilder and redrawing widgets from it. The companion factories put extras on
 * the Intent, initPhotoRequestValues reads them, and then setupViews wires each row so it writes
 * to the builder and calls the matching invalidate method. Folder and album pickers return through
 * two result launchers, and file-size and password input return through onDialogResult. The busy
 * LiveData drives the progress dialog, closes the screen on success, and sorts failures into
 * folder, album, password or generic errors. The Done/Create action checks the builder before it
 * calls create or update.
 */
package com.zalvono.projectkailash.ui.photorequest

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityEditPhotoRequestBinding
import com.zalvono.projectkailash.datasource.database.entity.PhotoRequestTable
import com.zalvono.projectkailash.datasource.network.api.ApiPhotoRequest
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.album.AddToAlbumActivity
import com.zalvono.projectkailash.ui.folder.FolderChooserActivity
import com.zalvono.projectkailash.util.DateUtil
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.event.PhotoRequestCreatedEvent
import com.zalvono.projectkailash.util.registerStartActivityForResult
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import java.time.Instant
import java.time.ZoneOffset
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditPhotoRequestActivity : BaseActivity() {

    /**
     * Stays null until onCreateOptionsMenu inflates the action view, so invalidateMyMenu does
     * nothing before that point.
     */
    private var menuDone: View? = null
    lateinit var mViewModel: PhotoRequestViewModel
    private lateinit var mProgressDialog: SimpleAlertDialog
    private lateinit var binding: ActivityEditPhotoRequestBinding
    /**
     * Changes the builder only when the chooser returns a non-empty path and a non-null
     * team-library flag. The menu is refreshed either way.
     */
    private val destChooserLauncher = registerStartActivityForResult {
        (FolderChooserActivity.getChosenFolderPathFromIntent(it.data))?.takeIf { p -> p.isNotEmpty() }?.let { path ->
            FolderChooserActivity.getIsTeamLibChosenFromIntent(it.data)?.let { inTeamLib ->
                mViewModel.requestBuilder
                    .folderHomePath(path)
                    .inTeamLib(inTeamLib)
                    .isFolderValid(true)
                mViewModel.composeDestPath(binding.descriptionPath, binding.folderDescription)
            }
        }
        // Runs even when the result is cancelled or empty, so the Done state always reflects the
        // current subject and builder.
        invalidateMyMenu()
    }
    /**
     * Handles the album picker's result. Only RESULT_OK with extras writes an album id, name and
     * passphrase into the builder.
     */
    private val albumChooserLauncher = registerStartActivityForResult {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.extras?.let { bundle ->
                val id = AddToAlbumActivity.getProcessedAlbumIdFromIntent(bundle)
                val name = AddToAlbumActivity.getProcessedAlbumNameFromIntent(bundle)
                val passphrase = AddToAlbumActivity.getProcessedAlbumPassphraseFromIntent(bundle)
                mViewModel.requestBuilder
                    .albumId(id)
                    .albumName(name)
                    .albumPassphrase(passphrase)
            }
        }
        // Runs even on cancel, so the switch is re-derived from the builder. If the switch was
        // turned on but no album was picked, the id stays -1 and the switch goes back off.
        invalidateAlbum()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before initViewModel because the busy observer may show or dismiss it as soon as
        // it is registered.
        mProgressDialog = SimpleAlertDialog.createProgressDialog(
            DIALOG_BUSY_PROGRESS,
            getString(R.string.processing),
            false
        )
        // Order matters here: the binding must exist before the observer and composeDestPath use
        // it, and setupViews reads values that initViewModel has already loaded from the Intent.
        initView()
        initViewModel()
        setupViews()
    }

    private fun initView() {
        binding = ActivityEditPhotoRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initViewModel() {

        // The ViewModel is scoped to this activity, so the builder's state outlives recreation of
        // the views.
        mViewModel = ViewModelProvider(this, viewModelFactory)[PhotoRequestViewModel::class.java]
        // Fills the builder from the extras added by the companion factories, such as an edit
        // snapshot, a fixed album or a fixed folder.
        mViewModel.initPhotoRequestValues(intent)

        mViewModel.observeIsBusyLiveData(this) {
            // stat 1 shows the progress dialog, stat 2 closes it and the screen, stat 3 handles a
            // failure, and any other value only dismisses the dialog.
            when (it.stat) {
                1 -> mProgressDialog.showIfNotShowing(supportFragmentManager)
                2 -> {
                    mProgressDialog.dismissIfShowing(supportFragmentManager)
                    finish()
                }

                3 -> {
                    mProgressDialog.dismissIfShowing(supportFragmentManager)
                    // A throwable that is not an ApiException gives a null error code, so only the
                    // permission check or the snackbar can handle it.
                    val errorCode = (it.throwable as? ApiException)?.errorCode
                    // The branches are checked in order: folder error, then missing album, then
                    // folder permission, and anything else falls back to a snackbar.
                    if (ApiException.isPhotoRequestFolderError(errorCode)) {
                        mViewModel.requestBuilder.isFolderValid(false)
                        mViewModel.composeDestPath(binding.descriptionPath, binding.folderDescription)
                        // When the folder came from the caller, leave is true, so pressing OK
                        // closes the screen because the user cannot pick another folder.
                        showFolderInvalidDialog(mViewModel.isCreateFromFolder)
                    } else if (ApiException.isAlbumNotExistErrorCode(errorCode)) {
                        mViewModel.requestBuilder.isAlbumValid(false)
                        invalidateAlbum()
                        showAlbumInvalidDialog(mViewModel.isCreateFromAlbum)
                    } else if (ApiException.determineFolderPermissionError(it.throwable)) {
                        // The typed password comes back through onDialogResult under
                        // DIALOG_FOLDER_PASSWORD.
                        DialogHelper.showInputPasswordDialog(
                            this, DIALOG_FOLDER_PASSWORD,
                            getString(R.string.str_password_required),
                            getString(R.string.str_need_folder_password)
                        )
                    } else {
                        it.throwable?.let { t -> SnackbarHelper.showError(t) }
                    }
                }

                else -> mProgressDialog.dismissIfShowing(supportFragmentManager)
            }
        }
    }

    private fun setupViews() {
        binding.toolbar.setTitle(mViewModel.getToolbarTitleRes())
        // Sets the toolbar as the action bar so that onCreateOptionsMenu can place the Done/Create
        // action view on it.
        this.setSupportActionBar(binding.toolbar as Toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        setupTitleAndDescription()

        setupFolderContainer(mViewModel.isCreateFromFolder)

        setupAlbumContainer(mViewModel.isCreateFromAlbum)

        invalidateAlbum()

        // Tapping the whole row toggles the switch, which hands control to the toggle listener
        // below.
        binding.fileSizeContainer.setOnClickListener {
            clearInputRequest()
            binding.fileSizeSwitch.performToggle()
        }

        binding.fileSizeSwitch.setOnToggledListener {
            // When the switch reads checked, the limit is cleared to 0 and the row is redrawn.
            // Otherwise the size dialog opens, and its result sets the final switch state.
            if (binding.fileSizeSwitch.isChecked) {
                mViewModel.requestBuilder.fileSizeLimit(0)
                invalidateFileSize()
            } else {
                binding.individualFileSizeContainer.performClick()
            }
        }

        binding.individualFileSizeContainer.setOnClickListener {
            clearInputRequest()
            // A missing limit or a limit of 0 is replaced by a fallback before it is converted for
            // the dialog's starting value.
            val bytes = (mViewModel.requestBuilder.getFileSizeLimit() ?: 0L).let { size ->
                if (size == 0L) 25L else size
            }
            SimpleAlertDialog.createInputFileSizeDialog(
                DIALOG_INPUT_FILE_SIZE,
                getString(R.string.str_individual_file_size_limit),
                with(ApiPhotoRequest) { bytes.byteToMB() },
                getString(R.string.str_ok),
                getString(R.string.str_cancel)
            )
                .showIfNotShowing(supportFragmentManager)
        }
        // Draws the initial state from the builder before any user action.
        invalidateFileSize()

        binding.expireOnContainer.setOnClickListener {
            clearInputRequest()
            binding.enableExpireDateSwitch.performToggle()
        }

        binding.enableExpireDateSwitch.setOnToggledListener {
            // Works like the file-size switch: checked clears the expiration to 0, otherwise the
            // date picker opens and its dismiss handler redraws the switch.
            if (binding.enableExpireDateSwitch.isChecked) {
                mViewModel.requestBuilder.expiration(0)
                invalidateExpireDate()
            } else {
                showDatePicker()
            }
        }
        binding.expirationInfoContainer.setOnClickListener {
            clearInputRequest()
            showDatePicker()
        }
        invalidateExpireDate()

        // The sharing row appears only in edit mode, where a sharing link already exists.
        binding.sharingSettingsContainer.setVisibility(mViewModel.isEditMode().toVisibility())
        binding.tvShareLink.text = mViewModel.sharingLink

        // Copies the sharing link as plain text under a share-link label. If the clipboard service
        // is unavailable, nothing is copied, but the snackbar still shows.
        binding.btnShareLinkUrlCopy.setOnClickListener {
            (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.setPrimaryClip(
                ClipData.newPlainText(
                    getString(R.string.str_share_link),
                    mViewModel.sharingLink
                )
            )
            SnackbarHelper.show(getString(R.string.str_link_copied))
        }

        binding.btnShareLinkUrlShareTo.setOnClickListener {
            mViewModel.shareCurrentLink(this, supportFragmentManager)
        }
    }

    private fun setupTitleAndDescription() {
        // The default subject includes the current date, so every new request starts with a
        // non-empty title.
        val date = DateUtil.getDateString(DateUtil.getCurrentDate(), true)
        val defaultTitle = getString(R.string.str_subject_default, date)

        // This listener is attached before setText below, so setting the initial subject also
        // writes it to the builder, recomposes the destination path and refreshes the Done button.
        binding.subject.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mViewModel.requestBuilder.subject(s?.toString() ?: "")
                // The subject takes part in the composed destination path text, so every keystroke
                // updates that text.
                mViewModel.composeDestPath(binding.descriptionPath, binding.folderDescription)
                invalidateMyMenu()
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.subject.setText(
            mViewModel.requestBuilder.getSubject().isNullOrEmpty().let {
                if (it) defaultTitle
                else mViewModel.requestBuilder.getSubject()
            }
        )
        // The description is set before its listener is attached, so filling in the stored value
        // does not write it back to the builder.
        binding.description.setText(mViewModel.requestBuilder.getDescription())
        binding.description.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mViewModel.requestBuilder.description(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        mViewModel.composeDestPath(binding.descriptionPath, binding.folderDescription)
    }

    private fun setupFolderContainer(isFromFolder: Boolean) {
        // A folder fixed by the caller disables the row and hides its indicator. The click
        // handler's early return gives a second guard.
        binding.destinationFolderContainer.setEnabled(!isFromFolder)
        binding.folderIndicator.setVisibility((!isFromFolder).toVisibility())

        binding.destinationFolderContainer.setOnClickListener {
            clearInputRequest()
            if (isFromFolder) return@setOnClickListener
            destChooserLauncher.launch(
                FolderChooserActivity.getPhotoRequestIntent(it.context)
            )
        }
    }

    private fun setupAlbumContainer(isFromAlbum: Boolean) {
        binding.applyToAlbumContainer.isEnabled = !isFromAlbum
        binding.albumIndicator.setVisibility((!isFromAlbum).toVisibility())
        // A tap on the row is forwarded to the switch, so both follow the same click logic.
        binding.applyToAlbumContainer.setOnClickListener {
            binding.applyToAlbumSwitch.performClick()
        }
        binding.applyToAlbumSwitch.setVisibility((!isFromAlbum).toVisibility())
        binding.applyToAlbumSwitch.setEnabled(!isFromAlbum)
        binding.applyToAlbumSwitch.setOnClickListener {
            if (isFromAlbum) return@setOnClickListener
            with(mViewModel.requestBuilder) {
                // If the switch reads checked, the album fields are reset to id -1, a null name
                // and an empty passphrase. Otherwise the switch is checked and the album picker
                // opens at once.
                if (binding.applyToAlbumSwitch.isChecked) {
                    albumId(-1).albumName(null).albumPassphrase("")
                    binding.applyToAlbumSwitch.isChecked = false
                } else {
                    binding.applyToAlbumSwitch.isChecked = true
                    binding.albumNameContainer.performClick()
                }
                // Re-derives the switch, the visible rows and the description colour from the
                // builder, whichever branch ran.
                invalidateAlbum()
            }
        }
        binding.albumNameContainer.setEnabled(!isFromAlbum)
        binding.albumNameContainer.setOnClickListener {
            clearInputRequest()
            // Passes the current album id and passphrase so the picker can start from the album
            // already chosen.
            albumChooserLauncher.launch(
                AddToAlbumActivity.getAlbumChooserIntent(
                    it.context,
                    mViewModel.requestBuilder.getAlbumId(),
                    mViewModel.requestBuilder.getAlbumPassphrase()
                )
            )
        }
    }

    /**
     * Redraws the album rows from the builder alone, so it can be called after any change or a
     * cancelled pick.
     */
    private fun invalidateAlbum() {

        mViewModel.requestBuilder.run {
            // Applies an album when the id is set or a passphrase exists. For example, id 42 gives
            // true, while a null id with an empty passphrase gives false.
            val applyToAlbum = (getAlbumId() ?: -1) != -1L || !(getAlbumPassphrase().isNullOrEmpty())

            binding.applyToAlbumSwitch.isChecked = applyToAlbum
            binding.albumNameContainer.setVisibility(applyToAlbum.toVisibility())
            binding.albumName.text = albumName
            // An invalid album flag, set by the busy observer after an album-not-found error,
            // turns the description into an error message with a different colour.
            binding.albumDesc.text = if (isAlbumValid) {
                binding.albumDesc.setTextColor(ContextCompat.getColor(this@EditPhotoRequestActivity, R.color.LC1))
                getString(R.string.str_apply_to_selected_album_desc)
            } else {
                binding.albumDesc.setTextColor(
                    ContextCompat.getColor(
                        this@EditPhotoRequestActivity,
                        R.color.LC104
                    )
                )
                getString(R.string.desc_dest_album_invalid)
            }
        }
    }

    /**
     * Redraws the size rows from the builder. A limit of 0 or null hides the size row and clears
     * its text.
     */
    fun invalidateFileSize() {

        mViewModel.requestBuilder.run {
            val limit = (getFileSizeLimit() ?: 0) > 0
            binding.fileSizeSwitch.isChecked = limit
            binding.individualFileSizeContainer.setVisibility(limit.toVisibility())
            binding.fileSizeSwitch.isChecked = limit
            binding.individualFileSize.text =
                if (limit) "${with(ApiPhotoRequest) { getFileSizeLimit().byteToMB() }} MB" else null
        }
    }

    /**
     * Redraws the expiry rows from the builder. The expiration is in epoch seconds, and 0 or null
     * means no expiry date.
     */
    fun invalidateExpireDate() {

        mViewModel.requestBuilder.run {
            val enable = (getExpiration() ?: 0) > 0
            binding.enableExpireDateSwitch.isChecked = enable
            binding.expirationInfoContainer.setVisibility(enable.toVisibility())
            binding.enableExpireDateSwitch.isChecked = enable
            binding.expireOnDate.text = if (enable) {
                val expires = getExpiration() ?: return
                // Converts at UTC, so the shown day is the UTC calendar day of the stored second,
                // which can differ from the local day.
                val date = Instant.ofEpochSecond(expires).atZone(ZoneOffset.UTC).toLocalDate()
                DateUtil.getDateString(date, true)
            } else null
        }
    }

    fun showDatePicker() {
        // With no expiration set, the picker opens seven days after today's UTC date. Otherwise it
        // opens on the stored UTC date.
        val date = (mViewModel.requestBuilder.getExpiration() ?: 0).let {
            if (it == 0L) DateUtil.getCurrentUTCDate().plusDays(7)
            else Instant.ofEpochSecond(it).atZone(ZoneOffset.UTC).toLocalDate()
        }
        val picker = DatePickerDialog(this, R.style.datePickerDialogTheme, { _, y, m, d ->
            val theVeryLastSec = DateUtil.getTheLastSecondOfLocalDate(y, m, d)
            mViewModel.requestBuilder.expiration(theVeryLastSec)
        }, date.year, date.monthValue - 1, date.dayOfMonth)
        // The dismiss listener runs both after a pick and after a cancel. A cancel leaves the
        // expiration at 0, so the switch is redrawn as off.
        picker.setOnDismissListener { invalidateExpireDate() }
        // minDate is in milliseconds, so the epoch seconds of the current UTC time are multiplied
        // by 1000. Earlier days cannot be chosen.
        picker.datePicker.minDate = DateUtil.getCurrentUTCDateTime().toEpochSecond(ZoneOffset.UTC) * 1000L
        picker.show()
    }

    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        if (dialogID == DIALOG_INPUT_FILE_SIZE) {
            if (result == AlertDialog.BUTTON_POSITIVE) {
                // A missing or non-numeric entry, such as "12.5" or blank text, becomes 0 MB
                // before conversion.
                val size = extra?.getString("file_size", null)?.toLongOrNull() ?: 0L
                mViewModel.requestBuilder.fileSizeLimit(with(ApiPhotoRequest) { size.mbToByte() })
            }
            // Redraws the rows after either button, so cancelling the dialog re-syncs the switch
            // with the unchanged limit.
            invalidateFileSize()
        } else if (dialogID == DIALOG_FOLDER_PASSWORD) {
            if (result == AlertDialog.BUTTON_POSITIVE) {
                extra?.getString("extra_input")?.let {
                    // An empty password is ignored. The screen stays open with no retry until the
                    // next busy error.
                    if (it.isNotEmpty()) {
                        mViewModel.tryFolderPassword(it)
                    }
                }
            } else {
                // Declining the password dialog closes the screen, since the folder cannot be
                // reached without it.
                finish()
            }
        }
        // Called for every dialog id, including ids not handled above.
        super.onDialogResult(dialogID, result, extra)
    }

    /**
     * Removes focus from both text fields before another dialog or screen opens.
     */
    private fun clearInputRequest() {
        binding.subject.clearFocus()
        binding.description.clearFocus()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_public_share, menu)

        val item = menu.findItem(R.id.action_done)
        menuDone = item?.actionView?.also { actionView ->
            actionView.findViewById<TextView>(R.id.bt_done)?.apply {
                // The button reads Done in edit mode and Create otherwise.
                text = if (mViewModel.isEditMode()) getString(R.string.str_done)
                else getString(R.string.str_create)
            }
            actionView.setOnClickListener {
                mViewModel.requestBuilder.apply {
                    // Checks run in order: folder validity, album validity, then whether a
                    // destination exists. Only when all pass is a create or update sent.
                    when {
                        !isFolderValid -> showFolderInvalidDialog(mViewModel.isCreateFromFolder)
                        !isAlbumValid -> showAlbumInvalidDialog(mViewModel.isCreateFromAlbum)
                        // No destination exists when there is no folder path and the space is
                        // UNKNOWN, so a hint is shown instead of sending.
                        getFolderHomePath() == null && getSpace() == ApiPhotoRequest.AvailableSpace.UNKNOWN
                        -> showAlertDialog(messageRes = R.string.hint_empty_destination_folder)

                        else -> {
                            if (mViewModel.isCreateMode()) {
                                mViewModel.createPhotoRequest()
                            } else {
                                // When the builder equals the edit snapshot, the screen closes
                                // without sending an update.
                                if (this == mViewModel.editRequestBuilder) finish()
                                else mViewModel.updatePhotoRequest()
                            }
                        }
                    }
                }
            }
            // A new action view starts enabled only if the current subject passes isSubjectLegal.
            actionView.isEnabled = mViewModel.isSubjectLegal()
        }
        return super.onCreateOptionsMenu(menu)
    }

    private fun showAlbumInvalidDialog(leave: Boolean) {
        showAlertDialog(
            R.string.error_dest_album_not_found,
            if (leave) R.string.error_album_not_exist_back_last_page
            else R.string.error_no_dest_album,
            leave
        )
    }

    private fun showFolderInvalidDialog(leave: Boolean) {
        showAlertDialog(
            R.string.error_dest_folder_not_found,
            if (leave) R.string.error_need_share_permission
            else R.string.error_no_dest_folder,
            leave
        )
    }

    /**
     * A titleRes of 0 means the dialog has no title. When leave is true, pressing OK also closes
     * the screen.
     */
    private fun showAlertDialog(
        @StringRes titleRes: Int = 0,
        @StringRes messageRes: Int,
        leave: Boolean = false
    ) {
        AlertDialog.Builder(this)
            .apply {
                if (titleRes != 0) setTitle(getString(titleRes))
            }
            .setMessage(messageRes)
            .setPositiveButton(getString(R.string.str_ok)) { _, _ ->
                if (leave) {
                    finish()
                }
            }
            .create()
            .show()
    }

    /**
     * Enables both the action view and its inner button, so the whole action shows as disabled.
     */
    private fun invalidateMyMenu() {
        menuDone?.apply {
            isEnabled = mViewModel.isSubjectLegal()
            findViewById<View>(R.id.bt_done)?.isEnabled = mViewModel.isSubjectLegal()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onPhotoRequestCreated(e: PhotoRequestCreatedEvent) {

    }

    companion object {
        /**
         * These ids tell the dialog results apart in onDialogResult, and 0 belongs to the progress
         * dialog.
         */
        private const val DIALOG_BUSY_PROGRESS = 0
        private const val DIALOG_INPUT_FILE_SIZE = 1
        private const val DIALOG_FOLDER_PASSWORD = 2

        /**
         * Builds an Intent with no extras, which opens a blank create screen. The other factories
         * start from this Intent.
         */
        fun getCreateIntent(context: Context): Intent {
            return Intent(context, EditPhotoRequestActivity::class.java)
        }

        /**
         * Adds extras built from the stored request, which initPhotoRequestValues later reads into
         * the builder and edit snapshot.
         */
        fun getEditIntent(context: Context, prTable: PhotoRequestTable): Intent {
            return getCreateIntent(context).apply {
                putExtras(PhotoRequestViewModel.getEditValues(prTable))
            }
        }

        /**
         * Fixes the album from the caller, so the album row is locked and an album error closes
         * the screen.
         */
        fun getCreateFromAlbum(context: Context, albumId: Long, passphrase: String?, albumName: String): Intent {
            return getCreateIntent(context).apply {
                putExtras(PhotoRequestViewModel.getAlbumValues(albumId, passphrase, albumName))
            }
        }

        /**
         * Fixes the destination folder from the caller, so the folder row is locked and a folder
         * error closes the screen.
         */
        fun getCreateFromFolder(
            context: Context,
            folderId: Long,
            folderName: String,
            folderPassphrase: String?,
            inTeamLib: Boolean
        ): Intent {
            return getCreateIntent(context).apply {
                putExtras(
                    PhotoRequestViewModel.getFolderValues(
                        folderId,
                        folderName,
                        folderPassphrase,
                        inTeamLib
                    )
                )
            }
        }
    }
}
