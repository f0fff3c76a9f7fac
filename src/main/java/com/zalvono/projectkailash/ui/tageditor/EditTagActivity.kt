/*
 * Shows a list of tags for a set of item ids passed in the launching intent, and saves the user's
 * changes. The activity reads its state from EditTagViewModel through LiveData: tag list, modified
 * flag, loading-panel refresh and saving flag. Each change updates the list, the menu or the
 * loading panel. Search box queries go straight to the view model as its query listener. Saving
 * runs on the IO dispatcher, posts a sticky cover-refresh event and finishes with RESULT_OK, while
 * the close icon finishes with RESULT_CANCELED.
 */
package com.zalvono.projectkailash.ui.tageditor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityEditTagBinding
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.event.RefreshSmartAlbumCoverEvent
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.sylibx.ui.style.InsetsHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class EditTagActivity : BaseActivity() {

    private lateinit var binding: ActivityEditTagBinding
    lateinit var mViewModel: EditTagViewModel

    @Inject
    lateinit var mAdapter: TagAdapter

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mLoadingPanel: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditTagBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mRecyclerView = binding.recyclerView
        mLoadingPanel = binding.loadingPanel.root
        // initViewModel must run first because setupRecyclerView hands mViewModel to the adapter
        // and reads its loading panel helper.
        initViewModel()
        setupToolbar()
        setupRecyclerView()

        mViewModel.tagsLiveData.observe(this) {
            // The emitted value is ignored, and the adapter reads its rows from the view model
            // given in initProvider, so the whole set is redrawn.
            mAdapter.notifyDataSetChanged()
            refreshLoadingPanelVisibility()
            // If the view model's search text was cleared but the box still shows text, the box is
            // emptied without submitting, so the listener gets no new submit.
            if (mViewModel.searchText.isEmpty() && binding.searchBox.query.isNotEmpty()) {
                binding.searchBox.setQuery("", false)
            }
        }

        mViewModel.isModifiedLiveData.observe(this) {
            invalidateOptionsMenu()
        }

        mViewModel.refreshLoadingPanelLiveData.observe(this) {
            refreshLoadingPanelVisibility()
        }

        // The modified flag is set to the opposite of the saving flag. For example, true shows the
        // panel and posts isModified false, which disables save through invalidateOptionsMenu;
        // false hides the panel and re-enables save.
        mViewModel.savingChangesLiveData.observe(this) {
            mLoadingPanel.visibility = it.toVisibility()
            mViewModel.isModifiedLiveData.postValue(!it)
        }

        binding.searchBox.setOnQueryTextListener(mViewModel)
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(this, viewModelFactory).get(EditTagViewModel::class.java)
        mViewModel.apply {
            // A missing extra gives an empty id list rather than null.
            itemIds = (intent.getSerializableExtra(ITEM_IDS) as ArrayList<Long>?
                    ?: emptyList())
            // Defaults to false when there are no extras at all.
            inTeamLib = intent.extras?.getBoolean(IN_TEAM_LIB, false) ?: false
            initDataSet()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        binding.toolbar.apply {
            setNavigationIcon(R.drawable.bt_close)
            setNavigationOnClickListener {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
        InsetsHelper.applyWindowInsets(binding.appBar, InsetsHelper.Direction.HORIZONTAL)
    }

    private fun setupRecyclerView() {
        mAdapter.initProvider(mViewModel)
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        refreshLoadingPanelVisibility()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_edit_tag, menu)

        menu.findItem(R.id.action_save)?.run {
            // The click goes to the item's action view, not onOptionsItemSelected, so the enabled
            // state set in onPrepareOptionsMenu has to be checked here by hand.
            actionView?.setOnClickListener {
                if (isEnabled) {
                    mViewModel.savingChangesLiveData.postValue(true)
                    lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            mViewModel.saveChanges()
                            EventBus.getDefault().also { bus ->
                                bus.unregister(this@EditTagActivity) // do not listen to event again
                                bus.postSticky(RefreshSmartAlbumCoverEvent())
                                SnackbarHelper.showSticky(getString(R.string.str_edit_tag_completed))
                            }
                            // The result and finish run on the main thread after the save and
                            // event posting have completed on IO.
                            withContext(Dispatchers.Main) {
                                mViewModel.savingChangesLiveData.postValue(false)
                                setResult(RESULT_OK)
                                finish()
                            }
                        } catch (t: Throwable) {
                            // On failure the saving flag is cleared, which hides the panel and
                            // re-enables save so the user can retry.
                            mViewModel.savingChangesLiveData.postValue(false)
                            SnackbarHelper.showError(t)
                        }
                    }
                }
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val item: MenuItem? = menu?.findItem(R.id.action_save)
        // A modified flag that has not been set yet counts as unmodified, so save starts disabled.
        item?.isEnabled = mViewModel.isModifiedLiveData.value ?: false

        return super.onPrepareOptionsMenu(menu)
    }

    private fun refreshLoadingPanelVisibility() {
        // Until the helper reports its view is initialised, only the loading panel is visible and
        // the list stays hidden.
        if (mViewModel.loadingPanelHelper.isViewInited) {
            mLoadingPanel.visibility = View.GONE
            mRecyclerView.visibility = View.VISIBLE
        } else {
            mLoadingPanel.visibility = View.VISIBLE
            mRecyclerView.visibility = View.GONE
        }
    }

    companion object {
        private const val ITEM_IDS = "item_ids"
        private const val IN_TEAM_LIB = "in_team_lib"

        /**
         * The extra keys here must match the ones read back in initViewModel.
         */
        fun getIntent(context: Context, itemIds: ArrayList<Long>, inTeamLib: Boolean) =
                Intent(context, EditTagActivity::class.java).also {
                    it.putExtra(ITEM_IDS, itemIds)
                    it.putExtra(IN_TEAM_LIB, inTeamLib)
                }
    }
}
