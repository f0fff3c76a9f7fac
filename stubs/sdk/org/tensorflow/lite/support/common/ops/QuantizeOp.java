/*
 * Stand-in for TensorFlow Lite: quantizes floats, q = f / scale + zeroPoint (a NormalizeOp).
 */
package org.tensorflow.lite.support.common.ops;

public class QuantizeOp extends NormalizeOp {
    public QuantizeOp(float zeroPoint, float scale) {
        super(-zeroPoint * scale, scale);
    }
}
