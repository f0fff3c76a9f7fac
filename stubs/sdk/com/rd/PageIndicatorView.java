/*
 * Stand-in for PageIndicatorView (com.rd), which no registry serves: the project only places it in
 * a layout, so it is a plain, empty view.
 */
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
