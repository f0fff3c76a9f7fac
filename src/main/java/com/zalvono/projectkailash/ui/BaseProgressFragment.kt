package com.zalvono.projectkailash.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar
import com.zalvono.projectkailash.databinding.FragmentProgressBinding
import com.zalvono.projectkailash.databinding.LayoutAppBarBinding
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.KailashAppBar

/**
 * Base fragment showing a content list, a progress view and an empty view.
 */
abstract class BaseProgressFragment : BaseFragment(), FocusRecoverable {

    /**
     * Set in onCreateView; rootView, verticalGridView and the view setters need it.
     */
    private lateinit var binding: FragmentProgressBinding

    /**
     * The inflated app bar to display in [BaseProgressFragment], or belong to its parent.
     */
    private var parentAppBar: KailashAppBar? = null
    private var selfAppBar: KailashAppBar? = null

    // Hint shown while loading more.
    private var loadingProgressSnackbar: Snackbar? = null

    /**
     * Inflate and setup app bar or not.
     */
    protected open fun getInflateAppBar(): Boolean = true

    protected open fun isFullScreenPage(): Boolean = true

    /**
     * Called when the user's space permissions change.
     */
    open fun onPermissionChanged() {
    }

    private val rootView
        get() = binding.root

    protected val verticalGridView
        get() = binding.contentList

    /**
     * A parent's app bar takes precedence over the one this fragment inflated.
     */
    protected val appBar: KailashAppBar?
        get() = parentAppBar ?: selfAppBar

    /**
     * Determines whether or not data is loaded into Recyclerview
     * based on type of data (List, Map, custom data structs)
     */
    protected abstract fun isEmpty(): Boolean

    /**
     * Implement to obtain view dimensions.
     */
    protected abstract fun onViewLayoutDone()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so there is one observer per fragment instance and not one per
        // view.
        SnackbarHelper.observeLoadMoreEvent(this) {
            onShowLoadMore(it.show)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentProgressBinding.inflate(inflater, container, false)

        // The app bar takes headerReserved, so addHeader() then adds nothing.
        if (getInflateAppBar()) {
            val appBarBinding = LayoutAppBarBinding.inflate(inflater, container, false)
            binding.headerReserved.addView(appBarBinding.root)
            selfAppBar = appBarBinding.appBar

            // Focus redirection is installed only together with the fragment's own app bar.
            setupFocusSearch()
        }

        // Use view measured size after layout.
        rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
            ) {
                // Only call onViewLayoutDone() once
                rootView.removeOnLayoutChangeListener(this)
                // The listener is removed before the callback, so it runs once even if
                // onViewLayoutDone() triggers another layout.
                onViewLayoutDone()
            }
        })

        return binding.root
    }

    /**
     * Finds empty spacing horizontally and applies to [VerticalGridView.setHorizontalSpacing].
     *
     * @param [widthRes] A width size dimension (e.g. R.dimen.{poster, square, ...}_width)
     */
    protected fun calculateSpacingPx(@DimenRes widthRes: Int, span: Int) {
        // With one column there is no gap to share, and span - 1 would be zero.
        if (span > 1) {
            val widthPx = verticalGridView.context.resources.getDimension(widthRes)
            // e.g. grid 1000 px, item 300 px, span 3: (1000 - 900) / 2 = 50 px.
            verticalGridView.horizontalSpacing =
                ((verticalGridView.width - (widthPx * span)) / (span - 1)).toInt()
        }
    }

    override fun onDestroy() {
        // Dismisses a load-more snackbar still showing when the fragment goes away.
        loadingProgressSnackbar?.dismiss()
        super.onDestroy()
    }

    protected fun addHeader(view: View) {
        if (!getInflateAppBar()) {
            binding.headerReserved.addView(view)
        }
    }

    protected fun setParentAppBar(appBar: KailashAppBar?) {
        this.parentAppBar = appBar
    }

    protected fun setEmptyView(view: View) {
        binding.emptyViewParent.addView(view)
    }

    protected fun setVisibleView(visibleView: VisibleView) {
        verticalGridView.visibility =
            (visibleView == VisibleView.CONTENT).toVisibility()
        binding.emptyViewParent.visibility = (visibleView == VisibleView.EMPTY).toVisibility()
        binding.progress.visibility = (visibleView == VisibleView.PROGRESS).toVisibility()
    }

    private fun onShowLoadMore(show: Boolean) {
        // If the host activity is not a SnackbarAnchorHost, it returns and keeps the previous
        // reference. Hiding dismisses the snackbar and clears the reference.
        val snackbar = if (show) {
            (activity as? SnackbarAnchorHost)?.showLoadMoreSnackbar() ?: return
        } else {
            loadingProgressSnackbar?.dismiss()
            null
        }
        loadingProgressSnackbar = snackbar
    }

    fun handleLoadingStatus(loading: Boolean) {
        val visibleView = if (loading) {
            if (isEmpty()) {
                // Move focus to the app bar before the list is hidden by the progress view.
                // Only when the focus is on this fragment.
                if (view?.hasFocus() == true) {
                    appBar?.getChildAt(0)?.requestFocus()
                }
                VisibleView.PROGRESS
            } else {
                // Content is already shown, only show the load-more hint.
                SnackbarHelper.postLoadMore()
                VisibleView.CONTENT
            }
        } else {
            SnackbarHelper.dismissLoadMore()
            if (isEmpty()) {
                VisibleView.EMPTY
            } else {
                // Focus goes back to the list only if the app bar holds it and the activity is
                // resumed.
                if (appBar?.hasFocus() == true && activity?.lifecycle?.currentState?.isAtLeast(
                        Lifecycle.State.RESUMED
                    ) == true
                ) {
                    // Posted, so it runs after setVisibleView() below has shown the list.
                    verticalGridView.postOnAnimation { verticalGridView.requestFocus() }
                }
                VisibleView.CONTENT
            }
        }
        // Exactly one of list, empty view and progress is visible.
        setVisibleView(visibleView)
    }

    private fun setupFocusSearch() {
        rootView.setOnFocusSearchListener { focused: View, direction: Int ->
            when (direction) {
                View.FOCUS_UP -> {
                    // When appBar is null, null != 0 and null is returned.
                    if (appBar?.childCount == 0) {
                        // Keep focusing.
                        focused
                    } else appBar
                }
                View.FOCUS_DOWN -> {
                    verticalGridView
                }
                else -> {
                    // Keep focusing in full screen view.
                    if (isFullScreenPage())
                        // Other directions keep focus on full-screen pages.
                        focused
                    else null
                }
            }
        }
    }

    enum class VisibleView {
        CONTENT, EMPTY, PROGRESS
    }
}
