/*
 * Shows the apps that can handle a share intent as a grid in a bottom sheet, listed after any
 * default actions the caller supplies. onCreate builds targetList once: first defaultActionList,
 * then the activities the package manager resolves for the intent, leaving out this app's own
 * package and sorted by display label. The adapter reads that same list by position. Tapping an
 * item runs its Runnable, which for a resolved app passes its ComponentName to
 * OnTargetChosenListener. A global layout listener expands the sheet on landscape phones and calls
 * the show listener, onResume sizes the window, and onDestroy reports termination and dismissal.
 */
package com.zalvono.projectkailash.widget.sharing

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemShareTargetBinding
import com.zalvono.projectkailash.databinding.SheetShareBinding
import com.zalvono.projectkailash.util.Utils
import io.reactivex.functions.Predicate
import java.util.Collections

/**
 * All arguments are nullable with defaults, but a null shareIntent makes the sheet dismiss itself
 * in onCreate.
 */
class ShareBottomSheet constructor(
    private val shareIntent: Intent? = null,
    private val onTargetChosenListener: OnTargetChosenListener? = null,
    private val defaultActionList: List<ShareTarget>? = null
) : BottomSheetDialogFragment() {

    private var onShowBottomSheetListener: OnShowBottomSheetListener? = null

    fun setOnShowBottomSheetListener(onShow: OnShowBottomSheetListener) {
        this.onShowBottomSheetListener = onShow
    }

    private var onDismissBottomSheetListener: OnDismissBottomSheetListener? = null

    fun setOnDismissBottomSheetListener(onDismiss: OnDismissBottomSheetListener) {
        this.onDismissBottomSheetListener = onDismiss
    }

    private lateinit var mBinding: SheetShareBinding
    private lateinit var mAdapter: ShareTargetAdapter
    /**
     * Filled once in onCreate, and the adapter reads this list directly, so it must not change
     * while items are shown.
     */
    private val targetList = ArrayList<ShareTarget>()

    interface OnShowBottomSheetListener {
        fun onShow()
    }

    interface OnDismissBottomSheetListener {
        fun onDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no intent there is nothing to query, and the return skips createTargets.
        if (shareIntent == null) {
            dismiss()
            return
        }

        // Keeps this instance across configuration changes, so the constructor arguments and the
        // built list are not lost when the activity is recreated.
        retainInstance = true
        createTargets()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = SheetShareBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every layout pass and is removed only in the landscape phone branch, so on other
        // devices onShow can be called more than once.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // On landscape phones, open the sheet fully expanded
                if (Utils.isLandscape(context) && !Utils.isTablet(context)) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val bottomSheetDialog = dialog as? BottomSheetDialog
                    var behavior: BottomSheetBehavior<FrameLayout>? = null
                    val layout: FrameLayout? =
                        bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                    if (layout != null) {
                        behavior = BottomSheetBehavior.from(layout)
                    }
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    // With skipCollapsed, dragging down from expanded dismisses the sheet instead
                    // of stopping at the collapsed height.
                    behavior?.skipCollapsed = true
                }

                onShowBottomSheetListener?.onShow()
            }
        })

        mAdapter = ShareTargetAdapter()
        mBinding.targetList.adapter = mAdapter
        mBinding.targetList.layoutManager = GridLayoutManager(
            context,
            resources.getInteger(R.integer.share_sheet_icon_row_count)
        )
    }

    override fun onResume() {
        super.onResume()
        when {
            Utils.isTablet(context) -> {
                // Tablets get a fixed width of 614dp at full height, whatever their orientation.
                val width = Utils.dp2px(614f, context)
                dialog?.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            Utils.isLandscape(context) -> {
                val sizeRes = Utils.getWindowSize(context)

                val targetHeight = sizeRes.height
                // For example, on a 2000px-wide window at density 2, 144dp is 288px, which gives
                // 1712px. That width is applied only when it is at least the window height, such
                // as 1000px.
                val targetWidth = sizeRes.width - Utils.dp2px(80f + 64f, context)

                if (targetWidth >= targetHeight) {
                    dialog?.window?.setLayout(targetWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        }
    }

    override fun onDestroy() {
        // onTerminated has an empty default body, so this only matters to listeners that override
        // it.
        onTargetChosenListener?.onTerminated()
        onDismissBottomSheetListener?.onDismiss()
        onDismissBottomSheetListener = null
        onShowBottomSheetListener = null
        super.onDestroy()
    }

    private fun createTargets() {
        defaultActionList?.let { targetList.addAll(it) }
        targetList.addAll(loadShareTargets())
    }

    private fun loadShareTargets(): List<ShareTarget> {
        if (shareIntent == null) {
            dismiss()
            return emptyList()
        }

        val context = this.context
        val packageManager = context?.packageManager

        // The !! needs an attached context with a package manager; without one it throws.
        val resInfos = packageManager
            ?.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)!!
            .filter(Predicate { info: ResolveInfo -> info.activityInfo.packageName != context?.packageName })
            .toMutableList()
        // Sorts in place by each activity's loaded label, so the grid is in alphabetical label
        // order.
        Collections.sort(resInfos, ResolveInfo.DisplayNameComparator(packageManager))

        val shareTargetList = ArrayList<ShareTarget>()

        resInfos.forEach { info ->
            val packageName = info.activityInfo.applicationInfo.packageName
            val className = info.activityInfo.name
            // Builds an explicit component from the owning app's package and the activity class,
            // so the listener can target that exact activity.
            val componentName = ComponentName(packageName, className)

            val icon = info.loadIcon(packageManager)
            val name = info.loadLabel(packageManager)

            // Captures this entry's componentName; the sheet launches nothing itself and leaves
            // that to the listener.
            val action = Runnable {
                onTargetChosenListener?.onTargetChosen(componentName)
            }

            shareTargetList.add(ShareTarget(icon, name, action))
        }

        return shareTargetList
    }

    interface OnTargetChosenListener {
        fun onTargetChosen(componentName: ComponentName)

        fun onTerminated() {}
    }

    inner class ShareTargetAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemShareTargetBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int = targetList.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val shareTarget = targetList[position]
            holder.ivIcon.setImageDrawable(shareTarget.icon)
            holder.tvTitle.text = shareTarget.name
            // The click looks the item up again by the position captured at bind time.
            holder.itemView.setOnClickListener { targetList[position].action.run() }
        }
    }

    /**
     * Returns a new list of the elements for which the RxJava Predicate's test is true, keeping
     * their order.
     */
    private fun <T : Any> Iterable<T>.filter(predicate: Predicate<T>): List<T> {
        val destination = ArrayList<T>()
        for (element in this) {
            if (predicate.test(element)) destination.add(element)
        }
        return destination
    }

    /**
     * Caches the icon and title views from the item binding.
     */
    class ViewHolder(binding: ItemShareTargetBinding) : RecyclerView.ViewHolder(binding.root) {
        var ivIcon: ImageView = binding.imageView
        var tvTitle: TextView = binding.textView
    }
}
