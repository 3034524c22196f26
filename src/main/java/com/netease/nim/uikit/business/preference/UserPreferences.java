/*
 * Stores strings in a SharedPreferences file named per logged-in account, so each account sees its
 * own values. Drafts are such strings, keyed by "draft_" plus the session id.
 */
package com.netease.nim.uikit.business.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * Per-account preferences of the kit: input drafts per session and plain strings.
 */
public class UserPreferences {

    private static final String KEY_DRAFT = "draft_";

    public static String getDraft(String sessionId) {
        // Null when no draft was saved for the session.
        return getString(KEY_DRAFT + sessionId, null);
    }

    public static void saveDraft(String sessionId, String draft) {
        saveString(KEY_DRAFT + sessionId, draft);
    }

    public static void saveString(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        // Saving null or an empty string removes the key. An emptied draft therefore leaves no
        // entry, and getDraft returns null.
        if (value == null || value.isEmpty()) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        // apply writes to disk asynchronously, while readers of the same preferences see the new
        // value at once.
        editor.apply();
    }

    public static String getString(String key, String defValue) {
        return getSharedPreferences().getString(key, defValue);
    }

    private static SharedPreferences getSharedPreferences() {
        // The file name depends on the current account at call time; for example, account "abc"
        // uses "UIKit.abc".
        return NimUIKit.getContext().getSharedPreferences("UIKit." + NimUIKit.getAccount(), Context.MODE_PRIVATE);
    }
}
