package com.alnolio.app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory hand-over store for objects that screens pass to each other (picked address, pay data,
 * the screen a flow started from). One instance per process; cleared on exit.
 */
public class DataCache {
    private static DataCache instance;
    private final Map<String, Object> data = new HashMap<>();

    private DataCache() {
    }

    public static synchronized DataCache newInstance() {
        if (instance == null) {
            instance = new DataCache();
        }
        return instance;
    }

    public synchronized void put(String key, Object value) {
        data.put(key, value);
    }

    public synchronized Object get(String key) {
        return data.get(key);
    }

    public synchronized Object remove(String key) {
        return data.remove(key);
    }

    public synchronized void clearData() {
        data.clear();
    }
}
