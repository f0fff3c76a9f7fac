/*
 * Stand-in for TensorFlow Lite: pairs labels, by position, with the values of a tensor whose one
 * labelled axis (the first not of size 1, else the last) has as many entries as there are labels.
 */
package org.tensorflow.lite.support.label;

import java.util.ArrayList;
import java.util.List;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public class TensorLabel {
    private final List<String> labels;
    private final TensorBuffer tensorBuffer;

    public TensorLabel(List<String> axisLabels, TensorBuffer tensorBuffer) {
        int[] shape = tensorBuffer.getShape();
        if (shape.length == 0) {
            throw new IllegalArgumentException("A scalar tensor has no axis to label.");
        }
        int axis = shape.length - 1;
        for (int i = 0; i < shape.length; i++) {
            if (shape[i] != 1) {
                axis = i;
                break;
            }
        }
        if (shape[axis] != axisLabels.size()) {
            throw new IllegalArgumentException("The number of labels (" + axisLabels.size()
                    + ") does not match the size of the labelled axis (" + shape[axis] + ").");
        }
        this.labels = new ArrayList<>(axisLabels);
        this.tensorBuffer = tensorBuffer;
    }

    public List<Category> getCategoryList() {
        float[] values = tensorBuffer.getFloatArray();
        if (values.length != labels.size()) {
            throw new IllegalStateException("getCategoryList() needs a tensor with only one axis"
                    + " larger than 1.");
        }
        List<Category> categories = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            categories.add(new Category(labels.get(i), values[i]));
        }
        return categories;
    }
}
