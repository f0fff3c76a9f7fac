/*
 * Hosts a smart album screen that shows either a grid fragment or a map fragment in a single
 * container, choosing between them from the view model's map flag. onCreate inflates the layout,
 * passes the intent extras to SmartAlbumViewModel, then wires the toolbar, places the fragment and
 * sets up the personal/team space tab. The view model holds the shared state (album type, active
 * library, map mode, whether the screen was opened from photo info), and the options menu, space
 * tab and fragment choice all read it. Space availability is checked again on every resume and
 * permission change, which may close the screen or switch the library. The companion builders
 * create the intents whose extras are given to the view model.
 */
package com.zalvono.projectkailash.ui.smartalbum

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivitySmartAlbumBinding
import com.zalvono.projectkailash.datasource.AlbumRepository.SmartAlbumType
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageTableGps
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.MainDialogFragment
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewFragment
import com.zalvono.projectkailash.util.toVisibility
import javax.inject.Inject

class SmartAlbumActivity : BaseActivity() {

    @Inject
    lateinit var mAdapter: SmartAlbumGridAdapter

    private lateinit var binding: ActivitySmartAlbumBinding

    /**
     * Created lazily through the inherited viewModelFactory, so the first access in initViewModel
     * builds it.
     */
    private val mViewModel: SmartAlbumViewModel by viewModels { viewModelFactory }

    /**
     * A getter that looks the fragment up on each access, so it is null before the first replace.
     * It also returns the previous fragment until an asynchronous commit() has run.
     */
    private val currentFragment: Fragment? get() = supportFragmentManager.findFragmentById(R.id.container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run first because setupView needs the binding, and initViewModel must run
        // before setupView because the toolbar and tab read the view model's type and flags.
        initView()
        initViewModel()
        setupView()
    }

    private fun initView() {
        binding = ActivitySmartAlbumBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private fun initViewModel() {
        // Without extras, init is skipped and the view model keeps whatever defaults it has.
        intent.extras?.let { mViewModel.init(it) }

        if (mViewModel.type.isPlace()) {
            // place albums are shown in portrait only
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

    }

    private fun setupView() {
        setSupportActionBar(binding.toolbar)
        // Shows a close icon when opened from photo info and a back icon otherwise; both just
        // finish().
        binding.toolbar.setNavigationIcon(
            if(mViewModel.isFromPhotoInfo) R.drawable.bt_close else R.drawable.bt_back
        )
        binding.toolbar.setNavigationOnClickListener { finish() }
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbarTitle.setText(mViewModel.type.getDisplayName(this@SmartAlbumActivity))

        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset: Int ->
            val checkValue = verticalOffset + binding.toolbar.height
            enforceStatusBarContrast(checkValue < binding.toolbar.insets.top)

            // Only the grid fragment receives this visible height as its bottom margin; the map
            // fragment ignores it.
            setRecyclerViewBottomMargin(verticalOffset + binding.toolbar.height)
        })

        setToolbarParams()
        replaceFragment()
        setSpaceTab()
    }

    private fun setSpaceTab() {
        determineSupportSpace()
        binding.toolbarSpaceContainer.setOnClickListener { showSwitchSpaceBottomSheet() }
    }

    private fun replaceFragment() {
        val isInMapView = currentFragment is MapViewFragment
        // Skips the replace when a fragment already exists and its kind matches inMapView. After
        // recreation, the restored fragment is kept; on first launch the container is empty, so a
        // fragment is always added.
        if (currentFragment != null && isInMapView == mViewModel.inMapView) return

        setToolbarParams()
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, mViewModel.generateNewCurrentFragment())
            .commit()
        // Makes onPrepareOptionsMenu run again so the map-switch icon and title follow the new
        // mode.
        invalidateOptionsMenu()
    }

    private fun setToolbarParams() {
        binding.toolbar.setScrollable(!mViewModel.inMapView)
    }

    private fun determineSupportSpace() {
        // With neither library available the activity finishes, but it still falls through to
        // setSelectSpaceTab.
        if (!mViewModel.isDisplayPersonalLib && !mViewModel.isDisplayTeamLib) {
            finish()
        }
        else if (!mViewModel.isDisplayTeamLib && mViewModel.inTeamLib) { // switch to personal lib
            // Opened from photo info, the screen closes instead of changing library and returns
            // before the tab is updated; otherwise it moves to the personal library and reloads
            // the fragment.
            if(mViewModel.isFromPhotoInfo) {
                finish()
                return
            }
            else {
                mViewModel.inTeamLib = false
                refreshCurrentContent()
            }
        }
        else if (!mViewModel.isDisplayPersonalLib && !mViewModel.inTeamLib) { // switch to team lib
            // Mirrors the branch above: it closes when opened from photo info, otherwise moves to
            // the team library and reloads.
            if(mViewModel.isFromPhotoInfo) {
                finish()
                return
            }
            else {
                mViewModel.inTeamLib = true
                refreshCurrentContent()
            }
        }

        setSelectSpaceTab()
    }

    private fun setSelectSpaceTab() {
        binding.tvToolbarSpace.text = getString(if (mViewModel.inTeamLib) R.string.team_space else R.string.personal_space)
        binding.toolbarSpaceContainer.visibility = mViewModel.isDisplaySpaceTab.toVisibility()
        // The title uses style LF5 when the space tab is visible and LF3 when it is hidden.
        TextViewCompat.setTextAppearance(binding.toolbarTitle, if (mViewModel.isDisplaySpaceTab) R.style.LF5 else R.style.LF3)
    }

    private fun refreshCurrentContent() {
        // currentFragment is a custom getter, so Kotlin cannot smart-cast it; each branch casts
        // explicitly and calls the getter again.
        when (currentFragment) {
            is SmartAlbumGridFragment -> (currentFragment as SmartAlbumGridFragment).refreshCurrentContent()
            is MapViewFragment -> (currentFragment as MapViewFragment).refreshCurrentContent()
        }
    }

    private fun showSwitchSpaceBottomSheet() {
        val menuItemId = if (mViewModel.inTeamLib) R.id.action_team_space else R.id.action_personal_space
        // Opens a checkable sheet with the active library pre-checked; the chosen item is handled
        // in onBottomSheetItemSelected.
        MainDialogFragment.getCheckableInstance(R.menu.bottom_sheet_home_switch_space, menuItemId).show(supportFragmentManager, "")
    }

    private fun setRecyclerViewBottomMargin(newBottomMargin: Int) {
        when (currentFragment) {
            is SmartAlbumGridFragment -> (currentFragment as SmartAlbumGridFragment).setRecyclerViewBottomMargin(newBottomMargin)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_smart_album, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.action_search)?.isVisible = !mViewModel.isFromPhotoInfo
        menu?.findItem(R.id.action_map_switch)?.apply {
            // The switch appears only for PLACE albums that were not opened from photo info. The
            // icon and title name the mode the switch leads to, not the current one.
            isVisible = mViewModel.type == SmartAlbumType.PLACE && !mViewModel.isFromPhotoInfo
            setIcon(
                ContextCompat.getDrawable(this@SmartAlbumActivity,
                    if (mViewModel.isPlaceInMapView) R.drawable.bt_grid_view else R.drawable.bt_map_view)
            )
            title = getString(if (mViewModel.isPlaceInMapView) R.string.str_category_view else R.string.str_map_view)
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when(item.itemId) {
            R.id.action_map_switch -> {
                mViewModel.isPlaceInMapView = !mViewModel.isPlaceInMapView
                replaceFragment()
            }
        }

        // Returns the superclass result, so the toggle does not mark the event as consumed.
        return super.onOptionsItemSelected(item)
    }

    override fun onBottomSheetItemSelected(item: MenuItem?) {
        when (item?.itemId) {
            R.id.action_personal_space -> {
                // Choosing the library that is already active changes nothing; a real switch
                // updates the flag, reloads the fragment and relabels the tab.
                if (mViewModel.inTeamLib) {
                    mViewModel.inTeamLib = false
                    refreshCurrentContent()
                    setSelectSpaceTab()
                }
            }
            R.id.action_team_space -> {
                if (!mViewModel.inTeamLib) {
                    mViewModel.inTeamLib = true
                    refreshCurrentContent()
                    setSelectSpaceTab()
                }
            }
            else -> super.onBottomSheetItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a library that stopped being available is handled when the user
        // returns.
        determineSupportSpace()
    }

    override fun onUserSettingsPermissionChanged() {
        // Re-evaluates the space before the superclass handles the permission change.
        determineSupportSpace()
        super.onUserSettingsPermissionChanged()
    }

    companion object {
        const val KEY_TYPE = "type"
        const val KEY_IN_TEAM_LIB = "in_team_lib"
        const val KEY_LATITUDE = "latitude"
        const val KEY_LONGITUDE = "longitude"
        const val KEY_DEFAULT_ITEM_ID = "default_item_id"
        const val KEY_IS_FROM_PHOTO_INFO = "is_from_photo_info"

        fun getIntent(context: Context, type: SmartAlbumType): Intent {
            return Intent(context, SmartAlbumActivity::class.java).apply {
                // Only the type is sent; the library, coordinates and photo-info flag are left to
                // the view model's defaults.
                putExtra(KEY_TYPE, type.type)
            }
        }

        fun getMapIntent(context: Context, inTeamLib: Boolean, gps: ImageTableGps, defaultItemId: Long): Intent {
            return Intent(context, SmartAlbumActivity::class.java).apply {
                putExtra(KEY_TYPE, SmartAlbumType.PLACE.type)
                // Marks the launch as coming from photo info, which hides search and the map
                // switch and closes the screen rather than switching libraries.
                putExtra(KEY_IS_FROM_PHOTO_INFO, true)
                putExtra(KEY_IN_TEAM_LIB, inTeamLib)
                putExtra(KEY_LATITUDE, gps.latitude)
                putExtra(KEY_LONGITUDE, gps.longitude)
                putExtra(KEY_DEFAULT_ITEM_ID, defaultItemId)
            }
        }
    }

}
