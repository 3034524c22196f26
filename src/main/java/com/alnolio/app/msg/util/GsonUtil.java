/*
 * Wraps Gson for JSON-to-object conversion and builds a new Gson on every call. By default HTML
 * escaping is turned off; the alternative is a Gson that excludes a caller-chosen set of field
 * modifiers. toList builds a ParameterizedType for a List of a runtime class, because type erasure
 * leaves no List<T> class literal to pass. string2JSON parses with org.json instead and falls back
 * to an empty object when parsing fails.
 */
package com.alnolio.app.msg.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>描述：Gson封装</p>
 */
public class GsonUtil {
    /**
     * 创建不转义HTML字符的Gson
     */
    public static Gson getPrettyGson() {
        return new GsonBuilder()
                .disableHtmlEscaping()
                .create();
    }

    /**
     * 创建排除指定修饰符字段的Gson
     */
    public static Gson getPrettyGson(int exceptModifiers) {
        // The argument is a set of java.lang.reflect.Modifier flags. This Gson keeps HTML escaping
        // on, unlike the no-argument version.
        return new GsonBuilder()
                .excludeFieldsWithModifiers(exceptModifiers)
                .create();
    }

    public static String Object2Json2(Object o) {
        return getPrettyGson().toJson(o);
    }

    public static String Object2Json2(Object o, int exceptModifiers) {
        return getPrettyGson(exceptModifiers).toJson(o);
    }

    /**
     * json字符串转成对象
     *
     */
    public static <T> T json2T(String str, Class<T> clazz) {
        return getPrettyGson().fromJson(str, clazz);
    }

    /**
     * The caller must pass a Type that describes a list; the result is cast to List<T> without a
     * check.
     */
    public static <T> List<T> json2Collection(String str, Type type) {
        return getPrettyGson().fromJson(str, type);
    }

    public static <T> List<T> toList(String json, Class<T> cls) {

        Gson gson = getPrettyGson();

        List<T> list = gson.fromJson(json, new ListOfJson(cls));

        return list;

    }

    /**
     * Describes List<wrapped> to Gson: the raw type is List, there is exactly one type argument,
     * and there is no owner type because List is a top-level type.
     */
    public static class ListOfJson<T> implements ParameterizedType {

        private final Class<?> wrapped;

        public ListOfJson(Class<T> wrapped) {

            this.wrapped = wrapped;

        }

        @SuppressWarnings("NullableProblems")
        public Type[] getActualTypeArguments() {
            return new Type[]{wrapped};
        }

        @SuppressWarnings("NullableProblems")
        public Type getRawType() {
            return List.class;
        }

        public Type getOwnerType() {
            return null;
        }
    }

    public static JSONObject string2JSON(String str) {
        JSONObject json = null;
        try {
            json = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSONException gives an empty object, so callers cannot tell bad input apart from
            // "{}".
            json = new JSONObject();
        }
        return json;
    }

}
