/*
 * Owns all fast-scroll state for one RecyclerView, which forwards its scroll, touch and draw calls
 * here. A scroll makes the thumb visible and schedules mHideThumbRunnable. A down touch in the
 * thumb's touch area starts a drag that takes over the gesture; each move maps the finger's
 * position along the track to a scroll offset and scrolls the list by the difference. Up or cancel
 * ends the drag and restarts the hide timer. The thumb's position is recomputed from the scroll
 * offset, range and extent on every draw and hit test, so no stored position needs to be kept in
 * sync.
 */
package com.zalvono.projectkailash.widget.fastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvono.projectkailash.R;

/**
 * Draws a draggable thumb at the right edge of a RecyclerView and scrolls the list while the thumb
 * is dragged. The thumb shows while the list scrolls and fades out after a short idle time. An
 * optional {@link PopupIndicator} is drawn beside the thumb during a drag.
 */
public class FastScrollDelegate {

    /**
     * Callbacks come in drag order: start once, then move and fastScrolled on every move event,
     * then end once.
     */
    public interface OnFastScrollListener {
        void onFastScrolled(@NonNull View view, @NonNull FastScrollDelegate delegate, int touchDeltaY,
                int viewScrollDeltaY, float scrollPercent);

        void onFastScrollStart(@NonNull View view, @NonNull FastScrollDelegate delegate);

        void onFastScrollEnd(@NonNull View view, @NonNull FastScrollDelegate delegate);

        void onFastScrollMove(@NonNull View view, int deltaY);
    }

    /**
     * Sizes are in dp and are turned into pixels once in the constructor; the touch strip is wider
     * than the drawn bar so the thumb is easy to grab.
     */
    private static final float THUMB_WIDTH_DP = 4f;
    private static final float THUMB_HEIGHT_DP = 48f;
    private static final float THUMB_MARGIN_DP = 4f;
    private static final float TOUCH_WIDTH_DP = 32f;
    private static final long HIDE_DELAY_MS = 1500L;

    private final RecyclerView mView;
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Hit area of the thumb: the full touch width by the thumb height, at the thumb's current
     * position. Only its right part is painted.
     */
    private final Rect mThumbRect = new Rect();
    private final RectF mThumbDrawRect = new RectF();
    private final int mThumbWidth;
    private final int mThumbHeight;
    private final int mThumbMargin;
    private final int mTouchWidth;

    @Nullable
    private OnFastScrollListener mOnFastScrollListener;
    @Nullable
    private PopupIndicator mIndicatorPopup;

    private int mPaddingBottom = 0;
    private boolean mThumbVisible = false;
    private boolean mDragging = false;
    private int mLastTouchY;
    /**
     * Distance from the thumb's top to the finger at drag start, kept so the thumb does not jump
     * to put its top under the finger.
     */
    private int mTouchOffsetInThumb;

    /**
     * Skipped during a drag, so a timer posted before the drag cannot hide the thumb that is being
     * held.
     */
    private final Runnable mHideThumbRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mDragging) {
                mThumbVisible = false;
                mView.invalidate();
            }
        }
    };

    public FastScrollDelegate(@NonNull RecyclerView view) {
        mView = view;
        Context context = view.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // With density 2, the thumb is 8 by 96 pixels, the margin is 8 and the touch strip is 64
        // wide.
        mThumbWidth = Math.round(THUMB_WIDTH_DP * density);
        mThumbHeight = Math.round(THUMB_HEIGHT_DP * density);
        mThumbMargin = Math.round(THUMB_MARGIN_DP * density);
        mTouchWidth = Math.round(TOUCH_WIDTH_DP * density);
        mThumbPaint.setStyle(Paint.Style.FILL);
        mThumbPaint.setColor(ContextCompat.getColor(context, R.color.LC10));
    }

    @Nullable
    public OnFastScrollListener getOnFastScrollListener() {
        return mOnFastScrollListener;
    }

    public void setOnFastScrollListener(@Nullable OnFastScrollListener listener) {
        mOnFastScrollListener = listener;
    }

    /**
     * The popup is shown while the thumb is dragged, with the text last given to
     * {@link #setIndicatorText}.
     */
    public void initIndicatorPopup(@Nullable PopupIndicator popupIndicator) {
        mIndicatorPopup = popupIndicator;
    }

    public void setIndicatorText(@Nullable String text) {
        if (mIndicatorPopup != null) {
            mIndicatorPopup.setText(text);
            mView.invalidate();
        }
    }

    public int getPaddingBottom() {
        return mPaddingBottom;
    }

    /**
     * Space kept free under the thumb's track, for example above a bar that covers the list.
     */
    public void setPaddingBottom(int paddingBottom) {
        if (mPaddingBottom != paddingBottom) {
            mPaddingBottom = paddingBottom;
            mView.invalidate();
        }
    }

    public boolean isDragging() {
        return mDragging;
    }

    /**
     * Called by the view whenever its content scrolls; shows the thumb and restarts the hide timer.
     */
    public void onScrolled() {
        // When the content fits, or the track is no taller than the thumb, no thumb appears.
        if (!canScroll()) {
            return;
        }
        mThumbVisible = true;
        // Removing before posting means only the latest scroll's timer runs, so the thumb hides
        // 1500 ms after scrolling stops.
        mView.removeCallbacks(mHideThumbRunnable);
        if (!mDragging) {
            mView.postDelayed(mHideThumbRunnable, HIDE_DELAY_MS);
        }
        mView.invalidate();
    }

    public boolean onInterceptTouchEvent(@NonNull MotionEvent event) {
        // Claiming a down on the thumb stops RecyclerView from treating it as a list touch, and
        // later events come to onTouchEvent. Returning mDragging keeps the gesture for as long as
        // a drag lasts.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && isInThumbTouchArea(event.getX(), event.getY())) {
            startDrag(event);
            return true;
        }
        return mDragging;
    }

    public boolean onTouchEvent(@NonNull MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isInThumbTouchArea(event.getX(), event.getY())) {
                    startDrag(event);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    dragTo((int) event.getY());
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    stopDrag();
                    return true;
                }
                return false;
            default:
                // Other actions, such as a second pointer, are consumed while dragging, so the
                // list does not scroll under the drag.
                return mDragging;
        }
    }

    /**
     * Draws the thumb, and the popup beside it while dragging, on top of the list.
     */
    public void draw(@NonNull Canvas canvas) {
        if (!mThumbVisible || !canScroll()) {
            return;
        }
        updateThumbRect();
        // Only the rightmost mThumbWidth of the hit rectangle is painted, as a bar with
        // semicircular ends.
        mThumbDrawRect.set(mThumbRect.right - mThumbWidth, mThumbRect.top, mThumbRect.right, mThumbRect.bottom);
        float radius = mThumbWidth / 2f;
        canvas.drawRoundRect(mThumbDrawRect, radius, radius, mThumbPaint);
        if (mDragging && mIndicatorPopup != null) {
            mIndicatorPopup.drawIndicator(mThumbRect, canvas);
        }
    }

    private void startDrag(@NonNull MotionEvent event) {
        updateThumbRect();
        mDragging = true;
        mThumbVisible = true;
        mView.removeCallbacks(mHideThumbRunnable);
        mLastTouchY = (int) event.getY();
        // Clamped to the thumb's height, so a touch at an edge of the area grabs the thumb at its
        // top or bottom.
        mTouchOffsetInThumb = Math.max(0, Math.min(mThumbHeight, mLastTouchY - mThumbRect.top));
        mView.stopScroll();
        ViewParent parent = mView.getParent();
        if (parent != null) {
            // Keeps ancestors, such as a pager, from taking the gesture while the thumb is held;
            // stopDrag releases them.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        if (mIndicatorPopup != null) {
            mIndicatorPopup.show();
        }
        if (mOnFastScrollListener != null) {
            mOnFastScrollListener.onFastScrollStart(mView, this);
        }
        mView.invalidate();
    }

    private void dragTo(int touchY) {
        int touchDeltaY = touchY - mLastTouchY;
        mLastTouchY = touchY;
        int trackLength = getTrackBottom() - getTrackTop() - mThumbHeight;
        if (trackLength <= 0) {
            return;
        }
        // Example: a track from 0 to 1000 with a 96 pixel thumb leaves 904. A touch at 500 with
        // the finger 48 below the thumb's top gives (500 - 48) / 904 = 0.5. With 2000 pixels
        // scrollable, the target offset is 1000, and the list scrolls by 1000 minus its current
        // offset.
        float percent = (touchY - mTouchOffsetInThumb - getTrackTop()) / (float) trackLength;
        percent = Math.max(0f, Math.min(1f, percent));
        int scrollable = getScrollableLength();
        int targetOffset = Math.round(scrollable * percent);
        // Scrolling by the difference from the current offset makes each move absolute, so
        // repeated events at the same y give a delta of 0.
        int viewScrollDeltaY = targetOffset - mView.computeVerticalScrollOffset();
        if (viewScrollDeltaY != 0) {
            mView.scrollBy(0, viewScrollDeltaY);
        }
        if (mOnFastScrollListener != null) {
            mOnFastScrollListener.onFastScrollMove(mView, viewScrollDeltaY);
            mOnFastScrollListener.onFastScrolled(mView, this, touchDeltaY, viewScrollDeltaY, percent);
        }
        mView.invalidate();
    }

    private void stopDrag() {
        mDragging = false;
        ViewParent parent = mView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
        if (mIndicatorPopup != null) {
            mIndicatorPopup.dismiss();
        }
        if (mOnFastScrollListener != null) {
            mOnFastScrollListener.onFastScrollEnd(mView, this);
        }
        // Restarting the timer here hides the thumb 1500 ms after release, as after a scroll.
        mView.removeCallbacks(mHideThumbRunnable);
        mView.postDelayed(mHideThumbRunnable, HIDE_DELAY_MS);
        mView.invalidate();
    }

    private boolean isInThumbTouchArea(float x, float y) {
        if (!mThumbVisible || !canScroll()) {
            return false;
        }
        updateThumbRect();
        // Horizontally the test covers the view's last mTouchWidth pixels, including the right
        // padding and margin. Vertically it covers the thumb's current span, with both ends
        // inclusive.
        return x >= mView.getWidth() - mTouchWidth && y >= mThumbRect.top && y <= mThumbRect.bottom;
    }

    private boolean canScroll() {
        return getScrollableLength() > 0 && getTrackBottom() - getTrackTop() > mThumbHeight;
    }

    private int getScrollableLength() {
        // Range minus extent is the largest scroll offset; zero or less means everything fits.
        return mView.computeVerticalScrollRange() - mView.computeVerticalScrollExtent();
    }

    private int getTrackTop() {
        return mView.getPaddingTop();
    }

    private int getTrackBottom() {
        return mView.getHeight() - mPaddingBottom;
    }

    /**
     * The thumb's top follows the scroll position along the track: at offset 0 it sits at the top
     * of the track, at the end of the content at the bottom.
     */
    private void updateThumbRect() {
        int scrollable = getScrollableLength();
        // Example: an offset of 500 out of 2000 scrollable gives 0.25, so with a 904 pixel track
        // the thumb's top sits 226 pixels below the track top.
        float percent = scrollable > 0 ? mView.computeVerticalScrollOffset() / (float) scrollable : 0f;
        percent = Math.max(0f, Math.min(1f, percent));
        int trackLength = Math.max(0, getTrackBottom() - getTrackTop() - mThumbHeight);
        int top = getTrackTop() + Math.round(trackLength * percent);
        int right = mView.getWidth() - mView.getPaddingRight() - mThumbMargin;
        mThumbRect.set(right - mTouchWidth, top, right, top + mThumbHeight);
    }
}
