/*
 * Shows the device's photos and videos in a grid with tap and drag selection, and also lets the
 * user add files through the system document picker; either way the chosen URIs are handed to the
 * view model for upload. The launch intent's extras, copied into the view model in onCreate,
 * decide the target: a new album, an existing album, a shared album, a folder or the team library.
 * onResume reloads the media list, which is diffed into the adapter, while Rx subscriptions drive
 * scrolling, per-item rebinds and the toolbar count badge until onDestroy disposes them. The
 * screen closes when a StartUploadEvent arrives or when album creation succeeds.
 */
package com.zalvono.projectkailash.upload.picker

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityUploadPhotopickerBinding
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.lightbox.preview.ui.PreviewLightboxActivity
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.projectkailash.upload.MediaStoreItem
import com.zalvono.projectkailash.util.CrashlyticsUtil
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.PermissionUtil
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.ThumbBindingHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.event.StartUploadEvent
import com.zalvono.projectkailash.widget.MyDragSelectListener
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

/**
 * Implements the adapter's provider interface so that thumbnail taps in the grid reach
 * onThumbViewClicked.
 */
class UploadPhotoPickerActivity : BaseActivity(), UploadPhotoPickerAdapter.UploadPhotoPickerProvider {

    companion object {
        /**
         * Dialog IDs; onDialogResult acts only on DIALOG_CREATE_ALBUM, and DIALOG_BUSY tags the
         * shared progress dialog.
         */
        private const val DIALOG_CREATE_ALBUM = 1
        private const val DIALOG_BUSY = 2

        /**
         * Extra keys written by the factory methods below and read back in onCreate.
         */
        private const val KEY_CREATE_ALBUM = "create_album"
        private const val KEY_ADD_TO_ALBUM = "add_to_album"
        private const val KEY_ADD_TO_ALBUM_NAME = "add_to_album_name"
        private const val KEY_ADD_TO_SHARED_WITH_ME = "add_to_shared_with_me"
        private const val KEY_UPLOAD_TO_FOLDER = "upload_to_folder"
        private const val KEY_TO_TEAM_LIB = "to_team_lib"

        /**
         * Sets only the team-library flag, so onCreate falls back to its defaults for the rest,
         * such as -1 for album and folder IDs.
         */
        fun getIntent(context: Context, toTeamLib: Boolean): Intent {
            val intent = Intent(context, UploadPhotoPickerActivity::class.java)
            intent.putExtra(KEY_TO_TEAM_LIB, toTeamLib)
            return intent
        }

        /**
         * Sets isNeedCreateAlbum, so addToUploadQueue asks for an album name before anything is
         * uploaded.
         */
        fun getCreateAlbumIntent(context: Context): Intent {
            val intent = Intent(context, UploadPhotoPickerActivity::class.java)
            intent.putExtra(KEY_CREATE_ALBUM, true)
            return intent
        }

        fun getAddToAlbumIntent(
            context: Context,
            albumName: String,
            albumId: Long
        ): Intent {
            val intent = Intent(context, UploadPhotoPickerActivity::class.java)
            intent.putExtra(KEY_ADD_TO_ALBUM_NAME, albumName)
            intent.putExtra(KEY_ADD_TO_ALBUM, albumId)
            return intent
        }

        /**
         * Like getAddToAlbumIntent, but also carries the passphrase that onCreate stores as
         * uploadToSharedWithMe.
         */
        fun getAddToSharedWithMeIntent(
            context: Context,
            albumName: String,
            albumId: Long,
            passphrase: String
        ): Intent {
            val intent = Intent(context, UploadPhotoPickerActivity::class.java)
            intent.putExtra(KEY_ADD_TO_ALBUM_NAME, albumName)
            intent.putExtra(KEY_ADD_TO_ALBUM, albumId)
            intent.putExtra(KEY_ADD_TO_SHARED_WITH_ME, passphrase)
            return intent
        }

        fun getUploadToFolderIntent(
            context: Context,
            folderId: Long,
            toTeamLib: Boolean
        ): Intent {
            val intent = Intent(context, UploadPhotoPickerActivity::class.java)
            intent.putExtra(KEY_UPLOAD_TO_FOLDER, folderId)
            intent.putExtra(KEY_TO_TEAM_LIB, toTeamLib)
            return intent
        }
    }

    private lateinit var binding: ActivityUploadPhotopickerBinding
    private lateinit var mAdapter: UploadPhotoPickerAdapter
    private lateinit var mViewModel: UploadPhotoPickerViewModel

    /**
     * Stays null until onCreateOptionsMenu runs, so every use goes through a safe call.
     */
    private var tvItemCount: TextView? = null

    @Inject
    lateinit var thumbBindingHelper: ThumbBindingHelper

    /**
     * Subscriptions that outlive a single call; each is disposed in onDestroy.
     */
    private var positionDisposable: Disposable? = null
    private var toggleItemDisposable: Disposable? = null
    private var itemCountDisposable: Disposable? = null

    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var spinner: Spinner
    private lateinit var spinnerArrow: ImageView
    private lateinit var mSelectAdapter: ArrayAdapter<String>

    /**
     * Built on first use and then shared by the direct-upload path and the album-creation path, so
     * show and dismiss always target the same dialog.
     */
    private val progressDialog: SimpleAlertDialog by lazy {
        SimpleAlertDialog.createProgressDialog(DIALOG_BUSY, getString(R.string.processing), false)
    }

    /**
     * Receives the document picker's result; a cancelled pick or a result with no intent is
     * ignored.
     */
    private val uploadItemLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                it.data?.let {
                    requestUploadItemSelected(it)
                }
            }
        }

    /**
     * Receives the preview lightbox's result and submits the current selection only when the
     * returned extras have submit_images set to true.
     */
    private val uploadLargeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                it.data?.let { data ->
                    val extras = data.extras
                    if (extras != null && extras.getBoolean("submit_images", false)) {
                        submitSelectedItems()
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling finish() inside onCreate makes the framework skip onStart and onResume, so the
        // lateinit fields that stay unset here are never read.
        if (!PermissionUtil.hasStoragePermission(this)) {
            finish()
        } else {
            // Order matters: setupViews builds the adapter from mViewModel, and observeData
            // dispatches into mAdapter.
            initView()
            initViewModel()
            setupViews()
            observeData()
            val intent = intent
            val extras = intent.extras
            // With no extras the view model keeps its own defaults; otherwise missing keys fall
            // back to -1 for IDs and false for flags.
            if (extras != null) {
                mViewModel.isNeedCreateAlbum = extras.getBoolean(KEY_CREATE_ALBUM, false)
                mViewModel.addToAlbumName = extras.getString(KEY_ADD_TO_ALBUM_NAME, null)
                mViewModel.addToAlbumId = extras.getLong(KEY_ADD_TO_ALBUM, -1)
                val passphrase: String = extras.getString(KEY_ADD_TO_SHARED_WITH_ME, "")
                mViewModel.uploadToSharedWithMe = passphrase
                mViewModel.uploadToFolderId = extras.getLong(KEY_UPLOAD_TO_FOLDER, -1)
                mViewModel.toTeamSpace = extras.getBoolean(KEY_TO_TEAM_LIB, false)
            }
        }
    }

    /**
     * The menu item's action view acts as the submit button and ignores taps while nothing is
     * selected; the badge is hidden when the count drops to 0.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_upload, menu)
        val menuItem = menu.findItem(R.id.upload_settings)
        if (menuItem != null) {
            menuItem.actionView?.setOnClickListener {
                if (mViewModel.selectedItems.isNotEmpty()) {
                    submitSelectedItems()
                }
            }
            tvItemCount = menuItem.actionView?.findViewById(R.id.tv_item_count)
            itemCountDisposable = mViewModel.selectedItemCountObservable.subscribe { count ->
                if (count > 0) {
                    tvItemCount?.text = count.toString()
                    tvItemCount?.visibility = View.VISIBLE
                } else {
                    tvItemCount?.visibility = View.GONE
                }
            }
        }
        return true
    }

    /**
     * Re-queries the media store on every resume so that files created while away appear; the diff
     * in observeData keeps the grid update minimal.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.listMediaStoreItems()
    }

    override fun onDestroy() {
        positionDisposable?.dispose()
        toggleItemDisposable?.dispose()
        itemCountDisposable?.dispose()
        super.onDestroy()
    }

    private fun initView() {
        binding = ActivityUploadPhotopickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(this, viewModelFactory).get(UploadPhotoPickerViewModel::class.java)
    }

    private fun setupViews() {
        toolbar = binding.uploadToolbar
        recyclerView = binding.photoRecyclerView
        spinner = binding.uploadSpinner
        spinnerArrow = binding.spinnerArrow

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationIcon(R.drawable.bt_close_dark)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        // Two entries: index 0 is the full grid, and choosing the "others" entry opens the
        // document picker.
        mSelectAdapter =
            ArrayAdapter(
                this,
                R.layout.toolbar_spinner_item,
                arrayOf(getString(R.string.all), getString(R.string.str_others))
            )
        mSelectAdapter.setDropDownViewResource(R.layout.toolbar_spinner_dropdown_item)
        spinner.adapter = mSelectAdapter

        setupRecyclerView()
        setupButtons()
        setupLoadingPanel()
    }

    private fun setupRecyclerView() {
        // The drag listener reports an inclusive range, but subList's end is exclusive, hence end
        // + 1. For example, start 3 and end 5 select subList(3, 6), which is three items, and
        // notifyItemRangeChanged(3, 3); the "payload_check" payload lets the adapter do a partial
        // rebind.
        val selectListener = MyDragSelectListener().withSelectListener { start: Int, end: Int, isSelected: Boolean ->
            mViewModel.setSelectedItem(mViewModel.mediaStoreItems.subList(start, end + 1), isSelected)
            mAdapter.notifyItemRangeChanged(start, end - start + 1, "payload_check")
        }
        mAdapter = UploadPhotoPickerAdapter(thumbBindingHelper, mViewModel, this, selectListener)
        recyclerView.adapter = mAdapter
        recyclerView.addOnItemTouchListener(selectListener)
        // Uses the same column count as the timeline's day view.
        recyclerView.layoutManager = GridLayoutManager(this, Utils.calculateImageColumns(this, TimelineAdapter.ViewMode.DAY))
    }

    private fun setupButtons() {
        spinnerArrow.setOnClickListener { spinner.performClick() }
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Looks up the "others" position by its string instead of hard-coding index 1.
                if (position == mSelectAdapter.getPosition(getString(R.string.str_others))) {
                    openDocumentIntent()
                }
            }
        }
    }

    /**
     * The panel is shown only when the LiveData already holds an empty list; a null value leaves
     * it hidden. The first emission in observeData hides it again.
     */
    private fun setupLoadingPanel() {
        val value: List<MediaStoreItem>? = mViewModel.mediaStoreItemLiveData.value
        if (value != null && value.isEmpty()) binding.loadingPanel.root.visibility = View.VISIBLE
    }

    /**
     * Each emission is diffed against the list the adapter last received, with move detection off.
     * mMediaStoreItemList is replaced only after dispatch, so the next diff starts from what the
     * adapter actually shows.
     */
    private fun observeData() {
        mViewModel.mediaStoreItemLiveData.observe(
            this,
            { mediaStoreItemList ->
                val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(
                    DiffCallBack(mViewModel.mMediaStoreItemList, mediaStoreItemList),
                    false
                )
                diffResult.dispatchUpdatesTo(mAdapter)
                mViewModel.mMediaStoreItemList = mediaStoreItemList
                binding.loadingPanel.root.visibility = View.GONE
            }
        )
        // Negative positions mean there is nothing to scroll to and are ignored.
        positionDisposable = mViewModel.largePhotoViewPositionObservable.subscribe { position: Int ->
            if (position >= 0) scrollToPosition(position)
        }
        toggleItemDisposable = mViewModel.toggleItemObservable.subscribe { position: Int ->
            mAdapter.notifyItemChanged(
                position,
                "payload_check"
            )
        }
    }

    /**
     * Restricts the picker to openable images and videos, with multiple selection allowed.
     */
    private fun openDocumentIntent() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayListOf("image/*", "video/*").toTypedArray())
        }
        uploadItemLauncher.launch(intent)
        // Resets the spinner to the first entry, because choosing an entry that is already
        // selected does not fire onItemSelected again.
        spinner.setSelection(0)
    }

    /**
     * Takes the result from data.data when there is a single URI, otherwise from clipData.
     */
    private fun requestUploadItemSelected(data: Intent) {
        val uriList: MutableList<Uri> = mutableListOf()
        // A single pick comes in data, multiple picks in clipData
        var uri = data.data
        if (uri == null) {
            val clipData = data.clipData
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    uri = clipData.getItemAt(i).uri
                    if (uri != null) {
                        uriList.add(uri)
                    }
                }
            }
        } else {
            uriList.add(uri)
        }

        // Asks for persistable read access so the upload can still open the URIs later; a failure
        // is only logged, and that URI is still queued.
        for (u in uriList) {
            try {
                contentResolver.takePersistableUriPermission(u, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } catch (error: Throwable) {
                CrashlyticsUtil.logException("UploadPhotoPicker", "Failed to takePersistableUriPermission.", error)
            }
        }
        addToUploadQueue(uriList)
    }

    private fun submitSelectedItems() {
        tvItemCount?.isClickable = false
        addToUploadQueue(mViewModel.getSelectedUriList())
    }

    /**
     * When an album must be created, the URIs wait in the view model until the name dialog
     * returns; otherwise the upload starts at once and the progress dialog stays up until
     * StartUploadEvent arrives. commitAllowingStateLoss avoids the exception a normal commit
     * throws after state has been saved.
     */
    private fun addToUploadQueue(uriList: List<Uri>) {
        if (mViewModel.isNeedCreateAlbum) {
            mViewModel.uploadUriList = uriList
            val dlg = DialogHelper.getCreateAlbumDialog(this, DIALOG_CREATE_ALBUM)
            supportFragmentManager.beginTransaction().apply {
                add(dlg, null)
                commitAllowingStateLoss()
            }
        } else {
            mViewModel.startUploadService(uriList)
            progressDialog.showIfNotShowing(supportFragmentManager)
        }
    }

    /**
     * Acts only on an OK result from the create-album dialog with a non-empty name and pending
     * URIs. On success the screen closes, on error a snackbar is shown, and onAllFinished
     * dismisses the progress dialog in both cases.
     */
    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        if (result == RESULT_OK && dialogID == DIALOG_CREATE_ALBUM) {
            val albumName: String? = extra?.getString("extra_input")
            if (!albumName.isNullOrEmpty()) {
                if (mViewModel.uploadUriList.isNotEmpty()) {
                    progressDialog.showIfNotShowing(supportFragmentManager)
                    mViewModel.createAlbumAndUpload(
                        mViewModel.uploadUriList,
                        albumName,
                        object : UploadPhotoPickerViewModel.OnAPICallback {
                            override fun onSuccess() {
                                finish()
                            }

                            override fun onError(throwable: Throwable) {
                                SnackbarHelper.showError(throwable)
                            }

                            override fun onAllFinished() {
                                progressDialog.dismissIfShowing(supportFragmentManager)
                            }
                        }
                    )
                }
            }
        }
        // Always passed on to the base class, whichever dialog returned.
        super.onDialogResult(dialogID, result, extra)
    }

    /**
     * An offset of half the list height places the item's top edge at the vertical middle; for
     * example, an 1800 px list puts it 900 px from the top.
     */
    private fun scrollToPosition(position: Int) {
        val centerOffset = recyclerView.height / 2
        (recyclerView.layoutManager as GridLayoutManager).scrollToPositionWithOffset(position, centerOffset)
    }

    /**
     * Opens the lightbox at the tapped adapter position, and its result comes back through
     * uploadLargeLauncher.
     */
    override fun onThumbViewClicked(adapterPosition: Int) {
        val intent = PreviewLightboxActivity.getUploadPickerIntent(this, adapterPosition)
        uploadLargeLauncher.launch(intent)
    }

    /**
     * EventBus handler: once the upload has been queued, the progress dialog is dismissed and the
     * picker closes.
     */
    @Subscribe
    fun onUploadItemAdded(e: StartUploadEvent) {
        progressDialog.dismissIfShowing(supportFragmentManager)
        finish()
    }

    /**
     * Items count as the same when their URIs match. areContentsTheSame always returns true, so
     * the diff never rebinds a matched item, and selection changes reach the grid only through the
     * "payload_check" notifications.
     */
    inner class DiffCallBack(
        private val oldData: List<MediaStoreItem>,
        private val newData: List<MediaStoreItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldData.size

        override fun getNewListSize(): Int = newData.size

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean = oldData[oldItemPosition].uri == newData[newItemPosition].uri

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean = true
    }

}
