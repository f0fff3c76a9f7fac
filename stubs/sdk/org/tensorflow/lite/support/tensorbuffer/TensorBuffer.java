/*
 * Stand-in for TensorFlow Lite: a fixed-size tensor of FLOAT32 or UINT8 values held in a
 * native-order ByteBuffer, with its shape.
 */
package org.tensorflow.lite.support.tensorbuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import org.tensorflow.lite.DataType;

public class TensorBuffer {
    private final DataType dataType;
    private int[] shape;
    private ByteBuffer buffer;

    private TensorBuffer(int[] shape, DataType dataType) {
        this.dataType = dataType;
        allocate(shape);
    }

    public static TensorBuffer createFixedSize(int[] shape, DataType dataType) {
        if (shape == null || dataType == null) {
            throw new NullPointerException("Shape and data type cannot be null.");
        }
        return new TensorBuffer(shape, dataType);
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public DataType getDataType() {
        return dataType;
    }

    public int[] getShape() {
        return Arrays.copyOf(shape, shape.length);
    }

    public int getFlatSize() {
        return flatSize(shape);
    }

    public float[] getFloatArray() {
        ByteBuffer source = buffer.duplicate().order(buffer.order());
        source.rewind();
        float[] values = new float[getFlatSize()];
        for (int i = 0; i < values.length; i++) {
            values[i] = dataType == DataType.FLOAT32 ? source.getFloat() : source.get() & 0xff;
        }
        return values;
    }

    public void loadArray(float[] src) {
        loadArray(src, shape);
    }

    public void loadArray(float[] src, int[] shape) {
        if (src.length != flatSize(shape)) {
            throw new IllegalArgumentException("The size of the array to be loaded does not match"
                    + " the specified shape.");
        }
        // Reallocates to the given shape even though the buffer is fixed-size, so any shape with a
        // matching size loads and a ByteBuffer got earlier from getBuffer is left behind;
        // TensorFlow Lite's fixed-size buffer rejects a different shape and keeps its buffer.
        allocate(shape);
        for (float value : src) {
            if (dataType == DataType.FLOAT32) {
                buffer.putFloat(value);
            } else {
                buffer.put((byte) Math.max(Math.min(value, 255f), 0f));
            }
        }
        buffer.rewind();
    }

    private void allocate(int[] newShape) {
        for (int dim : newShape) {
            if (dim < 0) {
                throw new IllegalArgumentException("Values in TensorBuffer shape should be"
                        + " non-negative.");
            }
        }
        shape = Arrays.copyOf(newShape, newShape.length);
        buffer = ByteBuffer.allocateDirect(flatSize(shape) * dataType.byteSize())
                .order(ByteOrder.nativeOrder());
    }

    private static int flatSize(int[] shape) {
        int size = 1;
        for (int dim : shape) {
            size *= dim;
        }
        return size;
    }
}
