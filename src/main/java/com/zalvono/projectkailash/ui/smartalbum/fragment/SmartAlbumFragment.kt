/*
 * Shows a grid of smart album entries (people, tags, geocoding results and places) from
 * SmartAlbumViewModel, with an app-bar spinner for switching space. The view model is built in
 * onCreate from the fragment arguments, and onCreateView reads it for the empty-state header
 * before onViewCreated wires up the grid. The busy and space-change LiveData are observed only
 * between onResume and onPause. A preference listener re-reads the space and forces a reload when
 * this album type's space preference changes.
 */
package com.zalvono.projectkailash.ui.smartalbum.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.EmptyViewAlbumBinding
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.items.GeneralTagItem
import com.zalvono.projectkailash.datasource.items.GeocodingItem
import com.zalvono.projectkailash.datasource.items.PersonItem
import com.zalvono.projectkailash.datasource.items.PlaceItem
import com.zalvono.projectkailash.ui.BaseProgressFragment
import com.zalvono.projectkailash.ui.actionmenu.ActionMenuActivity
import com.zalvono.projectkailash.ui.actionmenu.getSpacePrefKey
import com.zalvono.projectkailash.ui.actionmenu.observePrefChangedListener
import com.zalvono.projectkailash.ui.main.KeyEventHelper
import com.zalvono.projectkailash.ui.main.registerKeyEventHandler
import com.zalvono.projectkailash.ui.main.unregisterKeyEventHandler
import com.zalvono.projectkailash.ui.smartalbum.viewmodel.SmartAlbumViewModel
import com.zalvono.projectkailash.util.navigate
import com.zalvono.projectkailash.util.toInt
import com.zalvono.projectkailash.widget.KailashAppBar
import com.zalvono.projectkailash.widget.KailashAppBar.Spinner.SPACE_SPINNER
import javax.inject.Inject

class SmartAlbumFragment : BaseProgressFragment(), KeyEventHelper.OnKeyEventHandler {

    private lateinit var mEmptyBinding: EmptyViewAlbumBinding
    internal lateinit var mViewModel: SmartAlbumViewModel

    @Inject
    lateinit var preferenceManager: PreferenceManager

    private val spaceChangedListener by lazy {
        SpaceChangedListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the handler spans the whole fragment
        // lifetime; onKeyDown returns false, so no key event is consumed here.
        registerKeyEventHandler(this)

        mViewModel = ViewModelProvider(this, viewModelFactory).get(SmartAlbumViewModel::class)
        // The view model must be filled from the arguments before onCreateView, which reads
        // isInCountryView, placeName and type to build the header.
        mViewModel.initValuesFromArguments(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        mEmptyBinding = EmptyViewAlbumBinding.inflate(inflater, container, false)
        // In country view the header shows the place name; otherwise it shows the album type's
        // display name.
        mEmptyBinding.headerBinding.title.text =
            if (mViewModel.isInCountryView) { mViewModel.placeName } else mViewModel.type.getDisplayName(inflater.context)

        if (mViewModel.type.isPerson()) {
            mEmptyBinding.tvNoItems.setText(R.string.str_no_person_desc)
        }

        // The empty-state binding is not returned here; the base class builds the view, and the
        // binding's root is handed over in onViewCreated through setEmptyView.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEmptyView(mEmptyBinding.root)
        view.requestFocus()

        setupListView()

        appBar?.apply {
            setButtons(listOf(SPACE_SPINNER))
            setCallback(object : KailashAppBar.AppBarCallback {
                override fun onSpinnerSelected(spinner: KailashAppBar.Spinner, position: Int) {
                    when (spinner) {
                        // Picking the space spinner only launches ActionMenuActivity with the
                        // album type; the space is not changed in this fragment.
                        SPACE_SPINNER -> context.startActivity(
                            ActionMenuActivity.getSwitchSpaceIntent(
                                context,
                                mViewModel.type
                            )
                        )
                        else -> {}
                    }
                }

                override fun onButtonClick(button: KailashAppBar.Button) {

                }
            })
            updateSpinner()
        }
        // Bound to viewLifecycleOwner, so the listener follows the view's lifetime rather than the
        // fragment's.
        mViewModel.preferenceManager.observePrefChangedListener(viewLifecycleOwner, spaceChangedListener)
    }

    override fun onResume() {
        super.onResume()
        // Observers are added on each resume and all are removed for this owner in onPause, so
        // repeated resumes do not stack duplicate observers.
        mViewModel.isSpaceChanged.observe(viewLifecycleOwner) {
            updateSpinner()
        }
        mViewModel.isBusy.observe(viewLifecycleOwner) {
            handleLoadingStatus(it)
        }
        // Called without a position on each resume, so loading can continue after returning to
        // this screen.
        mViewModel.checkToLoadMore()
    }

    override fun onPause() {
        mViewModel.isBusy.removeObservers(viewLifecycleOwner)
        mViewModel.isSpaceChanged.removeObservers(viewLifecycleOwner)
        super.onPause()
    }

    override fun onDestroy() {
        unregisterKeyEventHandler(this)
        super.onDestroy()
    }

    override fun isEmpty(): Boolean {
        // The empty view is chosen only when realLoadedSize is 0.
        return mViewModel.realLoadedSize == 0
    }

    override fun onViewLayoutDone() {
        calculateSpacingPx(R.dimen.size_item_rect_l, mViewModel.spanSize)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    private fun setupListView() {
        // The place root grid drops its horizontal margins; if the layout params are not
        // ConstraintLayout params, the margins stay unchanged.
        if (mViewModel.isPlaceRoot) {
            (verticalGridView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                marginStart = 0
                marginEnd = 0
                // The params object is assigned back so the new margins are applied.
                verticalGridView.layoutParams = this
            }
        }
        verticalGridView.setNumColumns(mViewModel.spanSize)
        verticalGridView.adapter = mViewModel.adapter
        // Each selected child's position goes to checkToLoadMore, so moving focus through the grid
        // can trigger further paging.
        verticalGridView.setOnChildSelectedListener { _, _, position, _ ->
            mViewModel.checkToLoadMore(position)
        }
        mViewModel.addAlbumItemDecoration(verticalGridView)
        mViewModel.adapter.setOnItemClickListener {
            // A PlaceItem opens another SmartAlbumFragment built from place arguments; the other
            // three item kinds open SmartAlbumContentFragment, and any other kind is ignored.
            when (it) {
                is PersonItem -> navigate(SmartAlbumContentFragment::class.java, SmartAlbumContentFragment.getArguments(it))
                is GeneralTagItem -> navigate(SmartAlbumContentFragment::class.java, SmartAlbumContentFragment.getArguments(it))
                is GeocodingItem -> navigate(SmartAlbumContentFragment::class.java, SmartAlbumContentFragment.getArguments(it))
                is PlaceItem -> navigate(SmartAlbumFragment::class.java, SmartAlbumViewModel.getPlaceArguments(it))
                else -> {}
            }
        }
    }

    private fun changeSpace() {
        updateSpinner()
        // force = true makes the view model load again even where it would otherwise skip loading.
        mViewModel.checkToLoadMore(force = true)
    }

    private fun updateSpinner() {
        appBar?.setItemVisibility(SPACE_SPINNER, mViewModel.showSpace)
        // inTeamLib is converted with toInt to give the spinner position.
        appBar?.updateSpinnerPosition(SPACE_SPINNER, mViewModel.inTeamLib.toInt())
    }

    // Reloads the album when the space preference for this album type changes.
    private inner class SpaceChangedListener: Observer<String> {

        override fun onChanged(key: String) {
            // Changes to preference keys for other album types are ignored.
            if (key == PreferenceManager.getSpacePrefKey(mViewModel.type)) {
                // inTeamLib is updated before changeSpace so that updateSpinner and the forced
                // load both use the new space value.
                mViewModel.inTeamLib = preferenceManager.getSmartAlbumTypeInTeamLib(AlbumRepository.SmartAlbumType.fromType(mViewModel.type.type))
                changeSpace()
            }
        }
    }

}
