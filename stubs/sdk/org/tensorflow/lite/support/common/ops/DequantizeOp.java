/*
 * Stand-in for TensorFlow Lite: dequantizes values, f = (q - zeroPoint) * scale (a NormalizeOp).
 */
package org.tensorflow.lite.support.common.ops;

public class DequantizeOp extends NormalizeOp {
    public DequantizeOp(float zeroPoint, float scale) {
        super(zeroPoint, 1 / scale);
    }
}
