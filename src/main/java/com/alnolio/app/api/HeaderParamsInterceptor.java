/*
 * OkHttp interceptor that adds shared parameters to every request as headers and signs each
 * request. The static DefaultParams is seeded by the constructor, and for each request the token
 * and userId in it are refreshed under its lock. DefaultParams is then copied into a per-request
 * map, and each entry becomes a header. The body type decides where the sign goes: a form body is
 * rebuilt with a sign field, while a JSON body or no body gets a sign header, with the JSON fields
 * added to the sign input.
 */
package com.alnolio.app.api;

import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.helper.PackageUtils;
import com.melrovan.commonlib.router.usr.UserProvider;
import com.melrovan.utils.LogUtils;
import com.alnolio.app.util.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class HeaderParamsInterceptor implements Interceptor {
    /**
     * Static, so it is shared by every instance and every request, and a second instance re-seeds
     * the same map.
     */
    public static Map<String, String> DefaultParams = new HashMap<String, String>();

    public HeaderParamsInterceptor() {
        // The debug suffix is stripped, so "1.2.0-debug" is sent as "1.2.0".
        DefaultParams.put("version", PackageUtils.getVersion().replace("-debug",""));
        DefaultParams.put("source", "android");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request mOriginRequest = chain.request();

        Map<String, String> mAllParamsMap = new HashMap<String, String>();
        // Holding the lock keeps the refresh of token and userId and the copy together when
        // requests run in parallel.
        synchronized (DefaultParams) {
            DefaultParams.put("token", UserProvider.token());
            DefaultParams.put("userId", PreferenceUtils.getString("tempUserId",""));

            for (Map.Entry<String, String> entry : DefaultParams.entrySet()) {
                if (!mAllParamsMap.containsKey(entry.getKey())) {
                    mAllParamsMap.put(entry.getKey(), entry.getValue());
                }
            }
        }

        Request.Builder mRequestBuilder = mOriginRequest.newBuilder();
        for (Map.Entry<String, String> entry : mAllParamsMap.entrySet()) {
            // addHeader appends, so a header with the same name already on the request is sent
            // twice.
            mRequestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        RequestBody requestBody = mOriginRequest.body();
        // A form body is rebuilt with the same fields plus a "sign" field. Form values replace
        // defaults with the same name in the sign input. The rebuilt request keeps its method.
        if (requestBody instanceof FormBody) {
            FormBody originBody = (FormBody) requestBody;
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (int index = 0; index < originBody.size(); index++) {
                formBuilder.add(originBody.name(index), originBody.value(index));
                // The headers were already built from the defaults, so a form field named "source"
                // changes only the sign input, and the header stays "android".
                mAllParamsMap.put(originBody.name(index),originBody.value(index));
            }
            // In this branch the sign travels in the body, not as a header.
            formBuilder.add("sign", Utils.getSign(mAllParamsMap));
            return chain.proceed(mRequestBuilder.method(mOriginRequest.method(), formBuilder.build()).build());
        } else if (requestBody != null) {
            // The body is only read here to build the sign input, and the original body is sent
            // unchanged.
            String bodyStr = bodyToString(requestBody);
            try {
                JSONObject jsonObject = new JSONObject(bodyStr);
                Iterator it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    // getString gives the text form of numbers and nested objects, so 5 is signed
                    // as "5".
                    String value = jsonObject.getString(key);
                    // Unlike form fields, JSON keys never replace a default, so a JSON "token"
                    // leaves the default token in the sign input.
                    if (!mAllParamsMap.containsKey(key)) {
                        mAllParamsMap.put(key, value);
                    }
                }
            } catch (JSONException e) {
                // If the body is not valid JSON, the request still goes out, signed over the
                // defaults plus any keys read before the error.
                LogUtils.e("HeadParams exception", mOriginRequest.url(), "body:" + bodyStr);
                e.printStackTrace();
            }
            mRequestBuilder.addHeader("sign", Utils.getSign(mAllParamsMap));
            return chain.proceed(mRequestBuilder.build());
        } else {
            // A request with no body, such as a GET, is signed over the defaults only.
            mRequestBuilder.addHeader("sign", Utils.getSign(mAllParamsMap));
            return chain.proceed(mRequestBuilder.build());
        }
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8. If writing fails, whatever
     * was written so far is returned, possibly an empty string.
     */
    private final String bodyToString(final RequestBody request) {
        final Buffer buffer = new Buffer();
        try {
            request.writeTo(buffer);
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return buffer.readUtf8();
    }
}
