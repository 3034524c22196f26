/*
 * Tracks open activities in a static map keyed by class name that holds only weak references, so
 * registered screens can be finished one at a time or all together. addActivity fills the map, and
 * the removeActivity overloads and clearActivities finish the tracked screens and drop their
 * entries. exitApp finishes activities through ActivityUtils, clears the DataCache and ends the
 * process.
 */
package com.alnolio.app.crash;

import android.app.Activity;

import com.melrovan.utils.ActivityUtils;
import com.alnolio.app.util.DataCache;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 退出app全局操作
 *
 */
@Deprecated
public class ExitApplication {

	/**
	 * Holds one entry per class name, and its weak values let a finished activity be collected
	 * while its entry stays.
	 */
	private static final Map<String, WeakReference<Activity>> savedActivities;

	static {
		savedActivities = new HashMap<String, WeakReference<Activity>>();
	}

	/**
	 * 添加到容器中
	 * 
	 */
	public static void addActivity(Activity activity) {
		if (activity != null) {
			WeakReference<Activity> reference = new WeakReference<>(activity);
			// A second instance of the same class replaces the first, which this map can then no
			// longer finish.
			savedActivities.put(activity.getClass().getName(), reference);
		}
	}

	/**
	 * 结束Activity
	 * 
	 * 
	 */
	public static void removeActivity(Activity activity) {
		if (activity != null) {
			removeActivity(activity.getClass().getName());
		}
	}

	/**
	 * 结束Activity
	 * 
	 * 
	 */
	public static void removeActivity(String activityName) {
		WeakReference<Activity> reference = savedActivities.get(activityName);
		if (reference != null) {
			Activity activity = reference.get();
			if (activity != null) {
				activity.finish();
			}
			savedActivities.remove(activityName);
		}
	}


	public static void clearActivities() {
		final Set<Entry<String, WeakReference<Activity>>> set
			= savedActivities.entrySet();
		for (Entry<String, WeakReference<Activity>> entry : set) {
			final WeakReference<Activity> refer = entry.getValue();
			final Activity activity = refer.get();
			// Skips entries whose activity was already collected or is already finishing, and the
			// map is emptied afterwards either way.
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
		savedActivities.clear();
	}

	/**
	 * 退出App
	 *
	 * @param type 为1时以状态码1退出，否则以状态码0退出
	 */
	public static void exitApp(int type) {
		ActivityUtils.finishAllActivities(false);
		DataCache.newInstance().clearData();
		android.os.Process.killProcess(android.os.Process.myPid());
		if (type ==1){
			System.exit(1);
		}else {
			System.exit(0);
		}
    }
}
