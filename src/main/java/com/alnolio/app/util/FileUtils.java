/*
 * Adds up the bytes under the app's internal and external cache directories, formats that total as
 * B, KB, MB or GB, and clears both directories' contents. folderSize and deleteContents walk each
 * tree recursively. getTotalCacheSize and clearAllCache skip the external directory when it is
 * null. getPath turns a file Uri into its path, or a content Uri into the MediaStore DATA column
 * of its first row, and returns null when neither works.
 */
package com.alnolio.app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.math.BigDecimal;

/**
 * Cache size / clearing for the settings screen (the app's internal and external cache
 * directories), and the file path behind a picked content Uri.
 */
public class FileUtils {

    /**
     * The external cache directory is null when shared storage is unavailable, so only the
     * internal one counts then.
     */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            size += folderSize(external);
        }
        return formatSize(size);
    }

    /**
     * Only what is inside each cache directory is deleted; the two directories themselves stay in
     * place.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            deleteContents(external);
        }
    }

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Asks the provider for the DATA column alone. The cursor is closed by
            // try-with-resources, and any exception is printed and falls through to null.
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // getColumnIndex gives -1 when the provider does not return the DATA column,
                    // so that case also yields null.
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Also reached for any other scheme, an empty cursor or a failed query.
        return null;
    }

    /**
     * A missing file counts 0. A directory whose listFiles returns null adds nothing.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A directory's children are deleted first because File.delete fails on a
                // non-empty directory.
                deleteContents(child);
            }
            child.delete();
        }
    }

    /** Empty when there is nothing cached, else e.g. "512.00KB", "1.25MB". */
    private static String formatSize(long size) {
        // Examples: 0 gives "", 500 gives "500B", 1536 gives kb 1.5 and "1.50KB", and 3 * 1024 *
        // 1024 gives "3.00MB". Each unit is used only while the value in the next unit is below 1.
        if (size <= 0) {
            return "";
        }
        double kb = size / 1024d;
        if (kb < 1) {
            return size + "B";
        }
        double mb = kb / 1024d;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024d;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
