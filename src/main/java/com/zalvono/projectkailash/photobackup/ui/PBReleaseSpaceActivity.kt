/*
 * Shows the device folders whose media has been backed up and lets the user delete those local
 * copies to free space. onCreate builds the views, gets the ViewModel and the injected adapter,
 * and observes four sources: the folder list, the submit flag, the per-item refresh subject and
 * the manager's status. These sources redraw the list or the toolbar menu. onResume reloads the
 * folder list. The delete action asks for confirmation, then checks storage access for each
 * selected folder (asking for a document tree grant if needed). Only then does it pass the
 * records' MediaStore URIs to PBReleaseSpaceManager and close the screen.
 */
package com.zalvono.projectkailash.photobackup.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.sylib.util.FileUtils
import com.zalvono.projectkailash.photobackup.MediaPathHelper
import com.zalvono.syphotobackup.releasespace.PBReleaseSpaceManager
import io.reactivex.disposables.Disposable
import java.io.File
import javax.inject.Inject

class PBReleaseSpaceActivity : BaseActivity() {
    private var mProgressDialog: SimpleAlertDialog? = null
    private var refreshAdapterPositionDisposable: Disposable? = null
    private lateinit var emptyArea: FrameLayout
    private lateinit var functionArea: View
    private lateinit var mViewModel: PBReleaseSpaceViewModel
    private lateinit var mRecyclerView: RecyclerView

    @Inject lateinit var mAdapter: PBReleaseSpaceAdapter

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initViewModel()
        setupViews()

        mViewModel.folderCountListLiveData.observe(this,
                Observer { folderCountList ->
                    mAdapter.notifyDataSetChanged()

                    // The loading dialog opened in initViewModel is dismissed on the first
                    // emission only. Because isInit lives in the ViewModel, which survives
                    // configuration changes, a recreated activity neither shows nor dismisses it
                    // again.
                    if (!mViewModel.isInit) {
                        mViewModel.isInit = true
                        mProgressDialog?.dismissIfShowing(supportFragmentManager)
                    }

                    // An empty list hides the function area and shows the empty placeholder; any
                    // folder reverses that.
                    if (folderCountList.isNotEmpty()) {
                        functionArea.visibility = View.VISIBLE
                        emptyArea.visibility = View.GONE
                    } else {
                        functionArea.visibility = View.GONE
                        emptyArea.visibility = View.VISIBLE
                    }
                }
        )
        PBReleaseSpaceManager.statusLiveData.observe(this,
                Observer {
                    invalidateOptionsMenu()
                }
        )

        mViewModel.isEnableSubmitLiveData.observe(this,
                Observer { newResult ->
                    if (newResult != mViewModel.isEnableSubmit) {
                        mViewModel.isEnableSubmit = newResult
                        invalidateOptionsMenu()
                    }
                }
        )

        // Each emitted position is redrawn on the UI thread with a payload, so RecyclerView hands
        // the payload to the adapter's bind call as a partial update instead of a full rebind.
        refreshAdapterPositionDisposable = mViewModel.refreshAdapterPositionSubject
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe { position -> mAdapter.notifyItemChanged(position, "payload_set_checked" ) }
    }

    private fun initView() {
        setContentView(R.layout.activity_photo_backup_release_space)
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(this, viewModelFactory).get(PBReleaseSpaceViewModel::class.java)
        // The progress dialog is created only while the ViewModel has not yet received its first
        // list.
        if (!mViewModel.isInit) {
            mProgressDialog = SimpleAlertDialog.createProgressDialog(
                    0, getString(R.string.str_loading))?.also {
                it.showIfNotShowing(supportFragmentManager)
            }
        }
    }

    private fun setupViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        emptyArea = findViewById(R.id.empty_area)
        functionArea = findViewById(R.id.function_area)
        mRecyclerView = findViewById(R.id.rv_backup_folder_list)
        mRecyclerView.setHasFixedSize(false)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // If the divider drawable cannot be resolved, the decoration keeps its default divider.
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            val icon = ContextCompat.getDrawable(this@PBReleaseSpaceActivity, R.drawable.divider)
            icon?.let {
                setDrawable(it)
            }
        }
        mRecyclerView.addItemDecoration(decoration)

        // The adapter gets the ViewModel before it is attached, so its first bind can already read
        // from it.
        mAdapter.setupProvider(mViewModel)
        mRecyclerView.adapter = mAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.activity_photo_backup_release_space, menu)
        // The action has a custom action view, whose clicks do not reach onOptionsItemSelected, so
        // the listener is set on the view directly. It re-checks isEnableReleaseSpace because the
        // view can still be tapped while the item is disabled.
        menu?.findItem(R.id.action_delete)?.actionView?.setOnClickListener {
            if (mViewModel.isEnableReleaseSpace()) {
                DialogHelper.showConfirmReleaseSpaceDialog(this, DIALOG_RELEASE_SPACE)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Runs after each invalidateOptionsMenu call from the observers above, so the enabled
        // state follows the ViewModel.
        menu?.findItem(R.id.action_delete)?.isEnabled = mViewModel.isEnableReleaseSpace()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the return from the document tree picker.
        mViewModel.listPathList()
    }

    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        // Non-positive answers are dropped for every dialog ID; super is not called for them
        // either.
        if (result == DialogInterface.BUTTON_POSITIVE) {
            when (dialogID) {
                DIALOG_RELEASE_SPACE -> startReleaseSpaceService()
                DIALOG_GRANT_PERMISSION -> startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), REQUEST_OPEN_DOCUMENT_TREE)
                else -> super.onDialogResult(dialogID, result, extra)
            }
        }
    }

    private fun startReleaseSpaceService() {
        val selectedFolderSet = mViewModel.backupSourceManager.selectFolderSet
        // When access is missing, checkPermission has already shown the grant dialog; the service
        // is retried from onActivityResult.
        if (checkPermission(selectedFolderSet)) {
            PBReleaseSpaceManager.startService(getFileUriList(selectedFolderSet))
            finish()
        }
    }

    /**
     * Returns true unless one selected folder lacks access; folders without records pass. On the
     * SDK 26 branch, the first record that resolves to a document URI clears its folder. A
     * SecurityException stops the whole check and shows the grant dialog. Other errors move to the
     * next record, so a folder whose records all fail that way still passes. Example: with {A, B},
     * if A's first record resolves and a B record throws SecurityException, the result is false.
     */
    private fun checkPermission(selectedFolderSet: Set<String>): Boolean {
        selectedFolderSet.forEach { deviceFolder ->
            val backupRecordList = mViewModel.mFolderRecordMap[deviceFolder]
            backupRecordList?.let { backupRecordItems ->
                if (Utils.isSdk26()) {
                    backupRecordItems.forEach continuing@{
                        try {
                            MediaStore.getDocumentUri(this, it.mediaStoreUri)
                            // Access granted, go on with the next folder
                            return@forEach
                        } catch (e: SecurityException) {
                            val helper = MediaPathHelper.fromCustomizedPath(it.path)
                            DialogHelper.showGainPermissionDialog(this, DIALOG_GRANT_PERMISSION, helper.isInPrimaryStorage())
                            return false
                        } catch (e: Exception) {
                            // Try the next record of this folder
                        }
                    }
                } else {
                    val helper = MediaPathHelper.fromCustomizedPath(deviceFolder)
                    val targetFile = File(helper.absolutePath)
                    if (FileUtils.isNeedGrantPermission(this, targetFile)) {
                        DialogHelper.showGainPermissionDialog(this, DIALOG_GRANT_PERMISSION, helper.isInPrimaryStorage())
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * With "DCIM" selected, folders the ViewModel reports as DCIM subfolders are skipped. Example:
     * {"DCIM", X} where X is such a subfolder yields only DCIM's record URIs.
     */
    private fun getFileUriList(folderList: Set<String>): List<Uri> {
        val fileUriList = ArrayList<Uri>()
        val isSelectDCIM = folderList.contains("DCIM")

        folderList.forEach { folderPath ->
            // Subfolders of a selected DCIM folder are skipped
            if (isSelectDCIM && mViewModel.isDCIMSubfolder(folderPath)) {
                return@forEach
            }
            mViewModel.mFolderRecordMap[folderPath]?.let { records ->
                fileUriList.addAll(records.map { backupRecord -> backupRecord.mediaStoreUri })
            }
        }
        return fileUriList
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_OPEN_DOCUMENT_TREE -> {
                    // takePersistableUriPermission keeps the read and write grant across restarts.
                    // startReleaseSpaceService then runs checkPermission again with the new grant.
                    data?.let { uri ->
                        uri.data?.let { targetUri ->
                            contentResolver.takePersistableUriPermission(
                                    targetUri,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            startReleaseSpaceService()
                        }
                    }
                }
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onDestroy() {
        // The Rx subscription is not tied to the lifecycle like the LiveData observers, so it is
        // disposed here to stop adapter updates after destroy.
        refreshAdapterPositionDisposable?.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * Dialog IDs and request codes are matched in separate callbacks, so the shared value 1
         * does not collide.
         */
        private const val DIALOG_RELEASE_SPACE = 1
        private const val DIALOG_GRANT_PERMISSION = 2
        private const val REQUEST_OPEN_DOCUMENT_TREE = 1

        /**
         * Builds the explicit intent that callers use to open this screen.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, PBReleaseSpaceActivity::class.java)
        }
    }
}
