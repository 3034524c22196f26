/*
 * Prepares local images for sending and display. getScaledImageFileWithMD5 and makeThumbnail both
 * go through decodeScaled, which decodes a file no larger than needed and caps its longer edge,
 * and then save the bitmap into a folder under the app cache that cacheDir creates. The scaled
 * copy is named after md5 of the source file, so the same source always maps to the same output
 * path. getThumbnailDisplaySize only computes sizes and reads no files.
 */
package com.netease.nim.uikit.common.util.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.netease.nim.uikit.api.NimUIKit;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class ImageUtil {

    /**
     * Longest edge, in pixels, of the scaled copy written by getScaledImageFileWithMD5.
     */
    private static final int MAX_EDGE = 1280;
    /**
     * Longest edge, in pixels, of the copy written by makeThumbnail.
     */
    private static final int THUMB_EDGE = 350;

    /**
     * Plain mutable pair of pixel sizes returned by getThumbnailDisplaySize.
     */
    public static class ImageSize {
        public int width;
        public int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Matches "gif" in any letter case; null gives false.
     */
    public static boolean isGif(String extension) {
        return extension != null && "gif".equalsIgnoreCase(extension);
    }

    /**
     * Display size of a thumbnail: the longer edge fits maxEdge, the shorter one is at least
     * minEdge (then the longer edge is capped at maxEdge too).
     */
    public static ImageSize getThumbnailDisplaySize(float srcWidth, float srcHeight, float maxEdge, float minEdge) {
        // A missing or non-positive source size gives a square of minEdge, cast to int.
        if (srcWidth <= 0 || srcHeight <= 0) {
            return new ImageSize((int) minEdge, (int) minEdge);
        }
        // One factor fits both edges inside maxEdge, and it can be above 1, so small images are
        // enlarged. For example, 100x50 with maxEdge 400 gives a scale of 4, which makes 400x200.
        float scale = Math.min(maxEdge / srcWidth, maxEdge / srcHeight);
        float width = srcWidth * scale;
        float height = srcHeight * scale;
        // When the short edge is too small, both edges are scaled up so the short one reaches
        // minEdge, and each is then capped at maxEdge, which gives up the aspect ratio. For
        // example, 4000x500 with max 400 and min 100 first becomes 400x50; up is 2, so the result
        // is min(800,400) x 100 = 400x100.
        if (Math.min(width, height) < minEdge) {
            float up = minEdge / Math.min(width, height);
            width = Math.min(width * up, maxEdge);
            height = Math.min(height * up, maxEdge);
        }
        return new ImageSize((int) width, (int) height);
    }

    /**
     * A copy of the image scaled down to at most 1280 px on its longer edge, named by the MD5 of
     * its content (GIFs are kept as they are); null if the file cannot be read.
     */
    public static File getScaledImageFileWithMD5(File imageFile, String extension) {
        // A null or missing file gives null before any decoding.
        if (imageFile == null || !imageFile.exists()) {
            return null;
        }
        // GIFs are returned as the same File, unscaled and not copied, so their animation is kept.
        if (isGif(extension)) {
            return imageFile;
        }
        // Returns null when the file cannot be decoded as an image.
        Bitmap bitmap = decodeScaled(imageFile.getPath(), MAX_EDGE);
        if (bitmap == null) {
            return null;
        }
        // A null or empty extension falls back to "jpg" for the output file name.
        String ext = extension == null || extension.isEmpty() ? "jpg" : extension;
        // The name is the hash of the source file's bytes, not of the scaled output. Sending the
        // same source twice therefore writes to the same path and replaces the earlier copy.
        File out = new File(cacheDir("image"), md5(imageFile) + "." + ext);
        // Only "png", in any case, is written as PNG. Every other extension is written with JPEG
        // compression.
        boolean png = "png".equalsIgnoreCase(ext);
        return BitmapDecoder.save(bitmap, out.getPath(), png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG)
                ? out : null;
    }

    /** Writes a small copy of the image under the cache "thumb" folder with the same name. */
    public static File makeThumbnail(File imageFile) {
        // The result is capped at THUMB_EDGE on its longer edge. Null is returned when decoding or
        // saving fails.
        Bitmap bitmap = decodeScaled(imageFile.getPath(), THUMB_EDGE);
        if (bitmap == null) {
            return null;
        }
        // The thumbnail keeps the source's file name, so two sources with the same name share one
        // thumbnail path.
        File out = new File(cacheDir("thumb"), imageFile.getName());
        return BitmapDecoder.save(bitmap, out.getPath(), Bitmap.CompressFormat.JPEG) ? out : null;
    }

    private static Bitmap decodeScaled(String path, int maxEdge) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the image size, without pixels, so the sample size can be
        // chosen before memory is spent on the full image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Non-positive sizes mean the file could not be read as an image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // Doubles the sample size while the next halving still leaves the longer edge at or above
        // maxEdge, so the decoded image is never smaller than maxEdge. For example, 5000 px with
        // maxEdge 1280: 5000/2 = 2500 ≥ 1280 gives sample 2, then 5000/4 = 1250 < 1280 stops, so
        // the decode is about 2500 px.
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxEdge) {
            sample *= 2;
        }
        // The second pass decodes the pixels with the chosen power-of-two sample.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // Sampling only comes near the target, so an exact scale follows. An image already within
        // maxEdge is returned as decoded.
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= maxEdge) {
            return bitmap;
        }
        // Continuing the example, 1280/2500 = 0.512 turns a 2500x1500 decode into 1280x768, with
        // filtering on.
        float scale = (float) maxEdge / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    private static File cacheDir(String name) {
        // Folder "uikit/<name>" inside the app's cache directory, created if absent. Call it only
        // after NimUIKit has a context.
        File dir = new File(NimUIKit.getContext().getCacheDir(), "uikit/" + name);
        dir.mkdirs();
        return dir;
    }

    private static String md5(File file) {
        // The stream is closed by try-with-resources, whether reading ends normally or by an
        // exception.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            // Reads in 8 KB chunks until read reports the end, so large files are hashed without
            // being loaded whole.
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each digest byte becomes two lowercase hex digits, giving a 32-character name.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // When the file cannot be read or hashed, the name falls back to the decimal hash code
            // of the path. That value can be negative.
            return String.valueOf(file.getPath().hashCode());
        }
    }
}
