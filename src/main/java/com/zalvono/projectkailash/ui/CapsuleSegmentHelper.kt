/*
 * Keeps a segmented capsule control for year, month, day and folder view modes in step with stored
 * preferences and with the screen's state. The bind calls and the setters all write nullable
 * fields or the shared ShowCondition, then re-run updateVisibility, so they can arrive in any
 * order. A tap reaches onPositionChanged. There, a repeated mode scrolls the contract to the top,
 * and a new mode is logged and forwarded to the contract. tearDown drops only the view references,
 * and keeps the contract and the current mode.
 */
package com.zalvono.projectkailash.ui

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.zalvono.projectkailash.databinding.SegmentViewModeBinding
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.ui.main.HomeFragment
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.CapsuleContainerLayout
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView
import javax.inject.Inject

/**
 * A helper class for managing the [CapsuleContainerLayout].
 */
class CapsuleSegmentHelper @Inject constructor(
        private val preferenceManager: PreferenceManager,
        private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper
) : SegmentedButtonGroup.OnPositionChangedListener {

    /**
     * Both flags start false, so the capsule stays hidden until setIsHome(true) is called.
     */
    private val condition: ShowCondition = ShowCondition(false, false)

    private var binding: SegmentViewModeBinding? = null
    /**
     * Stays null until the first onPositionChanged, so before then updateViewMode always finds a
     * difference and pushes a position.
     */
    private var currentViewMode: CapsuleMode? = null
    private var contract: CapsuleContainerLayout.CapsuleSegmentContract? = null
    private var recyclerView: FastScrollRecyclerView? = null

    /**
     * logUdcEvent runs before currentViewMode is overwritten because it compares the old mode with
     * the new one. For example, tapping position 3 while in YEAR logs HomeListMode.FOLDER and then
     * sets FOLDER.
     */
    override fun onPositionChanged(position: Int) {
        val newMode = CapsuleMode.fromId(position)
        if (newMode == currentViewMode) {
            contract?.scrollToTop()
        } else {
            logUdcEvent(newMode)
            currentViewMode = newMode
            contract?.setViewMode(newMode)
        }
    }

    fun setSelectionMode(isSelection: Boolean) {
        condition.inSelectionMode = isSelection
        updateVisibility()
    }
    fun setIsHome(isHome: Boolean) {
        condition.inHome = isHome
        updateVisibility()
    }

    fun bindView(binding: SegmentViewModeBinding) {
        this.binding = binding
        binding.segmentGroup?.apply {
            onPositionChangedListener = this@CapsuleSegmentHelper
        }
        updateViewMode()
    }

    fun bindContract(contract: CapsuleContainerLayout.CapsuleSegmentContract) {
        this.contract = contract
        updateVisibility()
    }

    fun updateViewMode() {
        // The folder list mode wins over the stored timeline mode. Otherwise each timeline mode
        // maps one to one onto a capsule mode.
        val capsuleMode = if (preferenceManager.homeListMode.isFolder()) {
            CapsuleMode.FOLDER
        } else {
            when (preferenceManager.timelineViewMode) {
                TimelineAdapter.ViewMode.YEAR -> CapsuleMode.YEAR
                TimelineAdapter.ViewMode.MONTH -> CapsuleMode.MONTH
                TimelineAdapter.ViewMode.DAY -> CapsuleMode.DAY
            }
        }

        // The segment position is only pushed when it differs from the mode last reported through
        // onPositionChanged.
        if (currentViewMode != capsuleMode) {
            binding?.segmentGroup?.setPosition(capsuleMode.id, true)
        }
        updateVisibility()
    }


    /**
     * @param view the fast scroll recycler view whose bottom padding follows the capsule visibility.
     */
    fun bindRecyclerView(view: FastScrollRecyclerView) {
        recyclerView = view
        updateVisibility()
    }

    fun show() {
        binding?.root?.show()
    }
    fun hide() {
        binding?.root?.hide()
    }


    /**
     * Without a contract, only the home and selection checks apply. With one, the capsule also
     * needs to be at root, and inside a team library it also needs timeline permission. Passing
     * ignoreSelectionMode lets a caller ask whether it could show once selection ends.
     */
    fun determineCanShow(
        ignoreSelectionMode: Boolean = false
    ): Boolean {
        var canShow =  when {
            !ignoreSelectionMode && condition.inSelectionMode -> false
            !condition.inHome -> false
            else -> true
        }

        contract?.apply {
            if (inTeamLib()) {
                canShow = canShow && !noTimelinePermission()
            }
            canShow = canShow && isRoot()
        }

        return canShow
    }
    /**
     * The recycler gets 54dp of bottom padding while the capsule shows. While it is hidden in
     * selection mode, the padding is the recycler's bottom inset, and otherwise it is 0.
     * clipToPadding is off in the first two cases, so content draws into that padding. The fast
     * scroll delegate receives the same padding so its track matches the list.
     */
    private fun updateVisibility() {
        val canShow =  determineCanShow()


        binding?.root?.visibility = canShow.toVisibility()
        recyclerView?.let {
            val bottomPadding = Utils.dp2px(54f, it.context).takeIf { canShow }
                    ?: it.insets.bottom.takeIf { condition.inSelectionMode } ?: 0
            it.apply {
                clipToPadding = !condition.inSelectionMode && !canShow
                setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
                fastScrollDelegate.setPaddingBottom(bottomPadding)
            }
        }
    }

    fun tearDown() {
        binding = null
        recyclerView = null
    }

    /**
     * Logs only when switching between timeline and folder categories. Nothing is logged on the
     * first change, while currentViewMode is still null.
     */
    private fun logUdcEvent(newMode: CapsuleMode) {
        currentViewMode?.apply {
            toUdcModeOrNull(newMode)?.let {
                firebaseAnalyticsHelper.logViewTypeChange(it)
            }
        }
    }


    /**
     * A mutable holder written by setSelectionMode and setIsHome and read on every visibility
     * check.
     */
    private data class ShowCondition(
            var inSelectionMode: Boolean,
            var inHome: Boolean
    )


    enum class CapsuleMode(val id: Int) {
        YEAR(0),
        MONTH(1),
        DAY(2),
        FOLDER(3)
        ;
        companion object {
            /**
             * Any unknown id, including negatives, falls back to YEAR.
             */
            fun fromId(id: Int): CapsuleMode {
                return when (id) {
                    MONTH.id -> MONTH
                    DAY.id -> DAY
                    FOLDER.id -> FOLDER
                    else -> YEAR
                }
            }
        }
        private fun isTimeline(): Boolean = this != FOLDER

        /**
         * When the view mode category is changed, the mode of [HomeFragment.HomeListMode] should be changed.
         *
         * @param newMode the mode being switched to.
         * @return the mode of [HomeFragment.HomeListMode] to be changed. null for no change.
         */
        fun toUdcModeOrNull(
                newMode: CapsuleMode
        ): HomeFragment.HomeListMode? = when {
            // For example, YEAR to DAY gives null, DAY to FOLDER gives FOLDER, and FOLDER to MONTH
            // gives TIMELINE.
            isTimeline() && !newMode.isTimeline() -> HomeFragment.HomeListMode.FOLDER
            !isTimeline() && newMode.isTimeline() -> HomeFragment.HomeListMode.TIMELINE
            else -> null
        }

        /**
         * FOLDER has no timeline counterpart, so it yields null.
         */
        fun toTimelineAdapterModeOrNull(): TimelineAdapter.ViewMode? = when (this) {
            YEAR -> TimelineAdapter.ViewMode.YEAR
            MONTH -> TimelineAdapter.ViewMode.MONTH
            DAY -> TimelineAdapter.ViewMode.DAY
            else -> null
        }
    }


}
