/*
 * Stand-in for TensorFlow Lite: an RGB image held as a Bitmap or as a tensor of shape
 * [height, width, 3] (or [1, height, width, 3]), converted from one to the other when asked.
 */
package org.tensorflow.lite.support.image;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.nio.ByteBuffer;
import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

/**
 * Only Bitmap loads and RGB-shaped tensor loads exist here; TensorFlow Lite's TensorImage also
 * loads plain arrays and grayscale or YUV images by color space type.
 */
public class TensorImage {
    private final DataType dataType;
    private Bitmap bitmap;
    private TensorBuffer tensorBuffer;

    public TensorImage() {
        this(DataType.UINT8);
    }

    public TensorImage(DataType dataType) {
        if (dataType != DataType.UINT8 && dataType != DataType.FLOAT32) {
            throw new IllegalArgumentException("Illegal data type for TensorImage: " + dataType);
        }
        this.dataType = dataType;
    }

    public static TensorImage fromBitmap(Bitmap bitmap) {
        TensorImage image = new TensorImage();
        image.load(bitmap);
        return image;
    }

    public void load(Bitmap bitmap) {
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new IllegalArgumentException("Only supports loading ARGB_8888 bitmaps.");
        }
        this.bitmap = bitmap;
        this.tensorBuffer = null;
    }

    public void load(TensorBuffer buffer) {
        int[] shape = buffer.getShape();
        boolean rgb = (shape.length == 3 && shape[2] == 3)
                || (shape.length == 4 && shape[0] == 1 && shape[3] == 3);
        if (!rgb) {
            throw new IllegalArgumentException("The shape of an RGB image should be (h, w, c) or"
                    + " (1, h, w, c) with c = 3.");
        }
        this.tensorBuffer = buffer;
        this.bitmap = null;
    }

    public DataType getDataType() {
        return dataType;
    }

    /**
     * Before any load, this and the other getters fail with a NullPointerException on the null
     * tensorBuffer; TensorFlow Lite's TensorImage throws an IllegalStateException saying no image
     * has been loaded.
     */
    public int getWidth() {
        if (bitmap != null) {
            return bitmap.getWidth();
        }
        int[] shape = tensorBuffer.getShape();
        return shape[shape.length - 2];
    }

    public int getHeight() {
        if (bitmap != null) {
            return bitmap.getHeight();
        }
        int[] shape = tensorBuffer.getShape();
        return shape[shape.length - 3];
    }

    public Bitmap getBitmap() {
        if (bitmap != null) {
            return bitmap;
        }
        if (tensorBuffer.getDataType() != DataType.UINT8) {
            throw new IllegalStateException("TensorImage is holding a float-value image which is"
                    + " not able to convert to a Bitmap.");
        }
        int width = getWidth();
        int height = getHeight();
        float[] values = tensorBuffer.getFloatArray();
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.rgb((int) values[3 * i], (int) values[3 * i + 1],
                    (int) values[3 * i + 2]);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    public TensorBuffer getTensorBuffer() {
        if (tensorBuffer != null) {
            if (tensorBuffer.getDataType() == dataType) {
                return tensorBuffer;
            }
            TensorBuffer converted = TensorBuffer.createFixedSize(tensorBuffer.getShape(), dataType);
            converted.loadArray(tensorBuffer.getFloatArray());
            return converted;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] values = new float[pixels.length * 3];
        for (int i = 0; i < pixels.length; i++) {
            values[3 * i] = Color.red(pixels[i]);
            values[3 * i + 1] = Color.green(pixels[i]);
            values[3 * i + 2] = Color.blue(pixels[i]);
        }
        TensorBuffer buffer = TensorBuffer.createFixedSize(new int[]{height, width, 3}, dataType);
        buffer.loadArray(values);
        return buffer;
    }

    public ByteBuffer getBuffer() {
        return getTensorBuffer().getBuffer();
    }
}
