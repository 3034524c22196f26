package com.alnolio.app.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSONArray whose elements come back as BaseJSONObject.
 */
public class BaseJSONArray extends JSONArray {

    public BaseJSONArray() {
        super();
    }

    public BaseJSONArray(String json) throws JSONException {
        super(json);
    }

    /** The object at index, or null when there is none or it is not an object. */
    public BaseJSONObject optBaseJSONObject(int index) {
        JSONObject object = optJSONObject(index);
        if (object == null) {
            return null;
        }
        try {
            return new BaseJSONObject(object.toString());
        } catch (JSONException e) {
            return null;
        }
    }

    /** The object at index, or null when there is none; unlike JSONArray this throws nothing. */
    @Override
    public BaseJSONObject getJSONObject(int index) {
        return optBaseJSONObject(index);
    }

    /** The string at index, or "" when there is none; unlike JSONArray this throws nothing. */
    @Override
    public String getString(int index) {
        return optString(index);
    }
}
