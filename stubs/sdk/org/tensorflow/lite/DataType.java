/*
 * Stand-in for TensorFlow Lite: the element types of a tensor (org.tensorflow.lite.DataType), with
 * the two the project's model and images use.
 */
package org.tensorflow.lite;

public enum DataType {
    FLOAT32(4),
    UINT8(1);

    private final int byteSize;

    DataType(int byteSize) {
        this.byteSize = byteSize;
    }

    public int byteSize() {
        return byteSize;
    }
}
