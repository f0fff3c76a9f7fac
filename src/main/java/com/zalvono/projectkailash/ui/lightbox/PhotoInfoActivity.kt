/*
 * Shows and edits the details of one library item: file name and metadata, device and backup
 * paths, date, location with a map, EXIF, people, tags, rating and description. The launching
 * Intent's extras are handed to PhotoInfoViewModel, and each onResume asks it to reload the full
 * info. Its updateImageInfoLiveData then drives onDataSetChanged and setTagGroup, which copy its
 * state into the views. User edits go straight into the ViewModel through the description text
 * watcher and newRating. The overridden finish saves them in the background before the screen
 * really closes. The map marker is placed by whichever comes last, loaded data or the map's ready
 * callback.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityPhotoInfoBinding
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.dateeditor.EditDateSheet
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxAlbumItem
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumActivity
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentActivity
import com.zalvono.projectkailash.ui.tageditor.EditTagActivity
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.map.MapManager
import com.zalvono.projectkailash.util.map.MapManager.OnMapReady
import com.zalvono.projectkailash.util.startActivityAndSkipPassCode
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.tagview.MyTag
import com.zalvono.projectkailash.widget.tagview.TagAdapter
import com.zalvono.sylib.labellist.LabelListView
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class PhotoInfoActivity : BaseActivity(), OnMapReady {
    private lateinit var binding: ActivityPhotoInfoBinding

    @Inject
    lateinit var mPeopleAdapter: PeopleAdapter
    /**
     * Read through the ViewModel on every access, so it can only be used after initViewModel has
     * assigned the lateinit mViewModel, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private val mMapManager: MapManager
        get() = mViewModel.mapManager

    private lateinit var mViewModel: PhotoInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before initViewModel, because the LiveData observer and
        // onDataSetChanged both write into it.
        initView()
        initViewModel(savedInstanceState)
        onDataSetChanged()
        binding.toolbar.apply {
            title = getString(R.string.information)
            setSupportActionBar(this)
        }
        binding.toolbar.setNavigationIcon(R.drawable.bt_close)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The map calls must follow initViewModel, since mMapManager is read from the ViewModel.
        MapManager.initialize(this)
        mMapManager.setMapFragment(this)
        mMapManager.setMapReadyListener(this, true)
        binding.descriptionContainer.visibility =
            if (mViewModel.itemHasRemote) View.VISIBLE else GONE
        // Without manage permission the description cannot take focus, and the zero box stroke
        // makes the field look like plain text.
        binding.etDescription.isFocusable = mViewModel.managePermission
        if (!mViewModel.managePermission) {
            binding.tilDescription.boxStrokeWidth = 0
        }
        // The ViewModel itself is the text watcher, so every keystroke updates its description
        // state for saving in finish.
        binding.etDescription.addTextChangedListener(mViewModel)

        binding.btnEditDate.visibility =
            if (mViewModel.isCanSetDate) View.VISIBLE else View.GONE
        binding.btnEditDate.setOnClickListener {
            val teamAlbum = mViewModel.currentImageInfo ?: return@setOnClickListener
            val timelineImage = TimelineImage.fromImageTable(teamAlbum)
            EditDateSheet.showIfNotShowing(
                supportFragmentManager,
                timelineImage,
                mViewModel.albumItem
            )
        }

        // This is only the initial visibility; onDataSetChanged can hide the bar again when it is
        // read-only and the rating is 0.
        binding.ratingBar.visibility =
            if (mViewModel.isSupportRating) View.VISIBLE else GONE
        binding.ratingBar.setIsIndicator(!mViewModel.managePermission)
        binding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if (!fromUser) {
                return@setOnRatingBarChangeListener
            }
            mViewModel.newRating = rating.toInt()
        }


        binding.tagContainer.visibility = if (mViewModel.isCanSetTag) View.VISIBLE else GONE
        binding.btnEditTag.setOnClickListener {
            val teamAlbum = mViewModel.currentImageInfo ?: return@setOnClickListener
            // The tag editor takes a list of ids, so this item is passed as a single-element list.
            val itemId = teamAlbum.itemId.toLong()
            val intent = EditTagActivity.getIntent(
                this@PhotoInfoActivity,
                arrayListOf(itemId),
                mViewModel.inTeamLib
            )
            startActivity(intent)
        }

        // Tapping the map preview opens an external map app, while the button below opens the
        // in-app map view and is shown only with manage permission.
        binding.mapTouchPad.setOnClickListener {
            openMapIntent()
        }
        binding.btnOpenMapView.visibility = mViewModel.managePermission.toVisibility()
        binding.btnOpenMapView.setOnClickListener {
            val gps = mViewModel.gps ?: return@setOnClickListener
            startActivity(
                SmartAlbumActivity.getMapIntent(
                    this@PhotoInfoActivity,
                    mViewModel.inTeamLib,
                    gps,
                    mViewModel.itemId
                )
            )
        }
    }

    // Opens the location in Baidu Maps or Amap if installed, otherwise with a generic geo URI.
    private fun openMapIntent() {
        // Without GPS data there is nothing to show, so the tap does nothing.
        val gps = mViewModel.gps ?: return
        val intent = Intent(Intent.ACTION_VIEW)
        val lat = gps.latitude
        val lng = gps.longitude
        // Two map apps are checked by package name, in order, and the first one installed gets its
        // own URI scheme. If neither is present, a generic geo URI is used. Latitude and longitude
        // are concatenated using Double's default string form.
        val mapUrl: String =
            if (Utils.isPackageNameExist(this, "com.baidu.BaiduMap")) {
                "baidumap://map/geocoder?" +
                    "location=" + lat + "," + lng + "&coord_type=wgs84&src=synology"
            } else if (Utils.isPackageNameExist(this, "com.autonavi.minimap")) {
                "androidamap://viewMap?lat=" + lat + "&lon=" + lng + "&sourceApplication=synology"
            } else {
                "geo: " + lat + "," + lng + "?q=" + lat + "," + lng
            }
        intent.data = Uri.parse(mapUrl)
        // If no installed activity can handle the URI, nothing is started and the user gets no
        // feedback.
        if (intent.resolveActivity(packageManager) != null) {
            startActivityAndSkipPassCode(intent)
        }
    }

    private fun initView() {
        binding = ActivityPhotoInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initViewModel(savedInstanceState: Bundle?) {
        mViewModel =
            ViewModelProvider(this, viewModelFactory).get(PhotoInfoViewModel::class)
        val extras = intent.extras
        // Without extras there is no item to show; note that the overridden finish still runs a
        // save attempt.
        if (extras == null) {
            finish()
        } else if (savedInstanceState == null) {
            mViewModel.init(extras)
        }
        setupPeopleRecyclerView()
        mViewModel.updateImageInfoLiveData.observe(this) {
            onDataSetChanged()
            val tagView = binding.tagGroup
            setTagGroup(tagView)
            // The Boolean shows whether the load is complete; only then is the loading panel
            // swapped for the content.
            if (it) {
                binding.loadingPanel.root.visibility = GONE
                binding.nestedScrollView.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so edits made in the tag editor or date sheet appear when the user
        // comes back.
        mViewModel.getImageFullInfo()
        mMapManager.refreshDarkStyle()
    }

    override fun finish() {
        // The loading panel is shown only when there are unsaved changes, covering the delay while
        // they are written.
        if (mViewModel.isPhotoInfoChanged) {
            binding.loadingPanel.root.visibility = View.VISIBLE
        }
        // The real finish is postponed until saveChanges has run on IO. Because super.finish sits
        // in finally, the screen closes whether the save succeeds or throws. A failure unregisters
        // this activity from EventBus and shows a sticky error snackbar.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                mViewModel.saveChanges()
            } catch (e: Throwable) {
                EventBus.getDefault().unregister(this@PhotoInfoActivity)
                val content = getString(R.string.error_could_not_save_file_settings)
                SnackbarHelper.showSticky(content)
            } finally {
                withContext(Dispatchers.Main) { super.finish() }
            }
        }
    }

    private fun setupPeopleRecyclerView() {
        val spanCount = Utils.calculateInfoPersonColumns(this)
        // The adapter gets the column count capped at 6, while the grid uses the uncapped count.
        // For example, if 8 columns are calculated, the grid has 8 and the adapter is given 6.
        mPeopleAdapter.initProvider(mViewModel, min(spanCount, 6))
        binding.personRecyclerView.adapter = mPeopleAdapter
        binding.personRecyclerView.layoutManager = GridLayoutManager(this, spanCount)
    }

    private fun onDataSetChanged() {
        binding.etDescription.setText(mViewModel.descriptionStr)
        binding.ratingBar.rating = mViewModel.rating.toFloat()
        // The bar is hidden when rating isn't supported. It is also hidden when it is read-only
        // (an indicator) and the rating is 0. With manage permission it stays visible even at 0,
        // so a rating can be set.
        binding.ratingBar.visibility =
            if (mViewModel.isSupportRating && (mViewModel.rating > 0 || !binding.ratingBar.isIndicator())) View.VISIBLE else GONE
        binding.tvFilename.text = mViewModel.fileNameStr
        binding.tvFilemeta.text = mViewModel.fileMetaStr
        if (mViewModel.localPath.isNullOrEmpty()) {
            binding.sectionOnDevice.visibility = GONE
        } else {
            binding.sectionOnDevice.visibility = View.VISIBLE
            binding.tvLocalPath.text = mViewModel.localPath
        }
        if (mViewModel.remotePath.isNullOrEmpty()) {
            binding.sectionBackedUp.visibility = GONE
        } else {
            binding.sectionBackedUp.visibility = View.VISIBLE
            binding.tvRemotePath.text = mViewModel.remotePath
        }

        binding.btnEditDate.visibility =
            if (mViewModel.isCanSetDate) View.VISIBLE else View.GONE
        binding.tvDate.text = mViewModel.dateStr
        binding.tvTime.text = mViewModel.timeStr

        binding.geoInfoView.visibility = mViewModel.isShowGeoInfo.toVisibility()
        binding.tvLandmark.visibility = mViewModel.isShowAddress.toVisibility()
        binding.tvLandmark.text = mViewModel.addressStr
        binding.tvGps.visibility = mViewModel.isShowGpsInfo.toVisibility()
        binding.tvGps.text = mViewModel.gpsStr

        binding.exifView.visibility = mViewModel.isShowExif.toVisibility()
        binding.tvExifCamera.text = mViewModel.exifCamera
        binding.tvExif.visibility = mViewModel.isShowExifExposure.toVisibility()
        binding.tvExif.text = mViewModel.exifExposure

        binding.titlePerson.visibility = mViewModel.isShowPeopleList.toVisibility()
        binding.personRecyclerView.visibility = mViewModel.isShowPeopleList.toVisibility()
        // A full refresh, because any part of the people list may have changed with the reloaded
        // info.
        mPeopleAdapter.notifyDataSetChanged()

        // Called here as well as from onMapReady, so the marker appears whichever finishes first.
        // If there is no GPS, the map container is left unchanged.
        setupMapMarker()
    }

    private fun setTagGroup(tagView: LabelListView) {
        // A new adapter is built on every update, so the tag view always reflects the ViewModel's
        // current tagList.
        val tagsAdapter = TagAdapter(this, mViewModel.tagList, R.layout.tag_photo_info)
        tagsAdapter.onItemClickListener = object : TagAdapter.OnItemClickListener {
            override fun onItemClick(item: MyTag?) {
                item ?: return
                // Tags are still listed when entering them is not allowed, but clicks are ignored.
                if (!mViewModel.canEnterTag) {
                    return
                }
                onTagClick(item)
            }
        }
        tagView.setAdapter(tagsAdapter)
        tagView.visibility = mViewModel.isShowTagList.toVisibility()
        // Exactly one of the tag list and the "no tags" label is visible.
        binding.tvNoTags.visibility = (!mViewModel.isShowTagList).toVisibility()
    }

    private fun onTagClick(tag: MyTag) {
        val intent = SmartAlbumContentActivity.getIntent(
            this,
            AlbumRepository.SmartAlbumType.TAG,
            tag.id,
            mViewModel.inTeamLib,
            tag.name,
            true
        )
        startActivity(intent)
    }

    private fun setupMapMarker() {
        val gps = mViewModel.gps ?: return
        mMapManager.setMapMarker(gps)
        mMapManager.moveToGps(gps)
        binding.mapContainer.visibility = View.VISIBLE
    }

    override fun onMapReady() {
        setupMapMarker()
    }

    companion object {
        /**
         * Bundle keys shared by the two start-Intent builders and read from the extras by the
         * ViewModel's init.
         */
        const val ID = "id"
        const val TYPE = "type"
        const val IN_TEAM_LIB = "in_team_lib"
        const val MANAGE_PERMISSION = "manage_permission"
        const val PROVIDED_BY_ME = "provided_by_me"
        const val ALBUM_ITEM = "album_item"
        /**
         * manage defaults to true, so callers that omit it get an editable screen. No album item
         * or provided-by-me flag is added here.
         */
        fun getStartIntent(
            context: Context,
            itemId: Long,
            type: String,
            inTeamLib: Boolean,
            manage: Boolean = true,
        ): Intent {
            val bundle = Bundle().apply {
                putLong(ID, itemId)
                putString(TYPE, type)
                putBoolean(IN_TEAM_LIB, inTeamLib)
                putBoolean(MANAGE_PERMISSION, manage)
            }

            return Intent(context, PhotoInfoActivity::class.java).apply {
                this.putExtras(bundle)
            }
        }

        fun getStartAlbumIntent(
            context: Context,
            itemId: Long,
            type: String,
            inTeamLib: Boolean,
            albumItem: LightboxAlbumItem?,
            isProvidedByMe: Boolean,
            manage: Boolean,
        ): Intent {
            val bundle = Bundle().apply {
                putLong(ID, itemId)
                putString(TYPE, type)
                putBoolean(IN_TEAM_LIB, inTeamLib)
                putBoolean(MANAGE_PERMISSION, manage)
                putBoolean(PROVIDED_BY_ME, isProvidedByMe)
                // A null album item leaves the ALBUM_ITEM key out of the bundle entirely instead
                // of storing null.
                albumItem?.let {
                    putParcelable(ALBUM_ITEM, it)
                }
            }
            return Intent(context, PhotoInfoActivity::class.java).apply {
                this.putExtras(bundle)
            }
        }
    }
}
