package com.alnolio.app.http;

import com.loopj.android.http.AsyncHttpClient;

/**
 * The client of the old request queue: HTTP on 80, HTTPS on 443 through the library's
 * fixNoHttpResponseException socket factory (MySSLSocketFactory, which accepts any certificate).
 */
class MyAsyncHttpClient extends AsyncHttpClient {

    MyAsyncHttpClient() {
        super(true, 80, 443);
    }
}
