/*
 * Shows the members of one album in a vertical list and closes itself when that list comes back
 * empty or a LeaveAlbumEvent arrives. The album id and passphrase travel in the launching intent
 * and are copied into MemberListViewModel, which also serves as the adapter's data source.
 * onCreate runs its steps in a fixed order: the binding must exist before views are set up, and
 * the view model before the adapter that reads from it. Each onResume asks the view model to
 * reload, and the LiveData observers toggle the loading panel and refresh the list.
 */
package com.zalvono.projectkailash.ui.album

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.databinding.ActivityAlbumMemberListBinding
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.publicshare.InviteeListAdapter
import com.zalvono.projectkailash.util.event.LeaveAlbumEvent
import com.zalvono.projectkailash.util.toVisibility
import org.greenrobot.eventbus.Subscribe

class MemberListActivity : BaseActivity() {

  private lateinit var binding: ActivityAlbumMemberListBinding
  private lateinit var mAdapter: InviteeListAdapter
  private lateinit var mRecyclerView: RecyclerView
  private lateinit var mViewModel: MemberListViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initView()
    initViewModel()
    setupViews()
    observeData()
  }

  private fun initView() {
    binding = ActivityAlbumMemberListBinding.inflate(layoutInflater)
    setContentView(binding.root)
  }

  private fun initViewModel() {
    mViewModel = ViewModelProvider(this, viewModelFactory).get(MemberListViewModel::class.java)
    // With no extras at all the id falls back to 0.
    mViewModel.albumId = intent.extras?.getLong(KEY_ALBUM_ID) ?: 0
    // A null passphrase from getIntent reads back as null here and becomes an empty string.
    mViewModel.passphrase = intent.extras?.getString(KEY_PASSPHRASE) ?: ""
  }

  private fun setupViews() {
    setSupportActionBar(binding.toolbar)
    binding.toolbar.setNavigationOnClickListener {
      this.finish()
    }

    mRecyclerView = binding.recyclerView
    mRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    // The adapter takes the view model as its provider, so initViewModel has to run before this.
    mAdapter = InviteeListAdapter(this, mViewModel)
    mRecyclerView.adapter = mAdapter
  }

  private fun observeData() {
    mViewModel.isBusyLiveData().observe(this) { isBusy ->
      binding.loadingPanel.root.visibility = isBusy.toVisibility()
      binding.recyclerView.visibility = (!isBusy).toVisibility()
    }
    mViewModel.getMemberListLiveData().observe(this) {
      // The adapter reads inviteeList from the view model's LiveData value, so a full refresh
      // follows every posted list.
      mAdapter.notifyDataSetChanged()
      // An empty list, for example when the repository finds no album row, ends the screen.
      if (it.isEmpty()) {
        finish()
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // This runs on every resume; the view model drops the call while its earlier request is still
    // subscribed.
    mViewModel.listMemberList()
  }

  @Subscribe
  fun onLeaveAlbumEvent(e: LeaveAlbumEvent) {
    finish()
  }

  companion object {
    private const val KEY_ALBUM_ID = "album_id"
    private const val KEY_PASSPHRASE = "passphrase"

    /**
     * The passphrase may be null and is stored as a null extra.
     */
    fun getIntent(context: Context, albumId: Long, passphrase: String?): Intent {
      val intent = Intent(context, MemberListActivity::class.java)
      intent.putExtra(KEY_ALBUM_ID, albumId)
      intent.putExtra(KEY_PASSPHRASE, passphrase)
      return intent
    }
  }
}
