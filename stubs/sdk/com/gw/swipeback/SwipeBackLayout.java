/*
 * Stand-in for swipeback (com.gw.swipeback), which no registry serves: only the members the project
 * calls. A plain FrameLayout that keeps its listener; it has no swipe gesture, so the listener is
 * never called, and finish() closes the hosting activity.
 */
package com.gw.swipeback;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public interface OnSwipeBackListener {
        void onViewPositionChanged(View mView, float swipeBackFraction, float swipeBackFactor);

        void onViewSwipeFinished(View mView, boolean isEnd);
    }

    private OnSwipeBackListener mSwipeBackListener;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSwipeBackListener(OnSwipeBackListener listener) {
        mSwipeBackListener = listener;
    }

    public void finish() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }
}
