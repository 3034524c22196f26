/*
 * Reads a copy of the activity list that Utils keeps, oldest first, and uses it to start
 * activities from the best available context and to finish parts of the stack. Most methods work
 * on a snapshot, so finishing activities, which can change the shared list, never alters the list
 * being walked. Starting prefers the topmost live activity and falls back to the application,
 * adding FLAG_ACTIVITY_NEW_TASK only in that case.
 */
package com.melrovan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Works on the activity stack that Utils keeps (oldest first, the top activity last).
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    private static List<Activity> snapshot() {
        Utils.getApp();
        synchronized (Utils.ACTIVITY_LIST) {
            // Copies under the list's own lock, so callers iterate without holding it and without
            // seeing concurrent changes.
            return new ArrayList<>(Utils.ACTIVITY_LIST);
        }
    }

    /**
     * The most recently created or resumed activity that is still alive; null if none.
     */
    public static Activity getTopActivity() {
        List<Activity> list = snapshot();
        // Walks from the newest entry down and skips entries already finishing or destroyed, so a
        // closing top activity yields the one beneath it.
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity activity = list.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) return activity;
        }
        return null;
    }

    private static Context startContext() {
        Activity top = getTopActivity();
        return top != null ? top : Utils.getApp();
    }

    public static void startActivity(Intent intent) {
        Context context = startContext();
        // Starting an activity from a non-activity context needs a new task; an activity context
        // keeps the intent in its own task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startActivity(Class<? extends Activity> clz) {
        // The intent's component is built here; the overload above looks up the context again
        // before starting it.
        startActivity(new Intent(startContext(), clz));
    }

    public static void startActivities(Intent... intents) {
        Context context = startContext();
        // Only the first intent gets the flag, since it opens the task the rest stack into; the
        // length check keeps an empty call from indexing past the array.
        if (!(context instanceof Activity) && intents.length > 0) {
            intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivities(intents);
    }

    /**
     * Finishes every activity above the given one, and the given one too when isIncludeSelf.
     */
    public static boolean finishToActivity(Activity activity, boolean isIncludeSelf) {
        List<Activity> list = snapshot();
        // An activity not in the list is left alone and reported as false, with nothing finished.
        if (!list.contains(activity)) return false;
        // Goes from the top down: for [A, B, C] and A, C and B are finished, and then A too only
        // when isIncludeSelf.
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity item = list.get(i);
            if (item == activity) {
                if (isIncludeSelf) item.finish();
                return true;
            }
            item.finish();
        }
        return true;
    }

    public static void finishAllActivities(boolean isLoadAnim) {
        List<Activity> list = snapshot();
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity activity = list.get(i);
            activity.finish();
            // Placed after finish so it replaces that activity's exit animation with none.
            if (!isLoadAnim) activity.overridePendingTransition(0, 0);
        }
    }

    public static void finishAllActivitiesExceptNewest() {
        List<Activity> list = snapshot();
        // Starts one below the last entry, so the last-added activity survives even if it is
        // already finishing; with zero or one entry nothing is finished.
        for (int i = list.size() - 2; i >= 0; i--) {
            list.get(i).finish();
        }
    }

    /**
     * Keeps the top activity and the launcher's main activity; finishes the rest.
     */
    public static void finishAllActivitiesExceptTopAndMain(boolean isLoadAnim) {
        List<Activity> list = snapshot();
        Activity top = getTopActivity();
        String main = launcherActivityName();
        for (Activity activity : list) {
            // Every instance of the launcher class is kept, not just one; when there is no launch
            // intent the empty name matches no class.
            if (activity == top || activity.getClass().getName().equals(main)) continue;
            activity.finish();
            if (!isLoadAnim) activity.overridePendingTransition(0, 0);
        }
    }

    private static String launcherActivityName() {
        Intent intent = Utils.getApp().getPackageManager()
                .getLaunchIntentForPackage(Utils.getApp().getPackageName());
        if (intent == null || intent.getComponent() == null) return "";
        return intent.getComponent().getClassName();
    }
}
