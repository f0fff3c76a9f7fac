/*
 * Shows the invitees of a share and runs in one of two modes held by the view model: in
 * edit-share-setting mode the back icon just closes the screen, otherwise the close icon saves
 * changes and the screen finishes once saving completes or fails. onCreate must bind the layout
 * before the view model is read and the views and observers are set up. In add-invitee mode it
 * opens the invite screen straight away through a result launcher. The list is reloaded on every
 * resume, and LiveData observers keep the adapter and the empty view in sync.
 */
package com.zalvono.projectkailash.ui.publicshare

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityPublicShareInviteeListBinding
import com.zalvono.projectkailash.datasource.network.exception.ExceptionInterpreter
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.event.LeaveAlbumEvent
import com.zalvono.projectkailash.util.registerStartActivityForResult
import com.zalvono.projectkailash.util.toVisibility
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class InviteeListActivity : BaseActivity() {
    private lateinit var binding: ActivityPublicShareInviteeListBinding
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mViewModel: InviteeListViewModel
    private lateinit var mAdapter: InviteeListAdapter
    private lateinit var mResultLauncher: androidx.activity.result.ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Init runs only when savedInstanceState is null, so a recreated activity keeps the
        // retained view model's state instead of re-reading the intent.
        initViewModel(null == savedInstanceState)
        setupViews()
        observeData()

        // If the invite screen returns any result other than RESULT_OK, such as a cancel, this
        // list closes too.
        mResultLauncher = registerStartActivityForResult {
            if (Activity.RESULT_OK != it.resultCode) {
                finish()
            }
        }
        if (mViewModel.isAddInviteeMode()) {
            mResultLauncher.launch(InviteUsersActivity.getIntent(this@InviteeListActivity))
            mViewModel.addInviteePageLaunched()
        }
    }

    private fun initView() {
        binding = ActivityPublicShareInviteeListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initViewModel(firstTimeOnCreate: Boolean) {
        mViewModel = ViewModelProvider(this, viewModelFactory).get(InviteeListViewModel::class.java)
        if (firstTimeOnCreate) {
            mViewModel.init(intent)
        }
        // Edit-share-setting mode needs sharingInfo, so without it the screen closes. finish()
        // does not stop onCreate, so setupViews and observeData still run afterwards.
        if (mViewModel.isEditShareSettingMode() && mViewModel.sharingInfo == null) {
            finish()
        }
    }

    private fun setupViews() {
        val toolBar = binding.toolbar
        setSupportActionBar(toolBar)
        toolBar.setNavigationIcon(if (mViewModel.isEditShareSettingMode()) R.drawable.bt_back else R.drawable.bt_close)
        // Only outside edit mode does navigation save, and finishing then waits for
        // isSaveChangeCompleteLiveData or isErrorLiveData.
        toolBar.setNavigationOnClickListener {
            if (mViewModel.isEditShareSettingMode()) {
                finish()
            } else {
                mViewModel.saveChanges()
            }
        }

        mRecyclerView = binding.recyclerView
        mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mAdapter = InviteeListAdapter(this, mViewModel)
        mRecyclerView.adapter = mAdapter

        setupEmptyView()
    }

    private fun setupEmptyView() {
        // Album shares get the album artwork and any other share type gets the photos artwork.
        binding.emptyView.emptyImage.setImageResource(if (mViewModel.currentShareType.isAlbum()) {
            R.drawable.empty_album
        } else {
            R.drawable.empty_photos
        })
        binding.emptyView.addBtn.setOnClickListener {
            // This uses plain startActivity rather than the result launcher, so coming back never
            // finishes this screen, and onResume reloads the list.
            this@InviteeListActivity.startActivity(InviteUsersActivity.getIntent(this))
        }
    }

    private fun observeData() {
        mViewModel.isBusyLiveData.observe(this) { isBusy ->
            binding.loadingPanel.root.visibility = isBusy.toVisibility()
            // The empty view is refreshed only once loading ends, so it does not flash while a
            // request is running.
            if (!isBusy) {
                refreshEmptyViewVisibility()
            }
        }

        mViewModel.inviteeListLiveData.observe(this) {
            // The whole list is redrawn, because the adapter was given the view model and reads
            // its data from there.
            mAdapter.notifyDataSetChanged()
            refreshEmptyViewVisibility()
        }

        // The save and error observers are skipped in edit mode, since saveChanges is only called
        // outside that mode.
        if (!mViewModel.isEditShareSettingMode()) {
            mViewModel.isSaveChangeCompleteLiveData.observe(this) { complete ->
                if (complete) {
                    finish()
                }
            }
            mViewModel.isErrorLiveData.observe(this) { error ->
                error?.let {
                    showMessageAndFinish(ExceptionInterpreter.interpret(this, it))
                }
            }
        }
    }

    private fun refreshEmptyViewVisibility() {
        // Exactly one of the list and the empty view is visible. For example, with zero invitees
        // only the empty view shows.
        binding.recyclerView.visibility = mViewModel.inviteeList.isNotEmpty().toVisibility()
        binding.emptyView.root.visibility = mViewModel.inviteeList.isEmpty().toVisibility()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_public_share_invitee_list, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if (item.itemId == R.id.action_add) {
            startActivity(InviteUsersActivity.getIntent(this))
        }
        // The super result is returned even after action_add has been handled.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // This also runs after returning from the invite screens, so new invitees show up.
        mViewModel.listInviteeList()
    }

    private fun showMessageAndFinish(message: String) {
        // Unregistering first means a LeaveAlbumEvent arriving during finishing won't call finish
        // a second time.
        EventBus.getDefault().unregister(this)
        SnackbarHelper.showSticky(message)
        finish()
    }

    @Subscribe
    fun onLeaveAlbumEvent(e: LeaveAlbumEvent) {
        finish()
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, InviteeListActivity::class.java)
        }

        /**
         * The extras built here are read back by InviteeListViewModel.init through the intent.
         * addInvitee defaults to false, which means no immediate invite screen.
         */
        fun getGotoAddInviteeIntent(context: Context, albumId: Long, addInvitee: Boolean = false): Intent {
            return Intent(context, InviteeListActivity::class.java).apply {
                putExtras(InviteeListViewModel.generateAlbumArguments(albumId, addInvitee))
            }
        }
    }
}
