/*
 * Adds shared header parameters and a signature header to each request on the client it is
 * attached to. A static map holds the version and source, set at construction, plus the token and
 * userId, refreshed on every request. intercept copies that map under a lock, adds each entry as a
 * header, then merges the body parameters into the copy and passes the copy to SignUtil.getSign
 * for the "sign" header. How the body is merged depends on its type: form, multipart, other
 * non-null body, or no body.
 */
package com.netease.nim.uikit.custom.http;

import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.helper.PackageUtils;
import com.melrovan.commonlib.router.usr.UserProvider;
import com.melrovan.commonlib.utis.SignUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于header参数 header属于http 因此我们要区分是否是form请求
 */
public class ImHeaderParamsInterceptor implements Interceptor {
    /**
     * Static, so every interceptor instance shares one map. Writes inside intercept hold its lock.
     */
    public static Map<String, String> DefaultParams = new HashMap<>();

    public ImHeaderParamsInterceptor() {
        // Each new instance writes these two entries again. Any "-debug" in the version string is
        // removed.
        DefaultParams.put("version", PackageUtils.getVersion().replace("-debug",""));
        DefaultParams.put("source", "android");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 在这里加header 参数
        // 用于处理签名验签
        // The sign is computed over this copy, so body fields added below never enter the shared
        // map or the headers.
        Map<String, String> paramsTemp = new HashMap<>();
        // Locking on the shared map keeps another request's token and userId refresh from changing
        // it while this copy is taken.
        synchronized (DefaultParams) {
            DefaultParams.put("token", UserProvider.token());
            // Reads the preference "tempUserId" and falls back to "".
            DefaultParams.put("userId", PreferenceUtils.getString("tempUserId", ""));
            for (Map.Entry<String, String> entry : DefaultParams.entrySet()) {
                if (!paramsTemp.containsKey(entry.getKey())) {
                    paramsTemp.put(entry.getKey(), entry.getValue());
                }
            }
        }
        Request.Builder requestBuilder = request.newBuilder();
        for (Map.Entry<String, String> entry : paramsTemp.entrySet()) {
            // Only the default parameters become headers. Body fields merged afterwards go into
            // the signature only.
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        // 重写调用方法
        RequestBody body = request.body();
        // The form is rebuilt with the same pairs and the request keeps its method. Form fields
        // overwrite default keys in the signed map.
        if (body instanceof FormBody) {
            FormBody oldFormBody = (FormBody) body;
            FormBody.Builder newFormBodyBuilder = new FormBody.Builder();
            for (int i = 0; i < oldFormBody.size(); i++) {
                newFormBodyBuilder.add(oldFormBody.name(i), oldFormBody.value(i));
                paramsTemp.put(oldFormBody.name(i), oldFormBody.value(i));
            }
            FormBody newFormBody = newFormBodyBuilder.build();
            requestBuilder.addHeader("sign", SignUtil.getSign(paramsTemp));
            return chain.proceed(requestBuilder.method(request.method(), newFormBody).build());
        } else if (body instanceof MultipartBody) {
            // Multipart parts are not read, so the sign covers only the default parameters.
            requestBuilder.addHeader("sign", SignUtil.getSign(paramsTemp));
            return chain.proceed(requestBuilder.build());
        } else if (body != null) {
            try {
                String json = bodyToString(body);
                JSONObject jsonObject = new JSONObject(json);
                Iterator iterator = jsonObject.keys();
                while (iterator.hasNext()){
                    String key = (String) iterator.next();
                    // getString turns non-string values such as numbers and booleans into their
                    // string form.
                    String value = jsonObject.getString(key);
                    // Unlike form fields, JSON keys never replace a default. With defaults
                    // {source=android}, the body {"source":"ios"} is signed with source=android,
                    // while a form field source=ios would be signed as ios.
                    if (!paramsTemp.containsKey(key)) {
                        paramsTemp.put(key, value);
                    }
                }
            } catch (JSONException e) {
                // A body that is not a JSON object adds nothing, and the sign covers only the
                // defaults.
                e.printStackTrace();
            }
        }
        // Reached for JSON or other bodies and for requests with no body, such as GET. Without a
        // body the sign covers only the defaults.
        requestBuilder.addHeader("sign", SignUtil.getSign(paramsTemp));
        return chain.proceed(requestBuilder.build());
    }


    /**
     * Copies the body into an okio Buffer and decodes it as UTF-8. If writeTo fails, the error is
     * printed and whatever was already buffered is returned.
     */
    private String bodyToString(final RequestBody request) {
        Buffer buffer = new Buffer();
        try {
            request.writeTo(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer.readUtf8();
    }
}
