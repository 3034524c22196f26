// Stand-in for the NetEase NIM SDK: the file store's link service.
package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.sdk.InvocationFuture;

public interface NosService {
    InvocationFuture<String> getOriginUrlFromShortUrl(String url);
}
