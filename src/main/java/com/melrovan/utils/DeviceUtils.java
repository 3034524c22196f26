/*
 * Returns one device identifier per install, computed once and then read back from the
 * device_utils preferences file.
 */
package com.melrovan.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class DeviceUtils {

    private static final String KEY_UDID = "KEY_UDID";

    private DeviceUtils() {
    }

    /**
     * Built from ANDROID_ID when there is one, else random; kept in preferences so it stays the
     * same for this install.
     */
    @SuppressLint("HardwareIds")
    public static String getUniqueDeviceId() {
        SharedPreferences sp = Utils.getApp().getSharedPreferences("device_utils", Context.MODE_PRIVATE);
        String cached = sp.getString(KEY_UDID, null);
        if (cached != null) return cached;
        String androidId = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing or empty ANDROID_ID, or one fixed value of it, falls back to a random UUID.
        // The leading 1 or 2 marks which source was used, and the name-based UUID makes the same
        // ANDROID_ID always give the same id, 33 characters once the dashes are removed.
        String id = androidId == null || androidId.isEmpty() || "9774d56d682e549c".equals(androidId)
                ? "2" + UUID.randomUUID().toString().replace("-", "")
                : "1" + UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        // apply writes in the background, so the id is returned at once and later calls read it
        // from the cache.
        sp.edit().putString(KEY_UDID, id).apply();
        return id;
    }
}
