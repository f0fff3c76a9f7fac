/*
 * Shows a world map of photo clusters whose MapManager is held by the view model, with buttons to
 * switch the map type and to jump to the user's location. onCreate passes any arguments to the
 * view model and wires the manager's ready and item-click listeners. Each image-list update from
 * the view model reloads the cluster resources. The first non-empty list also positions the camera
 * once, guarded by isMapInit. onMapReady repeats the cluster load and camera move without that
 * guard. A loading panel replaces the map and buttons until the loading panel helper reports its
 * view as initialised.
 */
package com.zalvono.projectkailash.ui.smartalbum.mapview

import android.Manifest
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import com.zalvono.projectkailash.databinding.FragmentMapViewBinding
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageTableGps
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.BaseFragment
import com.zalvono.projectkailash.ui.lightbox.LightboxActivity
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentActivity
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.map.MapManager
import com.zalvono.sylibx.ui.style.InsetsHelper
import javax.inject.Inject

/**
 * The map view fragment.
 * Contains a map view containing clustered world map of photos.
 */
class MapViewFragment : BaseFragment(), MapManager.OnMapReady {
    /**
     * Each map item click stores the clicked item's bounds here just before the next screen is
     * started.
     */
    @Inject
    lateinit var mMapViewContentHelper: MapViewContentHelper

    private lateinit var mBinding: FragmentMapViewBinding

    private val mViewModel: MapViewViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        // A fragment built without arguments skips init, so the view model keeps whatever state it
        // has without a default location.
        arguments?.let {
            mViewModel.init(it)
        }
        // Called before the manager instance is configured below.
        MapManager.initialize(context)
        mMapManager.apply {
            primaryItemId = mViewModel.defaultItemId
            setMapFragment(this@MapViewFragment)
            setMapReadyListener(this@MapViewFragment)
            setMapItemClickedListener { latLngBounds, type ->
                this@MapViewFragment.context?.let { context ->
                    mMapViewContentHelper.currentLatLngBounds = latLngBounds
                    // Type 1 opens the lightbox at position 0; every other type opens the smart
                    // album content screen. Both receive the team-library flag.
                    val intent = if (type == 1) {
                        LightboxActivity.getMapContentIntent(context, 0, mViewModel.inTeamLib)
                    } else {
                        SmartAlbumContentActivity.getMapContentIntent(context, mViewModel.inTeamLib)
                    }
                    startActivity(intent)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentMapViewBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageListLiveData = mViewModel.getImageListLiveData()
        // Cluster resources are reloaded on every emission. The camera moves only on the first
        // non-empty list. It goes to the default location if one was passed in, otherwise to the
        // newest image's GPS.
        imageListLiveData.observe(viewLifecycleOwner) { list ->
            run {
                mMapManager.setClusterResources(mViewModel.getImageList())
                if (list.isNotEmpty() && !mViewModel.isMapInit) {
                    if (mViewModel.hasDefaultState) {
                        mMapManager.moveToGps(mViewModel.getDefaultGps())
                    } else {
                        mViewModel.getNewestImageGps()?.let {
                            mMapManager.moveToGps(it)
                        }
                    }
                    // Set even when there is no newest-image GPS and the camera stayed put, so
                    // later lists never move it.
                    mViewModel.isMapInit = true
                }
                refreshLoadingPanelVisibility()
            }
        }
        val refreshLoadingPanelLiveData = mViewModel.refreshLoadingPanelLiveData
        refreshLoadingPanelLiveData.observe(viewLifecycleOwner) {
            refreshLoadingPanelVisibility()
        }
        setupView()
    }

    private fun setupView() {
        refreshLoadingPanelVisibility()

        /*
         * Apply margin insets to avoid overlapping with system bars.
         */
        InsetsHelper.applyWindowInsets(
            mSwitchMapStyleButton,
            InsetsHelper.Direction.HORIZONTAL,
            InsetsHelper.Mode.MARGIN
        )
        // The popup's content is measured before showing it, because its measured width is needed
        // for the offset. Those offsets shift it left by its own width and up by the anchor's
        // height. For example, 300 px of content beside a 48 px button gives offsets (-300, -48).
        mSwitchMapStyleButton.setOnClickListener { anchor ->
            context?.let { context ->
                val popup = MapTypePopup(context, mMapManager.mapType, object : MapTypePopup.Callback {
                    override fun onSelectType(type: Int) {
                        mMapManager.mapType = type
                    }
                })
                val contentView = popup.contentView
                contentView.measure(makeDropDownMeasureSpec(), makeDropDownMeasureSpec())
                popup.showAsDropDown(
                    anchor,
                    -contentView.measuredWidth,
                    -anchor.measuredHeight,
                    Gravity.END
                )
            }
        }
        InsetsHelper.applyWindowInsets(
            mMyLocationButton,
            InsetsHelper.Direction.BOTTOM or InsetsHelper.Direction.HORIZONTAL,
            InsetsHelper.Mode.MARGIN
        )
        mMyLocationButton.setOnClickListener {
            allowCurrentLocationLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * With UNSPECIFIED mode the view chooses its own size, so the size part of this spec sets no
     * limit.
     */
    private fun makeDropDownMeasureSpec(): Int {
        return View.MeasureSpec.makeMeasureSpec(
            View.MeasureSpec.getSize(ViewGroup.LayoutParams.WRAP_CONTENT),
            View.MeasureSpec.UNSPECIFIED
        )
    }

    /**
     * Read through the view model so the fragment always uses the view model's manager rather than
     * keeping its own reference.
     */
    private val mMapManager: MapManager
        get() = mViewModel.mapManager

    /**
     * Clears the progress flags first, so the loading panel can show while the forced reload runs.
     */
    fun refreshCurrentContent() {
        mViewModel.loadingPanelHelper.resetProgressFlags()
        refreshLoadingPanelVisibility()
        mViewModel.listContent(true)
    }

    /**
     * Map container and both buttons are always shown or hidden together, with the loading panel
     * in the opposite state.
     */
    private fun refreshLoadingPanelVisibility() {
        if (mViewModel.loadingPanelHelper.isViewInited) {
            mMapContainer.visibility = View.VISIBLE
            mSwitchMapStyleButton.visibility = View.VISIBLE
            mMyLocationButton.visibility = View.VISIBLE
            mLoadingPanel.visibility = View.GONE
        } else {
            mMapContainer.visibility = View.GONE
            mSwitchMapStyleButton.visibility = View.GONE
            mMyLocationButton.visibility = View.GONE
            mLoadingPanel.visibility = View.VISIBLE
        }
    }

    private val mMapContainer: View
        get() = mBinding.mapContainer

    private val mSwitchMapStyleButton: CardView
        get() = mBinding.btnSwitchMapStyle

    private val mMyLocationButton: CardView
        get() = mBinding.btnMyLocation

    private val mLoadingPanel: View
        get() = mBinding.loadingPanel.root

    override fun onResume() {
        super.onResume()
        // Passes false here, unlike the explicit refresh, which passes true.
        mViewModel.listContent(false)
        mMapManager.refreshDarkStyle() // Refresh the map's dark style.
    }

    override fun onDestroy() {
        // The manager is torn down before the base class finishes destroying the fragment.
        mMapManager.onDestroy()
        super.onDestroy()
    }

    override fun onMapReady() {
        // Display metrics are set from the window size before clusters are loaded. This callback
        // has no isMapInit check, so it repositions the camera every time it runs.
        mMapManager.setupDisplayMetrics(context, Utils.getWindowSize(context))
        mMapManager.setClusterResources(mViewModel.getImageList())
        if (mViewModel.hasDefaultState) {
            mMapManager.moveToGps(mViewModel.getDefaultGps())
        } else {
            mViewModel.getNewestImageGps()?.let {
                mMapManager.moveToGps(it)
            }
        }
    }

    /**
     * Registered as a field initializer so registration happens while the fragment is being
     * created. Granted with location services on moves to the current location. Granted with
     * services off shows the no-service dialog. Denied shows the no-permission dialog. A host that
     * is not a BaseActivity gets no action.
     */
    private val allowCurrentLocationLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { permissionGranted ->
        (activity as? BaseActivity)?.let { host ->
            if (permissionGranted) {
                if (Utils.isLocationEnabled(host)) {
                    mMapManager.moveToCurrentLocation(host)
                } else {
                    DialogHelper.showNoLocationServiceDialog(host, 0)
                }
            } else {
                DialogHelper.showNoLocationPermissionDialog(host, 0)
            }
        }
    }

    companion object {
        /**
         * Argument keys that getWithDefaultState writes into the bundle passed to mViewModel.init.
         */
        const val KEY_HAS_DEFAULT_STATE = "has_default_state"
        const val KEY_IN_TEAM_LIB = "in_team_lib"
        const val KEY_LATITUDE = "latitude"
        const val KEY_LONGITUDE = "longitude"
        const val KEY_DEFAULT_ITEM_ID = "default_item_id"

        /**
         * Builds a fragment that opens at the given coordinates with has_default_state set to
         * true. For example, gps (48.2, 16.4) stores latitude 48.2 and longitude 16.4, and the
         * default item id is copied to primaryItemId in onCreate.
         */
        fun getWithDefaultState(
            inTeamLib: Boolean,
            gps: ImageTableGps,
            defaultItemId: Long
        ): MapViewFragment {
            val fragment = MapViewFragment()
            val args = Bundle()
            args.putBoolean(KEY_HAS_DEFAULT_STATE, true)
            args.putBoolean(KEY_IN_TEAM_LIB, inTeamLib)
            args.putDouble(KEY_LATITUDE, gps.latitude)
            args.putDouble(KEY_LONGITUDE, gps.longitude)
            args.putLong(KEY_DEFAULT_ITEM_ID, defaultItemId)
            fragment.arguments = args
            return fragment
        }
    }
}
