/*
 * Wires a FastScrollDelegate into a RecyclerView. The view forwards the scroll callback, touch
 * events and drawing to the delegate, lets it act first on touches, and has it draw last.
 */
package com.zalvono.projectkailash.widget.fastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.zalvono.projectkailash.widget.InsetsRecyclerView;

/**
 * Recycler view with a draggable fast-scroll thumb. The thumb and its popup are drawn by
 * {@link FastScrollDelegate} on the overlay layer, after the list content.
 */
public class FastScrollRecyclerView extends InsetsRecyclerView {

    private FastScrollDelegate mFastScrollDelegate;

    public FastScrollRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public FastScrollRecyclerView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FastScrollRecyclerView(@NonNull Context context, @NonNull AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Created in every constructor, so the delegate is never null for the other methods.
        mFastScrollDelegate = new FastScrollDelegate(this);
    }

    @NonNull
    public FastScrollDelegate getFastScrollDelegate() {
        return mFastScrollDelegate;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        mFastScrollDelegate.onScrolled();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // A true result means the delegate has claimed the gesture, so RecyclerView's own
        // interception, and with it list scrolling, is skipped.
        if (mFastScrollDelegate.onInterceptTouchEvent(e)) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Outside a drag only a down is offered to the delegate, so that a down on the thumb can
        // start a drag; all other events go straight to RecyclerView.
        if (mFastScrollDelegate.isDragging() || e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (mFastScrollDelegate.onTouchEvent(e)) {
                return true;
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        // By this point super.draw has drawn the children and item decorations, so the overlay
        // lands above them.
        drawOverlay(canvas);
    }

    /**
     * Draws above the list content and its decorations. Subclasses drawing their own overlay call
     * this last, so the fast-scroll thumb stays on top.
     */
    protected void drawOverlay(@NonNull Canvas canvas) {
        mFastScrollDelegate.draw(canvas);
    }
}
