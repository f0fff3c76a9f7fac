/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members the
 * project calls. The map is a plain view that keeps its status, overlays and listeners; it draws no tiles.
 */
package com.baidu.mapapi.animation;

import android.os.Handler;
import android.os.Looper;

/** Runs no frames: start() reports the start at once and the end after the duration, on the main thread. */
public abstract class Animation {
    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private long mDuration;
    private AnimationListener mListener;

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setAnimationListener(AnimationListener listener) {
        mListener = listener;
    }

    /** Called by Marker.startAnimation. */
    public void start() {
        final AnimationListener listener = mListener;
        if (listener != null) {
            listener.onAnimationStart();
            MAIN.postDelayed(listener::onAnimationEnd, mDuration);
        }
    }
}
