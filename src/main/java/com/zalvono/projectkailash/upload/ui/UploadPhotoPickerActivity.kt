/*
 * Shows the device's photos and videos in a grid, and can also open the system document picker.
 * The chosen URIs go to a view model, which either starts an upload or first asks for an album
 * name. The companion's intent builders set extras that onCreate copies into the view model. This
 * happens only after the read-storage permission check has passed and the views, view model and
 * subscriptions are set up. Each resume reloads the media list, and the LiveData observer diffs it
 * against the view model's stored list. Selection changes arrive from drag gestures and toggle
 * events. The toolbar's action view shows the count and submits the selection.
 */
package com.zalvono.projectkailash.upload.ui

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
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.projectkailash.upload.MediaStoreItem
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.PermissionUtil
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.widget.MyDragSelectListener
import io.reactivex.disposables.Disposable

class UploadPhotoPickerActivity : BaseActivity() {

    companion object {
        private val LOG_TAG = UploadPhotoPickerActivity::class.java.simpleName

        /**
         * Request code for the large-view screen. Its result submits the current selection when
         * the returned extras hold "submit_images" set to true.
         */
        const val REQUEST_UPLOAD_LARGE_VIEW = 1

        private const val DIALOG_CREATE_ALBUM = 1

        /**
         * Request code for the document picker started by openDocumentIntent.
         */
        private const val REQUEST_UPLOAD_ITEM_SELECT = 0

        private const val KEY_CREATE_ALBUM = "create_album"

        private const val KEY_ADD_TO_ALBUM = "add_to_album"

        private const val KEY_ADD_TO_SHARED_WITH_ME = "add_to_shared_with_me"

        private const val KEY_UPLOAD_TO_FOLDER = "upload_to_folder"

        private const val KEY_TO_TEAM_LIB = "to_team_lib"

        fun getIntent(context: Context, toTeamLib: Boolean): Intent {
            val intent = Intent(context, UploadPhotoPickerActivity::class.java)
            intent.putExtra(KEY_TO_TEAM_LIB, toTeamLib)
            return intent
        }

        fun getCreateAlbumIntent(context: Context): Intent {
            val intent = Intent(context, UploadPhotoPickerActivity::class.java)
            intent.putExtra(KEY_CREATE_ALBUM, true)
            return intent
        }

        fun getAddToAlbumIntent(context: Context, albumId: Long): Intent {
            val intent = Intent(context, UploadPhotoPickerActivity::class.java)
            intent.putExtra(KEY_ADD_TO_ALBUM, albumId)
            return intent
        }

        /**
         * The album id goes under the same key as getAddToAlbumIntent, plus a passphrase under its
         * own key. onCreate passes "" to setUploadToSharedWithMe when the passphrase is absent.
         */
        fun getAddToSharedWithMeIntent(
            context: Context,
            albumId: Long,
            passphrase: String
        ): Intent {
            val intent = Intent(context, UploadPhotoPickerActivity::class.java)
            intent.putExtra(KEY_ADD_TO_ALBUM, albumId)
            intent.putExtra(KEY_ADD_TO_SHARED_WITH_ME, passphrase)
            return intent
        }

        /**
         * The folder id is read back with -1 as its default when missing, like the album id.
         */
        fun getUploadToFolderIntent(context: Context, folderId: Long, toTeamLib: Boolean): Intent {
            val intent = Intent(context, UploadPhotoPickerActivity::class.java)
            intent.putExtra(KEY_UPLOAD_TO_FOLDER, folderId)
            intent.putExtra(KEY_TO_TEAM_LIB, toTeamLib)
            return intent
        }
    }

    private lateinit var mViewModel: UploadPhotoPickerViewModel

    private lateinit var toolbar: Toolbar

    private lateinit var spinner: Spinner

    private lateinit var spinnerArrow: ImageView

    private lateinit var mSelectAdapter: ArrayAdapter<String>

    private lateinit var recyclerView: RecyclerView

    private lateinit var mAdapter: UploadPhotoPickerAdapter

    private lateinit var tvItemCount: TextView

    /**
     * These subscriptions are kept so that onDestroy can dispose them. itemCountDisposable stays
     * null until the options menu has been created.
     */
    private var positionDisposable: Disposable? = null

    private var toggleItemDisposable: Disposable? = null

    private var itemCountDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Order matters here. The content view must exist before setupViews calls findViewById.
        // mViewModel must be set before setupRecyclerView hands it to the adapter. observeData
        // needs mAdapter.
        var asserted = false
        if (PermissionUtil.hasPermission(this, PermissionUtil.readExternalStoragePermissions)) {
            initView()
            initViewModel()
            setupViews()
            observeData()
            asserted = true
        }

        // Without permission the activity closes before touching extras, because mViewModel was
        // never initialised on that path.
        if (!asserted) {
            finish()
            return
        }

        // Missing longs fall back to -1 and a missing string to "". If the intent has no extras at
        // all, none of these setters runs.
        val extras = intent.extras
        if (extras != null) {
            mViewModel.isNeedCreateAlbum = extras.getBoolean(KEY_CREATE_ALBUM, false)
            mViewModel.setAddToAlbumId(extras.getLong(KEY_ADD_TO_ALBUM, -1))
            mViewModel.setUploadToSharedWithMe(extras.getString(KEY_ADD_TO_SHARED_WITH_ME, ""))
            mViewModel.setUploadToFolderId(extras.getLong(KEY_UPLOAD_TO_FOLDER, -1))
            mViewModel.setToTeamSpace(extras.getBoolean(KEY_TO_TEAM_LIB, false))
        }
    }

    override fun onResume() {
        super.onResume()

        // The list is reloaded on every resume, so media added while the activity was paused shows
        // up. The results arrive through mediaStoreItemLiveData.
        mViewModel.listMediaStoreItems()
    }

    override fun onDestroy() {
        positionDisposable?.dispose()
        toggleItemDisposable?.dispose()
        itemCountDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * tvItemCount is assigned only here, so submitSelectedItems relies on the menu having been
     * created. A tap on the action view submits only when at least one item is selected.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.activity_upload, menu)
        val menuItem = menu?.findItem(R.id.upload_settings)
        if (menuItem != null) {
            menuItem.actionView?.setOnClickListener {
                if (mViewModel.selectedItems.size > 0) submitSelectedItems()
            }
            val customLayout = menuItem.actionView
            tvItemCount = customLayout!!.findViewById<TextView>(R.id.tv_item_count)
            // The badge shows the number when it is positive, for example 3 shows "3", and hides
            // when the count is 0.
            itemCountDisposable = mViewModel.getSelectedItemCountObservable().subscribe {
                if (it > 0) {
                    tvItemCount.text = it.toString()
                    tvItemCount.visibility = View.VISIBLE
                } else {
                    tvItemCount.visibility = View.GONE
                }
            }
        }

        return true
    }

    private fun initView() {
        setContentView(R.layout.activity_upload_photopicker)
    }

    private fun initViewModel() {
        val factory = viewModelFactory
        mViewModel = ViewModelProvider(this, factory).get(UploadPhotoPickerViewModel::class.java)
    }

    private fun setupViews() {
        toolbar = findViewById(R.id.upload_toolbar)
        recyclerView = findViewById(R.id.photo_recyclerView)
        spinner = findViewById(R.id.upload_spinner)
        spinnerArrow = findViewById(R.id.spinner_arrow)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        toolbar.setNavigationIcon(R.drawable.bt_close_dark)
        toolbar.setNavigationOnClickListener { finish() }

        // Position 0 is "all" and position 1 is "others". Only the "others" entry triggers any
        // action.
        mSelectAdapter = ArrayAdapter<String>(
            this, R.layout.toolbar_spinner_item,
            arrayOf(getString(R.string.all), getString(R.string.str_others))
        )
        mSelectAdapter.setDropDownViewResource(R.layout.toolbar_spinner_dropdown_item)
        spinner.adapter = mSelectAdapter

        setupRecyclerView()
        setupButtons()
    }

    private fun setupRecyclerView() {
        // The listener reports an inclusive range, while subList's end is exclusive, hence end +
        // 1. For example, start 4 and end 7 select subList(4, 8), which is four items, and then
        // notify notifyItemRangeChanged(4, 4). The "payload_check" payload lets the adapter rebind
        // only the selection state.
        val itemTouchListener = MyDragSelectListener()
            .withSelectListener { start, end, isSelected ->
                val mediaStoreItems = mViewModel.getMediaStoreItems()
                mViewModel.uploadManager.setSelectedItem(
                    mediaStoreItems.subList(
                        start,
                        end + 1
                    ), isSelected
                )
                mAdapter.notifyItemRangeChanged(start, end - start + 1, "payload_check")
            }

        mAdapter = UploadPhotoPickerAdapter(this, mViewModel, itemTouchListener)
        recyclerView.adapter = mAdapter
        recyclerView.addOnItemTouchListener(itemTouchListener)
        // The column count is computed the same way as the timeline's day view.
        val numColumns = Utils.calculateImageColumns(this, TimelineAdapter.ViewMode.DAY)
        recyclerView.layoutManager = GridLayoutManager(this, numColumns)
    }

    private fun setupButtons() {
        spinnerArrow.setOnClickListener { spinner.performClick() }

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The "others" entry is found by its label rather than a fixed index, so
                // reordering the array keeps this check working.
                if (position == mSelectAdapter.getPosition(getString(R.string.str_others))) {
                    openDocumentIntent()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
    }

    private fun observeData() {
        mViewModel.mediaStoreItemLiveData.observe(this, Observer { newList ->
            val oldList = mViewModel.mMediaStoreItemList
            // The diff compares against the list the view model stored last time. The new list
            // replaces it only after the updates are dispatched, so the next emission diffs
            // against this one. Move detection is off.
            val diffResult = DiffUtil.calculateDiff(DiffCallBack(oldList, newList), false)
            diffResult.dispatchUpdatesTo(mAdapter)
            mViewModel.mMediaStoreItemList = newList
        })

        positionDisposable =
            mViewModel.largePhotoViewPositionObservable.subscribe {
                // Negative positions are ignored, so no scroll happens for them.
                if (it >= 0) scrollToPosition(it)
            }

        // Each emitted position is redrawn with the selection payload only.
        toggleItemDisposable = mViewModel.toggleItemObservable.subscribe {
            mAdapter.notifyItemChanged(it, "payload_check")
        }
    }

    private fun openDocumentIntent() {
        // The picker allows multiple openable images or videos. The generic type is narrowed
        // through EXTRA_MIME_TYPES.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        startActivityForResult(intent, REQUEST_UPLOAD_ITEM_SELECT)

        // The spinner is reset to "all" because a Spinner does not call onItemSelected again for
        // an unchanged selection. Picking "others" a second time therefore still opens the picker.
        spinner.setSelection(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results and results without data are ignored for both request codes.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_UPLOAD_ITEM_SELECT -> {
                    requestUploadItemSelected(data)
                }
                REQUEST_UPLOAD_LARGE_VIEW -> {
                    val extras = data.extras
                    if (extras != null && extras.getBoolean("submit_images", false)) {
                        submitSelectedItems()
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun requestUploadItemSelected(data: Intent) {
        // A single pick returns data.data, and a multiple pick returns clipData instead. Clip
        // items without a URI are skipped, so the list can be empty when it is queued.
        val uriList = ArrayList<Uri>()
        val uri = data.data
        if (uri == null) {
            val clipData = data.clipData
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    val item = clipData.getItemAt(i)
                    item.uri?.let { uriList.add(it) }
                }
            }
        } else {
            uriList.add(uri)
        }
        addToUploadQueue(uriList)
    }

    private fun submitSelectedItems() {
        // Further taps on the badge are disabled once submission begins.
        tvItemCount.isClickable = false

        addToUploadQueue(mViewModel.selectedUriList)
    }

    private fun addToUploadQueue(uriList: List<Uri>) {
        // In create-album mode, the URIs wait in the view model while the name dialog is shown,
        // and onDialogResult continues from there. Otherwise the upload service starts and the
        // activity closes at once. commitAllowingStateLoss lets the dialog be added even after
        // instance state has been saved.
        if (mViewModel.isNeedCreateAlbum) {
            mViewModel.uploadUriList = uriList
            val dialog = DialogHelper.getCreateAlbumDialog(this, DIALOG_CREATE_ALBUM)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(dialog, null as String?)
            transaction.commitAllowingStateLoss()
        } else {
            mViewModel.startUploadService(uriList)
            finish()
        }
    }

    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        if (result == RESULT_OK) {
            when (dialogID) {
                DIALOG_CREATE_ALBUM -> {
                    val albumName = extra?.getString("extra_input")
                    // Nothing happens, and the activity stays open, if the name is empty or no
                    // URIs were stored. The activity closes only from the success callback.
                    if (!albumName.isNullOrEmpty() && mViewModel.uploadUriList.isNotEmpty()) {
                        mViewModel.createAlbumAndUpload(
                            mViewModel.uploadUriList,
                            albumName,
                            object : UploadPhotoPickerViewModel.OnAPICallback {
                                override fun onSuccess() {
                                    finish()
                                }
                            })
                    }
                }
            }
        }
        super.onDialogResult(dialogID, result, extra)
    }

    private fun scrollToPosition(position: Int) {
        // Half the list height is used as the offset, so the item's top lands mid-list. For
        // example, a 1200-pixel-tall list puts the item 600 pixels from the top.
        val offset = recyclerView.height / 2
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        layoutManager.scrollToPositionWithOffset(position, offset)
    }

    /**
     * Items match by URI alone, and contents always count as unchanged. A list update therefore
     * produces only inserts and removals, never change notifications. Selection redraws come from
     * the payload notifications instead.
     */
    inner class DiffCallBack(
        private val oldData: List<MediaStoreItem>,
        private val newData: List<MediaStoreItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldData.size
        }

        override fun getNewListSize(): Int {
            return newData.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData[oldItemPosition].uri == newData[newItemPosition].uri
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return true
        }
    }
}
