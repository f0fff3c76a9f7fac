/*
 * Hosts the settings screen: a side-menu fragment in one window and the page for the selected
 * SettingsType in a content container. A global focus listener, attached only between onResume and
 * onPause, forwards every focus change to SettingSideMenuManager. This fragment then observes the
 * manager's isFocused to put focus back on the selected row, and its selectedItem to swap the
 * content page. The back key moves focus from the content to the menu, certificate callbacks open
 * CertificateManageActivity for one certificate, and onDestroy unregisters the key handler and
 * empties the manager's fragment cache.
 */
package com.zalvono.projectkailash.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.zalvono.projectkailash.databinding.FragmentSettingsBinding
import com.zalvono.projectkailash.ui.BaseFragment
import com.zalvono.projectkailash.ui.main.CertificateManageActivity
import com.zalvono.projectkailash.ui.main.KeyEventHelper
import com.zalvono.projectkailash.ui.main.registerKeyEventHandler
import com.zalvono.projectkailash.ui.main.unregisterKeyEventHandler
import com.zalvono.sylibx.sycertificatemanager.CertificateItem
import com.zalvono.sylibx.sycertificatemanager.ui.fragment.AbstractAllCertificateFragment

import javax.inject.Inject

class SettingsFragment: BaseFragment(),
    AbstractAllCertificateFragment.CallBack, KeyEventHelper.OnKeyEventHandler {

    private lateinit var mBinding: FragmentSettingsBinding

    @Inject
    lateinit var sideMenuManager: SettingSideMenuManager

    private val mSettingSideMenuFragment by lazy { SettingSideMenuFragment() }

    /**
     * Held lazily so the same listener instance is added in onResume and removed in onPause; a
     * fresh instance would not match and would stay registered.
     */
    private val onGlobalFocusChangeListener: ViewTreeObserver.OnGlobalFocusChangeListener by lazy {
        ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocus ->
            sideMenuManager.notifyFocusChanged(newFocus)
        }
    }


    private val mSettingsSideMenuWindow: View
        get() = mBinding.settingsSideMenuWindow

    private val mContentContainer: View
        get() = mBinding.settingsContentContainer


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so key handling spans view recreation.
        registerKeyEventHandler(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentSettingsBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSideMenu()
    }

    override fun onResume() {
        super.onResume()
        mBinding.root.viewTreeObserver.addOnGlobalFocusChangeListener(onGlobalFocusChangeListener)
    }

    override fun onPause() {
        mBinding.root.viewTreeObserver.removeOnGlobalFocusChangeListener(onGlobalFocusChangeListener)
        super.onPause()
    }

    override fun onDestroy() {
        unregisterKeyEventHandler(this)
        // The manager is a singleton, so its cached fragments are dropped here and the next
        // settings screen builds fresh ones.
        sideMenuManager.clearData()
        super.onDestroy()
    }


    private fun setupSideMenu(){
        childFragmentManager.beginTransaction()
            .replace(mSettingsSideMenuWindow.id, mSettingSideMenuFragment)
            .commit()

        setupSideMenuObservers()
    }

    private fun setupSideMenuObservers(){
        sideMenuManager.isFocused.observe(viewLifecycleOwner) { isFocused ->
            if(isFocused){
                val selectedItem = sideMenuManager.selectedItem.value
                val itemView = mSettingsSideMenuWindow.findViewWithTag<View>(selectedItem)
                itemView?.requestFocus()
            }
        }

       // selectedItem already holds ACCOUNT, so this observer receives it as soon as the view
       // lifecycle starts and the account page is shown first.
       sideMenuManager.selectedItem.observe(viewLifecycleOwner){ selectedItem ->
           replaceContentFragment(selectedItem)
       }
    }

    private fun replaceContentFragment(selectedItem: SettingsType){
        // getFragment caches, so going back to a type re-adds the same fragment instance.
        val fragment = sideMenuManager.getFragment(selectedItem)
        childFragmentManager.beginTransaction()
            .replace(mContentContainer.id, fragment)
            .commit()
    }

    override fun onShowCertificateInfo(certificateItem: CertificateItem, canRemove: Boolean) {
        // Returns without action when the fragment is not attached to an activity.
        val activity = activity ?: return
        val intent = Intent(
            activity,
            CertificateManageActivity::class.java
        )
        intent.putExtra("args_certificate_item", certificateItem.toBundle())
        intent.putExtra("show_single_certificate_info", true)
        intent.putExtra("args_can_remove", canRemove)
        // Required because the activity may start from a non-activity context elsewhere; here it
        // opens the manager in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        activity.startActivity(intent)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back pressed inside the content moves focus to the side menu and consumes the event;
        // anything else returns false for other handlers.
        return if(keyCode == KeyEvent.KEYCODE_BACK && mContentContainer.hasFocus()){
            mSettingsSideMenuWindow.requestFocus()
            true
        } else false
    }

    override fun throwUntilHandled(): Boolean {
        // True exactly when focus is outside the content container, the opposite of the focus
        // check onKeyDown uses.
        return !mContentContainer.hasFocus()
    }
}
