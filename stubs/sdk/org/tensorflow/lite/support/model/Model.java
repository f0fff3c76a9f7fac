/*
 * Stand-in for TensorFlow Lite: a model file loaded from the app's assets. There is no inference
 * engine here: run() leaves the outputs as they are. The single output has the shape
 * [1, number of labels], the labels being the model's associated labels.txt.
 */
package org.tensorflow.lite.support.model;

import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.Map;
import org.tensorflow.lite.support.common.FileUtil;
import org.tensorflow.lite.support.metadata.MetadataExtractor;

public class Model {
    private final ByteBuffer data;

    private Model(ByteBuffer data) {
        this.data = data;
    }

    /**
     * The options are ignored and the asset is copied into a read-only heap buffer; TensorFlow
     * Lite's Model memory-maps the file and builds an interpreter from those options.
     */
    public static Model createModel(Context context, String modelPath, Options options)
            throws IOException {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(modelPath)) {
            byte[] chunk = new byte[8192];
            int read;
            while ((read = in.read(chunk)) != -1) {
                content.write(chunk, 0, read);
            }
        }
        return new Model(ByteBuffer.wrap(content.toByteArray()).asReadOnlyBuffer());
    }

    public ByteBuffer getData() {
        return data;
    }

    public int[] getOutputTensorShape(int outputIndex) {
        if (outputIndex != 0) {
            throw new IllegalArgumentException("The model has one output; no output " + outputIndex);
        }
        try {
            return new int[]{1, FileUtil.loadLabels(
                    new MetadataExtractor(data).getAssociatedFile("labels.txt")).size()};
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void run(Object[] inputs, Map<Integer, Object> outputs) {
    }

    public void close() {
    }

    public static class Options {
        private Options() {
        }

        public static class Builder {
            public Options build() {
                return new Options();
            }
        }
    }
}
