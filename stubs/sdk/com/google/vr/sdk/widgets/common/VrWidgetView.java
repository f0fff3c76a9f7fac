/*
 * Stand-in for the Google VR SDK widgets (com.google.vr.sdk.widgets), which no registry serves: only
 * the members the project calls. The views are plain views with no GL rendering or stereo mode.
 */
package com.google.vr.sdk.widgets.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The switches the project sets on both widgets; they are kept, and change nothing drawn. */
public class VrWidgetView extends FrameLayout {
    private boolean mInfoButtonEnabled = true;
    private boolean mStereoModeButtonEnabled = true;
    private boolean mFullscreenButtonEnabled = true;
    private boolean mTouchTrackingEnabled = true;
    private boolean mPureTouchTracking;
    private boolean mRendering = true;

    public VrWidgetView(Context context) {
        super(context);
    }

    public VrWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInfoButtonEnabled(boolean enabled) {
        mInfoButtonEnabled = enabled;
    }

    public void setStereoModeButtonEnabled(boolean enabled) {
        mStereoModeButtonEnabled = enabled;
    }

    public void setFullscreenButtonEnabled(boolean enabled) {
        mFullscreenButtonEnabled = enabled;
    }

    public void setTouchTrackingEnabled(boolean enabled) {
        mTouchTrackingEnabled = enabled;
    }

    public void setPureTouchTracking(boolean pureTouchTracking) {
        mPureTouchTracking = pureTouchTracking;
    }

    /**
     * Only clears a flag that nothing in this class reads, so nothing actually pauses; in the
     * Google VR SDK this pauses the widget's GL rendering.
     */
    public void pauseRendering() {
        mRendering = false;
    }

    public void resumeRendering() {
        mRendering = true;
    }

    public void shutdown() {
        mRendering = false;
    }
}
