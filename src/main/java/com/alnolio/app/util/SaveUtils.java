package com.alnolio.app.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Saves a picture into the phone's album.
 */
public class SaveUtils {

    /** true when the bitmap was written to the album, under a name made from the current time. */
    public static Boolean saveBitmapToAlbum(Context context, Bitmap bitmap) {
        return ImageUtils.saveImageToGallery(context, bitmap, "IMG_" + System.currentTimeMillis());
    }
}
