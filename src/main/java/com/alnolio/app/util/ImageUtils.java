/*
 * Renders views into ARGB_8888 bitmaps and writes a bitmap as a JPEG into the shared image
 * collection through MediaStore. Both screenshot paths go through draw, which can paint white
 * first.
 */
package com.alnolio.app.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.io.OutputStream;

/**
 * Screenshots of views (a whole scroll view, a web view) and saving a picture to the gallery.
 */
public class ImageUtils {

    /**
     * Inserts a MediaStore row named name + ".jpg", then writes the bitmap into it at JPEG quality
     * 100. Returns false for a null bitmap, a failed insert, a null stream, a failed compress or
     * any exception.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        // try-with-resources closes the stream even when compress throws.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static Bitmap scrollViewScreenShot(NestedScrollView scrollView) {
        return scrollViewScreenShot(scrollView, false);
    }

    /** The whole content of the scroll view; whiteBackground paints white under transparent parts. */
    public static Bitmap scrollViewScreenShot(NestedScrollView scrollView, boolean whiteBackground) {
        // Summing the children's heights covers the whole scrollable content, not just the visible
        // part. For example, a 1920 px tall child gives a 1920 px bitmap inside an 800 px tall
        // scroll view.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        return draw(scrollView, scrollView.getWidth(), height, whiteBackground);
    }

    public static Bitmap shareWxViewBp(View view) {
        return draw(view, view.getWidth(), view.getHeight(), true);
    }

    private static Bitmap draw(View view, int width, int height, boolean whiteBackground) {
        // createBitmap rejects a width or height of 0, so a view not yet laid out still gets a 1x1
        // bitmap instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (whiteBackground) {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }
}
