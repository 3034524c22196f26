/*
 * OkHttp interceptor that adds source, version and userId to the body of POST requests. Form
 * bodies are rebuilt with the missing fields appended, and JSON bodies are parsed and get any
 * missing keys. Requests of other methods, with no body, or with another body type pass through
 * unchanged, and a value the request already carries is never replaced.
 */
package com.netease.nim.uikit.custom.http;

import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.helper.PackageUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Adds the common parameters (source, version, userId) to the body of the IM API's POST requests:
 * appended to forms, added to JSON objects; a parameter the request already has is kept.
 */
public class ImParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        // Non-POST requests and requests without a body are sent untouched.
        if (!"POST".equalsIgnoreCase(request.method()) || body == null) {
            return chain.proceed(request);
        }
        // A LinkedHashMap keeps the order source, version, userId when the fields are appended.
        Map<String, String> common = new LinkedHashMap<>();
        common.put("source", "android");
        // Any "-debug" text is removed from the version name.
        common.put("version", PackageUtils.getVersion().replace("-debug", ""));
        // The stored "tempUserId" is sent; the default is an empty string.
        common.put("userId", PreferenceUtils.getString("tempUserId", ""));
        if (body instanceof FormBody) {
            FormBody form = (FormBody) body;
            FormBody.Builder builder = new FormBody.Builder();
            // Copies every field in order, and removes each copied name from the common set so a
            // field the request already has is not added twice.
            for (int i = 0; i < form.size(); i++) {
                builder.add(form.name(i), form.value(i));
                common.remove(form.name(i));
            }
            // Only the common fields the form did not have are appended, after the original
            // fields.
            for (Map.Entry<String, String> entry : common.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
            return chain.proceed(request.newBuilder().post(builder.build()).build());
        }
        MediaType type = body.contentType();
        // Only bodies whose media subtype is exactly "json" are changed. For example,
        // "application/json; charset=utf-8" qualifies.
        if (type == null || !"json".equals(type.subtype())) {
            return chain.proceed(request);
        }
        Buffer buffer = new Buffer();
        // The body is written out to read its text, and a new body is built from that text below.
        body.writeTo(buffer);
        String raw = buffer.readUtf8();
        try {
            JSONObject json = new JSONObject(raw);
            for (Map.Entry<String, String> entry : common.entrySet()) {
                // A key already present is left as the request set it.
                if (!json.has(entry.getKey())) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            // The new body keeps the original media type.
            return chain.proceed(request.newBuilder().post(RequestBody.create(type, json.toString())).build());
        } catch (JSONException e) {
            // not a JSON object: sent as it is
            return chain.proceed(request.newBuilder().post(RequestBody.create(type, raw)).build());
        }
    }
}
