/*
 * Stand-in for TensorFlow Lite: scales the image to the target size with the platform's
 * Bitmap.createScaledBitmap (filtered for BILINEAR).
 */
package org.tensorflow.lite.support.image.ops;

import android.graphics.Bitmap;
import org.tensorflow.lite.support.image.ImageOperator;
import org.tensorflow.lite.support.image.TensorImage;

public class ResizeOp implements ImageOperator {
    public enum ResizeMethod {
        BILINEAR,
        NEAREST_NEIGHBOR
    }

    private final int targetHeight;
    private final int targetWidth;
    private final boolean useBilinear;

    public ResizeOp(int targetHeight, int targetWidth, ResizeMethod resizeMethod) {
        this.targetHeight = targetHeight;
        this.targetWidth = targetWidth;
        this.useBilinear = resizeMethod == ResizeMethod.BILINEAR;
    }

    @Override
    public TensorImage apply(TensorImage image) {
        Bitmap scaled = Bitmap.createScaledBitmap(image.getBitmap(), targetWidth, targetHeight,
                useBilinear);
        image.load(scaled);
        return image;
    }
}
