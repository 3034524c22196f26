package com.alnolio.app.msg.util;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open IM screens (XBaseActivity adds itself in onCreate and leaves in onDestroy).
 */
public class XAppManager {
    private static final XAppManager INSTANCE = new XAppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private XAppManager() {
    }

    public static XAppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /** Takes the activity off the stack and finishes it if it is not finishing already. */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
