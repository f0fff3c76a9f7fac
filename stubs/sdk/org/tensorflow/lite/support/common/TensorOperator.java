/*
 * Stand-in for TensorFlow Lite: an operation that turns one TensorBuffer into another.
 */
package org.tensorflow.lite.support.common;

import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public interface TensorOperator {
    TensorBuffer apply(TensorBuffer input);
}
