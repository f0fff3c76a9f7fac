/*
 * Stand-in for TensorFlow Lite: an operation on a TensorImage.
 */
package org.tensorflow.lite.support.image;

public interface ImageOperator {
    /**
     * Only apply is declared here; TensorFlow Lite's ImageOperator also declares methods for the
     * output width and height and for mapping a point back to the input image.
     */
    TensorImage apply(TensorImage image);
}
