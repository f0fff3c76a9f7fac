/*
 * Lays out one child view per adapter item, left to right, and wraps to a new row when the next
 * child would pass the available width. Dividers are placed only between children and between
 * rows. onMeasure and onLayout use the same wrapping rule, so the height that is measured matches
 * the rows that are placed. In single-line mode at most three children are created. Their widths
 * are capped by sharing the row among them, and any child that does not fit on the first row is
 * given empty bounds.
 */
package com.zalvono.sylib.labellist;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import java.util.List;

/**
 * display label list in a whole line
 * dynamic layout numbers and color of labels
 */
public class LabelListView extends FrameLayout {

    private int mDividerHorizontal = 0;
    private int mDividerVertial = 0;
    private BaseAdapter mAdapter;
    private int mLabelLayout;
    /**
     * Lower bound on the per-child width cap in single-line mode, so many children never shrink
     * below 100px each.
     */
    private int mMinMaxWidth = 100;
    private boolean mIsSingleLineMode = false;

    public LabelListView(Context context) {
        this(context, null);
    }

    public LabelListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Unset attributes fall back to zero dividers, the label_narrow layout and multi-line
        // mode.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelListView);
        mDividerHorizontal = a.getDimensionPixelOffset(R.styleable.LabelListView_divider_horizontal, 0);
        mDividerVertial = a.getDimensionPixelOffset(R.styleable.LabelListView_divider_vertical, 0);
        mLabelLayout = a.getResourceId(R.styleable.LabelListView_label_layout,
                R.layout.label_narrow);
        mIsSingleLineMode = a.getBoolean(R.styleable.LabelListView_single_line, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int count = getChildCount();

        if (mIsSingleLineMode && count > 0) {
            int exactWidthSpec;
            int childSize;
            switch (widthMode) {
                case MeasureSpec.EXACTLY:
                    exactWidthSpec = MeasureSpec.AT_MOST;
                    // The row minus the dividers is split evenly and used as an upper bound. For
                    // 200px with three children and 10px dividers: (200 - 20) / 3 = 60, which is
                    // raised to 100.
                    childSize = Math.max((widthSize - mDividerHorizontal * (count - 1)) / count, mMinMaxWidth);
                    break;
                case MeasureSpec.AT_MOST:
                    exactWidthSpec = MeasureSpec.AT_MOST;
                    childSize = Math.max((widthSize - mDividerHorizontal * (count - 1)) / count, mMinMaxWidth);
                    break;
                default:
                case MeasureSpec.UNSPECIFIED:
                    // With no width constraint, children are measured unconstrained and no sharing
                    // applies.
                    exactWidthSpec = MeasureSpec.UNSPECIFIED;
                    childSize = widthSize;
                    break;
            }
            measureChildren(MeasureSpec.makeMeasureSpec(childSize, exactWidthSpec),
                    MeasureSpec.makeMeasureSpec(heightSize, heightMode));
        } else {
            measureChildren(widthMeasureSpec, heightMeasureSpec);
        }

        int height = 0;
        int width = 0;
        int lineHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int cwidth = child.getMeasuredWidth();
            int cheight = child.getMeasuredHeight();
            // The row's first child gets no leading divider.
            int wdecor = width == 0 ? 0 : mDividerHorizontal; // should not started with decorator
            // A row wraps when the next child plus its divider would pass the given width. In
            // single-line mode, counting stops at the first overflow, so hidden children add no
            // height.
            if (width + wdecor + cwidth > widthSize) { // break to a new line
                if (mIsSingleLineMode) {
                    break;
                } else {
                    height += lineHeight + mDividerVertial;
                    width = 0;
                    lineHeight = 0;
                }
            }
            width += cwidth + (width == 0 ? 0 : mDividerHorizontal);
            lineHeight = Math.max(lineHeight, cheight);
        }

        // Adding the divider and then removing it again leaves no divider after the last row. With
        // no children the height stays 0.
        height += lineHeight + mDividerVertial;
        height -= mDividerVertial; // should not ended with decorator
        // set fixed size if could predict
        int wsize = widthSize;
        // EXACTLY keeps the given height, and AT_MOST keeps it only when it is smaller than the
        // content. For example, AT_MOST 500 with 120px of rows gives 120, and UNSPECIFIED always
        // gives the content height.
        int hsize = heightMode == MeasureSpec.EXACTLY || (heightMode == MeasureSpec.AT_MOST && heightSize <= height)
                ? heightSize : height;

        setMeasuredDimension(wsize, hsize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // FrameLayout's own placement runs first, and the loop below then overrides every child's
        // position.
        super.onLayout(changed, l, t, r, b);
        int height = 0;
        int width = 0;
        int lineHeight = 0;
        int width_limit = r - l;
        int count = getChildCount();
        // Rows are counted from 1, so line > 1 means the child fell past the first row.
        int line = 1;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int cwidth = child.getMeasuredWidth();
            int cheight = child.getMeasuredHeight();
            int wdecor = width == 0 ? 0 : mDividerHorizontal; // should not started with decorator
            if (width + wdecor + cwidth > width_limit) { // break to a new line
                height += lineHeight + mDividerVertial;
                width = 0;
                lineHeight = 0;
                line++;
            }
            if (mIsSingleLineMode && line > 1) { // layout out of range, in single line mode
                // Zero-size bounds hide the child without removing it.
                child.layout(0, 0, 0, 0);
            } else {
                int wdecor2 = width == 0 ? 0 : mDividerHorizontal; // should not started with decorator
                // Coordinates start at this view's top-left corner, with no padding applied.
                child.layout(width + wdecor2, height, width + cwidth + wdecor2, height + cheight);
                width += cwidth + wdecor2;
                lineHeight = Math.max(lineHeight, cheight);
            }
        }
    }

    public void setLabelList(List<? extends Label> list) {
        // Each call builds a new adapter using the layout read from the XML attributes.
        BaseAdapter adapter = new LabelAdapter(getContext(), list, mLabelLayout);
        setAdapter(adapter);
    }

    public void setAdapter(BaseAdapter adapter) {
        mAdapter = adapter;
        // Children are rebuilt only here, so later changes to the adapter's data reach the views
        // only if setAdapter is called again.
        updateViews();
        requestLayout();
        invalidate();
    }

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    private void updateViews() {
        removeAllViews();
        // Single-line mode inflates at most three items, whatever the adapter's count.
        final int count = mIsSingleLineMode ? Math.min(mAdapter.getCount(), 3) : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // Passing null as convertView makes the adapter inflate a fresh view for every item.
            View view = mAdapter.getView(i, null, this);
            addView(view);
        }
    }

}
