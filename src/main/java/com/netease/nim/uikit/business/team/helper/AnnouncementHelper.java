/*
 * Reads and writes a team's announcement field, which holds a JSON array of announcement objects
 * whose last element is the current one. Reading parses the field and builds an Announcement from
 * the last element. Writing parses the existing value, appends a new element with a random id, the
 * current account and the time in seconds, and returns the whole array as a string for the caller
 * to store. An empty or unparseable value counts as no announcements.
 */
package com.netease.nim.uikit.business.team.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.model.Announcement;

import java.util.UUID;

/**
 * A team's announcement field holds a JSON array of announcements
 * ({id, creator, title, content, time}); the last one is the current announcement.
 */
public class AnnouncementHelper {

    private static final String JSON_KEY_ID = "id";
    private static final String JSON_KEY_CREATOR = "creator";
    private static final String JSON_KEY_TITLE = "title";
    private static final String JSON_KEY_CONTENT = "content";
    private static final String JSON_KEY_TIME = "time";

    /** The current announcement; null when the field holds none. */
    public static Announcement getLastAnnouncement(String teamId, String announce) {
        // An empty field, text that does not parse, or an empty array all give null.
        JSONArray array = parse(announce);
        if (array == null || array.isEmpty()) {
            return null;
        }
        // Only the last element is read; earlier announcements stay in the field as history.
        JSONObject json = array.getJSONObject(array.size() - 1);
        return new Announcement(json.getString(JSON_KEY_ID), teamId, json.getString(JSON_KEY_CREATOR),
                json.getString(JSON_KEY_TITLE), json.getString(JSON_KEY_CONTENT), json.getLongValue(JSON_KEY_TIME));
    }

    /** The field value after adding an announcement by me, now. */
    public static String makeAnnounceJson(String announce, String title, String content) {
        JSONArray array = parse(announce);
        // When the old value is empty or does not parse, a new array is started, so an unparseable
        // old value is not carried over.
        if (array == null) {
            array = new JSONArray();
        }
        JSONObject json = new JSONObject();
        json.put(JSON_KEY_ID, UUID.randomUUID().toString());
        json.put(JSON_KEY_CREATOR, NimUIKit.getAccount());
        json.put(JSON_KEY_TITLE, title);
        json.put(JSON_KEY_CONTENT, content);
        // Seconds, not milliseconds; Announcement.getTime returns this same unit.
        json.put(JSON_KEY_TIME, System.currentTimeMillis() / 1000);
        array.add(json);
        return array.toJSONString();
    }

    private static JSONArray parse(String announce) {
        if (TextUtils.isEmpty(announce)) {
            return null;
        }
        try {
            // Any parse exception, including input that is not a JSON array, becomes null, and
            // callers treat null as no announcements.
            return JSON.parseArray(announce);
        } catch (Exception e) {
            return null;
        }
    }
}
