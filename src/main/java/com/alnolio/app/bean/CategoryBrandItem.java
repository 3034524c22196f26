package com.alnolio.app.bean;

import com.alnolio.app.http.BaseJSONArray;
import com.alnolio.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of the brand list: its key (an index letter, "isHot" or "canAuthorize") and its brands.
 */
public class CategoryBrandItem {
    public String key;
    public List<SubBrandItem> subList = new ArrayList<>();

    public CategoryBrandItem(BaseJSONObject json) {
        key = json.optString("key");
        BaseJSONArray array = json.optBaseJSONArray("subList");
        for (int i = 0, size = array == null ? 0 : array.length(); i < size; i++) {
            SubBrandItem item = new SubBrandItem(array.getJSONObject(i));
            item.indexKey = key;
            subList.add(item);
        }
    }
}
