package com.alnolio.app.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * SD card / cache directory of the app: the root given at start-up (the IM cache path), or the
 * app's own cache directory when none is given.
 */
public class StorageUtil {
    public static void init(Context context, String path) {
        File root = TextUtils.isEmpty(path) ? context.getCacheDir() : new File(path);
        if (!root.exists()) {
            root.mkdirs();
        }
    }
}
