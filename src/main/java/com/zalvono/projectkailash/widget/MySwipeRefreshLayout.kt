/*
 * A SwipeRefreshLayout whose refresh indicator uses colorPrimary in every step; both constructors
 * pass the same color four times, so the indicator never cycles through other colors.
 */
package com.zalvono.projectkailash.widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvono.projectkailash.R

class MySwipeRefreshLayout : SwipeRefreshLayout {
    constructor(context: Context) : super(context) {
        setColorSchemeResources(
            R.color.colorPrimary,
            R.color.colorPrimary,
            R.color.colorPrimary,
            R.color.colorPrimary
        )
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setColorSchemeResources(
            R.color.colorPrimary,
            R.color.colorPrimary,
            R.color.colorPrimary,
            R.color.colorPrimary
        )
    }

}
