package com.netease.nim.uikit.common.media.imagepicker;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class Utils {

    /** Makes a new picture file visible in the gallery. */
    public static void galleryAddPic(Context context, File file) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
    }
}
