/*
 * Stand-in for TensorFlow Lite: applies its ImageOperators and TensorOperators to a TensorImage in
 * the order they were added; a TensorOperator works on the image's tensor.
 */
package org.tensorflow.lite.support.image;

import java.util.ArrayList;
import java.util.List;
import org.tensorflow.lite.support.common.TensorOperator;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public class ImageProcessor {
    private final List<ImageOperator> operators;

    private ImageProcessor(List<ImageOperator> operators) {
        this.operators = operators;
    }

    public TensorImage process(TensorImage image) {
        TensorImage result = image;
        for (ImageOperator operator : operators) {
            result = operator.apply(result);
        }
        return result;
    }

    public static class Builder {
        private final List<ImageOperator> operators = new ArrayList<>();

        public Builder add(ImageOperator op) {
            operators.add(op);
            return this;
        }

        public Builder add(TensorOperator op) {
            operators.add(image -> {
                TensorBuffer buffer = op.apply(image.getTensorBuffer());
                TensorImage result = new TensorImage(buffer.getDataType());
                result.load(buffer);
                return result;
            });
            return this;
        }

        public ImageProcessor build() {
            return new ImageProcessor(new ArrayList<>(operators));
        }
    }
}
