/*
 * Shows the items of one smart album (a person, tag, place, video or recently added album) in a
 * vertical grid, with an empty-view header and an app bar holding a space spinner and a slideshow
 * button. Data and paging live in SmartAlbumContentViewModel: arguments are loaded into it in
 * onViewCreated, the grid uses its adapter, and selecting a child or resuming asks it to load
 * more. While the fragment is resumed it follows the lightbox's position to scroll the grid and
 * watches the busy and space-changed state, and onPause removes these. A preference observer
 * reloads the album when this album type's space preference changes.
 */
package com.zalvono.projectkailash.ui.smartalbum.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.EmptyViewAlbumContentBinding
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.items.GeneralTagItem
import com.zalvono.projectkailash.datasource.items.GeocodingItem
import com.zalvono.projectkailash.datasource.items.PersonItem
import com.zalvono.projectkailash.datasource.items.SmartAlbumType
import com.zalvono.projectkailash.ui.BaseProgressFragment
import com.zalvono.projectkailash.ui.actionmenu.ActionMenuActivity
import com.zalvono.projectkailash.ui.actionmenu.IPlaySlideshowCallback
import com.zalvono.projectkailash.ui.actionmenu.observePrefChangedListener
import com.zalvono.projectkailash.ui.lightbox.LightboxFragment
import com.zalvono.projectkailash.ui.main.KeyEventHelper
import com.zalvono.projectkailash.ui.main.registerKeyEventHandler
import com.zalvono.projectkailash.ui.main.unregisterKeyEventHandler
import com.zalvono.projectkailash.ui.smartalbum.viewmodel.SmartAlbumContentViewModel
import com.zalvono.projectkailash.util.navigate
import com.zalvono.projectkailash.util.openSlideshowMenu
import com.zalvono.projectkailash.util.toInt
import com.zalvono.projectkailash.widget.KailashAppBar
import com.zalvono.projectkailash.widget.KailashAppBar.Button
import com.zalvono.projectkailash.widget.KailashAppBar.Spinner
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class SmartAlbumContentFragment : BaseProgressFragment(), KeyEventHelper.OnKeyEventHandler,
    IPlaySlideshowCallback {

    @Inject
    lateinit var preferenceManager: PreferenceManager

    /**
     * Lazy, so one listener instance is built on first use and the same instance is handed to the
     * preference observer.
     */
    private val spaceChangedListener by lazy { SpaceChangedListener() }

    private lateinit var mViewModel: SmartAlbumContentViewModel
    private lateinit var mEmptyBinding: EmptyViewAlbumContentBinding
    /**
     * Set in onResume and disposed in onPause, so the lightbox subscription exists only while the
     * fragment is resumed.
     */
    private var lightboxPositionDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the handler spans the whole fragment
        // lifetime; onKeyDown returns false, so no key is consumed.
        registerKeyEventHandler(this)

        mViewModel =
            ViewModelProvider(this, viewModelFactory).get(SmartAlbumContentViewModel::class)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, then passed to setEmptyView in onViewCreated once the base
        // view exists; the share-info part of the header is hidden.
        mEmptyBinding = EmptyViewAlbumContentBinding.inflate(inflater, container, false)
        mEmptyBinding.headerBinding.albumShareInfoParent.visibility = View.GONE

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setEmptyView(mEmptyBinding.root)

        view.requestFocus()

        // Must run before the title and the app bar read type, name and showSpace from the view
        // model.
        mViewModel.initValuesFromArguments(arguments)

        // Video and recently-added albums always show the type's display name; other albums show
        // their name, or fall back to the type's display name when the name is null.
        mEmptyBinding.headerBinding.title.text =
            if (mViewModel.type.isVideo || mViewModel.type.isRecentlyAdded) {
                mViewModel.type.getDisplayName(view.context)
            } else {
                mViewModel.name ?: mViewModel.type.getDisplayName(view.context)
            }

        setupListView()

        // set app bar
        appBar?.run {
            setButtons(ArrayList(listOf(Spinner.SPACE_SPINNER, Button.SLIDESHOW)))
            setItemVisibility(Spinner.SPACE_SPINNER, mViewModel.showSpace)
            setCallback(object : KailashAppBar.AppBarCallback {
                override fun onSpinnerSelected(spinner: Spinner, position: Int) {
                    when (spinner) {
                        Spinner.SPACE_SPINNER -> {
                            // Picking any spinner position only opens the switch-space activity;
                            // the actual change arrives later through SpaceChangedListener.
                            context.startActivity(
                                ActionMenuActivity.getSwitchSpaceIntent(context, mViewModel.type)
                            )
                        }
                        else -> {
                        }
                    }
                }

                override fun onButtonClick(button: Button) {
                    when (button) {
                        Button.SLIDESHOW -> openSlideshowMenu(this@SmartAlbumContentFragment, this@SmartAlbumContentFragment)
                        else -> {
                        }
                    }
                }
            })
            updateSpinner()
        }

        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed.
        preferenceManager.observePrefChangedListener(viewLifecycleOwner, spaceChangedListener)

        mViewModel.checkToLoadMore()
    }

    override fun onResume() {
        super.onResume()

        // The lightbox reports a position in its own numbering, which is first converted to an
        // adapter position; a negative result or one at or past currentList.size is ignored
        // instead of scrolled to.
        lightboxPositionDisposable = mViewModel.subscribeLightboxPosition { position ->
            val convertedAdapterPosition = mViewModel.getConvertedAdapterPosition(position)
            if (convertedAdapterPosition >= 0 && convertedAdapterPosition < mViewModel.adapter.currentList.size){
                verticalGridView.scrollToPosition(convertedAdapterPosition)
            }
        }

        // Registered on each resume and removed explicitly in onPause, so repeated resumes do not
        // stack duplicate observers.
        mViewModel.isSpaceChanged.observe(viewLifecycleOwner) {
            updateSpinner()
        }

        mViewModel.isBusy.observe(viewLifecycleOwner) {
            handleLoadingStatus(it)
            // Recomputed on every busy change, because the album can go from empty to non-empty
            // only after a load finishes.
            appBar?.setItemVisibility(Button.SLIDESHOW, canPlaySlideshow())
        }

        mViewModel.checkToLoadMore()
    }

    override fun onPause() {
        mViewModel.isBusy.removeObservers(viewLifecycleOwner)
        mViewModel.isSpaceChanged.removeObservers(viewLifecycleOwner)
        lightboxPositionDisposable?.dispose()
        super.onPause()
    }

    override fun onDestroy() {
        unregisterKeyEventHandler(this)
        super.onDestroy()
    }

    override fun isEmpty(): Boolean {
        return mViewModel.isEmpty()
    }

    override fun onViewLayoutDone() {
        // Runs once the grid has a size: spacing comes from the item dimension and the adapter's
        // span count, and the header title is stretched to the grid's width.
        calculateSpacingPx(R.dimen.size_timeline_item, mViewModel.adapter.spanSize)
        mEmptyBinding.headerBinding.title.width = verticalGridView.width
        mViewModel.addAlbumItemDecoration(verticalGridView)
    }

    private fun setupListView() {
        verticalGridView.adapter = mViewModel.adapter
        // Each newly selected position goes to the view model, which decides whether another page
        // is needed.
        verticalGridView.setOnChildSelectedListener { parent, child, position, subpos ->
            mViewModel.checkToLoadMore(position)
        }

        // A clicked item opens the lightbox on that item with the slideshow flag false.
        mViewModel.adapter.setOnItemClickListener {
            navigate(
                this,
                LightboxFragment::class.java,
                mViewModel.getLightboxBundle(it, false)
            )
        }
    }

    override fun canPlaySlideshow(): Boolean = !isEmpty()

    override fun playSlideshow() {
        if (canPlaySlideshow()) {
            // Passes no item and the slideshow flag true; nothing happens when the album is empty.
            navigate(this, LightboxFragment::class.java, mViewModel.getLightboxBundle(null, true))
        }
    }

    private fun changeSpace() {
        updateSpinner()

        // The flag tells the view model that the load follows a space change rather than ordinary
        // paging.
        mViewModel.checkToLoadMore(isSpaceChanged = true)
    }

    private fun updateSpinner() {
        appBar?.setItemVisibility(Spinner.SPACE_SPINNER, mViewModel.showSpace)
        // The spinner position is inTeamLib converted with toInt.
        appBar?.updateSpinnerPosition(Spinner.SPACE_SPINNER, mViewModel.inTeamLib.toInt())
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

    private inner class SpaceChangedListener : Observer<String> {
        override fun onChanged(key: String) {
            // Changes to any other preference key are ignored; only this album type's space key
            // rereads inTeamLib and triggers a reload.
            if (key == PreferenceManager.getSpacePrefKey(mViewModel.type)) {
                mViewModel.inTeamLib = preferenceManager.getSmartAlbumTypeInTeamLib(mViewModel.type)
                changeSpace()
            }
        }
    }

    companion object {

        fun getArguments(person: PersonItem): Bundle = SmartAlbumContentViewModel.getArguments(person)

        fun getArguments(tag: GeneralTagItem): Bundle = SmartAlbumContentViewModel.getArguments(tag)

        fun getArguments(place: GeocodingItem): Bundle = SmartAlbumContentViewModel.getArguments(place)

        /**
         * Only VIDEO and RECENTLY_ADDED are accepted and every other type throws
         * IllegalArgumentException; person, tag and place albums go through the getArguments
         * overloads.
         */
        fun getTypeArguments(type: SmartAlbumType, inTeamLib: Boolean): Bundle {
            return if (type == SmartAlbumType.VIDEO || type == SmartAlbumType.RECENTLY_ADDED) {
                SmartAlbumContentViewModel.getArguments(type, inTeamLib)
            } else {
                throw IllegalArgumentException("Only video and recently added are allowed")
            }
        }
    }
}
