/*
 * Keeps one wrapper per preferences file name in a static map, and each wrapper opens its file in
 * private mode through the Application from Utils.getApp. put writes with apply, so it returns
 * before the disk write, while later reads already see the value.
 */
package com.melrovan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences by name; getInstance() uses the file "spUtils".
 */
public final class SPUtils {

    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance("spUtils");
    }

    /**
     * Synchronized so two threads asking for an unseen name cannot each build and store a wrapper.
     */
    public static synchronized SPUtils getInstance(String name) {
        SPUtils instance = INSTANCES.get(name);
        if (instance == null) {
            instance = new SPUtils(name);
            INSTANCES.put(name, instance);
        }
        return instance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * Empty when the key is absent.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }
}
