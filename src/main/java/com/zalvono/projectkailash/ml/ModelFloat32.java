package com.zalvono.projectkailash.ml;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.common.FileUtil;
import org.tensorflow.lite.support.common.TensorProcessor;
import org.tensorflow.lite.support.common.ops.CastOp;
import org.tensorflow.lite.support.common.ops.DequantizeOp;
import org.tensorflow.lite.support.common.ops.NormalizeOp;
import org.tensorflow.lite.support.common.ops.QuantizeOp;
import org.tensorflow.lite.support.image.ImageProcessor;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.image.ops.ResizeOp;
import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.support.label.TensorLabel;
import org.tensorflow.lite.support.metadata.MetadataExtractor;
import org.tensorflow.lite.support.model.Model;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

/**
 * Wraps the "model_float32.tflite" classifier. Instances own the interpreter and must be released
 * with close().
 */
public final class ModelFloat32 {
    private final Model model;

    /**
     * Hold the size of the last image passed to process(TensorImage); process(TensorBuffer) leaves
     * them unchanged.
     */
    private int imageHeight;

    private int imageWidth;

    private final List<String> labels;

    private final ImageProcessor imageProcessor;

    private final TensorProcessor probabilityPostProcessor;

    /**
     * Each inference gets its own Outputs, so results from an earlier call are not overwritten by
     * a later one.
     */
    public class Outputs {

        private TensorBuffer probability;

        private Outputs(Model model) {
            // Allocates the probability buffer from the output tensor shape.
            probability = TensorBuffer.createFixedSize(model.getOutputTensorShape(0),
                                                    DataType.FLOAT32);
        }

        /**
        * Gets the probability as a list of labelled categories.
        */
        @SuppressWarnings("unused")
        public List<Category> getProbabilityAsCategoryList() {
            // Labels are paired with output entries by position, so labels.txt must list classes
            // in the model's output order.
            return new TensorLabel(labels,
                    probabilityPostProcessor.process(probability)).getCategoryList();
        }

        /**
        * Gets the probability as a TensorBuffer.
        */
        public TensorBuffer getProbabilityAsTensorBuffer() {
            return probabilityPostProcessor.process(probability);
        }

        /**
        * Gets the buffer for model predictions.
        */
        private Map<Integer, Object> getBuffer() {
            // Key 0 is the model's single output index; model.run writes the probabilities
            // straight into this buffer.
            Map<Integer, Object> outputs = new HashMap<>();
            outputs.put(0, probability.getBuffer());
            return outputs;
        }
    }

    /**
     * Creates interpreter and loads associated files if needed.
     *
     * @throws IOException if an I/O error occurs when loading the tflite model.
     */
    private ModelFloat32(Context context, Model.Options options)
            throws IOException {
        // Loads the model from app assets; a missing or unreadable file surfaces as the
        // IOException.
        model = Model.createModel(context, "model_float32.tflite", options);

        // Reads the metadata packed into the model file, which carries the label list.
        MetadataExtractor metadataExtractor = new MetadataExtractor(model.getData());

        // Creates the pre-processor for the input image.
        imageProcessor = new ImageProcessor.Builder()
                .add(new ResizeOp(395, 395, ResizeOp.ResizeMethod.NEAREST_NEIGHBOR))
                .add(new NormalizeOp(new float[]{127.5f}, new float[]{127.5f}))
                .add(new QuantizeOp(0f, 0f))
                .add(new CastOp(DataType.FLOAT32))
                .build();

        // Creates the post-processor for the output probability.
        probabilityPostProcessor = new TensorProcessor.Builder()
                .add(new DequantizeOp(0f, 0f))
                .add(new NormalizeOp(new float[]{0f}, new float[]{1f}))
                .build();

        InputStream inputStream;
        // labels.txt must be attached to the model metadata; labels are read once here and reused
        // for every inference.
        inputStream = metadataExtractor.getAssociatedFile("labels.txt");
        labels = FileUtil.loadLabels(inputStream);
    }

    /**
     * Creates interpreter and loads associated files if needed.
     *
     * @throws IOException if an I/O error occurs when loading the tflite model.
     */
    public static ModelFloat32 newInstance(Context context) throws IOException {
        return new ModelFloat32(context, new Model.Options.Builder().build());
    }

    /**
     * Creates interpreter and loads associated files if needed, with the given options.
     *
     * @throws IOException if an I/O error occurs when loading the tflite model.
     */
    public static ModelFloat32 newInstance(Context context, Model.Options options)
            throws IOException {
        return new ModelFloat32(context, options);
    }

    /**
     * Runs model inference and returns the classification results.
     *
     * @param image input image; it is preprocessed to fit model requirements.
     */
    public Outputs process(TensorImage image) {
        // Records the original size before preprocessing replaces it with the 395x395 input.
        imageHeight = image.getHeight();
        imageWidth = image.getWidth();
        // Pre-processes the image as the requirement of the model.
        TensorImage tensor = imageProcessor.process(image);

        Outputs outputs = new Outputs(model);
        // Input index 0 receives the preprocessed tensor. The result lands in the buffer that the
        // Outputs object allocated.
        model.run(new Object[]{tensor.getBuffer()}, outputs.getBuffer());
        return outputs;
    }

    /**
     * Releases the interpreter; no process call should follow.
     */
    public void close() {
        model.close();
    }

    /**
     * Runs model inference and returns the classification results directly.
     *
     * @param tensorBuffer with type FLOAT32
     */
    public Outputs process(TensorBuffer tensorBuffer) {
        // Skips preprocessing entirely. The caller must supply data already resized to 395x395 and
        // normalized to -1..1 in FLOAT32, matching the input shape.
        Outputs outputs = new Outputs(model);
        model.run(new Object[]{tensorBuffer.getBuffer()}, outputs.getBuffer());
        return outputs;
    }
}
