/*
 * Stand-in for TensorFlow Lite: (value - mean) / stddev, per channel when several means are given
 * (the channel is the last axis). A mean of 0 with a stddev of 1 leaves the tensor as it is.
 */
package org.tensorflow.lite.support.common.ops;

import java.util.Arrays;
import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.common.TensorOperator;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public class NormalizeOp implements TensorOperator {
    private final float[] mean;
    private final float[] stddev;
    private final boolean isIdentityOp;

    public NormalizeOp(float mean, float stddev) {
        // A zero mean with a zero or infinite stddev (an unset quantization) normalizes nothing.
        this(new float[]{mean},
                new float[]{mean == 0f && (stddev == 0f || Float.isInfinite(stddev)) ? 1f : stddev});
    }

    public NormalizeOp(float[] mean, float[] stddev) {
        if (mean == null || stddev == null) {
            throw new NullPointerException("Mean and stddev cannot be null.");
        }
        if (mean.length != stddev.length || mean.length == 0) {
            throw new IllegalArgumentException("Mean and stddev need the same, non-zero number of"
                    + " channels.");
        }
        this.mean = Arrays.copyOf(mean, mean.length);
        this.stddev = Arrays.copyOf(stddev, stddev.length);
        boolean identity = true;
        for (int i = 0; i < mean.length; i++) {
            if (stddev[i] == 0f) {
                throw new IllegalArgumentException("Stddev cannot be zero.");
            }
            if (mean[i] != 0f || stddev[i] != 1f) {
                identity = false;
            }
        }
        isIdentityOp = identity;
    }

    @Override
    public TensorBuffer apply(TensorBuffer input) {
        if (isIdentityOp) {
            return input;
        }
        int[] shape = input.getShape();
        int channels = mean.length;
        if (channels > 1 && (shape.length == 0 || shape[shape.length - 1] != channels)) {
            throw new IllegalArgumentException("The last dimension of the tensor does not match the"
                    + " number of channels.");
        }
        float[] values = input.getFloatArray();
        for (int i = 0; i < values.length; i++) {
            values[i] = (values[i] - mean[i % channels]) / stddev[i % channels];
        }
        TensorBuffer output = TensorBuffer.createFixedSize(shape, DataType.FLOAT32);
        output.loadArray(values, shape);
        return output;
    }
}
