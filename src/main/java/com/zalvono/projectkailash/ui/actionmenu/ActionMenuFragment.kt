/*
 * Renders one action-menu page as a list built from adapters stacked in one ConcatAdapter, with
 * the page chosen by string keys in its arguments. The companion's bundle builders write a title
 * resource id and a mode, plus a page type or smart album type. onViewCreated reads these back to
 * set the title and pick the adapters. Slideshow pages wire a shared helper whose rows call back
 * into openSlideshowSpeedPage and openSlideshowOrderPage, which push a new instance of this
 * fragment onto the activity's back stack.
 */
package com.zalvono.projectkailash.ui.actionmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentActionMenuBinding
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.items.SmartAlbumType
import com.zalvono.projectkailash.ui.actionmenu.adapter.DividerAdapter
import com.zalvono.projectkailash.ui.actionmenu.adapter.MenuHeaderAdapter
import com.zalvono.projectkailash.ui.actionmenu.adapter.SlideshowOrderAdapter
import com.zalvono.projectkailash.ui.actionmenu.adapter.SlideshowSpeedAdapter
import com.zalvono.projectkailash.ui.actionmenu.adapter.SortByAdapter
import com.zalvono.projectkailash.ui.actionmenu.adapter.SortDirectionAdapter
import com.zalvono.projectkailash.ui.actionmenu.adapter.SpaceMenuAdapter
import com.zalvono.projectkailash.ui.actionmenu.adapter.StartSlideshowAdapter
import com.zalvono.projectkailash.util.addAll
import com.zalvono.projectkailash.util.isEmpty
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class ActionMenuFragment : DaggerFragment(), SlideshowMenuHelper.SlideshowPrefsPageOpener {
    @Inject
    lateinit var prefManager: PreferenceManager

    @Inject
    lateinit var slideshowMenuHelper: SlideshowMenuHelper

    @Inject
    lateinit var sortingManager: SortingManager

    private lateinit var mBinding: FragmentActionMenuBinding
    private val menuList
        get() = mBinding.menuList

    /**
     * Created once per fragment instance, so it outlives the view when the fragment is replaced
     * and later returns from the back stack.
     */
    private val menuAdapter = ConcatAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentActionMenuBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTitle()
        setupList()
    }

    override fun onResume() {
        super.onResume()
        slideshowMenuHelper.refreshSummary()
    }

    private fun setupTitle() {
        // getInt yields 0 for a missing key and takeIf drops 0, so without a title the layout's
        // own text stays.
        arguments?.getInt(KEY_TITLE)?.takeIf { it != 0 }?.also { title ->
            mBinding.tvTitle.setText(title)
        }
    }

    private fun setupList() {
        // Adapters are added only the first time; when the view is rebuilt after popping back, the
        // existing adapters are reattached instead of being appended a second time.
        if (menuAdapter.isEmpty) {
            // An unknown or missing mode falls through to the switch-space list, because
            // MenuType.fromKey maps it to SWITCH_SPACE.
            val adapters = when (getMode()) {
                MenuType.CHANGE_SORTING -> buildChangeSortingAdapter(getPageType())
                MenuType.SLIDESHOW -> buildSlideshowAdapter()
                MenuType.SLIDESHOW_SPEED -> buildSlideshowSpeedAdapter()
                MenuType.SLIDESHOW_ORDER -> buildSlideshowOrderAdapter()
                else -> buildSwitchSpaceAdapters(getSmartAlbumType())
            }
            menuAdapter.addAll(adapters)
        }

        menuList.adapter = menuAdapter
    }

    private fun getMode(): MenuType = MenuType.fromKey(arguments?.getString(KEY_MODE))

    private fun getPageType(): SortingManager.Page = SortingManager.Page.fromKey(arguments?.getString(KEY_PAGE_TYPE))

    private fun getSmartAlbumType(): SmartAlbumType? =
        SmartAlbumType.fromTypeOrNull(arguments?.getString(KEY_SMART_ALBUM_TYPE))

    private fun buildSwitchSpaceAdapters(type: SmartAlbumType?): Iterable<RecyclerView.Adapter<*>> =
        arrayListOf(SpaceMenuAdapter(prefManager, type))

    /**
     * Two sections, sort key and then sort direction, each under a header and split by a divider,
     * both scoped to the given page.
     */
    private fun buildChangeSortingAdapter(page: SortingManager.Page): Iterable<RecyclerView.Adapter<*>> =
        arrayListOf(
            MenuHeaderAdapter(title = R.string.str_sort_setting),
            SortByAdapter(page, sortingManager),
            DividerAdapter(),
            MenuHeaderAdapter(title = R.string.str_sort_order),
            SortDirectionAdapter(page, sortingManager)
        )

    private fun buildSlideshowAdapter(): Iterable<RecyclerView.Adapter<*>> {
        // The helper's listener is bound to the view lifecycle. The fragment also registers itself
        // as page opener so that the speed and order rows can push their sub pages.
        prefManager.observePrefChangedListener(
            viewLifecycleOwner, slideshowMenuHelper.slideshowPrefChangedListener
        )
        slideshowMenuHelper.prefPageOpener = this
        // The start row uses a safe cast, so it does nothing unless the host is
        // ActionMenuActivity; there it sets RESULT_OK and finishes.
        return arrayListOf(
            StartSlideshowAdapter { (activity as? ActionMenuActivity)?.playSlideshow() },
            MenuHeaderAdapter(title = R.string.str_slideshow_settings),
            slideshowMenuHelper.slideshowSpeedAdapter,
            slideshowMenuHelper.slideshowOrderAdapter
        )
    }

    private fun buildSlideshowSpeedAdapter(): Iterable<RecyclerView.Adapter<*>> =
        arrayListOf(SlideshowSpeedAdapter(prefManager))

    private fun buildSlideshowOrderAdapter(): Iterable<RecyclerView.Adapter<*>> =
        arrayListOf(SlideshowOrderAdapter(prefManager))

    override fun openSlideshowSpeedPage() {
        // Replaces the page in the activity's container and adds the transaction to the back
        // stack, so back, or the activity's pop after a preference change, returns to the
        // slideshow menu.
        parentFragmentManager.beginTransaction()
            .replace(R.id.settings_fragment, ActionMenuFragment::class.java, getSlideshowSpeedBundle())
            .addToBackStack(null)
            .commit()
    }

    /**
     * Same push as the speed page, but with the order-mode bundle.
     */
    override fun openSlideshowOrderPage() {
        parentFragmentManager.beginTransaction()
            .replace(R.id.settings_fragment, ActionMenuFragment::class.java, getSlideshowOrderBundle())
            .addToBackStack(null)
            .commit()
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MODE = "mode"
        /**
         * Mode values must equal the MenuType keys, because getMode parses the stored string with
         * MenuType.fromKey.
         */
        const val MODE_CHANGE_SORTING = "change_sorting"
        const val MODE_SWITCH_SPACE = "switch_space"
        private const val KEY_PAGE_TYPE = "page_type"
        private const val KEY_SMART_ALBUM_TYPE = "smart_album_type"
        const val MODE_SLIDESHOW = "slideshow"
        const val MODE_SLIDESHOW_SPEED = "slideshow_speed"
        const val MODE_SLIDESHOW_ORDER = "slideshow_order"

        fun getSwitchSpaceBundle(type: SmartAlbumType? = null): Bundle {
            return getBaseBundle(R.string.str_space).apply {
                putString(KEY_MODE, MODE_SWITCH_SPACE)
                // With a null type, the smart album key is left out of the bundle entirely.
                type?.also { putString(KEY_SMART_ALBUM_TYPE, type.type) }
            }
        }

        fun getChangeSortingBundle(pageType: SortingManager.Page): Bundle {
            return getBaseBundle(R.string.str_sort_setting).apply {
                putString(KEY_MODE, MODE_CHANGE_SORTING)
                putString(KEY_PAGE_TYPE, pageType.key)
            }
        }

        fun getSlideshowBundle(): Bundle {
            return getBaseBundle(R.string.str_slideshow).apply {
                putString(KEY_MODE, MODE_SLIDESHOW)
            }
        }

        fun getSlideshowSpeedBundle(): Bundle {
            return getBaseBundle(R.string.str_slideshow_speed).apply {
                putString(KEY_MODE, MODE_SLIDESHOW_SPEED)
            }
        }

        fun getSlideshowOrderBundle(): Bundle {
            return getBaseBundle(R.string.str_slideshow_play_order).apply {
                putString(KEY_MODE, MODE_SLIDESHOW_ORDER)
            }
        }

        /**
         * The title is stored as a string resource id, which setupTitle reads back.
         */
        private fun getBaseBundle(title: Int) = Bundle().apply {
            putInt(KEY_TITLE, title)
        }
    }
}
