/*
 * A SwipeBackLayout that reports whether a swipe is in progress and closes its Activity without
 * animation when the swipe completes. Every constructor installs the same listener. Each position
 * change redraws the view and tells the optional callback whether the fraction is nonzero, and a
 * finished swipe that reached its end calls finish. Swiping can be turned off with
 * isEnableSwipeBack, and multi-touch events are not intercepted.
 */
package com.zalvono.projectkailash.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.gw.swipeback.SwipeBackLayout
import com.zalvono.sylibx.syserviceutil.common.SdkChecker

class MySwipeBackLayout : SwipeBackLayout {

    interface OnSwipingBackCallback {
        fun onSwipingBack(isSwipingBack: Boolean)
    }

    constructor(context: Context) : super(context) {
        super.setSwipeBackListener(object : OnSwipeBackListener {
            override fun onViewPositionChanged(
                mView: View?,
                swipeBackFraction: Float,
                swipeBackFactor: Float
            ) {
                mView?.invalidate()
                // mCallback is read on each call, so a callback set after construction is still
                // used.
                mCallback?.onSwipingBack(swipeBackFraction != 0F)
            }

            override fun onViewSwipeFinished(mView: View?, isEnd: Boolean) {
                if (isEnd) {
                    finish()
                }
            }

        })
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        super.setSwipeBackListener(object : OnSwipeBackListener {
            override fun onViewPositionChanged(
                mView: View?,
                swipeBackFraction: Float,
                swipeBackFactor: Float
            ) {
                mView?.invalidate()
                mCallback?.onSwipingBack(swipeBackFraction != 0F)
            }

            override fun onViewSwipeFinished(mView: View?, isEnd: Boolean) {
                if (isEnd) {
                    finish()
                }
            }

        })
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        super.setSwipeBackListener(object : OnSwipeBackListener {
            override fun onViewPositionChanged(
                mView: View?,
                swipeBackFraction: Float,
                swipeBackFactor: Float
            ) {
                mView?.invalidate()
                mCallback?.onSwipingBack(swipeBackFraction != 0F)
            }

            override fun onViewSwipeFinished(mView: View?, isEnd: Boolean) {
                if (isEnd) {
                    finish()
                }
            }

        })
    }

    override fun finish() {
        (context as? Activity)?.let {
            super.finish()
            if (SdkChecker.isSdk34()) {
                it.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0)
            } else {
                it.overridePendingTransition(0, 0)
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false leaves the event to child views; a null event counts as zero pointers
        // and goes to the superclass.
        if (!isEnableSwipeBack || ev?.pointerCount ?: 0 > 1) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }

    private var mCallback: OnSwipingBackCallback? = null

    /**
     * Only one callback is kept, and a later call replaces the earlier one.
     */
    fun setIsSwipingBackListener(runnable: (isSwapingBack: Boolean) -> Unit) {
        mCallback = object : OnSwipingBackCallback {
            override fun onSwipingBack(isSwipingBack: Boolean) {
                runnable(isSwipingBack)
            }
        }
    }

    var isEnableSwipeBack = true

}
