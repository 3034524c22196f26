package com.alnolio.app.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSONArray whose elements come back as BaseJSONObject. Like the opt* reads, the indexed reads
 * don't throw: an element that is not an object reads as an empty object, a missing string as "".
 */
public class BaseJSONArray extends JSONArray {

    public BaseJSONArray() {
        super();
    }

    public BaseJSONArray(String json) throws JSONException {
        super(json);
    }

    @Override
    public BaseJSONObject getJSONObject(int index) {
        JSONObject object = optJSONObject(index);
        try {
            return object == null ? new BaseJSONObject() : new BaseJSONObject(object.toString());
        } catch (JSONException e) {
            return new BaseJSONObject();
        }
    }

    @Override
    public String getString(int index) {
        return optString(index);
    }
}
