package com.alnolio.app.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSONObject whose nested objects and arrays come back as BaseJSONObject / BaseJSONArray.
 */
public class BaseJSONObject extends JSONObject {

    public BaseJSONObject() {
        super();
    }

    public BaseJSONObject(String json) throws JSONException {
        super(json);
    }

    /** Like optInt: a missing or non-numeric value reads as 0. */
    @Override
    public int getInt(String name) {
        return optInt(name);
    }

    /** The object under name, or null when it is missing or not an object. */
    public BaseJSONObject optBaseJSONObject(String name) {
        JSONObject object = optJSONObject(name);
        if (object == null) {
            return null;
        }
        try {
            return new BaseJSONObject(object.toString());
        } catch (JSONException e) {
            return null;
        }
    }

    /** The array under name, or null when it is missing or not an array. */
    public BaseJSONArray optBaseJSONArray(String name) {
        JSONArray array = optJSONArray(name);
        if (array == null) {
            return null;
        }
        try {
            return new BaseJSONArray(array.toString());
        } catch (JSONException e) {
            return null;
        }
    }
}
