/*
 * Turns views into bitmaps and bitmaps into files or size-limited JPEG bytes, and decodes files at
 * a reduced sample size. save writes a bitmap to a given file at quality 100. save2Album goes
 * through MediaStore on Android 10 and later, and otherwise through save followed by a media-scan
 * broadcast. compressBitmap2 and decodeSampleBitmapFromInputStream work on their own.
 */
package com.melrovan.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Draws the view at its laid-out size, over its background or white when it has none.
     */
    public static Bitmap view2Bitmap(View view) {
        // A view that has not been laid out has zero size, and createBitmap rejects zero, so such
        // a view gives a 1x1 bitmap.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        // The view draws its own background; the white fill only replaces the transparent default
        // when it has none.
        if (background == null) canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format) {
        if (src == null || src.isRecycled() || file == null) return false;
        File parent = file.getParentFile();
        // Missing parent folders are created first; if that fails, false is returned without
        // opening the file.
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try (OutputStream os = new FileOutputStream(file)) {
            return src.compress(format, 100, os);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Saves into the shared Pictures folder, in a sub folder named after the package. Returns the
     * file, or null on failure.
     */
    public static File save2Album(Bitmap src, Bitmap.CompressFormat format) {
        if (src == null || src.isRecycled()) return null;
        String pkg = Utils.getApp().getPackageName();
        // PNG gives png and WEBP gives webp from the format's name; JPEG is spelled jpg.
        String suffix = format == Bitmap.CompressFormat.JPEG ? "jpg" : format.name().toLowerCase();
        // The name is the current time in milliseconds plus _100, for example <millis>_100.jpg.
        String fileName = System.currentTimeMillis() + "_" + 100 + "." + suffix;
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), pkg);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + (suffix.equals("jpg") ? "jpeg" : suffix));
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + pkg);
            // IS_PENDING hides the entry from other apps while the bytes are written; it is set
            // back to 0 below once compress succeeds.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            ContentResolver resolver = Utils.getApp().getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) return null;
            try (OutputStream os = resolver.openOutputStream(uri)) {
                if (os == null || !src.compress(format, 100, os)) return null;
            } catch (Exception e) {
                return null;
            }
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(uri, values, null, null);
            // The returned file only names the Pictures/package location; on this path the data
            // was written through the content resolver.
            return new File(dir, fileName);
        }
        File file = new File(dir, fileName);
        if (!save(src, file, format)) return null;
        // Asks the media scanner to index the new file so it shows up in galleries.
        Utils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }

    /**
     * JPEG bytes of at most maxSizeKb kilobytes, lowering the quality and then the size until
     * they fit.
     */
    public static byte[] compressBitmap2(Bitmap bitmap, float maxSizeKb) {
        if (bitmap == null) return new byte[0];
        // For maxSizeKb 50 the limit is 51200 bytes; every quality from 100 down to 10, in steps
        // of 10, is tried before the size changes.
        long maxBytes = (long) (maxSizeKb * 1024);
        Bitmap current = bitmap;
        while (true) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            for (int quality = 100; quality >= 10; quality -= 10) {
                baos.reset();
                current.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                if (baos.size() <= maxBytes) return baos.toByteArray();
            }
            // At 1 pixel wide or high, further halving cannot help, so the quality-10 bytes are
            // returned even when they are over the limit.
            if (current.getWidth() <= 1 || current.getHeight() <= 1) return baos.toByteArray();
            // Halves each side, keeping at least 1 pixel, and retries the full quality sweep on
            // the smaller bitmap.
            current = Bitmap.createScaledBitmap(current, Math.max(current.getWidth() / 2, 1),
                    Math.max(current.getHeight() / 2, 1), true);
        }
    }

    /**
     * Decodes the file with the largest power-of-two sample size that keeps it at least
     * reqWidth x reqHeight.
     */
    public static Bitmap decodeSampleBitmapFromInputStream(File file, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            // Doubles while the next size still covers the request: 4000x3000 with a request of
            // 1000x750 stops at 4 and gives a 1000x750 bitmap. A zero or negative request keeps 1.
            while (options.outWidth / (sampleSize * 2) >= reqWidth
                    && options.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2;
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        // Returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }
}
