/*
 * Builds a category from JSON, reading its name and turning each entry of its child array into a
 * KeyWordL1, in array order.
 */
package com.alnolio.app.bean;

import com.alnolio.app.http.BaseJSONArray;
import com.alnolio.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A top-level category (key is its name) with its child categories.
 */
public class KeyWordModel {
    public String key;
    public List<KeyWordL1> categorylistvo = new ArrayList<>();

    public KeyWordModel(BaseJSONObject json) {
        key = json.optString("key");
        BaseJSONArray array = json.optBaseJSONArray("categorylistvo");
        // A missing array gives size 0, so the list stays empty, never null.
        for (int i = 0, size = array == null ? 0 : array.length(); i < size; i++) {
            categorylistvo.add(new KeyWordL1(array.getJSONObject(i)));
        }
    }
}
