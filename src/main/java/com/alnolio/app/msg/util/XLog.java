package com.alnolio.app.msg.util;

import android.util.Log;

/**
 * Log calls of the IM screens. The tag is a string or any object (its class name is used); the
 * one-argument forms log under "XLog".
 */
public class XLog {
    private static final String TAG = "XLog";

    private static String tag(Object tag) {
        if (tag == null) {
            return TAG;
        }
        return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
    }

    public static void i(Object tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void d(Object tag, String msg) {
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void e(Object tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
