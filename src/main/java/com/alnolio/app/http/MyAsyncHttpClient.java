package com.alnolio.app.http;

import com.loopj.android.http.AsyncHttpClient;

/**
 * The client of the old request queue: HTTP on 80, HTTPS on 443 through the library's
 * default socket factory, which verifies server certificates.
 */
class MyAsyncHttpClient extends AsyncHttpClient {

    MyAsyncHttpClient() {
        super(false, 80, 443);
    }
}
