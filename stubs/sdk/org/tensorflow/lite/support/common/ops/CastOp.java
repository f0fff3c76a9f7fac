/*
 * Stand-in for TensorFlow Lite: converts a tensor to FLOAT32 or UINT8 (UINT8 values are clamped to
 * 0..255).
 */
package org.tensorflow.lite.support.common.ops;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.common.TensorOperator;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public class CastOp implements TensorOperator {
    private final DataType destinationType;

    public CastOp(DataType destinationType) {
        if (destinationType != DataType.UINT8 && destinationType != DataType.FLOAT32) {
            throw new IllegalArgumentException("Unsupported destination type: " + destinationType);
        }
        this.destinationType = destinationType;
    }

    @Override
    public TensorBuffer apply(TensorBuffer input) {
        if (input.getDataType() == destinationType) {
            return input;
        }
        TensorBuffer output = TensorBuffer.createFixedSize(input.getShape(), destinationType);
        output.loadArray(input.getFloatArray());
        return output;
    }
}
