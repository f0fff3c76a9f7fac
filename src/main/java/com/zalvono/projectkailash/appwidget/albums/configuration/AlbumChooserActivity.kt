/*
 * Lets the user pick one album category and returns its id to the caller as an activity result.
 * onCreate inflates the binding, builds the view model from the launch extras, wires the toolbar,
 * search bar and list, then observes the selected id. Each search edit stores the text in the view
 * model and rebuilds the list. Each selection change refreshes item overlays and the menu. The
 * select action returns the id with RESULT_OK, while toolbar navigation returns RESULT_CANCELED.
 */
package com.zalvono.projectkailash.appwidget.albums.configuration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityAlbumChooserBinding
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.util.applyWindowInsets
import com.zalvono.projectkailash.widget.fastscroll.FastScrollGridLayoutManager
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView
import com.zalvono.sylibx.ui.style.InsetsHelper
import javax.inject.Inject

class AlbumChooserActivity : BaseActivity() {

    private lateinit var binding: ActivityAlbumChooserBinding
    private lateinit var mViewModel: AlbumChooserViewModel
    @Inject lateinit var mAdapter: AlbumChooserAdapter
    private lateinit var mRecyclerView: FastScrollRecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The order matters: the binding must exist before setupViews touches it, and the view
        // model must exist before setRecyclerView and the search listener read it.
        initView()
        initViewModel()
        setupViews()
        observeLiveData()
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(this, viewModelFactory)[AlbumChooserViewModel::class.java]

        // Without extras init is skipped, so the view model keeps its own defaults.
        intent.extras?.let {
            mViewModel.init(it)
        }
    }

    private fun initView() {
        binding = ActivityAlbumChooserBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun setupViews() {
        setMenu()
        setSearchBar()
        setRecyclerView()
    }

    private fun setMenu() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun setSearchBar() {
        with(binding.searchContainer) {
            searchBarText.hint = getString(R.string.str_search_album_hint)
            searchBarText.setOnFocusChangeListener { _, hasFocus ->
                val resId = if (hasFocus) R.color.LC6 else R.color.LC7
                searchBarIcon.setColorFilter(ContextCompat.getColor(this@AlbumChooserActivity, resId))
            }
            // Each text change writes searchText to the view model before setRecyclerView reruns,
            // so the rebuilt list and its empty state reflect the new query.
            searchBarText.doAfterTextChanged {
                searchBarClear.visibility = if (it.toString().isNotEmpty()) View.VISIBLE else View.GONE
                mViewModel.searchText = it.toString()
                setRecyclerView()
            }
            searchBarClear.setOnClickListener {
                searchBarText.text.clear()
            }

            applyWindowInsets(InsetsHelper.Direction.HORIZONTAL, InsetsHelper.Mode.MARGIN)
        }
    }

    /**
     * Runs once at setup and again after every search edit, re-binding the adapter to the view
     * model and attaching a fresh layout manager each time.
     */
    internal fun setRecyclerView() {
        mRecyclerView = binding.albumRecyclerview
        mAdapter.initProvider(mViewModel)
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = FastScrollGridLayoutManager(this, mAdapter, 1)

        // Exactly one of the list and the empty view is shown, chosen by the view model's isEmpty.
        mRecyclerView.isVisible = !mViewModel.isEmpty
        binding.emptyView.isVisible = mViewModel.isEmpty
    }

    private fun observeLiveData() {
        mViewModel.selectedCategoryId.observe(this) {
            // Invalidating the menu makes onPrepareOptionsMenu run again, so the select item's
            // enabled state follows the selection.
            invalidateOptionsMenu()
            // The "overlay" payload lets the adapter do a partial bind of every item instead of a
            // full rebind.
            mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount, "overlay")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_album_chooser, menu)
        val menuSelect = menu.findItem(R.id.action_select)
        menuSelect?.actionView?.apply {
            // -1 means no category is chosen, so the action stays disabled until something is
            // selected and the view model reports a change.
            isEnabled = mViewModel.isModified && mViewModel.selectedCategoryId.value != -1L
            setOnClickListener {
                if (!isEnabled) return@setOnClickListener

                val intent = Intent().apply {
                    // A null selection is sent back as -1.
                    putExtra(KET_CATEGORY_ID, mViewModel.selectedCategoryId.value ?: -1L)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val menuSelect = menu?.findItem(R.id.action_select)
        // This check uses only the selection, not isModified, while the action view above needs
        // both.
        menuSelect?.isEnabled = mViewModel.selectedCategoryId.value != -1L
        return super.onPrepareOptionsMenu(menu)
    }

    companion object {
        const val KET_CATEGORY_ID = "category_id"

        /**
         * The id passed here reaches initViewModel as an extra, under the same key used for the
         * result.
         */
        fun getIntent(context: Context, selectedCategoryId: Long): Intent = Intent(context, AlbumChooserActivity::class.java).apply {
            putExtra(KET_CATEGORY_ID, selectedCategoryId)
        }
    }
}
