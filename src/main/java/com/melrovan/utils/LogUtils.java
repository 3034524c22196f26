/*
 * Formats any number of values into one message and writes it to logcat at debug, info or error
 * priority through log.
 */
package com.melrovan.utils;

import android.util.Log;

/**
 * Logcat helpers. Without a tag the calling class's simple name is used.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, null, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, null, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, null, contents);
    }

    public static void iTag(String tag, Object... contents) {
        log(Log.INFO, tag, contents);
    }

    public static void eTag(String tag, Object... contents) {
        log(Log.ERROR, tag, contents);
    }

    private static void log(int priority, String tag, Object... contents) {
        if (tag == null || tag.trim().isEmpty()) tag = callerTag();
        Log.println(priority, tag, body(contents));
    }

    private static String body(Object... contents) {
        if (contents == null) return "null";
        // One value is printed as is; several become lines such as args[0] = a and args[1] = b; no
        // values give an empty message.
        if (contents.length == 1) return String.valueOf(contents[0]);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            if (i > 0) sb.append('\n');
            sb.append("args[").append(i).append("] = ").append(contents[i]);
        }
        return sb.toString();
    }

    private static String callerTag() {
        // The first frames belong to callerTag, log and the public method, all in LogUtils, so the
        // first other frame is the caller.
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String name = element.getClassName();
            if (name.equals(LogUtils.class.getName())) continue;
            name = name.substring(name.lastIndexOf('.') + 1);
            int inner = name.indexOf('$');
            // A class such as pkg.Foo$1 gives Foo, so inner and anonymous classes log under their
            // outer class.
            return inner > 0 ? name.substring(0, inner) : name;
        }
        return "LogUtils";
    }
}
