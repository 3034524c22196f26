/*
 * Image and video helpers: reading an image's size from its header, and saving a video frame as a
 * JPEG through save, which turns any failure into false.
 */
package com.netease.nim.uikit.common.util.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class BitmapDecoder {

    /** Width and height of an image file without decoding its pixels; null if unreadable. */
    public static int[] decodeBound(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // With inJustDecodeBounds no bitmap is made; BitmapFactory leaves width and height at -1
        // when the file cannot be decoded.
        if (options.outWidth < 0 || options.outHeight < 0) {
            return null;
        }
        return new int[]{options.outWidth, options.outHeight};
    }

    /** Saves the first frame of a video as JPEG at thumbPath. */
    public static boolean extractThumbnail(String videoPath, String thumbPath) {
        if (videoPath == null || thumbPath == null) {
            return false;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime();
            return frame != null && save(frame, thumbPath, Bitmap.CompressFormat.JPEG);
        } catch (Exception e) {
            return false;
        } finally {
            try {
                // Released in finally so the retriever's native resources are freed on every path;
                // a failing release is ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            // The result is not checked: if the folders cannot be made, opening the stream throws
            // and save returns false.
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 85; try-with-resources closes the stream even when compress fails.
            return bitmap.compress(format, 85, out);
        } catch (Exception e) {
            return false;
        }
    }
}
