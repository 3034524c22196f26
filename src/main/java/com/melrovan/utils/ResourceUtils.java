/*
 * Looks up resource ids by name among the app's own mipmap and drawable resources.
 */
package com.melrovan.utils;

import android.app.Application;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * 0 when the app has no resource of that name.
     */
    public static int getMipmapIdByName(String name) {
        return getIdByName(name, "mipmap");
    }

    public static int getDrawableIdByName(String name) {
        return getIdByName(name, "drawable");
    }

    private static int getIdByName(String name, String type) {
        Application app = Utils.getApp();
        // Searches the app's package only; a drawable name passed to the mipmap lookup gives 0.
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }
}
