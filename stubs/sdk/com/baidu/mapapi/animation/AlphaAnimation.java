/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members the
 * project calls. The map is a plain view that keeps its status, overlays and listeners; it draws no tiles.
 */
package com.baidu.mapapi.animation;

public class AlphaAnimation extends Animation {
    private final float mFromAlpha;
    private final float mToAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        mFromAlpha = fromAlpha;
        mToAlpha = toAlpha;
    }
}
