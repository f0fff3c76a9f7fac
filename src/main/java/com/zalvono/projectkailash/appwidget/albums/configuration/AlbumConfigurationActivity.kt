/*
 * Runs the setup screen for an albums home-screen widget. The user picks a source type (normal
 * album or person), a specific album or person, and a frame style, and sees a live preview.
 * Settings live in AlbumConfigurationViewModel.newSetting: each picker result writes into it,
 * setViews redraws the settings rows from it, and the busy observer redraws the preview. Album and
 * person lists load in an AppScope coroutine on the IO dispatcher and are handed to the repository
 * before the chooser activity is launched on the main thread. The result stays RESULT_CANCELED
 * until Done saves the settings, broadcasts a widget update and returns RESULT_OK.
 */
package com.zalvono.projectkailash.appwidget.albums.configuration

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.appwidget.WidgetType
import com.zalvono.projectkailash.appwidget.albums.AlbumsWidgetReceiver
import com.zalvono.projectkailash.appwidget.albums.datasource.AlbumsWidgetSourceType
import com.zalvono.projectkailash.appwidget.common.FrameStyleChooserActivity
import com.zalvono.projectkailash.appwidget.common.utils.WidgetShape
import com.zalvono.projectkailash.databinding.ActivityAlbumWidgetConfigurationBinding
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.database.entity.PersonTable
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.MainDialogFragment
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.sylibx.ui.style.InsetsHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlbumConfigurationActivity : BaseActivity() {
    @Inject
    lateinit var albumRepo: AlbumRepository
    lateinit var mViewModel: AlbumConfigurationViewModel
    lateinit var binding: ActivityAlbumWidgetConfigurationBinding

    /**
     * Treats a LiveData that has not emitted yet (null value) as not busy, so the Done action can
     * be enabled before the first busy update arrives.
     */
    private fun isBusy(): Boolean {
        return mViewModel.isBusyLiveData().value ?: false
    }

    /**
     * The order matters. initView creates the binding and dialogs that the view-model observer and
     * setViews use, and initViewModel must run before setViews, which reads mViewModel.newSetting.
     * Setting RESULT_CANCELED last means leaving by back or by a system finish reports
     * cancellation unless Done later replaces it with RESULT_OK.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initViewModel()
        setViews()
        setResult(RESULT_CANCELED)
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(this, viewModelFactory)[AlbumConfigurationViewModel::class]
        // The view model is initialised only when the launching intent has extras; with no extras,
        // init is never called.
        intent.extras?.let {
            mViewModel.init(this, it)
        }
        // Every busy change rebuilds the options menu so onPrepareOptionsMenu re-checks whether
        // Done is enabled, toggles the progress bar, and redraws the preview once loading
        // finishes.
        mViewModel.isBusyLiveData().observe(this) { isBusy: Boolean ->
            invalidateOptionsMenu()
            binding.progressBar.visibility = if (isBusy) View.VISIBLE else View.GONE
            setWidgetPreview()
        }
        mViewModel.preparePreviewData(this)
    }

    fun initView() {
        binding = ActivityAlbumWidgetConfigurationBinding.inflate(layoutInflater)
        InsetsHelper.applyWindowInsets(binding.appBar, InsetsHelper.Direction.TOP.or(InsetsHelper.Direction.HORIZONTAL))
        setContentView(binding.root)
        // The empty-result dialogs and the progress dialog are created once here and reused by
        // every album or person load in setSettingsSections.
        mNoPersonDialog = SimpleAlertDialog.createPositiveNegativeDialog(0, 0, null, getString(R.string.hint_widget_person_empty), getString(R.string.str_ok), null, true)
        mNoAlbumDialog = SimpleAlertDialog.createPositiveNegativeDialog(0, 0, null, getString(R.string.str_no_album_exist), getString(R.string.str_ok), null, true)
        mProgressDialog = SimpleAlertDialog.createProgressDialog(0, getString(R.string.processing))
    }

    lateinit var mProgressDialog: SimpleAlertDialog
    /**
     * Holds the running album or person load so it can be cancelled from onDialogResult or
     * onDestroy. AppScope is not tied to this activity's lifecycle.
     */
    private var listAlbumJob: Job? = null
    lateinit var mNoPersonDialog: SimpleAlertDialog
    lateinit var mNoAlbumDialog: SimpleAlertDialog

    /**
     * Handles the result from AlbumPeopleChooserActivity. A missing or -1 "category_id" leaves the
     * current choice unchanged.
     */
    private val selectPeopleAlbumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let { data ->
                val newCategoryId = data.getLongExtra("category_id", -1L)
                if (newCategoryId != -1L) {
                    mViewModel.setCategoryId(newCategoryId)
                    mViewModel.refreshPreviewData(this)
                    setViews()
                    // Resets the album description colour from the LC104 highlight that Done sets
                    // when no album is chosen.
                    binding.selectedAlbumDesc.setTextColor(getColor(R.color.LC2))
                }
            }
        }
    }

    /**
     * Same handling as selectPeopleAlbumLauncher, but for the result of AlbumChooserActivity.
     */
    private val selectNormalAlbumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {

            result.data?.let { data ->
                val newCategoryId = data.getLongExtra("category_id", -1L)
                if (newCategoryId != -1L) {
                    mViewModel.setCategoryId(newCategoryId)
                    mViewModel.refreshPreviewData(this)
                    setViews()
                    binding.selectedAlbumDesc.setTextColor(getColor(R.color.LC2))
                }
            }
        }
    }
    /**
     * Applies the frame style chosen in FrameStyleChooserActivity. A null or unknown name is
     * passed to WidgetShape.fromName as is.
     */
    private val frameStyleChooseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let { data ->
                val newFrameStyleName = data.getStringExtra("extra_frame_style")
                mViewModel.setShape(WidgetShape.fromName(newFrameStyleName))
                // Marks the settings as changed, because the new shape is written straight into
                // the view model and not through a category change.
                mViewModel.isSettingDirty = true
                setViews()
                // Redraws the preview at once, since a shape change alone does not go through the
                // busy observer.
                setWidgetPreview()
            }
        }
    }

    companion object {
        const val DIALOG_PROGRESS = 0
        const val TAG_TYPE_SELECTION = "type_selection"
    }

    /**
     * Rebuilds the toolbar and every settings row from the view model's current newSetting. It is
     * called again after each change.
     */
    private fun setViews() {
        setMenu()
        setSettingsSections()
    }

    private fun setWidgetPreview() {
        val previewView = binding.widgetPreview
        // The view model gives the preview size in dp. The root view's layout size is set in
        // pixels through Utils' dp-to-px extension.
        previewView.root.layoutParams.width = with(Utils) { mViewModel.size.width.dp2px_Float_Extension(this@AlbumConfigurationActivity) }
        previewView.root.layoutParams.height = with(Utils) { mViewModel.size.height.dp2px_Float_Extension(this@AlbumConfigurationActivity) }
        previewView.image.setImageBitmap(mViewModel.getPreviewImage(this))
    }

    private fun setMenu() {
        binding.apply {
            toolbar.title = ""
            setSupportActionBar(toolbar)
            // Leaving via the toolbar's navigation button reports cancellation, together with the
            // launching intent.
            toolbar.setNavigationOnClickListener {
                setResult(RESULT_CANCELED, intent)
                finish()
            }
        }
    }

    private fun setSettingsSections() {
        binding.apply {
            selectAlbumTypeContainer.apply {
                // Determine if album type select can be click
                val personTypeEnabled = userSettingsManager.personalSpaceEnablePerson || userSettingsManager.teamSpaceEnablePerson
                // If neither space allows persons, any type other than NORMAL (NON_SPECIFIC too)
                // is forced to NORMAL and the chosen album is cleared. For an existing widget this
                // is saved at once, so it stops pointing at a person. A widget being created for
                // the first time saves only on Done.
                if (!personTypeEnabled && mViewModel.newSetting.categoryType != AlbumsWidgetSourceType.NORMAL) {
                    mViewModel.setAlbumType(AlbumsWidgetSourceType.NORMAL)
                    mViewModel.setCategoryId(-1L)
                    if (!mViewModel.isFirstTimeCreate) {
                        mViewModel.saveSettings()
                    }
                }

                visibility = if (personTypeEnabled) View.VISIBLE else View.GONE
                setOnClickListener {
                    showWidgetTypeBottomSheet()
                }
            }

            selectAlbumTypeDesc.apply {
                text = when (mViewModel.newSetting.categoryType) {
                    AlbumsWidgetSourceType.NORMAL -> getString(R.string.widget_custom_album)
                    AlbumsWidgetSourceType.PEOPLE -> getString(R.string.str_person)
                    AlbumsWidgetSourceType.NON_SPECIFIC -> getString(R.string.select_album_type)
                }
            }

            selectedAlbumContainer.apply {
                // The album row cannot be used until a source type is chosen.
                isEnabled = mViewModel.newSetting.categoryType != AlbumsWidgetSourceType.NON_SPECIFIC

                setOnClickListener {
                    when (mViewModel.newSetting.categoryType) {
                        AlbumsWidgetSourceType.NON_SPECIFIC -> {}
                        // Loads personal and team person lists off the main thread, then opens the
                        // person chooser. Showing and dismissing the progress dialog has to happen
                        // on Main.
                        AlbumsWidgetSourceType.PEOPLE -> listAlbumJob = AppScope.launch(Dispatchers.IO) {
                            withContext(Dispatchers.Main) {
                                mProgressDialog.showIfNotShowing(supportFragmentManager)
                            }
                            val people =
                                (
                                    if (!userSettingsManager.personalSpaceEnablePerson) {
                                        listOf()
                                    } else {
                                        // Takes only the first emission of the smart-album stream
                                        // and keeps its PersonTable entries. If none are stored,
                                        // it asks updateSmartAlbumDb for person categories and
                                        // converts them instead. Either way the list is sorted
                                        // with PersonTable.comparator.
                                        albumRepo.observeSmartAlbumList(
                                            AlbumRepository.SmartAlbumType.PERSON,
                                            false,
                                            inTeamLib = false
                                        ).blockingFirst().filterIsInstance<PersonTable>().let {
                                            if (it.isEmpty()) {
                                                albumRepo.updateSmartAlbumDb(
                                                    type = AlbumRepository.SmartAlbumType.PERSON,
                                                    silentWhenFail = false,
                                                    inTeamLib = false
                                                ).map { smartCategory ->
                                                    PersonTable.fromSmartCategory(smartCategory, inTeamLib = false)
                                                }
                                            } else {
                                                it
                                            }
                                        }
                                    } as List<PersonTable>
                                    ).sortedWith(PersonTable.comparator)

                            val teamPeople =
                                (
                                    if (!userSettingsManager.teamSpaceEnablePerson) {
                                        listOf()
                                    } else {
                                        albumRepo.observeSmartAlbumList(
                                            AlbumRepository.SmartAlbumType.PERSON,
                                            false,
                                            inTeamLib = true
                                        ).blockingFirst().filterIsInstance<PersonTable>().let {
                                            if (it.isEmpty()) {
                                                albumRepo.updateSmartAlbumDb(
                                                    type = AlbumRepository.SmartAlbumType.PERSON,
                                                    silentWhenFail = false,
                                                    inTeamLib = true
                                                ).map { smartCategory ->
                                                    PersonTable.fromSmartCategory(smartCategory, inTeamLib = true)
                                                }
                                            } else {
                                                it
                                            }
                                        }
                                    } as List<PersonTable>
                                    ).sortedWith(PersonTable.comparator)

                            withContext(Dispatchers.Main) {
                                mProgressDialog.dismissIfShowing(supportFragmentManager)
                                // The chooser opens only if at least one of the two lists has a
                                // person. Otherwise the no-person hint is shown.
                                if (people.isEmpty() && teamPeople.isEmpty()) {
                                    mNoPersonDialog.show(supportFragmentManager, null)
                                } else {
                                    // The lists go to the picker through these repository fields,
                                    // not through the intent. The intent carries only the
                                    // currently selected category id.
                                    albumRepo.personalPeopleForPicker = people
                                    albumRepo.teamPeopleForPicker = teamPeople
                                    selectPeopleAlbumLauncher.launch(AlbumPeopleChooserActivity.getIntent(this@AlbumConfigurationActivity, mViewModel.newSetting.categoryId))
                                }
                            }
                        }

                        // Loads widget-selectable albums off the main thread, with updateDb =
                        // true, and opens the album chooser. It uses only the first emission of
                        // the stream.
                        AlbumsWidgetSourceType.NORMAL -> listAlbumJob = AppScope.launch(Dispatchers.IO) {
                            withContext(Dispatchers.Main) {
                                mProgressDialog.showIfNotShowing(supportFragmentManager)
                            }
                            val albumList = albumRepo.observeWidgetSelectableAlbumsList(
                                updateDb = true
                            ).blockingFirst()
                            // The list is stored on the repository before the empty check, so an
                            // empty list is stored as well.
                            albumRepo.normalAlbumForPicker = albumList
                            withContext(Dispatchers.Main) {
                                mProgressDialog.dismissIfShowing(supportFragmentManager)
                                if (albumList.isEmpty()) {
                                    mNoAlbumDialog.show(supportFragmentManager, null)
                                } else {
                                    selectNormalAlbumLauncher.launch(AlbumChooserActivity.getIntent(this@AlbumConfigurationActivity, mViewModel.newSetting.categoryId))
                                }
                            }
                        }
                    }
                }
            }

            selectedAlbumTitle.apply {
                // Dims the album row's title and description while no source type is chosen.
                alpha = when (mViewModel.newSetting.categoryType) {
                    AlbumsWidgetSourceType.NON_SPECIFIC -> 0.3f
                    else -> 1f
                }
            }

            selectedAlbumDesc.apply {
                when (mViewModel.newSetting.categoryType) {
                    AlbumsWidgetSourceType.NON_SPECIFIC -> {
                        text = getString(R.string.select_an_album)
                        alpha = 0.3f
                    }

                    AlbumsWidgetSourceType.PEOPLE -> {
                        alpha = 1f
                        try {
                            // Looks up the chosen person by id. A missing record, including a -1
                            // id that finds nothing, and any exception while reading it both fall
                            // back to the "select an album" prompt. A person with an empty name
                            // shows as unnamed.
                            val personName = objectBoxHelper.personTableBox[mViewModel.newSetting.categoryId]?.name
                                ?: throw Exception("No person found")
                            text = personName.takeIf { it.isNotEmpty() } ?: getString(R.string.str_unnamed)
                        } catch (ex: Exception) {
                            text = getString(R.string.select_an_album)
                        }
                    }

                    AlbumsWidgetSourceType.NORMAL -> {
                        alpha = 1f
                        try {
                            // Same lookup for a normal album. Its name is shown as stored, with no
                            // fallback for an empty name.
                            val albumName = objectBoxHelper.albumTableBox[mViewModel.newSetting.categoryId]?.name
                                ?: throw Exception("No album found")
                            text = albumName
                        } catch (ex: Exception) {
                            text = getString(R.string.select_an_album)
                        }
                    }
                }
            }

            frameStyleContainer.setOnClickListener {
                frameStyleChooseLauncher.launch(FrameStyleChooserActivity.getIntent(this@AlbumConfigurationActivity, WidgetType.ALBUM))
            }
            // Shows the display name of the current frame shape.
            frameStyleDesc.text = getString(mViewModel.newSetting.frameShape.displayNameRes)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_public_share, menu)
        // Done is an action view with its own click listener, so its enabled state is set here and
        // again in onPrepareOptionsMenu, using the same condition.
        menu.findItem(R.id.action_done)?.actionView?.apply {
            isEnabled = !isBusy() && mViewModel.canSetDoneEnable
            setOnClickListener {
                // The action view still gets clicks when disabled, so the listener checks
                // isEnabled itself.
                if (!it.isEnabled) {
                    return@setOnClickListener
                }

                // Checks that must pass before saving: first a source type, then an album id. The
                // row that is still missing is highlighted in LC104. The launchers and the type
                // picker set it back to LC2.
                if (mViewModel.newSetting.categoryType == AlbumsWidgetSourceType.NON_SPECIFIC) {
                    binding.selectAlbumTypeDesc.setTextColor(getColor(R.color.LC104))
                    return@setOnClickListener
                }
                if (mViewModel.newSetting.categoryId == -1L) {
                    binding.selectedAlbumDesc.setTextColor(getColor(R.color.LC104))
                    return@setOnClickListener
                }

                // Busy is checked again, because a load may have started after the menu was last
                // prepared.
                if (!isBusy()) {
                    mViewModel.saveSettings()

                    // An explicit broadcast to AlbumsWidgetReceiver for this one widget id, so the
                    // new settings are drawn right away.
                    val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    intent.setPackage(packageName)
                    intent.setClass(this@AlbumConfigurationActivity, AlbumsWidgetReceiver::class.java)
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(mViewModel.appWidgetId))
                    sendBroadcast(intent)
                    // Returns the launching intent, which the caller uses to tell which widget was
                    // set up.
                    setResult(RESULT_OK, getIntent())
                    finish()
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        // A result for DIALOG_PROGRESS while a load is running cancels that load, so no chooser
        // opens after the progress dialog is dismissed.
        if (dialogID == DIALOG_PROGRESS && listAlbumJob?.isActive == true) {
            listAlbumJob?.cancel()
            listAlbumJob = null
        }
        super.onDialogResult(dialogID, result, extra)
    }

    override fun onDestroy() {
        // Cancels any running load, because its coroutine runs in AppScope and would otherwise
        // launch a chooser from this activity after it is destroyed.
        listAlbumJob?.cancel()
        listAlbumJob = null
        super.onDestroy()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.action_done)?.apply {
            isEnabled = !isBusy() && mViewModel.canSetDoneEnable
        }
        return super.onPrepareOptionsMenu(menu)
    }

    private fun showWidgetTypeBottomSheet() {
        MainDialogFragment.getCheckableInstance(
            R.menu.bottom_sheet_widget_config_album_type,
            checkId = when (mViewModel.newSetting.categoryType) {
                AlbumsWidgetSourceType.NORMAL -> R.id.action_normal_album
                AlbumsWidgetSourceType.PEOPLE -> R.id.action_people_album
                AlbumsWidgetSourceType.NON_SPECIFIC -> 0
            }
        ).show(supportFragmentManager, TAG_TYPE_SELECTION)
    }

    override fun onCreateBottomSheetOptionsMenu(menu: Menu?) {
        bottomSheetMenuInflater.inflate(R.menu.bottom_sheet_widget_config_album_type, menu)
        super.onCreateBottomSheetOptionsMenu(menu)
    }

    override fun onBottomSheetItemSelected(item: MenuItem?) {
        // Any id other than the normal or people action, including a null item, maps to
        // NON_SPECIFIC.
        val newCategoryType = when (item?.itemId) {
            R.id.action_normal_album -> AlbumsWidgetSourceType.NORMAL
            R.id.action_people_album -> AlbumsWidgetSourceType.PEOPLE
            else -> AlbumsWidgetSourceType.NON_SPECIFIC
        }
        // Picking the current type again does nothing. A real change clears the chosen album,
        // because an album id from one type is meaningless for the other. It then refreshes the
        // preview, redraws the rows, and clears both error highlights.
        if (mViewModel.getAlbumType() != newCategoryType) {
            mViewModel.setAlbumType(newCategoryType)
            mViewModel.setCategoryId(-1L)
            mViewModel.refreshPreviewData(this@AlbumConfigurationActivity)
            setViews()
            binding.selectAlbumTypeDesc.setTextColor(getColor(R.color.LC2))
            binding.selectedAlbumDesc.setTextColor(getColor(R.color.LC2))
        }
        super.onBottomSheetItemSelected(item)
    }


}
