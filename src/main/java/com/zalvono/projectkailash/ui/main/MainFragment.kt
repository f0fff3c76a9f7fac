/*
 * Hosts the main screen: a side menu whose width follows a vertical guideline, and a content
 * container that shows one page fragment at a time. The fragment stays on the KeyEventHelper stack
 * from onCreate to onDestroy. While its view exists it observes the shared SideMenuManager
 * LiveData to animate the guideline and swap pages. While started it feeds global focus changes
 * back into that manager, so focus drives both expansion and page choice. Back either moves focus
 * to the collapsed menu or, when expanded, asks for exit confirmation.
 */
package com.zalvono.projectkailash.ui.main

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentContainerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentMainBinding
import com.zalvono.projectkailash.ui.BaseFragment
import com.zalvono.projectkailash.ui.MainFocusFinder
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.dialog.PositiveNegativeDialogFragment
import javax.inject.Inject

class MainFragment : BaseFragment(), KeyEventHelper.OnKeyEventHandler {
    private lateinit var binding: FragmentMainBinding
    private val mVerticalGuideline: Guideline
        get() = binding.guideline
    private val mContentContainer: FragmentContainerView
        get() = binding.contentContainer
    private val mAppIconOverlay get() = binding.appIconOverlay

    private var selectedPageType: PageType? = null

    @Inject
    lateinit var sideMenuManager: SideMenuManager

    companion object {
        private const val REQUEST_KEY_EXIT_CONFIRM = "request_key_exit_confirm"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate rather than with the view keeps the fragment on the handler
        // stack across view recreation.
        registerKeyEventHandler(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainBinding.inflate(inflater)

        // These calls read views through binding, so they must follow the inflate above.
        adjustContentWidth()
        setupSideMenuObservers()
        setupFocusSearch()

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener(mainPageFocusObserver)
    }

    override fun onStop() {
        binding.root.viewTreeObserver.removeOnGlobalFocusChangeListener(mainPageFocusObserver)
        super.onStop()
    }

    override fun onDestroy() {
        unregisterKeyEventHandler(this)
        super.onDestroy()
    }

    private fun adjustContentWidth() {
        getWindowWidth()?.let {
            // For example, a 1920 px window gives 1920 × 0.93 = 1785.6, truncated to 1785 px; with
            // no activity the width is left as inflated.
            mContentContainer.layoutParams.width = (it * SideMenuManager.CONTENT_PERCENT).toInt()
            mContentContainer.requestLayout()
        }
    }

    private fun getWindowWidth(): Int? {
        return (activity ?: return null).run {
            // When Utils.isSdk30() is true the width comes from currentWindowMetrics, otherwise
            // from the deprecated defaultDisplay metrics.
            if (Utils.isSdk30()) {
                windowManager.currentWindowMetrics.bounds.width()
            } else {
                DisplayMetrics().also {
                    @Suppress("DEPRECATION")
                    windowManager.defaultDisplay.getMetrics(it)
                }.widthPixels
            }
        }
    }

    private fun setupSideMenuObservers() {
        // The manager is a singleton that outlives this view, so it is reset first. The observers
        // below then receive PHOTOS and false as soon as the view starts: the first page is added
        // and a collapse animation runs.
        sideMenuManager.reset()

        context?.let {
            sideMenuManager.expendSideMenu.observe(viewLifecycleOwner) { expand ->
                if (expand) {
                    SideMenuManager.expandMenu(mVerticalGuideline)
                } else {
                    SideMenuManager.collapseMenu(mVerticalGuideline)
                }
            }
        }
        sideMenuManager.selectedPage.observe(viewLifecycleOwner) { pageType ->
            replaceContentFragment(pageType!!)
        }

        // Deferring to the next animation frame lets the container take focus after it has been
        // laid out.
        mContentContainer.postOnAnimation {
            mContentContainer.requestFocus()
        }
    }

    private fun setupFocusSearch() {
        // Only rightward searches are answered, by asking MainFocusFinder for a target within the
        // current page's name; other directions, or no page shown yet, give null.
        binding.root.setOnFocusSearchListener { view, direction ->
            return@setOnFocusSearchListener if (direction == View.FOCUS_RIGHT) {
                val selected = selectedPageType ?: return@setOnFocusSearchListener null
                MainFocusFinder.findFocus(
                    parentFragmentManager,
                    selected.name
                )
            } else {
                null
            }
        }
    }

    private fun replaceContentFragment(pageType: PageType) {
        val fm = parentFragmentManager
        // The app icon overlay shows on every page except SETTINGS.
        mAppIconOverlay.visibility =
            (pageType != PageType.SETTINGS).toVisibility()

        // Page fragments are tagged with the enum name, so each page is created once and later
        // only shown again.
        val fragment = fm.findFragmentByTag(pageType.toString())
        if (fragment == null) {
            val f = pageType.getFragment()
            fm.beginTransaction().add(R.id.content_container, f, null, pageType.toString())
                .commit()
        } else {
            fm.beginTransaction().show(fragment).commit()
        }

        // The previous page is hidden, not removed, so it keeps its state; reselecting the same
        // page skips the hide so it stays visible.
        val selected = selectedPageType
        if (selected != null && selected != pageType) {
            val selectedFragment = fm.findFragmentByTag(selected.toString())
            if (selectedFragment != null) {
                fm.beginTransaction().hide(selectedFragment).commit()
            }
        }
        // Stored only after the transactions, so the check above compares against the page shown
        // before.
        this.selectedPageType = pageType
    }

    /**
     * A view tagged as the focus catcher that gains focus sends focus straight back to the
     * previous view. Any other new focus goes to the manager, which decides expansion and
     * selection. Focus being cleared (null) is ignored.
     */
    private val mainPageFocusObserver = object : ViewTreeObserver.OnGlobalFocusChangeListener {
        override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
            if (newFocus != null) {
                if (newFocus.tag == getString(R.string.key_focus_catcher_tag) && oldFocus != null) {
                    oldFocus.requestFocus()
                } else {
                    sideMenuManager.notifyFocusChanged(newFocus)
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var consumed = false
        // If expendSideMenu holds neither true nor false, Back is left unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (sideMenuManager.expendSideMenu.value == false) {
                binding.sideMenu.requestFocus()
                consumed = true
            } else if (sideMenuManager.expendSideMenu.value == true) {
                (activity ?: return consumed).run {
                    // The listener is set again on each Back before showing the dialog, keyed by
                    // the same request key and bound to the view lifecycle.
                    parentFragmentManager.setFragmentResultListener(
                        REQUEST_KEY_EXIT_CONFIRM,
                        viewLifecycleOwner
                    ) { _, bundle ->
                        val isClick = PositiveNegativeDialogFragment.isResultClicked(bundle)
                        val isNegative = PositiveNegativeDialogFragment.isNegative(bundle)
                        // Only a click reported as negative finishes the activity; any other
                        // result leaves it open.
                        if (isClick && isNegative) {
                            finish()
                        }
                    }
                    val message = getString(R.string.str_exit_confirm, getString(R.string.app_full_name))
                    val negative = getString(com.zalvono.string.R.string.str_no)
                    val positive = getString(com.zalvono.string.R.string.str_yes)
                    PositiveNegativeDialogFragment().apply {
                        arguments = PositiveNegativeDialogFragment.getStartBundle(
                            REQUEST_KEY_EXIT_CONFIRM,
                            message,
                            null,
                            negative,
                            positive
                        )
                        show(this@MainFragment.parentFragmentManager, "ExitConfirmDialogFragment")
                    }
                }
                consumed = true
            }
        }
        return consumed
    }
}
