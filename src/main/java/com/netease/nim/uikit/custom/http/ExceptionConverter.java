/*
 * Maps a Throwable to a short Chinese message for the user. Network failures are checked first,
 * then parsing errors, then Retrofit HTTP status codes. Anything else falls back to the
 * exception's own message or a generic unknown-error text. The checks run in order and the first
 * match wins.
 */
package com.netease.nim.uikit.custom.http;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionConverter {

    public static String convert(Throwable e) {
        // 网络超时
        if (e instanceof SocketTimeoutException) {
            return "网络超时";
        }
        // 连接异常
        else if (e instanceof ConnectException) {
            return "网络连接异常";
        }
        // 未知主机（通常是 DNS 解析失败）
        else if (e instanceof UnknownHostException) {
            return "网络异常，请检查网络设置";
        }
        // JSON 解析错误
        else if (e instanceof JsonParseException || e instanceof MalformedJsonException ||
                e instanceof JSONException || e instanceof ParseException) {
            return "数据解析错误";
        }
        // HTTP 错误
        else if (e instanceof HttpException) {
            // Any 5xx code gets the server-error text, and 404, 403 and 307 each get their own
            // text; other codes such as 400 or 401 fall through to the generic network text.
            int code = ((HttpException) e).code();
            if (code >= 500 && code < 600) {
                return "服务器异常，请稍后重试";
            } else if (code == 404) {
                return "请求地址不存在";
            } else if (code == 403) {
                return "请求被服务器拒绝";
            } else if (code == 307) {
                return "请求被重定向到其他页面";
            }
            return "网络异常，请稍后重试";
        }
        // 其他异常
        else {
            // When the message is null the fixed unknown-error text is used instead, so a non-null
            // exception never yields a null result.
            return e.getMessage() != null ? e.getMessage() : "未知错误";
        }
    }
}
