/*
 * Sends GET requests to given URLs asynchronously through one shared OkHttpClient and ignores the
 * result.
 */
package com.alnolio.app.util;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fire-and-forget GET requests (platform statistics); the answer is not read.
 */
public class DownloadUtil {

    private static DownloadUtil instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized DownloadUtil get() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    public void getUrl(String url) {
        // enqueue runs the call on OkHttp's own threads, so getUrl returns at once.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is never read, but closing the response releases its connection.
                response.close();
            }
        });
    }
}
