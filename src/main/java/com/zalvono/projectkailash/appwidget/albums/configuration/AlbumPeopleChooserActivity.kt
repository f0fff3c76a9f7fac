/*
 * Lets the user pick one people category and returns its id to the caller as an activity result.
 * onCreate inflates the layout, builds the view model from the launch extras, wires the toolbar,
 * search bar, space filter and grid, and then observes the selected id. Search text and the team
 * or personal space choice are stored on the view model, and each change rebuilds the grid through
 * setRecyclerView or setupViews. The Select action returns RESULT_OK with the id, while the
 * navigation button and a failed init return RESULT_CANCELED.
 */
package com.zalvono.projectkailash.appwidget.albums.configuration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityAlbumPeopleChooserBinding
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.MainDialogFragment
import com.zalvono.projectkailash.util.applyWindowInsets
import com.zalvono.projectkailash.widget.fastscroll.FastScrollGridLayoutManager
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView
import com.zalvono.sylibx.ui.style.InsetsHelper
import javax.inject.Inject

class AlbumPeopleChooserActivity : BaseActivity() {
    companion object {
        const val KET_CATEGORY_ID = "category_id"
        const val TAG_SPACE_SELECTION = "space_selection"
        /**
         * The id is stored under KET_CATEGORY_ID, the same key that carries the chosen id back in
         * the result intent.
         */
        fun getIntent(context: Context, selectedCategoryId: Long): Intent {
            return Intent(context, AlbumPeopleChooserActivity::class.java).also {
                it.putExtra(KET_CATEGORY_ID, selectedCategoryId)
            }
        }
    }

    @Inject
    lateinit var mAdapter: PeopleChooserAdapter

    @Inject
    lateinit var albumRepo: AlbumRepository

    private lateinit var binding: ActivityAlbumPeopleChooserBinding
    private lateinit var mRecyclerView: FastScrollRecyclerView

    internal lateinit var mViewModel: AlbumPeopleChooserViewModel

    /**
     * The order matters: setupViews and observeLiveData read both binding and the lateinit
     * mViewModel, so both must be set before them or an UninitializedPropertyAccessException is
     * thrown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initViewModel()
        setupViews()
        observeLiveData()
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(this, viewModelFactory).get(AlbumPeopleChooserViewModel::class)
        // If the intent has no extras, init is never called; any exception from init cancels the
        // result and requests finish.
        try {
            this.intent.extras?.let {
                mViewModel.init(it)
            }
        } catch (e: Exception) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun initView() {
        binding = ActivityAlbumPeopleChooserBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun setupViews() {
        setMenu()
        setSearchBar()
        setSpaceSelection()
        setRecyclerView()
    }

    private fun setMenu() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun setSpaceSelection() {
        binding.spaceFilterContainer.run {
            // The space switcher is shown only when the view model reports that both spaces enable
            // people.
            visibility = if (mViewModel.isBothSpacesEnablePeople()) View.VISIBLE else View.GONE
            setOnClickListener {
                showSelectSpaceBottomSheet()
            }
            with(InsetsHelper) {
                applyWindowInsets(direction = InsetsHelper.Direction.HORIZONTAL, mode = InsetsHelper.Mode.MARGIN)
            }
        }
        binding.spaceFilterText.text = if (mViewModel.inTeamLib) {
            getString(R.string.team_space)
        } else {
            getString(R.string.personal_space)
        }
    }

    private fun setSearchBar() {
        binding.searchContainer.apply {
            searchBarText.apply {
                hint = getString(R.string.str_search_people_hint)
                setOnFocusChangeListener { _, hasFocus ->
                    searchBarIcon.setColorFilter(
                        ContextCompat.getColor(
                            this@AlbumPeopleChooserActivity,
                            if (hasFocus) R.color.LC6 else R.color.LC7
                        )
                    )
                }
                // Every text change stores the term and rebuilds the grid, so typing "ab" triggers
                // two full rebuilds.
                doAfterTextChanged { s ->
                    searchBarClear.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                    // Set the search term into the view model.
                    mViewModel.searchText = s.toString()

                    // Redraw the recycler view
                    setRecyclerView()
                }
            }
            // Clearing the text fires doAfterTextChanged with an empty string, which hides this
            // button and resets the search.
            searchBarClear.setOnClickListener {
                searchBarText.text.clear()
            }

            applyWindowInsets(direction = InsetsHelper.Direction.HORIZONTAL, mode = InsetsHelper.Mode.MARGIN)
        }
    }

    /**
     * Called again after every search or space change: it re-binds the adapter to the view model
     * and sets a new layout manager, so the grid reflects the current filter. The list and the
     * empty view are always shown one at a time, chosen by isEmpty.
     */
    internal fun setRecyclerView() {
        mRecyclerView = binding.peopleRecyclerview
        mAdapter.run {
            initProvider(mViewModel)
        }

        val spanCount = resources.getInteger(R.integer.people_album_row_count)
        mRecyclerView.apply {
            adapter = mAdapter
            layoutManager = FastScrollGridLayoutManager(this@AlbumPeopleChooserActivity, mAdapter, spanCount)

            visibility = if (mViewModel.isEmpty()) View.GONE else View.VISIBLE
        }

        binding.emptyView.visibility = if (mViewModel.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun observeLiveData() {
        // The "overlay" payload lets the adapter rebind only the selection overlay instead of
        // whole rows.
        mViewModel.selectedCategoryId.observe(this) {
            invalidateOptionsMenu()
            mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount, "overlay")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_people_chooser, menu)
        menu.findItem(R.id.action_select)?.actionView?.let {
            // Select is enabled only if the view model is modified and the id is not -1. For
            // example, modified with a null id gives enabled, but an id of -1 gives disabled.
            it.isEnabled = mViewModel.run {
                isModified && (selectedCategoryId.value == null || selectedCategoryId.value != -1L)
            }
            it.setOnClickListener { _ ->
                if (it.isEnabled == false) {
                    return@setOnClickListener
                }
                Intent().apply {
                    // A null selection is sent back as -1L.
                    putExtra(KET_CATEGORY_ID, mViewModel.selectedCategoryId.value ?: -1L)
                }.let { intent ->
                    setResult(
                        Activity.RESULT_OK,
                        intent
                    )
                    this@AlbumPeopleChooserActivity.finish()
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.action_select)?.apply {
            // This rule runs again after each invalidateOptionsMenu and checks only the id, not
            // isModified.
            isEnabled = (mViewModel.selectedCategoryId.value == null || mViewModel.selectedCategoryId.value != -1L)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    private fun showSelectSpaceBottomSheet() {
        // The checked entry mirrors the current space, so the sheet opens showing the active
        // choice.
        MainDialogFragment.getCheckableInstance(
            menuId = R.menu.bottom_sheet_home_switch_space,
            checkId = if (mViewModel.inTeamLib) R.id.action_team_space else R.id.action_personal_space
        )
            .show(supportFragmentManager, TAG_SPACE_SELECTION)
    }

    override fun onCreateBottomSheetOptionsMenu(menu: Menu?) {
        bottomSheetMenuInflater.inflate(R.menu.bottom_sheet_home_switch_space, menu)
        super.onCreateBottomSheetOptionsMenu(menu)
    }

    override fun onBottomSheetItemSelected(item: MenuItem?) {
        // Any other item id leaves inTeamLib unchanged but still triggers the refresh below.
        when (item?.itemId) {
            R.id.action_team_space -> {
                mViewModel.inTeamLib = true
            }
            R.id.action_personal_space -> {
                mViewModel.inTeamLib = false
            }
        }
        // setupViews re-runs every setup step, including re-attaching listeners and rebuilding the
        // grid for the new space.
        setupViews() // Refresh without re-creating a activity
        super.onBottomSheetItemSelected(item)
    }
}
