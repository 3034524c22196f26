/*
 * Stores string values as files under an "ACache" folder in the app's cache directory, one file
 * per key, so they outlast a process restart. get() hands out one shared instance per folder path,
 * and put() and getAsString() write and read whole files.
 */
package com.alnolio.app.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Small file cache: each key is a file under the app's cache directory ("ACache"), so values
 * survive restarts (skipped update versions, shown pop-ups).
 */
public class ACache {
    /**
     * Guarded by its own monitor in get() and keyed by the folder's absolute path.
     */
    private static final Map<String, ACache> instances = new HashMap<>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "ACache");
        synchronized (instances) {
            ACache cache = instances.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                instances.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    private File file(String key) {
        // The file name is the key's String.hashCode() in decimal; for example, key "a" is stored
        // in file "97".
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        // A null value deletes the entry, after which getAsString returns "".
        if (value == null) {
            file(key).delete();
            return;
        }
        // Opening the stream truncates the file, so each put replaces the previous value whole. An
        // I/O error is printed and that value is lost.
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The value kept under key, or "" when none is (the caller reads it as a non-null String). */
    public String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) {
            // A missing entry, an empty value and a read error all come back as "".
            return "";
        }
        try (FileInputStream in = new FileInputStream(f)) {
            byte[] data = new byte[(int) f.length()];
            int read = 0;
            // read may return fewer bytes than requested, so the loop runs until the file length
            // is filled or the stream ends early.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
