package com.melrovan.utils;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    public static boolean isAppDebug() {
        ApplicationInfo info = Utils.getApp().getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Empty when the package manager has no entry for this app.
     */
    public static String getAppVersionName() {
        try {
            String name = Utils.getApp().getPackageManager()
                    .getPackageInfo(getAppPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Starts the launcher activity in a new task and finishes every open activity; with
     * isKillProcess the process is killed afterwards.
     */
    public static void relaunchApp(boolean isKillProcess) {
        Application app = Utils.getApp();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) return;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        app.startActivity(intent);
        if (!isKillProcess) return;
        ActivityUtils.finishAllActivities(false);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
