/*
 * Runs a first-run wizard as a swipeable pager whose pages are built once in onCreate from a fixed
 * table of layouts and images, skipping any page the view model disables. Each page setup copies
 * user setting values into the view model and binds toggles that write the user's choices back to
 * it. The wizard is committed through mViewModel.commitWizardApi, reached from the last page's
 * start button, the backup page's "not now" button, or the end of the photo backup chain: storage
 * permission, then battery optimization prompt, then notification prompt. The view model's busy
 * and completed LiveData drive a progress dialog and closing the activity, which first opens photo
 * backup setup when startPhotoBackup is set.
 */
package com.zalvono.projectkailash.ui.wizard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.AnimatedWebpBitmapDecoder
import com.bumptech.glide.integration.webp.decoder.ByteBufferWebpDecoder
import com.bumptech.glide.integration.webp.decoder.StreamWebpDecoder
import com.bumptech.glide.integration.webp.decoder.WebpDownsampler
import com.bumptech.glide.request.RequestOptions
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityWizardBinding
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.photobackup.ui.BatteryOptimizationInfoDialog
import com.zalvono.projectkailash.photobackup.ui.PBInitializeActivity
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.promte.NotificationPromoteDialogFragment
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.PermissionUtil
import com.zalvono.projectkailash.util.applyWindowInsets
import com.zalvono.projectkailash.util.event.ThumbNeededEvent
import com.zalvono.projectkailash.util.setIsLightNavigationBar
import com.zalvono.projectkailash.util.setIsLightStatusBar
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.projectkailash.widget.ToggleImageView
import com.zalvono.sylibx.ui.style.InsetsHelper
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WizardActivity : BaseActivity() {
    private lateinit var binding: ActivityWizardBinding
    /**
     * Created in observeLiveData, so no code may touch it before onCreate has called that method.
     */
    private lateinit var mProgressDialog: SimpleAlertDialog

    /**
     * Set in setupViews only when the backup page is built; stays null when the view model
     * disables that page.
     */
    private var mBackupPageView: View? = null

    private lateinit var mViewModel: WizardViewModel

    @Inject
    lateinit var preferenceManager: PreferenceManager

    /**
     * Holds only the enabled pages, in display order, so a page's pager position can differ from
     * its INDEX_* value; with the welcome page disabled, the backup page sits at position 3, not
     * 4.
     */
    private val mPageList: ArrayList<PageView> = ArrayList()
    /**
     * Indexed by the INDEX_* constants, so the order here must match them: entry i supplies the
     * layout and image for wizard page i.
     */
    private val wizardResList: Array<WizardItem> = arrayOf(
        WizardItem(R.layout.wizard_init_layout_1, R.drawable.wizard_01),
        WizardItem(R.layout.wizard_init_layout_2, R.drawable.wizard_02),
        WizardItem(R.layout.wizard_init_layout_3, R.drawable.wizard_03),
        WizardItem(R.layout.wizard_init_layout_4, R.drawable.wizard_04),
        WizardItem(R.layout.wizard_init_layout_5, R.drawable.wizard_05)
    )

    companion object {
        private const val DIALOG_BUSY_PROGRESS = 0
        private const val DIALOG_SERVER_MIGRATION = 1

        // Positions in wizardResList, not pager positions; setupViews maps between the two.
        private const val INDEX_WELCOME = 0
        private const val INDEX_FACIAL = 1
        private const val INDEX_CONCEPT = 2
        private const val INDEX_SIMILAR = 3
        private const val INDEX_BACKUP = 4

        // Must not exceed the size of wizardResList, since setupViews reads wizardResList[i] for
        // every i below this count.
        private const val WIZARD_PAGE_COUNT = 5
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. On a full grant, the steps run in a fixed order: battery
     * prompt if needed, else notification prompt if needed, else commit. A denial only shows the
     * no-permission dialog, and the user stays on the backup page.
     */
    private val startPhotoBackupLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result: Map<String, Boolean> ->
            if (PermissionUtil.areAllGranted(result)) {
                // Set before any prompt so that, whichever branch later commits, the completed
                // observer knows to open photo backup setup.
                mViewModel.startPhotoBackup = true
                if (!BatteryOptimizationInfoDialog.isIgnoringBatteryOptimization(this) && !preferenceManager.hasShownBatteryOptimizationDialog) {
                    BatteryOptimizationInfoDialog.getInstance { requestIgnoreBatteryOptimization() }
                        .show(supportFragmentManager, "")
                } else if (!preferenceManager.hasShownNotificationPermissionRequest) {
                    NotificationPromoteDialogFragment.showIfNotShowing(supportFragmentManager) { requestNotificationPermission() }
                } else {
                    mViewModel.commitWizardApi()
                }
            } else {
                showNoStoragePermissionDialog()
            }
        }

    /**
     * Opens the system battery optimization screen; the outcome returns to onActivityResult under
     * the IGNORE_BATTERY_OPTIMIZATION code.
     */
    fun requestIgnoreBatteryOptimization() {
        startActivityForResult(
            BatteryOptimizationInfoDialog.getIgnoreBatteryOptimizationsIntent(this),
            PermissionUtil.RequestCode.IGNORE_BATTERY_OPTIMIZATION.value
        )
    }

    /**
     * The result code is not checked, so the chain moves on to the notification prompt or the
     * commit whether or not the user exempted the app.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PermissionUtil.RequestCode.IGNORE_BATTERY_OPTIMIZATION.value) {
            if (!preferenceManager.hasShownNotificationPermissionRequest) {
                NotificationPromoteDialogFragment.showIfNotShowing(supportFragmentManager) {
                    requestNotificationPermission()
                }
            } else {
                mViewModel.commitWizardApi()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Commits at once when notification permission is already held; otherwise the system prompt's
     * answer arrives in onRequestPermissionsResult.
     */
    fun requestNotificationPermission() {
        if (!PermissionUtil.hasNotificationPermission(this)) {
            requestPermissions(
                PermissionUtil.getNotificationPermissionList(),
                PermissionUtil.RequestCode.NOTIFICATION_PERMISSION.value
            )
        } else {
            mViewModel.commitWizardApi()
        }
    }

    /**
     * For the notification request, the wizard commits whether the permission was granted or
     * denied, and the super call is skipped for that code.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PermissionUtil.RequestCode.NOTIFICATION_PERMISSION.value) {
            mViewModel.commitWizardApi()
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Order matters: initView creates binding before setupViews uses binding.viewpager, and
     * initViewModel must run before setupViews reads the view model's enable and display flags.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initViewModel()
        setupViews()
        observeLiveData()

        // Lets the layout extend under the status bar; initView applies insets only at the bottom
        // and sides, so the top is left to the page layouts.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        interceptBackPressed = true
    }

    private fun initView() {
        binding = ActivityWizardBinding.inflate(layoutInflater)
        binding.applyWindowInsets(InsetsHelper.Direction.BOTTOM or InsetsHelper.Direction.HORIZONTAL)
        setContentView(binding.root)
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(this, viewModelFactory).get(WizardViewModel::class.java)
    }

    /**
     * Builds one PageView per enabled wizard index, loads its image, runs the page-specific setup,
     * and then wires the pager. The backup page's pager position is recorded so later code can
     * tell when that page is selected.
     */
    private fun setupViews() {
        for (i in 0 until WIZARD_PAGE_COUNT) {
            // Each check skips only its own index, so any subset of pages can be turned off
            // independently.
            if (!mViewModel.enableWelcomePage && i == INDEX_WELCOME) continue
            if (!mViewModel.enableFacialPage && i == INDEX_FACIAL) continue
            if (!mViewModel.enableConceptPage && i == INDEX_CONCEPT) continue
            if (!mViewModel.enableSimilarPage && i == INDEX_SIMILAR) continue
            if (!mViewModel.enablePhotoBackupPage && i == INDEX_BACKUP) continue

            val page = PageView(this, wizardResList[i].layout)
            val wizardImageView: ImageView? = page.findViewById(R.id.wizard_image)
            wizardImageView?.let {
                // Loads the image as a single static bitmap, with WebP animation and the WebP
                // decoders disabled, and center-cropped; pages whose layout has no wizard_image
                // view are left without an image.
                Glide.with(it)
                    .asBitmap()
                    .apply(
                        RequestOptions().centerCrop().set(AnimatedWebpBitmapDecoder.DISABLE_BITMAP, true)
                            .set(ByteBufferWebpDecoder.DISABLE_ANIMATION, true)
                            .set(StreamWebpDecoder.DISABLE_ANIMATION, true)
                            .set(WebpDownsampler.DISABLE_DECODER, true)
                    ).load(wizardResList[i].image).into(it)
            }

            when (i) {
                INDEX_WELCOME -> {
                    setupWelcomePage(page)
                }

                INDEX_FACIAL -> {
                    setupFacialPage(page)
                }

                INDEX_CONCEPT -> {
                    setupConceptPage(page)
                }

                INDEX_SIMILAR -> {
                    setupSimilarPage(page)
                }

                INDEX_BACKUP -> {
                    // Recorded before the page is added, so mPageList.size equals the page's pager
                    // position; with facial and concept disabled, welcome is 0, similar is 1 and
                    // backup is 2.
                    mViewModel.setBackupPageIndex(mPageList.size)
                    mBackupPageView = page
                    setupBackupPage(page)
                }
            }

            mPageList.add(page)
        }

        // finish() does not return, so the adapter setup below still runs, with zero pages.
        if (mPageList.isEmpty()) {
            finish()
        }

        // Only the last built page gets a visible start button, and only if its layout contains
        // btn_lets_start.
        if (mPageList.isNotEmpty()) {
            val lastPage = mPageList.last()
            val letStartButton: TextView? = lastPage.findViewById(R.id.btn_lets_start)
            letStartButton?.run {
                visibility = View.VISIBLE
                setOnClickListener { mViewModel.commitWizardApi() }
            }
        }

        binding.viewpager.adapter = WizardPagerAdapter()
        // ViewPager does not call onPageSelected for the initial page, which is why position 0 is
        // checked explicitly at the end of this method.
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            var currentPosition = 0
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                this.currentPosition = position
                determineToShowMigrationDialog(this.currentPosition)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })


        val adapter = binding.viewpager.adapter
        // With a single page, the pager's padding is cleared so that page fills the whole pager.
        if (adapter != null && adapter.count == 1) {
            binding.viewpager.setPadding(0, 0, 0, 0)
        }

        // Covers the case where the backup page is the first page, since no page-change callback
        // fires for it.
        determineToShowMigrationDialog(0)
    }

    private fun setupWelcomePage(page: View) {
        // The first-install text is shown when a home service exists or the team space permission
        // is not management; otherwise the page shows the no-home-service text and container.
        if (mViewModel.hasHomeService || !mViewModel.teamSpacePermission.isManagement) {
            val welcomeInfoTextView: TextView? = page.findViewById(R.id.welcome_info)
            welcomeInfoTextView?.text = getString(R.string.str_wizard_welcome_desc_first_install)
            val welcomeNoHomeServiceContainer: View? = page.findViewById(R.id.welcome_no_home_service_container)
            welcomeNoHomeServiceContainer?.visibility = View.GONE
        } else {
            val welcomeInfoTextView: TextView? = page.findViewById(R.id.welcome_info)
            welcomeInfoTextView?.text = getString(R.string.str_wizard_welcome_desc_no_home_service)
            val welcomeNoHomeServiceContainer: View? = page.findViewById(R.id.welcome_no_home_service_container)
            welcomeNoHomeServiceContainer?.visibility = View.VISIBLE
        }
    }

    private fun setupFacialPage(page: View) {
        val scrollView: ScrollView = page.findViewById(R.id.scroll_view)
        val dividerForCanScroll: View = page.findViewById(R.id.divider_if_can_scroll)
        val facialPersonalContainer: View = page.findViewById(R.id.facial_personal_container)
        val facialTeamContainer: View = page.findViewById(R.id.facial_team_container)
        val cbPersonal: ToggleImageView = page.findViewById(R.id.cb_facial_personal)
        val cbTeam: ToggleImageView = page.findViewById(R.id.cb_facial_team)

        scrollView.viewTreeObserver.addOnGlobalLayoutListener {
            dividerForCanScroll.visibility = canScroll(scrollView).toVisibility()
        }
        dividerForCanScroll.visibility = canScroll(scrollView).toVisibility()

        facialPersonalContainer.visibility = mViewModel.displayPersonalFacial.toVisibility()
        facialTeamContainer.visibility = mViewModel.displayTeamFacial.toVisibility()

        // The view model is seeded from the user settings, and the checkboxes then mirror it, so
        // the page opens showing the saved choices.
        mViewModel.personalPeopleAlbumPermitted = userSettingsManager.personalSpaceEnablePerson
        mViewModel.teamPeopleAlbumPermitted = userSettingsManager.teamSpaceEnablePerson

        cbPersonal.isChecked = mViewModel.personalPeopleAlbumPermitted
        cbTeam.isChecked = mViewModel.teamPeopleAlbumPermitted

        // Toggles first and then reads isChecked, so the view model receives the new state rather
        // than the old one.
        facialPersonalContainer.setOnClickListener {
            cbPersonal.toggle()
            mViewModel.personalPeopleAlbumPermitted = cbPersonal.isChecked
        }

        facialTeamContainer.setOnClickListener {
            cbTeam.toggle()
            mViewModel.teamPeopleAlbumPermitted = cbTeam.isChecked
        }
    }

    /**
     * Follows the same pattern as the facial page: divider driven by canScroll, containers shown
     * per the view model's display flags, and checkboxes seeded from user settings and written
     * back on tap.
     */
    private fun setupConceptPage(page: View) {
        val scrollView: ScrollView = page.findViewById(R.id.scroll_view)
        val dividerForCanScroll: View = page.findViewById(R.id.divider_if_can_scroll)
        val conceptPersonalContainer: View = page.findViewById(R.id.concept_personal_container)
        val conceptTeamContainer: View = page.findViewById(R.id.concept_team_container)
        val cbPersonal: ToggleImageView = page.findViewById(R.id.cb_concept_personal)
        val cbTeam: ToggleImageView = page.findViewById(R.id.cb_concept_team)

        scrollView.viewTreeObserver.addOnGlobalLayoutListener {
            dividerForCanScroll.visibility = canScroll(scrollView).toVisibility()
        }
        dividerForCanScroll.visibility = canScroll(scrollView).toVisibility()

        conceptPersonalContainer.visibility = (mViewModel.displayPersonalConcept).toVisibility()
        conceptTeamContainer.visibility = (mViewModel.displayTeamConcept).toVisibility()

        mViewModel.personalConceptAlbumPermitted = (userSettingsManager.getPersonalSpaceEnableConcept())
        mViewModel.teamConceptAlbumPermitted = (userSettingsManager.getTeamSpaceEnableConcept())

        cbPersonal.isChecked = mViewModel.personalConceptAlbumPermitted
        cbTeam.isChecked = mViewModel.teamConceptAlbumPermitted

        conceptPersonalContainer.setOnClickListener {
            cbPersonal.toggle()
            mViewModel.personalConceptAlbumPermitted = cbPersonal.isChecked
        }

        conceptTeamContainer.setOnClickListener {
            cbTeam.toggle()
            mViewModel.teamConceptAlbumPermitted = cbTeam.isChecked
        }
    }

    /**
     * Follows the same pattern as the facial and concept pages, for the similar-photo settings on
     * the personal and team spaces.
     */
    private fun setupSimilarPage(page: View) {
        val scrollView: ScrollView = page.findViewById(R.id.scroll_view)
        val dividerForCanScroll: View = page.findViewById(R.id.divider_if_can_scroll)
        val similarPersonalContainer: View = page.findViewById(R.id.similar_personal_container)
        val similarTeamContainer: View = page.findViewById(R.id.similar_team_container)
        val cbPersonal: ToggleImageView = page.findViewById(R.id.cb_similar_personal)
        val cbTeam: ToggleImageView = page.findViewById(R.id.cb_similar_team)

        scrollView.viewTreeObserver.addOnGlobalLayoutListener {
            dividerForCanScroll.visibility = canScroll(scrollView).toVisibility()
        }
        dividerForCanScroll.visibility = canScroll(scrollView).toVisibility()

        similarPersonalContainer.visibility = (mViewModel.displayPersonalSimilar).toVisibility()
        similarTeamContainer.visibility = (mViewModel.displayTeamSimilar).toVisibility()

        mViewModel.personalSimilarPermitted = (userSettingsManager.getPersonalSpaceEnableSimilar())
        mViewModel.teamSimilarPermitted = (userSettingsManager.getTeamSpaceEnableSimilar())

        cbPersonal.isChecked = mViewModel.personalSimilarPermitted
        cbTeam.isChecked = mViewModel.teamSimilarPermitted

        similarPersonalContainer.setOnClickListener {
            cbPersonal.toggle()
            mViewModel.personalSimilarPermitted = cbPersonal.isChecked
        }

        similarTeamContainer.setOnClickListener {
            cbTeam.toggle()
            mViewModel.teamSimilarPermitted = cbTeam.isChecked
        }
    }

    /**
     * The gradient is set only from the global layout listener, with no initial call, so it
     * changes only after the first layout pass.
     */
    private fun setupBackupPage(page: View) {
        val scrollView = page.findViewById<ScrollView>(R.id.scroll_view)
        val gradientScroll = page.findViewById<View>(R.id.gradient_scroll)
        scrollView.viewTreeObserver.addOnGlobalLayoutListener {
            gradientScroll.visibility = canScroll(scrollView).toVisibility()
        }

        val btnNotNow: TextView? = page.findViewById(R.id.btn_not_now)
        btnNotNow?.run {
            setOnClickListener {
                // Cleared before committing so that the completed observer does not open photo
                // backup setup.
                mViewModel.startPhotoBackup = false
                mViewModel.commitWizardApi()
            }
        }

        val btnEnableBackup: TextView? = page.findViewById(R.id.btn_enable_backup)
        btnEnableBackup?.run {
            // The storage permission request goes through the base class, and its result comes
            // back to startPhotoBackupLauncher.
            setOnClickListener { checkAndRequestStoragePermission(startPhotoBackupLauncher) }
        }
    }

    /**
     * Pages are kept alive in mPageList and reused. instantiateItem adds the same view object and
     * returns it as the key, so isViewFromObject compares by identity. destroyItem only detaches
     * the view, so each page's toggle state survives being swiped away.
     */
    inner class WizardPagerAdapter : PagerAdapter() {
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getCount(): Int {
            return mPageList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(mPageList[position])
            return mPageList[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    /**
     * Wraps an inflated layout in a RelativeLayout. Because the layout is inflated with a null
     * root, its own root layout params are dropped, so MATCH_PARENT is set explicitly to make it
     * fill the page.
     */
    inner class PageView(context: Context, layoutRes: Int) : RelativeLayout(context) {
        init {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(layoutRes, null)
            view.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(view)
        }
    }

    /**
     * The progress dialog follows the busy flag using show-if-not-showing and dismiss-if-showing,
     * so repeated true or false values cause no duplicate dialogs.
     */
    private fun observeLiveData() {
        mProgressDialog = SimpleAlertDialog.createProgressDialog(DIALOG_BUSY_PROGRESS, getString(R.string.processing))
        mViewModel.isBusyLiveData.observe(this) {
            if (it) {
                mProgressDialog.showIfNotShowing(supportFragmentManager)
            } else {
                mProgressDialog.dismissIfShowing(supportFragmentManager)
            }
        }

        mViewModel.isCompletedLiveData.observe(this) {
            if (it) {
                // Launches photo backup setup only when the user went through the permission flow;
                // "not now" cleared this flag. The activity finishes in both cases.
                if (mViewModel.startPhotoBackup) {
                    startActivity(PBInitializeActivity.getIntent(this, true))
                }
                finish()
            }
        }
    }

    /**
     * Turns off the light status bar and light navigation bar styling on top of the base
     * edge-to-edge setup.
     */
    override fun configEdgeToEdge() {
        super.configEdgeToEdge()
        setIsLightStatusBar(false)
        setIsLightNavigationBar(false)
    }

    /**
     * Compares the first child's height with the scroll view's inner height; for a height of 800
     * with padding of 20 top and 20 bottom, the inner height is 760, so a 900-pixel child can
     * scroll and a 700-pixel one cannot. With no child, the result is false.
     */
    private fun canScroll(scrollView: ScrollView): Boolean {
        val childView = scrollView.getChildAt(0) ?: return false
        val scrollViewHeight = scrollView.height - scrollView.paddingTop - scrollView.paddingBottom
        val childViewHeight = childView.height
        return scrollViewHeight < childViewHeight
    }

    private fun determineToShowMigrationDialog(currentPosition: Int) {
        // Only the recorded backup page position triggers the dialog. The view model flag limits
        // it to one showing per view model, and the preference flag is set at the same time the
        // dialog is shown.
        if (currentPosition == mViewModel.getBackupPageIndex()) {
            if (!mViewModel.hasShownServerMigrationDialog) {
                if (!mViewModel.isMigrationFinished()) {
                    DialogHelper.showServerMigrationDialog(this, DIALOG_SERVER_MIGRATION)
                    mViewModel.hasShownServerMigrationDialog = true
                    preferenceManager.isNeedToShowServerMigrationFinished = true
                }
            }
        }
    }

    /**
     * Replaces the inherited handler with an empty body, so sticky ThumbNeededEvent posts are
     * received on the main thread and nothing is done with them here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    override fun onThumbNeededEvent(e: ThumbNeededEvent) {
    }
}
