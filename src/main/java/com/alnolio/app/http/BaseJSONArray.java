package com.alnolio.app.http;

import org.json.JSONArray;
import org.json.JSONException;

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

    @Override
    public BaseJSONObject getJSONObject(int index) throws JSONException {
        return new BaseJSONObject(super.getJSONObject(index).toString());
    }
}
