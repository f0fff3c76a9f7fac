/*
 * Stand-in for segmentedbutton (com.addisonelliott.segmentedbutton), which no registry serves: only
 * the members the project calls. A horizontal LinearLayout whose children are the segments: a tap
 * on a child, or setPosition, selects it and reports a changed position to the listener.
 */
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {
    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private OnPositionChangedListener mOnPositionChangedListener;
    private int mPosition = -1;

    public SegmentedButtonGroup(Context context) {
        super(context);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnPositionChangedListener getOnPositionChangedListener() {
        return mOnPositionChangedListener;
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        mOnPositionChangedListener = listener;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * The animate flag is ignored: the selection and the listener call happen at once, where the
     * library's group can animate the change.
     */
    public void setPosition(int position, boolean animate) {
        if (position == mPosition) {
            return;
        }
        mPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        if (mOnPositionChangedListener != null) {
            mOnPositionChangedListener.onPositionChanged(position);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            int index = indexOfChild(v);
            if (index == mPosition) {
                if (mOnPositionChangedListener != null) {
                    mOnPositionChangedListener.onPositionChanged(index);
                }
            } else {
                setPosition(index, true);
            }
        });
    }
}
