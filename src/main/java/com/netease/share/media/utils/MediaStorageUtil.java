/*
 * Static helpers that delegate to the MediaExternalStorage singleton for read and write paths,
 * storage readiness and free-space checks, plus a direct StatFs query of disk size. init passes
 * the context and string to that singleton, which every other method except getDiskInfo uses. The
 * write-path route also creates the parent directory of the returned path.
 */
package com.netease.share.media.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Pair;

import java.io.File;

public class MediaStorageUtil {
    public static final long K = 1024L;
    public static final long M = 1024L * 1024L;

    /**
     * 40 × 1,048,576 = 41,943,040 bytes.
     */
    static final long THRESHOLD_MIN_SPACE = 40 * M;
    private static final long THRESHOLD_WARNING_SPACE = 200 * M;

    public static void init(Context context, String str) {
        MediaExternalStorage.getInstance().init(context, str);
    }

    public static String getWritePath(String str, MediaStorageType mediaStorageType) {
        return getWritePath(null, str, mediaStorageType, false);
    }

    /**
     * Returns null for an empty path. Only the parent directory is created, never the file: for a
     * path like /a/b/c.jpg, /a/b is created if it is missing.
     */
    private static String getWritePath(Context context, String str, MediaStorageType mediaStorageType, boolean withContext) {
        String writePath = MediaExternalStorage.getInstance().getWritePath(str, mediaStorageType);
        if (TextUtils.isEmpty(writePath)) {
            return null;
        }
        File parentFile = new File(writePath).getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
        }
        return writePath;
    }

    public static boolean isExternalStorageExist() {
        return MediaExternalStorage.getInstance().isSdkStorageReady();
    }

    public static boolean hasEnoughSpaceForWrite(MediaStorageType type) {
        if (!MediaExternalStorage.getInstance().isSdkStorageReady()) {
            return false;
        }
        // Compares the available external bytes with the minimum size declared by the media type,
        // and reports false whenever the storage is not ready.
        return MediaExternalStorage.getInstance().getAvailableExternalSize() >= type.getStorageMinSize();
    }

    public static String getReadPath(String str, MediaStorageType mediaStorageType) {
        return MediaExternalStorage.getInstance().getReadPath(str, mediaStorageType);
    }

    public static String getWritePath(Context context, String str, MediaStorageType mediaStorageType) {
        return getWritePath(context, str, mediaStorageType, true);
    }

    public static String getDirectoryByDirType(MediaStorageType dirType) {
        return MediaExternalStorage.getInstance().getDirectoryByDirType(dirType);
    }

    public static String getRootPath() {
        return MediaExternalStorage.getInstance().getSdkStorageRoot();
    }

    /**
     * Returns the pair (total, available) in bytes for the primary external storage directory, not
     * the singleton's root. For example, 4096-byte blocks × 1,000,000 blocks gives 4,096,000,000
     * bytes.
     */
    public static Pair<Long, Long> getDiskInfo() {
        String path = Environment.getExternalStorageDirectory().getPath();
        StatFs statFs = new StatFs(path);
        long blockSizeLong = statFs.getBlockSizeLong();
        long blockCountLong = statFs.getBlockCountLong();
        long availableBlocksLong = statFs.getAvailableBlocksLong();
        return new Pair<>(Long.valueOf(blockCountLong * blockSizeLong), Long.valueOf(availableBlocksLong * blockSizeLong));
    }
}
