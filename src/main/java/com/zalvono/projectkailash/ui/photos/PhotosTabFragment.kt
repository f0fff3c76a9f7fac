/*
 * Shows the photos tab as an app bar above a child list fragment, which is either a folder view or
 * a timeline view. The chosen mode and whether the team library space is active are stored in
 * PreferenceManager and read back on every access, so each method sees the persisted value. App
 * bar clicks, preference changes, sorting changes and permission changes lead into changeSpace or
 * changeViewMode. Those refresh the app bar buttons and then replace the child fragment.
 * Slideshow, refresh and sorting requests are forwarded to the current child fragment only when it
 * implements the matching interface or type.
 */
package com.zalvono.projectkailash.ui.photos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.widget.BrowseFrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentPhotosTabBinding
import com.zalvono.projectkailash.datasource.ConnectionManager
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.ui.BaseFragment
import com.zalvono.projectkailash.ui.FocusRecoverable
import com.zalvono.projectkailash.ui.MainFocusFinder
import com.zalvono.projectkailash.ui.actionmenu.ActionMenuActivity
import com.zalvono.projectkailash.ui.actionmenu.IPlaySlideshowCallback
import com.zalvono.projectkailash.ui.folder.FolderFragment
import com.zalvono.projectkailash.ui.main.HomeFragment
import com.zalvono.projectkailash.ui.timeline.TimelineFragment
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.event.RefreshUserInfoEvent
import com.zalvono.projectkailash.util.openSlideshowMenu
import com.zalvono.projectkailash.util.toInt
import com.zalvono.projectkailash.widget.KailashAppBar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhotosTabFragment : BaseFragment(),
    IPlaySlideshowCallback, FocusRecoverable, MainFocusFinder.TwoColumnFocusFinder {

    /**
     * Implemented by child list fragments that can reload their content; the REFRESH app bar
     * button calls it on whichever child is in the list container.
     */
    interface IRefreshable {
        fun refresh()
    }

    @Inject
    lateinit var connectionManager: ConnectionManager

    @Inject
    lateinit var mPreferenceMgr: PreferenceManager

    @Inject
    lateinit var mSortingManager: SortingManager

    /**
     * Assigned in onCreateView from the binding; helpers that use it return early or skip the call
     * while it is null.
     */
    private var appBar: KailashAppBar? = null

    /**
     * Lazy, so each listener is created once per fragment instance and reused when observers are
     * registered against a new view lifecycle owner.
     */
    private val spaceChangedListener by lazy { SpaceChangedListener() }

    private val sortingChangedListener by lazy { SortingChangedListener() }

    private val refreshUserInfoEventObserver by lazy { RefreshUserInfoEventObserver() }

    private lateinit var mBinding: FragmentPhotosTabBinding
    override var onGlobalFocusChangeListener: MainFocusFinder.OnGlobalFocusChangeListener? = null

    /**
     * Has no backing field: the getter maps the stored int through fromInt, so any stored value
     * other than 1 reads as FOLDER. The setter writes through HomeFragment.HomeListMode using the
     * same intValue, so the two enums must keep matching int values.
     */
    private var currentViewMode: HomeListMode
        get() = HomeListMode.fromInt(mPreferenceMgr.homeListMode.intValue)
        set(viewMode) {
            mPreferenceMgr.homeListMode = HomeFragment.HomeListMode.fromInt(viewMode.intValue)
        }

    /**
     * Persisted flag for which space is shown; it is also used as the space spinner position and
     * in the timeline permission check.
     */
    private var inTeamLib: Boolean
        get() = mPreferenceMgr.isHomeInTeamLib
        set(inTeamLib) {
            mPreferenceMgr.isHomeInTeamLib = inTeamLib
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mBinding must be set here before onViewCreated and onResume dereference it.
        mBinding = FragmentPhotosTabBinding.inflate(inflater, container, false)
        appBar = mBinding.appBarParent.appBar
        return mBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFocusSearch()
        setupAppBar()
        // Runs after setupAppBar, so the app bar already reflects currentViewMode when the
        // matching child fragment is attached.
        initBrowseFragment()
        // These observers are tied to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        mPreferenceMgr.observePrefChangedListener(getViewLifecycleOwner(), spaceChangedListener)
        mSortingManager.observeSortingChangedListener(
            getViewLifecycleOwner(),
            sortingChangedListener
        )
        SnackbarHelper.observe(getViewLifecycleOwner(), refreshUserInfoEventObserver)
    }

    override fun onResume() {
        super.onResume()
        // The focus finder is registered only between onResume and onPause; listOfNotNull leaves
        // out the app bar if it was never set.
        addFocusFinder(this.getView(), listOfNotNull(appBar, mBinding.listFragment))
    }

    override fun onPause() {
        removeFocusFinder(this.getView())
        super.onPause()
    }

    /**
     * Only the first child fragment is consulted; with no children or a first child that is not an
     * IPlaySlideshowCallback, the answer is false.
     */
    override fun canPlaySlideshow(): Boolean {
        val fragments = getChildFragmentManager().getFragments()
        if (fragments.isNotEmpty()) {
            val firstChild = fragments[0]
            if (firstChild is IPlaySlideshowCallback) {
                return firstChild.canPlaySlideshow()
            }
        }

        return false
    }

    override fun playSlideshow() {
        if (!canPlaySlideshow()) {
            return
        }

        val fragments = getChildFragmentManager().getFragments()
        // fragments.size() already been checked in canPlaySlideshow()
        val firstChild = fragments[0]
        if (firstChild is IPlaySlideshowCallback) {
            firstChild.playSlideshow()
        }
    }

    private fun setupFocusSearch() {
        mBinding.rootFrame.setOnFocusSearchListener(object : BrowseFrameLayout.OnFocusSearchListener {
            override fun onFocusSearch(
                focused: View?,
                direction: Int
            ): View? {
                // Up always targets the app bar and down the list container; any other direction
                // returns null.
                when (direction) {
                    View.FOCUS_UP -> return appBar
                    View.FOCUS_DOWN -> return mBinding.listFragment
                    else -> return null
                }
            }
        })
    }

    private fun setupAppBar() {
        // Buttons are added in this order, so the app bar shows them in this sequence.
        val buttons: MutableList<KailashAppBar.Type> = ArrayList<KailashAppBar.Type>()
        buttons.add(KailashAppBar.Spinner.SPACE_SPINNER)
        buttons.add(KailashAppBar.Button.SORT)
        buttons.add(KailashAppBar.Button.SLIDESHOW)
        buttons.add(KailashAppBar.Button.VIEWMODE)
        buttons.add(KailashAppBar.Button.REFRESH)

        // Local non-null copy that the callback object below captures, so the handlers do not
        // re-check the nullable property.
        val appBar = appBar ?: return
        appBar.setButtons(buttons)
        appBar.setItemVisibility(KailashAppBar.Button.SORT, currentViewMode.isFolder())

        initSpaceSpinner()
        initViewModeButtons()

        appBar.setCallback(object : KailashAppBar.AppBarCallback {
            override fun onButtonClick(button: KailashAppBar.Button) {
                when (button) {
                    KailashAppBar.Button.SORT -> {
                        // SORT only opens the folder sorting menu in folder mode;
                        // initViewModeButtons also hides the button in timeline mode.
                        if (currentViewMode.isFolder()) {
                            appBar.context.startActivity(
                                ActionMenuActivity.getChangeSortingIntent(
                                    appBar.context,
                                    SortingManager.Page.FOLDER
                                )
                            )
                        }
                    }
                    KailashAppBar.Button.SLIDESHOW ->
                        openSlideshowMenu(this@PhotosTabFragment, this@PhotosTabFragment)
                    KailashAppBar.Button.VIEWMODE -> changeViewMode()
                    KailashAppBar.Button.REFRESH -> {
                        // Looks up whatever fragment currently fills the list container; clicks
                        // are ignored if it is not IRefreshable.
                        val fragment =
                            getChildFragmentManager().findFragmentById(R.id.list_fragment)
                        if (fragment is IRefreshable) fragment.refresh()
                    }

                    else -> {}
                }
            }

            override fun onSpinnerSelected(
                spinner: KailashAppBar.Spinner,
                position: Int
            ) {
                // Selecting the spinner does not switch space directly but opens the switch-space
                // activity; the change comes back through the space preference observer.
                if (spinner == KailashAppBar.Spinner.SPACE_SPINNER) {
                    appBar.context.startActivity(
                        ActionMenuActivity.getSwitchSpaceIntent(appBar.context)
                    )
                }
            }
        })

        // The spinner position is set on the next animation frame rather than right after
        // setButtons.
        appBar.postOnAnimation { setSpaceSpinner(inTeamLib) }
    }

    private fun initSpaceSpinner() {
        appBar?.setItemVisibility(
            KailashAppBar.Spinner.SPACE_SPINNER,
            userSettingsManager.isBothSpacesVisible
        )
    }

    private fun setSpaceSpinner(inTeamLib: Boolean) {
        // The Boolean is converted with toInt and used as the spinner position.
        appBar?.updateSpinnerPosition(KailashAppBar.Spinner.SPACE_SPINNER, inTeamLib.toInt())
    }

    private fun initBrowseFragment() {
        // Replacing by class makes the FragmentManager create a fresh instance with no arguments,
        // so the previous child's state is dropped on every mode or space change.
        getChildFragmentManager().beginTransaction()
            .replace(R.id.list_fragment, currentViewMode.fragment, null).commit()
    }

    private fun changeSpace() {
        setSpaceSpinner(inTeamLib)

        // Example: switching into the team library without management permission forces FOLDER
        // even if TIMELINE was stored.
        if (noTimelinePermission()) {
            currentViewMode = HomeListMode.FOLDER
        }

        initViewModeButtons()

        initBrowseFragment()
    }

    private fun changeViewMode() {
        // Toggles between the two modes and persists the result through the currentViewMode
        // setter.
        currentViewMode = if (currentViewMode.isFolder()) {
            HomeListMode.TIMELINE
        } else {
            HomeListMode.FOLDER
        }

        initViewModeButtons()

        initBrowseFragment()
    }

    /**
     * The VIEWMODE button label and icon name the mode it switches to, not the current one.
     */
    private fun initViewModeButtons() {
        val appBar = appBar ?: return
        appBar.setItemVisibility(KailashAppBar.Button.SORT, currentViewMode.isFolder())
        appBar.setItemVisibility(
            KailashAppBar.Button.VIEWMODE,
            isViewModeButtonVisible()
        )
        if (currentViewMode.isFolder()) {
            appBar.updateButton(
                KailashAppBar.Button.VIEWMODE,
                R.string.change_to_timeline_view, R.drawable.bt_mode_timeline
            )
        } else {
            appBar.updateButton(
                KailashAppBar.Button.VIEWMODE,
                R.string.change_to_folder_view, R.drawable.bt_folder_view
            )
        }
    }

    /**
     * In timeline mode the toggle always stays visible. In folder mode it is hidden only when the
     * timeline is not permitted.
     */
    private fun isViewModeButtonVisible(): Boolean {
        if (currentViewMode.isFolder()) {
            return !noTimelinePermission()
        }

        return true
    }

    private fun noTimelinePermission(): Boolean {
        // True only when both hold; for example, inTeamLib = true with isManagement = false gives
        // true, while inTeamLib = false gives false regardless of permission.
        return !userSettingsManager.teamSpacePermission
            .isManagement && inTeamLib
    }

    enum class HomeListMode(val intValue: Int) {
        FOLDER(0),
        TIMELINE(1);

        fun isFolder(): Boolean {
            return this == FOLDER
        }

        val fragment: Class<out Fragment>
            get() = when (this) {
                FOLDER -> FolderFragment::class.java
                TIMELINE -> TimelineFragment::class.java
            }

        companion object {
            fun fromInt(intValue: Int): HomeListMode {
                // Only 1 maps to TIMELINE; 0, negative numbers and any unknown value fall back to
                // FOLDER.
                return if (intValue == 1) TIMELINE else FOLDER
            }
        }
    }

    fun provideAppBar(): KailashAppBar? {
        return appBar
    }

    override fun onPermissionChanged() {
        // If the current space is no longer visible, the other space is chosen before changeSpace
        // rebuilds the tab.
        if (!userSettingsManager.isSpaceVisible(inTeamLib)) {
            inTeamLib = !inTeamLib
        }

        changeSpace()

        // Runs after changeSpace so that spinner visibility follows the updated space settings.
        initSpaceSpinner()
    }

    private inner class SpaceChangedListener : Observer<String> {
        override fun onChanged(key: String) {
            // Ignores all other preference keys and any change while the fragment is not visible.
            if (isVisible && (key == PreferenceManager.getSpacePrefKey())) {
                changeSpace()
            }
        }
    }

    private inner class SortingChangedListener : Observer<String> {
        override fun onChanged(sortingPage: String) {
            // Reacts only to the folder page's sort-by and sort-direction keys; the change is
            // forwarded only when the current child is a FolderFragment.
            if (sortingPage == SortingManager.Page.FOLDER.sortByKey
                || sortingPage == SortingManager.Page.FOLDER.sortDirectionKey
            ) {
                val fragment =
                    getChildFragmentManager().findFragmentById(R.id.list_fragment)
                if (fragment is FolderFragment) fragment.onSortingChanged()
            }
        }
    }

    inner class RefreshUserInfoEventObserver : Observer<Any> {
        override fun onChanged(value: Any) {
            if (value is RefreshUserInfoEvent) {
                // Reloads user settings on the IO dispatcher within lifecycleScope; runCatching
                // keeps a failure there from propagating.
                lifecycleScope.launch(Dispatchers.IO) {
                    runCatching {
                        userSettingsManager.getUserSetting()
                    }
                }
            }
        }
    }
}
