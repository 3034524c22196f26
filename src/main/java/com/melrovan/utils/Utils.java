/*
 * Stores the Application statically and registers lifecycle callbacks on it that keep
 * ACTIVITY_LIST ordered: an activity moves to the end when created or resumed and leaves when
 * destroyed, so the last element is the latest created or resumed live activity. getApp also works
 * before init by fetching the current Application from ActivityThread through reflection and
 * passing it to init.
 */
package com.melrovan.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * Holds the Application and the stack of live activities, newest last.
 */
public final class Utils {

    @SuppressLint("StaticFieldLeak")
    private static Application sApp;

    /**
     * Guarded by its own monitor; readers should synchronize on the list as the callbacks do.
     */
    static final LinkedList<Activity> ACTIVITY_LIST = new LinkedList<>();

    private static final Application.ActivityLifecycleCallbacks CALLBACKS =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    moveToTop(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    moveToTop(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    synchronized (ACTIVITY_LIST) {
                        ACTIVITY_LIST.remove(activity);
                    }
                }
            };

    private Utils() {
    }

    /**
     * Removing first keeps each activity in the list once, so a resume after a create does not add
     * it twice.
     */
    private static void moveToTop(Activity activity) {
        synchronized (ACTIVITY_LIST) {
            ACTIVITY_LIST.remove(activity);
            ACTIVITY_LIST.addLast(activity);
        }
    }

    /**
     * A second call with the same Application does nothing.
     */
    public static void init(Application app) {
        // Null is ignored; a new Application takes the callbacks off the old one first, so only
        // one feeds the list.
        if (app == null || app == sApp) return;
        if (sApp != null) sApp.unregisterActivityLifecycleCallbacks(CALLBACKS);
        sApp = app;
        app.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    /**
     * Before init, the process's Application is looked up through ActivityThread and registered.
     */
    public static Application getApp() {
        if (sApp != null) return sApp;
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            // Activities created before this registration join the list only when they are next
            // resumed.
            if (app != null) init((Application) app);
        } catch (Exception e) {
            throw new IllegalStateException("Utils is not initialized", e);
        }
        // A null result from reflection also ends in this exception.
        if (sApp == null) throw new IllegalStateException("Utils is not initialized");
        return sApp;
    }
}
