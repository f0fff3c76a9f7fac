/*
 * Static helpers for files on shared storage. They format a byte count for display, decide whether
 * the app must ask for storage access before changing a file, and delete a file together with its
 * media-store row.
 */
package com.zalvono.sylib.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.math.BigDecimal;
import java.math.MathContext;

/**
 * File helpers.
 */
public final class FileUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB", "PB", "EB"};

    private FileUtils() {
    }

    /**
     * A size for display in binary units with the given number of significant digits, e.g.
     * 1536 with 3 digits gives "1.50 KB".
     */
    public static String byteCountToDisplaySize(long size, int significantDigits) {
        // Below 1024 the exact count is shown with no decimals whatever significantDigits is, e.g.
        // 500 gives "500 B". Negative sizes also take this path.
        if (size < 1024) {
            return size + " " + UNITS[0];
        }
        int unit = 0;
        double value = size;
        // Divides by 1024 until the value is under 1024 or the last unit, EB, is reached.
        // Long.MAX_VALUE ends at about 8 EB.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Rounds to at least 1 significant digit. For 1536 the value is 1536 / 1024 = 1.5, which
        // stays 1.5 at 3 digits.
        BigDecimal rounded = new BigDecimal(value).round(new MathContext(Math.max(1, significantDigits)));
        // The scale pads the number to the requested digits. For 1.5 at 3 digits, log10 floors to
        // 0, so the scale is 2 and the text is "1.50". For 150.0 the scale is 0, giving "150".
        int scale = Math.max(0, significantDigits - 1 - (int) Math.floor(Math.log10(rounded.doubleValue())));
        return rounded.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + " " + UNITS[unit];
    }

    /**
     * Whether deleting or writing file needs the user to grant access first: on Android 11 and
     * later, files outside the app's own folders on shared storage need "all files access".
     */
    public static boolean isNeedGrantPermission(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // With all files access already granted, nothing more is needed.
            if (Environment.isExternalStorageManager()) {
                return false;
            }
            String path = file.getAbsolutePath();
            File ownFiles = context.getExternalFilesDir(null);
            // The parent of getExternalFilesDir is the app's own folder on shared storage, and any
            // path starting with it needs no grant. A null folder, with shared storage
            // unavailable, reports that a grant is needed.
            return ownFiles == null || !path.startsWith(ownFiles.getParentFile().getAbsolutePath());
        }
        // Before Android 11 the write-storage permission alone decides.
        return context.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Deletes file and removes it from the media store. Returns whether the file is gone.
     */
    public static boolean deleteFile(Context context, File file) {
        // A file that was already missing counts as deleted, so its media-store row is still
        // removed.
        boolean deleted = file.delete() || !file.exists();
        if (deleted) {
            try {
                Uri uri = MediaStore.Files.getContentUri("external");
                // Removes the media-store row whose DATA column holds the file's absolute path.
                // Any failure here is ignored and does not change the result.
                context.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?",
                        new String[]{file.getAbsolutePath()});
            } catch (Exception ignored) {
            }
        }
        return deleted;
    }
}
