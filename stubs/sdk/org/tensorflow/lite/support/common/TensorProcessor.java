/*
 * Stand-in for TensorFlow Lite: applies its TensorOperators to a TensorBuffer in the order they
 * were added.
 */
package org.tensorflow.lite.support.common;

import java.util.ArrayList;
import java.util.List;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public class TensorProcessor {
    private final List<TensorOperator> operators;

    private TensorProcessor(List<TensorOperator> operators) {
        this.operators = operators;
    }

    public TensorBuffer process(TensorBuffer input) {
        TensorBuffer result = input;
        for (TensorOperator operator : operators) {
            result = operator.apply(result);
        }
        return result;
    }

    public static class Builder {
        private final List<TensorOperator> operators = new ArrayList<>();

        public Builder add(TensorOperator op) {
            operators.add(op);
            return this;
        }

        public TensorProcessor build() {
            return new TensorProcessor(new ArrayList<>(operators));
        }
    }
}
