/*
 * Lets the user configure a throwbacks home-screen widget by choosing a space (personal or team)
 * and a frame shape, with a live preview. Confirming saves the settings, sends an update broadcast
 * for this widget id and returns RESULT_OK. The activity owns the view binding, and the view model
 * holds the settings, the busy flag and the preview data. A LiveData busy flag drives menu
 * enablement, the progress bar and preview redraws. Order matters: the binding must exist before
 * the view model's observer runs, and the result defaults to canceled so that leaving without
 * confirming cancels the configuration.
 */
package com.zalvono.projectkailash.appwidget.throwbacks.configuration

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.appwidget.WidgetType
import com.zalvono.projectkailash.appwidget.common.FrameStyleChooserActivity
import com.zalvono.projectkailash.appwidget.common.utils.WidgetShape
import com.zalvono.projectkailash.appwidget.throwbacks.ThrowbacksWidgetReceiver
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.item.WidgetSpace
import com.zalvono.projectkailash.databinding.ActivityThrowbacksWidgetConfigurationBinding
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.MainDialogFragment
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.sylibx.ui.style.InsetsHelper

class ThrowbacksConfigurationActivity : BaseActivity() {

    companion object {
        /**
         * Dialog id that onDialogResult answers by closing the activity.
         */
        private const val DIALOG_NO_TIMELINE_PERMISSION = 0
        /**
         * Fragment tag for the space-selection bottom sheet.
         */
        const val TAG_SPACE_SELECTION = "space_selection"
        private const val HELP_URL = "https://learn-more.example/widget"
    }

    lateinit var binding: ActivityThrowbacksWidgetConfigurationBinding
    lateinit var mViewModel: ThrowbacksConfigurationViewModel

    /**
     * Treats a busy LiveData with no value yet as not busy.
     */
    private val isBusy: Boolean
        get() = mViewModel.isBusyLiveData.value ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initView runs first because the busy observer in initViewModel writes to binding views.
        initView()
        initViewModel()
        setViews()

        // Any exit path other than the done action leaves this canceled result in place.
        setResult(RESULT_CANCELED)
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(this, viewModelFactory)
            .get(ThrowbacksConfigurationViewModel::class.java)

        // The view model gets the launch extras only when the intent has any.
        intent.extras?.let {
            mViewModel.init(this, it)
        }

        // Each busy change triggers onPrepareOptionsMenu to re-check the done item, toggles the
        // progress bar and redraws the preview.
        mViewModel.isBusyLiveData.observe(this) {
            invalidateOptionsMenu()
            binding.progressBar.isVisible = it
            setWidgetPreview()
        }
        // Called after the observer is attached, so busy changes it causes are seen.
        mViewModel.preparePreviewData(this)
    }

    private fun initView() {
        binding = ActivityThrowbacksWidgetConfigurationBinding.inflate(layoutInflater)
        with(InsetsHelper) {
            binding.appBar.applyWindowInsets(InsetsHelper.Direction.TOP or InsetsHelper.Direction.HORIZONTAL)
        }
        setContentView(binding.root)
    }

    private fun setViews() {
        setMenu()
        setSettingsSections()
    }

    private fun setWidgetPreview() {
        // The preview's size comes from the view model and goes through Utils' conversion
        // extension before being set as layout width and height.
        binding.widgetPreview.root.layoutParams.width =
            with(Utils) { mViewModel.size.width.dp2px_Float_Extension(this@ThrowbacksConfigurationActivity) }
        binding.widgetPreview.root.layoutParams.height =
            with(Utils) { mViewModel.size.height.dp2px_Float_Extension(this@ThrowbacksConfigurationActivity) }

        val bitmap = mViewModel.getPreviewImage(this)
        binding.widgetPreview.image.setImageBitmap(bitmap)
    }

    private fun setMenu() {
        binding.apply {
            toolbar.title = ""
            setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener {
                // Navigation-up cancels explicitly and returns the launching intent.
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
            }
        }
    }

    private fun setSettingsSections() {
        // Runs unless both home service and management permission are present. Home service alone
        // forces PERSONAL, and management alone forces TEAM. With neither, the user sees an
        // unable-to-use dialog.
        if (userSettingsManager.enableHomeService.not() ||
            userSettingsManager.teamSpacePermission.isManagement.not()
        ) {
            if (userSettingsManager.enableHomeService) {
                mViewModel.setSpace(WidgetSpace.PERSONAL)
                // When this is not a first-time creation, the forced space is saved at once.
                if (!mViewModel.isFirstTimeCreate) {
                    mViewModel.saveSettings()
                }
            }
            else if (userSettingsManager.teamSpacePermission.isManagement) {
                mViewModel.setSpace(WidgetSpace.TEAM)
                if (!mViewModel.isFirstTimeCreate) {
                    mViewModel.saveSettings()
                }
            }
            else {
                // An informational dialog with a learn-more link, an OK button and no second
                // button label.
                val dialog = SimpleAlertDialog.createPositiveNegativeDialogWithLearnMore(
                    0,
                    0,
                    getString(R.string.widget_unable_use_title),
                    getString(R.string.widget_unable_use_desc),
                    HELP_URL,
                    getString(R.string.str_content_learn_more),
                    getString(R.string.str_ok),
                    null,
                    false
                )
                dialog.showIfNotShowing(supportFragmentManager)
            }
        }
        binding.selectSpaceContainer.apply {
            setOnClickListener {
                showSpaceSelectionBottomSheet()
            }
            // The space selector is shown only when both spaces are possible. Its label reads TEAM
            // for team and personal for any other value.
            isVisible = userSettingsManager.enableHomeService && userSettingsManager.teamSpacePermission.isManagement
            if (isVisible) {
                binding.selectSpaceDesc.text = if (mViewModel.newSetting.widgetSpace == WidgetSpace.TEAM) {
                    getString(R.string.team_space)
                } else {
                    getString(R.string.personal_space)
                }
            }
        }
        // Opens the frame chooser for THROWBACKS and handles the answer in
        // frameStyleChooseLauncher.
        binding.frameStyleContainer.setOnClickListener {
            val intent = FrameStyleChooserActivity.getIntent(this, WidgetType.THROWBACKS)
            frameStyleChooseLauncher.launch(intent)
        }

        binding.frameStyleDesc.text = getString(mViewModel.newSetting.frameShape.displayNameRes)
    }

    /**
     * Registered as a property initializer, so registration happens before the activity starts. A
     * canceled result or missing data changes nothing.
     */
    private val frameStyleChooseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val intent = it.data
            intent?.let { data ->
                mViewModel.setShape(WidgetShape.fromName(data.getStringExtra("extra_frame_style")))
                // Marks the settings as changed before the section texts and the preview are
                // refreshed.
                mViewModel.isSettingDirty = true
                setViews()
                setWidgetPreview()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_public_share, menu)
        //handle click event on action_done @ xml
        menu.findItem(R.id.action_done)?.actionView?.apply {
            isEnabled = isBusy.not() && mViewModel.canSetDoneEnable
            setOnClickListener {
                // Ignores taps while the view is disabled.
                if (!isEnabled) {
                    return@setOnClickListener
                }
                // Busy is checked again at tap time, since it may have changed after the menu was
                // built.
                if (!isBusy) {
                    // Save the chosen settings.
                    mViewModel.saveSettings()

                    // broadcast to refresh widgets
                    val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).apply {
                        // An explicit package and component send the update only to
                        // ThrowbacksWidgetReceiver. The ids array holds just this widget's id.
                        `package` = packageName
                        component = ComponentName(this@ThrowbacksConfigurationActivity, ThrowbacksWidgetReceiver::class.java)
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(mViewModel.appWidgetId))
                    }
                    sendBroadcast(intent)

                    // Returns the launching intent, so its extras go back to the caller together
                    // with RESULT_OK.
                    setResult(Activity.RESULT_OK, this@ThrowbacksConfigurationActivity.intent)
                    finish()
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.action_done)?.apply {
            // Runs after each invalidateOptionsMenu and updates the menu item's enabled state. The
            // action view's own isEnabled is only set in onCreateOptionsMenu.
            isEnabled = isBusy.not() && mViewModel.canSetDoneEnable
        }
        return super.onPrepareOptionsMenu(menu)
    }

    private fun showSpaceSelectionBottomSheet() {
        // Preselects the current space, mapping any non-TEAM value to personal.
        val selectMenuItemId = if (mViewModel.newSetting.widgetSpace == WidgetSpace.TEAM) {
            R.id.action_team_space
        } else {
            R.id.action_personal_space
        }
        MainDialogFragment.getCheckableInstance(R.menu.bottom_sheet_home_switch_space, selectMenuItemId)
            .show(supportFragmentManager, TAG_SPACE_SELECTION)
    }

    override fun onCreateBottomSheetOptionsMenu(menu: Menu?) {
        bottomSheetMenuInflater.inflate(R.menu.bottom_sheet_home_switch_space, menu)
        super.onCreateBottomSheetOptionsMenu(menu)
    }

    override fun onBottomSheetItemSelected(item: MenuItem?) {
        // Either choice stores the space and reloads preview data. setViews then refreshes the
        // labels for any item, including null or unknown ones.
        when (item?.itemId) {
            R.id.action_personal_space -> {
                mViewModel.setSpace(WidgetSpace.PERSONAL)
                mViewModel.refreshPreviewData(this)
            }
            R.id.action_team_space -> {
                mViewModel.setSpace(WidgetSpace.TEAM)
                mViewModel.refreshPreviewData(this)
            }
        }
        setViews()
        super.onBottomSheetItemSelected(item)
    }

    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        when (dialogID) {
            // The no-permission dialog closes the activity whatever its result; other ids go to
            // the base class.
            DIALOG_NO_TIMELINE_PERMISSION -> finish()
            else -> super.onDialogResult(dialogID, result, extra)
        }
    }
}
