/*
 * Stand-in for tiffbitmapfactory (org.beyka.tiffbitmapfactory), which no registry serves: only the
 * members the project calls. It has no TIFF codec of its own: it decodes from the start of the file
 * with the platform's BitmapFactory (which reads TIFF-based DNG where the platform can) and throws
 * IOException when that gives no bitmap.
 */
package org.beyka.tiffbitmapfactory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import java.io.IOException;

public class TiffBitmapFactory {
    public static Bitmap decodeFileDescriptor(int fileDescriptor) throws IOException {
        try (ParcelFileDescriptor pfd = ParcelFileDescriptor.fromFd(fileDescriptor)) {
            Os.lseek(pfd.getFileDescriptor(), 0, OsConstants.SEEK_SET);
            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor());
            if (bitmap == null) {
                throw new IOException("No decoder for this TIFF image");
            }
            return bitmap;
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
    }
}
