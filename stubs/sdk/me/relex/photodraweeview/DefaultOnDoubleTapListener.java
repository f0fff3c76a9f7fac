/*
 * Stand-in for photodraweeview (me.relex.photodraweeview), which no registry serves: only the members
 * the project calls. A Fresco SimpleDraweeView whose drawing goes through the Attacher's matrix:
 * pinch to scale (1x to 3x), drag to pan within the view, double tap to step the scale, single tap
 * reported to the view-tap listener. No fling or animated scaling.
 */
package me.relex.photodraweeview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Single tap: the view-tap listener. Double tap: minimum, then medium, then maximum scale, then back. */
public class DefaultOnDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    private final Attacher mAttacher;

    public DefaultOnDoubleTapListener(Attacher attacher) {
        mAttacher = attacher;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        View view = mAttacher.getDraweeView();
        OnViewTapListener listener = mAttacher.getOnViewTapListener();
        if (view != null && listener != null) {
            listener.onViewTap(view, e.getX(), e.getY());
            return true;
        }
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        float scale = mAttacher.getScale();
        if (scale < Attacher.MEDIUM_SCALE) {
            mAttacher.setScale(Attacher.MEDIUM_SCALE, e.getX(), e.getY(), true);
        } else if (scale < Attacher.MAXIMUM_SCALE) {
            mAttacher.setScale(Attacher.MAXIMUM_SCALE, e.getX(), e.getY(), true);
        } else {
            mAttacher.setScale(mAttacher.getMinimumScale(), e.getX(), e.getY(), true);
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
