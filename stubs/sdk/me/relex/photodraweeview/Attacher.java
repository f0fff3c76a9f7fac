/*
 * Stand-in for photodraweeview (me.relex.photodraweeview), which no registry serves: only the members
 * the project calls. A Fresco SimpleDraweeView whose drawing goes through the Attacher's matrix:
 * pinch to scale (1x to 3x), drag to pan within the view, double tap to step the scale, single tap
 * reported to the view-tap listener. No fling or animated scaling.
 */
package me.relex.photodraweeview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;
import java.lang.ref.WeakReference;

public class Attacher {
    static final float MINIMUM_SCALE = 1f;
    static final float MEDIUM_SCALE = 1.75f;
    static final float MAXIMUM_SCALE = 3f;

    private final WeakReference<DraweeView<GenericDraweeHierarchy>> mDraweeView;
    private final Matrix mMatrix = new Matrix();
    private final float[] mValues = new float[9];
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private OnViewTapListener mViewTapListener;

    public Attacher(DraweeView<GenericDraweeHierarchy> draweeView) {
        mDraweeView = new WeakReference<>(draweeView);
        mScaleDetector = new ScaleGestureDetector(draweeView.getContext(),
            new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    Attacher.this.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                    return true;
                }
            });
        mGestureDetector = new GestureDetector(draweeView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                onDrag(-distanceX, -distanceY);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                DraweeView<GenericDraweeHierarchy> view = getDraweeView();
                if (view != null) {
                    view.performLongClick();
                }
            }
        });
        mGestureDetector.setOnDoubleTapListener(new DefaultOnDoubleTapListener(this));
    }

    public DraweeView<GenericDraweeHierarchy> getDraweeView() {
        return mDraweeView.get();
    }

    public float getMinimumScale() {
        return MINIMUM_SCALE;
    }

    public float getScale() {
        mMatrix.getValues(mValues);
        return (float) Math.hypot(mValues[Matrix.MSCALE_X], mValues[Matrix.MSKEW_Y]);
    }

    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        scale = Math.max(MINIMUM_SCALE, Math.min(MAXIMUM_SCALE, scale));
        mMatrix.postScale(scale / getScale(), scale / getScale(), focalX, focalY);
        update();
    }

    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        if ((scale < MAXIMUM_SCALE || scaleFactor < 1f) && (scale > MINIMUM_SCALE || scaleFactor > 1f)) {
            float target = Math.max(MINIMUM_SCALE, Math.min(MAXIMUM_SCALE, scale * scaleFactor));
            mMatrix.postScale(target / scale, target / scale, focusX, focusY);
            update();
        }
    }

    void onDrag(float dx, float dy) {
        mMatrix.postTranslate(dx, dy);
        update();
        DraweeView<GenericDraweeHierarchy> view = getDraweeView();
        ViewParent parent = view == null ? null : view.getParent();
        // Hands the gesture back to the parent only at minimum scale; the library also does so
        // when a zoomed image is dragged to a horizontal edge.
        if (parent != null && getScale() <= MINIMUM_SCALE) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    boolean onTouchEvent(MotionEvent event) {
        DraweeView<GenericDraweeHierarchy> view = getDraweeView();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && view != null && view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    Matrix getDrawMatrix() {
        return mMatrix;
    }

    OnViewTapListener getOnViewTapListener() {
        return mViewTapListener;
    }

    void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        mGestureDetector.setOnDoubleTapListener(listener != null ? listener : new DefaultOnDoubleTapListener(this));
    }

    /** Keeps the scaled view rectangle covering the view, or centred when smaller, then redraws. */
    private void update() {
        DraweeView<GenericDraweeHierarchy> view = getDraweeView();
        if (view == null) {
            return;
        }
        float width = view.getWidth();
        float height = view.getHeight();
        // The bounds are the view's own rectangle, not the loaded image's displayed rectangle as
        // in the library, so any letterbox space around the picture is scaled and panned along
        // with it.
        RectF rect = new RectF(0, 0, width, height);
        mMatrix.mapRect(rect);
        mMatrix.postTranslate(shift(rect.left, rect.right, width), shift(rect.top, rect.bottom, height));
        view.invalidate();
    }

    private static float shift(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        } else if (start > 0) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0;
    }
}
