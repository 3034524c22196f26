// Stand-in for the NetEase NIM SDK: the pending result of an asynchronous call; the callback runs on the main looper.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
