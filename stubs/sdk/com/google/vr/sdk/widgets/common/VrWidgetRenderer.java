/*
 * Stand-in for the Google VR SDK widgets (com.google.vr.sdk.widgets), which no registry serves: only
 * the members the project calls. The views are plain views with no GL rendering or stereo mode.
 */
package com.google.vr.sdk.widgets.common;

/** Sums the panning it is given; nothing is rendered. */
public class VrWidgetRenderer {
    private float mPanX;
    private float mPanY;

    public void onPanningEvent(float x, float y) {
        mPanX += x;
        mPanY += y;
    }
}
