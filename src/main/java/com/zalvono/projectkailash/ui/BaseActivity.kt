/*
 * Base activity that wires shared behaviour into every screen: a bottom-sheet overflow menu,
 * EventBus-driven snackbars and dialogs, dialog-result routing, logout and a few toolbar helpers.
 * Toolbar menu callbacks rebuild a detached MenuBuilder by asking each BaseFragment whose menu is
 * visible to add and prepare items, and the toolbar's "more" item is shown or enabled from that
 * menu's state. EventBus registration and the permission-change subscription exist only between
 * onResume and onPause, so sticky events posted while paused arrive on the next resume. Dialogs
 * are identified by negative IDs; onDialogResult acts on the known ones and then forwards every
 * result to visible fragments that implement the listener. Album and upload snackbars go through a
 * FIFO queue so that each waits for the previous one to be dismissed.
 */
package com.zalvono.projectkailash.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
import com.google.android.material.snackbar.Snackbar
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.CertificateManager
import com.zalvono.projectkailash.datasource.DiffVersionManager
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.UserSettingsQueryHelper
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.MobileCompatibilityManager
import com.zalvono.projectkailash.datasource.network.exception.ExceptionInterpreter
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionPrefManager
import com.zalvono.projectkailash.ui.main.MainActivity
import com.zalvono.projectkailash.ui.search.SearchActivity
import com.zalvono.projectkailash.ui.settings.PrefSettingsActivity
import com.zalvono.projectkailash.upload.queue.UploadQueueActivity
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.LaunchUtils
import com.zalvono.projectkailash.util.LogoutCleanHelper
import com.zalvono.projectkailash.util.PermissionUtil
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.event.AddedToAlbumEvent
import com.zalvono.projectkailash.util.event.CertificateErrorEvent
import com.zalvono.projectkailash.util.event.ForceLogoutEvent
import com.zalvono.projectkailash.util.event.ItemSharedChangedEvent
import com.zalvono.projectkailash.util.event.MobileCompatibilityEvent
import com.zalvono.projectkailash.util.event.OtpNeededEvent
import com.zalvono.projectkailash.util.event.PhotoRequestCreatedEvent
import com.zalvono.projectkailash.util.event.RefreshUserInfoEvent
import com.zalvono.projectkailash.util.event.RemoveTempSharingAlbumEvent
import com.zalvono.projectkailash.util.event.SnackbarErrorEvent
import com.zalvono.projectkailash.util.event.SnackbarMessageEvent
import com.zalvono.projectkailash.util.event.StartUploadEvent
import com.zalvono.projectkailash.util.event.TemporaryShareAlbumCreatedEvent
import com.zalvono.projectkailash.util.event.ThumbNeededEvent
import com.zalvono.projectkailash.util.isTrue
import com.zalvono.projectkailash.util.setEnableStatus
import com.zalvono.projectkailash.util.setVisibleStatus
import com.zalvono.projectkailash.util.startActivityAndSkipPassCode
import com.zalvono.projectkailash.util.sharing.NativeShareSheetUtil
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.sylibx.passcode.PassCodeObserver
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import com.zalvono.sylibx.ui.style.InsetsHelper
import com.zalvono.symediawatcher.SyMediaWatcher
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("TooManyFunctions")
open class BaseActivity : DaggerAppCompatActivity(), SimpleAlertDialog.Listener,
        SnackbarHelper.SnackbarHelperCallback, MainDialogFragment.CallBack {

    /**
     * Pending queued-snackbar events; the head is the one currently on screen and is removed only
     * by its dismiss callback in dispatchEventQueue, and only StartUploadEvent and
     * AddedToAlbumEvent produce a snackbar.
     */
    private val snackbarEventQueue = mutableListOf<Any>()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var userSettingsQueryHelper: UserSettingsQueryHelper

    @Inject
    lateinit var shareBottomSheetHelper: ShareBottomSheetHelper

    @Inject
    lateinit var mobileCompatibilityManager: MobileCompatibilityManager

    @Inject
    lateinit var certificateManager: CertificateManager

    @Inject
    lateinit var userSettingsManager: UserSettingsManager

    @Inject
    lateinit var objectBoxHelper: ObjectBoxHelper

    @Inject
    lateinit var diffVersionManager: DiffVersionManager

    @Inject
    lateinit var nativeShareSheetUtil: NativeShareSheetUtil

    @Inject
    lateinit var thumbContributionPrefManager: ThumbContributionPrefManager

    @Inject
    lateinit var logoutCleanHelper: LogoutCleanHelper

    @Inject
    lateinit var connectionManager: ConnectionManager
    
    @Inject
    lateinit var selectionModeManager: SelectionModeManager

    /**
     * The single snackbar shown through onShowSnackbar; onClearSnackbar dismisses and nulls it
     * before a new one is shown or the activity is destroyed.
     */
    private var mLastSnackbar: Snackbar? = null

    /**
     * Bottom sheet currently open, kept so dismissBottomSheetMenu can close it.
     */
    private var mBottomSheetMenuDialog: MainDialogFragment? = null
    /**
     * Detached menu that is never attached to the toolbar; it is cleared and refilled in
     * onCreateOptionsMenu and only ever shown inside MainDialogFragment.
     */
    private var mBottomSheetMenu: Menu? = null

    /**
     * Created in onResume and disposed in onPause, so permission changes are handled only while
     * the activity is resumed.
     */
    private var permissionChangeDisposable: Disposable? = null

    /**
     * Assigned in onCreate; calling logout before that throws because the property is still
     * uninitialized.
     */
    private lateinit var logoutProgressDialog: SimpleAlertDialog

    /**
     * Starts disabled, so back presses follow the default dispatcher path until
     * interceptBackPressed is set to true, after which handleOnBackPressed runs instead.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            this@BaseActivity.handleOnBackPressed()
        }
    }

    /**
     * Optional view the activity's own snackbars anchor to; null means no anchor is passed to
     * SnackbarHelper.
     */
    open val snackbarAnchor: View?
        get() = null

    /**
     * Reads and writes the callback's enabled flag directly, so toggling it takes effect on the
     * next back press.
     */
    var interceptBackPressed: Boolean
        get() = backPressedCallback.isEnabled
        set(value)  {
            backPressedCallback.isEnabled = value
        }

    /**
     * The default does nothing, so with interception enabled and no override the back press is
     * consumed silently.
     */
    protected open fun handleOnBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and only when InsetsHelper reports that insets should be
        // applied; subclasses can change the behaviour through configEdgeToEdge.
        if (InsetsHelper.shouldApplyInsets(this)) {
            configEdgeToEdge()
        }
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, and removed again explicitly in
        // onDestroy.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // The inflater and the detached menu must exist before any options-menu callback, because
        // fragments inflate bottom-sheet items with this inflater.
        bottomSheetMenuInflater = MenuInflater(this)
        mBottomSheetMenu = MenuBuilder(this)

        logoutProgressDialog = SimpleAlertDialog.createProgressDialog(
            DIALOG_LOGOUT_PROGRESS,
            getString(R.string.processing),
            false
        )
    }

    /**
     * Dismisses the tracked snackbar so it does not outlive the activity's views.
     */
    override fun onDestroy() {
        onClearSnackbar()
        backPressedCallback.remove()
        super.onDestroy()
    }

    override fun onSheetDismiss() = super.onSheetDismiss()

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved so isActivityRecreatedAfterRotated can compare it with the orientation after
        // recreation.
        outState.putInt(KEY_ORIENTATION, resources.configuration.orientation)
        super.onSaveInstanceState(outState)
    }

    /**
     * True only when the bundle holds a saved orientation that differs from the current one, for
     * example a saved portrait value with the device now in landscape; a null bundle, a missing
     * key or the same orientation (recreation for another reason) all give false.
     */
    protected fun isActivityRecreatedAfterRotated(savedInstanceState: Bundle?): Boolean {
        val orientationBeforeRecreate = if (savedInstanceState?.containsKey(KEY_ORIENTATION).isTrue()) {
            savedInstanceState?.getInt(KEY_ORIENTATION)
        } else {
            null
        }
        orientationBeforeRecreate?.let { orientation ->
            val currentOrientation = resources.configuration.orientation
            if (orientation != currentOrientation) {
                return true
            }
        }
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Clearing first keeps repeated menu creation from adding fragment items twice.
        mBottomSheetMenu?.clear()
        onCreateBottomSheetOptionsMenu(mBottomSheetMenu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The bottom-sheet menu is prepared first, so the "more" item below reflects the sheet's
        // current items.
        onPrepareBottomSheetOptionsMenu(mBottomSheetMenu)
        menu?.apply {
            // "More" is hidden when no sheet item is visible, and disabled when none is both
            // visible and enabled.
            findItem(R.id.action_more)?.setVisibleStatus(!isAllBottomSheetMenuInvisible())
            findItem(R.id.action_more)?.setEnableStatus(!isAllBottomSheetMenuDisabled())
            for (i in 0 until size()) {
                val menuItem = getItem(i)
                // mutate() keeps the alpha change from affecting other users of the same drawable;
                // drawable alpha runs 0–255, so 120 dims disabled icons to about half.
                menuItem.icon?.mutate()?.alpha = if (menuItem.isEnabled) {
                    ICON_ENABLED_ALPHA
                } else {
                    ICON_DISABLED_ALPHA
                }
                // Views use a 0–1 alpha scale, so disabled action views are drawn at 0.5.
                menuItem.actionView?.alpha = if (menuItem.isEnabled) {
                    ACTION_VIEW_ENABLED_ALPHA
                } else {
                    ACTION_VIEW_DISABLED_ALPHA
                }
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Also true when the menu is null or empty, which hides "more".
     */
    private fun isAllBottomSheetMenuInvisible(): Boolean {
        mBottomSheetMenu?.let { menu ->
            for (i in 0 until menu.size()) {
                val menuItem = menu.getItem(i)
                if (menuItem.isVisible) {
                    return false
                }
            }
        }
        return true
    }

    private fun isAllBottomSheetMenuDisabled(): Boolean {
        mBottomSheetMenu?.let { menu ->
            for (i in 0 until menu.size()) {
                val menuItem = menu.getItem(i)
                // Hidden items are ignored, so a menu whose visible items are all disabled counts
                // as disabled.
                if (menuItem.isVisible && menuItem.isEnabled) {
                    return false
                }
            }
        }

        return true
    }

    /**
     * Every BaseFragment with isMenuVisible adds its items to the same menu, in the fragment
     * manager's order, using the shared inflater.
     */
    open fun onCreateBottomSheetOptionsMenu(menu: Menu?) {
        menu?.let { m ->
            supportFragmentManager.fragments.forEach { fragment ->
                (fragment as? BaseFragment)?.takeIf { it.isMenuVisible }?.onCreateBottomSheetOptionsMenu(m, bottomSheetMenuInflater)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both handled IDs still fall through to super, and super's return value is what the
            // caller gets.
            R.id.action_more -> openBottomSheet()
            R.id.action_search -> openSearchPage()
        }
        return super.onOptionsItemSelected(item)
    }

    protected fun openBottomSheet() {
        // Preparing again at open time makes the sheet reflect state changes since the toolbar was
        // last prepared; the same menu object is handed to the dialog.
        onPrepareBottomSheetOptionsMenu(mBottomSheetMenu)
        MainDialogFragment().let {
            it.setMenuItemList(mBottomSheetMenu)
            it.show(supportFragmentManager, "")

            mBottomSheetMenuDialog = it
        }
    }

    /**
     * Safe to call when no sheet is open; the reference is cleared either way.
     */
    protected fun dismissBottomSheetMenu() {
        mBottomSheetMenuDialog?.dismiss()
        mBottomSheetMenuDialog = null
    }

    lateinit var bottomSheetMenuInflater: MenuInflater

    override fun onItemClick(menuId: Int, menuItem: MenuItem, fromSelectionMode: Boolean) {
        // menuId and fromSelectionMode are ignored; only the item is forwarded.
        onBottomSheetItemSelected(menuItem)
    }

    open fun onPrepareBottomSheetOptionsMenu(menu: Menu?) {
        menu?.let { m ->
            supportFragmentManager.fragments.forEach { fragment ->
                (fragment as? BaseFragment)?.takeIf { it.isMenuVisible }?.onPrepareBottomSheetOptionsMenu(m)
            }
        }
    }

    /**
     * The item goes to every fragment whose menu is visible, not just the first, because nothing
     * stops the loop once one fragment handles it.
     */
    open fun onBottomSheetItemSelected(item: MenuItem?) {
        item?.let {
            supportFragmentManager.fragments.forEach { fragment ->
                (fragment as? BaseFragment)?.takeIf { it.isMenuVisible }?.onBottomSheetItemSelected(it)
            }
        }
    }

    private fun openSearchPage() {
        startActivity(SearchActivity.getIntent(this))
    }

    override fun onResume() {
        super.onResume()
        // The check avoids EventBus's exception on double registration; registering also delivers
        // the latest sticky event of each subscribed type right away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // A fresh subscription is made on each resume because onPause disposes the previous one;
        // only a true emission triggers a reaction.
        if (permissionChangeDisposable == null || permissionChangeDisposable?.isDisposed == true) {
            permissionChangeDisposable = userSettingsManager.permissionChangeSubject
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui())
                    .subscribe { changed ->
                        if (changed) {
                            onUserSettingsPermissionChanged()
                        }
                    }
        }
    }

    override fun onPause() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        permissionChangeDisposable?.dispose()
        super.onPause()
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        // For these three actions the passcode observer's skipPassCode flag is set before
        // launching; other or null actions are launched unchanged.
        intent.action?.let {
            when (it) {
                Intent.ACTION_OPEN_DOCUMENT,
                Intent.ACTION_OPEN_DOCUMENT_TREE,
                Intent.ACTION_VIEW ->
                    PassCodeObserver.getInstance().skipPassCode = true
            }
        }
        super.startActivityForResult(intent, requestCode)
    }

    /**
     * Known IDs are handled here first, and afterwards every result, including unknown IDs, is
     * passed to visible fragments that implement the listener.
     */
    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        when (dialogID) {
            DIALOG_ENABLE_THUMB_CONTRIBUTION -> {
                // Negative opens the thumbnail settings page; positive turns off the Wi-Fi-only
                // restriction.
                if (result == DialogInterface.BUTTON_NEGATIVE) {
                    startActivity(PrefSettingsActivity.getGenerateThumbnailSettingsIntent(this))
                } else if (result == DialogInterface.BUTTON_POSITIVE) {
                    thumbContributionPrefManager.setWifiOnly(false)
                }
            }
            DIALOG_OTP -> {
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    // A missing or non-numeric "extra_input" gives a null OTP rather than an
                    // exception.
                    val otp = try {
                        extra?.getString("extra_input")?.toInt()
                    } catch (nfe: NumberFormatException) {
                        null
                    }

                    val isChecked = extra?.getBoolean("otp_trust_device", false) ?: false
                    // The re-login runs on AppScope's IO dispatcher; any failure is shown as an
                    // error snackbar instead of propagating.
                    AppScope.launch(Dispatchers.IO) {
                        try {
                            connectionManager.tryReLogin(otp, isChecked)
                        } catch (e: Exception) {
                            SnackbarHelper.showError(e)
                        }
                    }
                }
            }
            DIALOG_NO_STORAGE_PERMISSION -> {
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    goToAppSettings()
                }
            }
            DIALOG_COMPATIBILITY_FORCE_LOGOUT -> {
                // Positive sends the user to the app store; every other result, not only negative,
                // logs out.
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    MobileCompatibilityManager.directToPhoneAppStore(this)
                } else {
                    logout()
                }
            }
            DIALOG_COMPATIBILITY_RECOMMEND -> {
                // Declining the recommendation records the shown version with the manager instead
                // of logging out.
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    MobileCompatibilityManager.directToPhoneAppStore(this)
                } else {
                    mobileCompatibilityManager.markShownVersion()
                }
            }
            // Both dialogs use the same path: only the positive button logs out.
            DIALOG_FORCE_LOGOUT, DIALOG_LOGOUT_CONFIRM -> if (result == DialogInterface.BUTTON_POSITIVE) {
                logout()
            }
        }
        // dispatch to fragments
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is SimpleAlertDialog.Listener && fragment.isMenuVisible) {
                fragment.onDialogResult(dialogID, result, extra)
            }
        }
    }

    fun goToAppSettings() {
        // Opens the system details screen for this package, where the user can grant permissions
        // by hand.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:$packageName")
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    fun logoutConfirm() {
        val title = getString(R.string.logout_title)
        // A different message is used while the media watcher is enabled; the answer returns
        // through onDialogResult as DIALOG_LOGOUT_CONFIRM.
        val message = getString(
            if (SyMediaWatcher.getSettings().isWatcherEnabled) R.string.str_logout_confirm_with_photo_backup else R.string.logout_confirm
        )
        val positiveText: String = getString(R.string.str_ok)
        val negativeText: String = getString(R.string.str_cancel)
        SimpleAlertDialog.createPositiveNegativeDialog(
            DIALOG_LOGOUT_CONFIRM,
            0,
            title,
            message,
            positiveText,
            negativeText,
            false
        ).showIfNotShowing(supportFragmentManager)
    }

    fun checkAndRequestStoragePermission(launcher: ActivityResultLauncher<Array<String>>) {
        // When picker permission is granted but storage permission is not, the dialog is shown,
        // whose positive button leads to goToAppSettings; otherwise the launcher requests the read
        // permissions.
        if (PermissionUtil.hasUploadPickerPermission(this)
            && !PermissionUtil.hasStoragePermission(this)) {
            showNoStoragePermissionDialog()
        } else {
            launcher.launch(PermissionUtil.getReadExternalStoragePermissions())
        }
    }

    fun showNoStoragePermissionDialog() {
        DialogHelper.showNoStoragePermissionDialog(this,
            DIALOG_NO_STORAGE_PERMISSION)
    }

    /**
     * Default parent is the window content view; subclasses override it to host snackbars
     * elsewhere.
     */
    open fun getSnackbarParent(): View {
        return findViewById(android.R.id.content)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSnackbarEvent(e: SnackbarMessageEvent) {
        // Clears sticky snackbars first so the new message replaces them.
        SnackbarHelper.removeAllSticky()
        val snackbarParent: View = getSnackbarParent()
        // If the parent is not attached yet, showing waits until attachment; the listener then
        // removes itself so it fires once, and that path uses SnackbarHelper.show directly, so
        // mLastSnackbar does not track that snackbar.
        if (snackbarParent.isAttachedToWindow) {
            this.onShowSnackbar(e.message, e.actionMessage, e.customDuration, e.actionCallback)
        } else {
            snackbarParent.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    SnackbarHelper.show(
                        e.message,
                        e.actionMessage,
                        e.customDuration,
                        e.actionCallback
                    )
                    snackbarParent.removeOnAttachStateChangeListener(this)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSnackbarErrorEvent(e: SnackbarErrorEvent) {
        // The throwable becomes user-facing text and then follows the same path as a plain message
        // event.
        val message = ExceptionInterpreter.interpret(this, e.throwable)
        this.onSnackbarEvent(
            SnackbarMessageEvent(
                message,
                e.actionMessage,
                e.customDuration,
                e.actionCallback
            )
        )
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onForceLogoutEvent(e: ForceLogoutEvent) {
        // OK-only dialog; its positive result comes back as DIALOG_FORCE_LOGOUT and triggers
        // logout.
        SimpleAlertDialog.createPositiveNegativeDialog(
            DIALOG_FORCE_LOGOUT,
            0,
            getString(R.string.error__login__session_timeout),
            getString(R.string.error__login__session_timeout__action),
            getString(R.string.str_ok),
            null,
            false
        ).showIfNotShowing(supportFragmentManager)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onOtpNeededEvent(e: OtpNeededEvent) {
        // The entered code returns through onDialogResult under DIALOG_OTP.
        SimpleAlertDialog.askOtp(this, supportFragmentManager,
            DIALOG_OTP, e.errorCode)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfoEvent(e: RefreshUserInfoEvent) {
        // Asks the helper to reload user settings asynchronously.
        userSettingsQueryHelper.getUserSettingAsync(true)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMobileCompatibilityEvent(event: MobileCompatibilityEvent) {
        // Removed from the sticky store first so the check runs once per posted event.
        EventBus.getDefault().removeStickyEvent(event)

        val compatibilityResult = event.compatibilityResult
        // Shown for every force-logout result, but for a plain recommendation only while the
        // manager reports no compatibility dialog shown; the update button appears only for admin
        // users.
        if (compatibilityResult.forceLogout ||
            !mobileCompatibilityManager.hasShownMobileCompatibilityDialog
        ) {
            val dialogID = if (compatibilityResult.forceLogout) {
                DIALOG_COMPATIBILITY_FORCE_LOGOUT
            } else {
                DIALOG_COMPATIBILITY_RECOMMEND
            }
            val showUpdateButton = userSettingsManager.userIsAdmin
            DialogHelper.showMobileCompatibilityDialog(
                this,
                dialogID,
                compatibilityResult,
                false,
                showUpdateButton
            )
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onAddedToAlbumEvent(event: AddedToAlbumEvent) {
        // Removed from sticky storage and queued, so it waits behind any queued snackbar already
        // on screen.
        EventBus.getDefault().removeStickyEvent(event)
        addToEventQueue(event)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onCertificateErrorEvent(event: CertificateErrorEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        // The error is reported to the manager, then a sticky snackbar's "more" action calls
        // onHandleCertificateError, which subclasses can override.
        certificateManager.onOccurError(event.e)
        SnackbarHelper.showSticky(
            getString(R.string.error_https_certificate_have_replaced),
            getString(R.string.str_more),
            actionCallback = SnackbarHelper.ActionCallback { onHandleCertificateError() }
        )
    }

    protected open fun onHandleCertificateError() {
        certificateManager.handleCertificateError(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onPhotoRequestCreated(e: PhotoRequestCreatedEvent) {
        // With system share sheet support, the link is shared through a native intent while
        // skipping the passcode; otherwise the in-app bottom sheet is used.
        if (SdkChecker.isSupportSystemShareSheet()) {
            startActivityAndSkipPassCode(
                nativeShareSheetUtil.createLinkTextShareIntent(
                    this,
                    e.sharingLink
                )
            )
        } else {
            // A callback exists only when showSnackBar is set; when the sheet closes it shows a
            // sticky snackbar whose action opens MainActivity on the photo request view.
            val callback = if (e.showSnackBar) {
                object : ShareBottomSheetHelper.Callback {
                    override fun onDismiss() {
                        SnackbarHelper.showSticky(
                            getString(R.string.str_photo_request_created_msg),
                            getString(R.string.str_view),
                            actionCallback = SnackbarHelper.ActionCallback {
                                startActivity(MainActivity.getSwitchToPhotoRequestIntent(this@BaseActivity))
                            }
                        )
                    }
                    override fun onShareStart() = Unit
                }
            } else {
                null
            }
            shareBottomSheetHelper.builder()
                .setShareTextUrl(e.sharingLink)
                .show(supportFragmentManager, callback)
        }
        // Removed after either branch so the share UI is not shown again on the next registration.
        EventBus.getDefault().removeStickyEvent(e)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onTemporaryShareAlbumCreatedEvent(e: TemporaryShareAlbumCreatedEvent) {
        // The sticky event is removed whether or not a message was shown.
        if (e.show) {
            SnackbarHelper.showSticky(e.getMessage())
        }
        EventBus.getDefault().removeStickyEvent(e)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onItemSharedChangedEvent(e: ItemSharedChangedEvent) {
        SnackbarHelper.showSticky(e.getMessage())
        EventBus.getDefault().removeStickyEvent(e)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onRemoveTempSharingAlbumEvent(e: RemoveTempSharingAlbumEvent) {
        SnackbarHelper.showSticky(e.getMessage())
        EventBus.getDefault().removeStickyEvent(e)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onThumbNeededEvent(e: ThumbNeededEvent) {
        // Indefinite snackbar; its action enables contribution and opens a dialog whose result
        // comes back as DIALOG_ENABLE_THUMB_CONTRIBUTION.
        onShowSnackbar(
            getString(R.string.str_ame_defect_toast_msg),
            getString(R.string.str_enable),
            SnackbarHelper.Duration.INDEFINITE,
            SnackbarHelper.ActionCallback {
                thumbContributionPrefManager.setEnabledThumbContribution(true)
                DialogHelper.showEnableSuggestionDialog(this, DIALOG_ENABLE_THUMB_CONTRIBUTION)
            }
        )
    }

    /**
     * Dispatches only when the new event is alone in the queue; otherwise a snackbar is already
     * showing and its dismiss callback picks up the next. Example: empty queue, add A, size 1, A
     * shows; add B, size 2, B waits; A dismissed, A removed, B shows.
     */
    protected fun addToEventQueue(event: Any) {
        snackbarEventQueue.add(event)
        if (snackbarEventQueue.size == 1) {
            dispatchEventQueue()
        }
    }

    private fun dispatchEventQueue() {
        // Removing the head and recursing is what advances the queue; on an empty queue
        // firstOrNull returns null and dispatch stops.
        val callback = {
            snackbarEventQueue.removeFirstOrNull()
            dispatchEventQueue()
        }
        when (val event = snackbarEventQueue.firstOrNull()) {
            is StartUploadEvent -> {
                showUploadItemsSnackbar(event.itemCount, callback)
            }
            is AddedToAlbumEvent -> {
                val messageFormat = getString(event.getStringRes())
                // The resource's format string is filled with the item count.
                val message = String.format(messageFormat, event.itemCount)
                onShowSnackbar(message = message, onDismissedAction = callback)
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun onShowSnackbar(
        message: String,
        actionMessage: String? = null,
        customDuration: SnackbarHelper.Duration? = null,
        actionCallback: SnackbarHelper.ActionCallback? = null,
        onDismissedAction: SnackbarHelper.DismissedCallback? = null
    ) {
        // Any previous snackbar from this method is dismissed first, so this method leaves at most
        // one on screen.
        onClearSnackbar()
        mLastSnackbar = SnackbarHelper.show(
            message,
            getSnackbarParent(),
            snackbarAnchor,
            actionMessage,
            customDuration,
            actionCallback,
            onDismissedAction
        )
    }

    override fun onClearSnackbar() {
        mLastSnackbar?.dismiss()
        mLastSnackbar = null
    }

    open fun onUserSettingsPermissionChanged() {
        // Runs on AppScope's IO dispatcher; team-library data is cleared when team space
        // permission is missing and personal data when the home service is disabled, and both can
        // happen in one call.
        AppScope.launch(Dispatchers.IO) {
            if (userSettingsManager.teamSpacePermission.noTeamSpacePermission) {
                clearAllDataBySpace(inTeamLib = true)
            }
            if (!userSettingsManager.enableHomeService) {
                clearAllDataBySpace(inTeamLib = false)
            }
        }
    }

    private fun logout(withIntent: Boolean = false) {
        // The progress dialog stays up while cleanup runs on GlobalScope's IO dispatcher; the
        // completion block dismisses it and opens the login screen.
        logoutProgressDialog.showIfNotShowing(supportFragmentManager)
        GlobalScope.launch(Dispatchers.IO) {
            logoutCleanHelper.doLogout {
                logoutProgressDialog.dismissIfShowing(supportFragmentManager)
                // Only when withIntent is true and the activity has an intent is that intent
                // passed to the login screen; both calls in this class use the default false.
                intent?.let {
                    if (withIntent) {
                        LaunchUtils.launchLogin(this@BaseActivity, LaunchUtils.LoginData(it))
                        return@doLogout
                    }
                }
                LaunchUtils.launchLogin(this@BaseActivity)
            }
        }
    }

    fun setRecyclerViewToolbarOffset(
        recyclerView: RecyclerView,
        toolbar: Toolbar,
        appBarLayout: AppBarLayout
    ) {
        // Any layout manager other than GridLayoutManager makes this cast throw.
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        val firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val firstItemTop = recyclerView.findViewHolderForAdapterPosition(firstItemPosition)?.itemView?.top ?: 0
        // Offset is -toolbar height + app bar bottom + item top; for example a 56 px toolbar, an
        // app bar bottom of 56 and an item top of 8 give 8, keeping the first fully visible item
        // where it was.
        layoutManager.scrollToPositionWithOffset(
            firstItemPosition,
            -(toolbar.height) + appBarLayout.bottom + firstItemTop
        )
    }

    private fun showUploadItemsSnackbar(itemCount: Int, onDismissedAction: () -> Unit = {}) {
        // Count 1 uses the singular string; 0 or anything above 1 uses the plural one.
        val message: String = if (itemCount == 1) {
            getString(
                R.string.str_toast_msg_uploading_items, itemCount
            )
        } else {
            getString(
                R.string.str_toast_msg_uploading_items_plurals, itemCount
            )
        }
        // The action opens the upload queue, and dismissal runs onDismissedAction, which in the
        // queue advances to the next event.
        onShowSnackbar(
            message,
            getString(R.string.str_view_status),
            null,
            { startActivity(UploadQueueActivity.getIntent(this)) },
            { onDismissedAction() }
        )
    }

    /**
     * The same flag drives both calls, so the stored data and its timeline diff version are reset
     * for the same space together.
     */
    fun clearAllDataBySpace(inTeamLib: Boolean) {
        objectBoxHelper.clearAllDataBySpace(inTeamLib)
        diffVersionManager.resetTimelineDiffVersion(inTeamLib)
    }

    protected open fun configEdgeToEdge() {
        InsetsHelper.enableEdgeToEdge(this)
    }

    /**
     * Counts as scrollable unless its params are AppBarLayout params whose flags equal NO_SCROLL
     * exactly; other param types give true.
     */
    protected fun Toolbar.isScrollable(): Boolean {
        val params = layoutParams as? AppBarLayout.LayoutParams
        return !(params != null && params.scrollFlags == SCROLL_FLAG_NO_SCROLL)
    }

    protected fun Toolbar.setScrollable(value: Boolean) {
        val params = layoutParams as? AppBarLayout.LayoutParams
        // True sets SCROLL plus ENTER_ALWAYS and false sets NO_SCROLL; without AppBarLayout params
        // nothing changes.
        params?.scrollFlags = if (value) {
            SCROLL_FLAG_SCROLL or SCROLL_FLAG_ENTER_ALWAYS
        } else {
            SCROLL_FLAG_NO_SCROLL
        }
    }

    protected fun enforceStatusBarContrast(enforce: Boolean) {}

    companion object {
        private const val KEY_ORIENTATION = "key_orientation"

        /**
         * Negative dialog IDs matched in onDialogResult and also forwarded to fragments, so
         * fragment dialog IDs must not reuse them; DIALOG_DELETE_RULE_SETTING has no branch here
         * and reaches fragments only.
         */
        const val DIALOG_LOGOUT_PROGRESS = -1
        const val DIALOG_LOGOUT_CONFIRM = -2
        const val DIALOG_FORCE_LOGOUT = -3
        const val DIALOG_COMPATIBILITY_RECOMMEND = -4
        const val DIALOG_COMPATIBILITY_FORCE_LOGOUT = -5
        const val DIALOG_NO_STORAGE_PERMISSION = -6
        const val DIALOG_DELETE_RULE_SETTING = -7
        const val DIALOG_OTP = -8
        const val DIALOG_ENABLE_THUMB_CONTRIBUTION = -9
        /**
         * Drawable alpha uses the 0–255 range, while view alpha below uses 0–1.
         */
        private const val ICON_ENABLED_ALPHA = 255
        private const val ICON_DISABLED_ALPHA = 120
        private const val ACTION_VIEW_ENABLED_ALPHA = 1.0f
        private const val ACTION_VIEW_DISABLED_ALPHA = 0.5f
        const val ACTION_STARTED_FROM_WIDGET = "action_started_from_widget"
    }
}
