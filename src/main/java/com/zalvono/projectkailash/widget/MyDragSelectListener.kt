/*
 * A DragSelectTouchListener that starts drag selection when a touch on an item moves sideways, but
 * only while selection mode is on if a SelectionModeManager was given. On DOWN it records the
 * origin and the touched adapter position. On a mostly horizontal MOVE it asks the adapter, or the
 * matching child of a ConcatAdapter, to start selecting. startDragSelection sets mIsActive and the
 * reverse flag that withSelectListener applies to every reported range.
 */
package com.zalvono.projectkailash.widget

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.michaelflisar.dragselectrecyclerview.DragSelectTouchListener
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScopeProvider

class MyDragSelectListener : DragSelectTouchListener() {

    companion object {
        private const val MAX_AUTO_SCROLLING_SPEED = 48
        private const val DRAG_SELECT_THRESHOLD_X = 15f
        private const val DRAG_SELECT_THRESHOLD_Y = 15f
    }

    private var mIsActive = false
    private var mReverseSelection = false
    private var mSelectionModeManager: SelectionModeManager? = null

    private var originX = 0f
    private var originY = 0f
    private var mTouchedItemPosition = -1

    init {
        withMaxScrollDistance(MAX_AUTO_SCROLLING_SPEED)
        mTouchedItemPosition = -1
    }

    fun activatedBySelectionMode(selectionModeManager: SelectionModeManager) = apply {
        mSelectionModeManager = selectionModeManager
    }

    fun withSelectListener(f: (start: Int, end: Int, isSelected: Boolean) -> Unit) =
        apply { super.withSelectListener { start, end, isSelected -> f(start, end, isSelected xor mReverseSelection) } }

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

        val key = when (rv.context) {
            is SelectionModeScopeProvider -> (rv.context as SelectionModeScopeProvider).key()
            else -> null
        }
        // With a manager set, tracking is skipped unless the context provides a key that is
        // currently selecting; with no manager, tracking always runs.
        if (mSelectionModeManager != null && (key != null && mSelectionModeManager!!.isSelecting(key)).not()) {
            return super.onInterceptTouchEvent(rv, e)
        }

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                mIsActive = false
                originX = e.x
                originY = e.y
                val childView: View? = rv.findChildViewUnder(e.x, e.y)
                mTouchedItemPosition = if (childView != null) {
                    rv.getChildAdapterPosition(childView)
                } else {
                    -1
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Once startDragSelection has set mIsActive, later MOVE events of the gesture
                // start nothing; the thresholds are compared in raw pixels.
                if (!mIsActive && mTouchedItemPosition != -1) {
                    val dx = Math.abs(e.x - originX)
                    val dy = Math.abs(e.y - originY)

                    if (dx >= DRAG_SELECT_THRESHOLD_X && dy <= DRAG_SELECT_THRESHOLD_Y) {
                        val adapter = rv.adapter
                        if (adapter is ICanDragSelection) {
                            (adapter as ICanDragSelection).startDragSelection(mTouchedItemPosition)
                        } else if (adapter is ConcatAdapter) {
                            // Walk the child adapters to find the one holding the flat position:
                            // with sizes 3 and 5 and position 4, the first is skipped (offset 3)
                            // and the second gets local position 1 with offset 3. The walk ends at
                            // the first adapter that contains the position, even if that adapter
                            // cannot drag-select.
                            var offset = 0
                            run {
                                adapter.adapters.forEach {
                                    if (it.itemCount + offset <= mTouchedItemPosition) {
                                        offset += it.itemCount
                                        return@forEach
                                    }
                                    if (it is IConcatableDragSelection) {
                                        it.startDragSelection(
                                            mTouchedItemPosition - offset,
                                            offset
                                        )
                                    }
                                    return@run
                                }
                            }
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                setIsActive(false)
            }
        }

        return super.onInterceptTouchEvent(rv, e)
    }

    fun startDragSelection(position: Int, reverseSelection: Boolean) {
        mIsActive = true
        mReverseSelection = reverseSelection
        super.startDragSelection(position)
    }
}
