/*
 * Stand-in for photodraweeview (me.relex.photodraweeview), which no registry serves: only the members
 * the project calls. A Fresco SimpleDraweeView whose drawing goes through the Attacher's matrix:
 * pinch to scale (1x to 3x), drag to pan within the view, double tap to step the scale, single tap
 * reported to the view-tap listener. No fling or animated scaling.
 */
package me.relex.photodraweeview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
