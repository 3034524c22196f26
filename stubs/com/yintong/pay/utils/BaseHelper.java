// Stand-in for the LianLian pay SDK (com.yintong.pay): JSON helper for the pay result string.
package com.yintong.pay.utils;

import org.json.JSONException;
import org.json.JSONObject;

public final class BaseHelper {
    private BaseHelper() {}

    /** The result string as JSON; an empty object if it is not JSON. */
    public static JSONObject string2JSON(String str) {
        try {
            return new JSONObject(str);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }
}
