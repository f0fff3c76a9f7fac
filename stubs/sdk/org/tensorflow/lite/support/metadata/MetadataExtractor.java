/*
 * Stand-in for TensorFlow Lite: reads the associated files packed in a model file. A model with
 * metadata carries them as a zip archive (after the model itself), so the model file is read as a
 * zip and the entry of that name is returned.
 */
package org.tensorflow.lite.support.metadata;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class MetadataExtractor {
    private final byte[] model;

    /**
     * Only copies the bytes from index 0, whatever the buffer's position; TensorFlow Lite's
     * extractor also parses the model and its metadata here.
     */
    public MetadataExtractor(ByteBuffer buffer) {
        ByteBuffer source = buffer.duplicate();
        source.rewind();
        model = new byte[source.remaining()];
        source.get(model);
    }

    public InputStream getAssociatedFile(String fileName) {
        // Goes through a temporary file; TensorFlow Lite reads the zip straight from the buffer in
        // memory.
        try {
            // ZipFile finds the archive from its end, so the model bytes before it are skipped.
            File file = File.createTempFile("model", ".zip");
            try {
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(model);
                }
                try (ZipFile zip = new ZipFile(file)) {
                    ZipEntry entry = zip.getEntry(fileName);
                    if (entry == null) {
                        throw new IllegalArgumentException("The file, " + fileName
                                + ", does not exist in the zip file.");
                    }
                    try (InputStream in = zip.getInputStream(entry)) {
                        ByteArrayOutputStream content = new ByteArrayOutputStream();
                        byte[] chunk = new byte[8192];
                        int read;
                        while ((read = in.read(chunk)) != -1) {
                            content.write(chunk, 0, read);
                        }
                        return new ByteArrayInputStream(content.toByteArray());
                    }
                }
            } finally {
                file.delete();
            }
        } catch (ZipException e) {
            throw new IllegalStateException("This model does not contain associated files, and is"
                    + " not a Zip file.", e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
