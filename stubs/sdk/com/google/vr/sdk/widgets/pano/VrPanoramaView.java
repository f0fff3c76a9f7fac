/*
 * Stand-in for the Google VR SDK widgets (com.google.vr.sdk.widgets), which no registry serves: only
 * the members the project calls. The views are plain views with no GL rendering or stereo mode.
 */
package com.google.vr.sdk.widgets.pano;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import com.google.vr.sdk.widgets.common.VrWidgetRenderer;
import com.google.vr.sdk.widgets.common.VrWidgetView;

/** Shows the loaded panorama flat (centre-cropped) and reports the load to its listener. */
public class VrPanoramaView extends VrWidgetView {
    public static class Options {
    }

    /** Read by name through reflection in the project. */
    private final VrWidgetRenderer renderer = new VrWidgetRenderer();
    private final ImageView mImageView;
    private VrPanoramaEventListener mEventListener;

    public VrPanoramaView(Context context) {
        this(context, null);
    }

    public VrPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEventListener(VrPanoramaEventListener listener) {
        mEventListener = listener;
    }

    /**
     * The options argument is ignored and the bitmap is shown flat, whereas the Google VR SDK
     * reads its input type to map a mono or over-under stereo image onto a sphere.
     */
    public void loadImageFromBitmap(Bitmap bitmap, Options options) {
        mImageView.setImageBitmap(bitmap);
        post(() -> {
            if (mEventListener != null) {
                mEventListener.onLoadSuccess();
            }
        });
    }

    @Override
    public void shutdown() {
        super.shutdown();
        mImageView.setImageDrawable(null);
    }
}
