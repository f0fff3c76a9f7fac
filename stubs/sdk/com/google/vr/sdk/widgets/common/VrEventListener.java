/*
 * Stand-in for the Google VR SDK widgets (com.google.vr.sdk.widgets), which no registry serves: only
 * the members the project calls. The views are plain views with no GL rendering or stereo mode.
 */
package com.google.vr.sdk.widgets.common;

public class VrEventListener {
    public void onLoadSuccess() {
    }

    public void onLoadError(String errorMessage) {
    }
}
