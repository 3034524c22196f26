/*
 * Finds the name of the running process and tells whether it is the app's main one.
 */
package com.melrovan.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

public final class ProcessUtils {

    private ProcessUtils() {
    }

    /**
     * The main process is the one named after the package.
     */
    public static boolean isMainProcess() {
        Application app = Utils.getApp();
        return app.getPackageName().equals(getCurrentProcessName());
    }

    public static String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Android 9 and later report the name directly.
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = android.os.Process.myPid();
            // Older versions match this process's pid against the running processes; an empty
            // result makes isMainProcess false.
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) return info.processName;
            }
        }
        return "";
    }
}
