/*
 * Stand-in for DragSelectRecyclerView (com.michaelflisar.dragselectrecyclerview), which no registry
 * serves: only the members the project calls. Once startDragSelection is called it takes the
 * gesture; as the finger moves over items, the range from the start item to the item under the
 * finger is reported to the listener (items that enter as selected, items that leave as not
 * selected) until the finger lifts. It does not auto-scroll; the maximum scroll distance is kept.
 */
package com.michaelflisar.dragselectrecyclerview;

import android.view.MotionEvent;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {
    public interface OnDragSelectListener {
        void onSelectChange(int start, int end, boolean isSelected);
    }

    private OnDragSelectListener mSelectListener;
    private int mMaxScrollDistance = 16;
    private boolean mIsActive;
    private int mStart = RecyclerView.NO_POSITION;
    private int mEnd = RecyclerView.NO_POSITION;

    public DragSelectTouchListener withSelectListener(OnDragSelectListener listener) {
        mSelectListener = listener;
        return this;
    }

    public DragSelectTouchListener withMaxScrollDistance(int distance) {
        mMaxScrollDistance = distance;
        return this;
    }

    public void setIsActive(boolean isActive) {
        mIsActive = isActive;
        if (!isActive) {
            mStart = RecyclerView.NO_POSITION;
            mEnd = RecyclerView.NO_POSITION;
        }
    }

    public void startDragSelection(int position) {
        setIsActive(true);
        mStart = position;
        mEnd = position;
        report(position, position, true);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        return mIsActive && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (!mIsActive) {
            return;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                int position = child == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(child);
                if (position != RecyclerView.NO_POSITION && position != mEnd) {
                    moveEnd(position);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                setIsActive(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void moveEnd(int end) {
        int oldMin = Math.min(mStart, mEnd);
        int oldMax = Math.max(mStart, mEnd);
        int newMin = Math.min(mStart, end);
        int newMax = Math.max(mStart, end);
        mEnd = end;
        if (newMin < oldMin) {
            report(newMin, oldMin - 1, true);
        }
        if (newMax > oldMax) {
            report(oldMax + 1, newMax, true);
        }
        if (newMin > oldMin) {
            report(oldMin, newMin - 1, false);
        }
        if (newMax < oldMax) {
            report(newMax + 1, oldMax, false);
        }
    }

    private void report(int start, int end, boolean isSelected) {
        if (mSelectListener != null) {
            mSelectListener.onSelectChange(start, end, isSelected);
        }
    }
}
