/*
 * Holds the OkHttp client and socket for one probe and closes the socket with the normal closure
 * code 1000. ResultCallback guards its result with an AtomicBoolean, so concurrent listener events
 * report only once.
 */
package com.netease.yunxin.artemis.Network.websocket;

import com.netease.yunxin.artemis.Network.websocket.util.StringJoinUtil;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

public final class WebSocketSession {
    /**
     * Public and mutable, and SessionListener.onClosed sets it to null after shutting down its
     * executor.
     */
    public OkHttpClient httpClient;
    public WebSocket webSocket;

    /**
     * Setting webSocket to null makes repeated calls from several listener callbacks do nothing,
     * and close errors are swallowed.
     */
    public final void close() {
        try {
            if (webSocket != null) {
                webSocket.close(1000, "Closing Connection");
                webSocket = null;
            }
        } catch (Throwable ignore) {
            //ignore
        }
    }

    public abstract static class ResultCallback {

        private final AtomicBoolean hasBeenCalled = new AtomicBoolean(false);

        public abstract void onResult(int code, boolean done, String logs);

        // Only the first result is delivered; later calls are dropped.
        public final void notifyResult(int code, boolean done, String msg, List<String> logs) {
            // compareAndSet flips false to true only once, so when two threads race, just one of
            // them reaches onResult.
            if (hasBeenCalled.compareAndSet(false, true)) {
                try {
                    logs.add(String.format("notifyResult %s %s", msg, new Date().getTime()));
                    // Joins the entries with an empty separator, which concatenates them directly.
                    onResult(code, done, StringJoinUtil.join(logs, ""));
                } catch (Throwable ignore) {
                    // If logging or the first onResult throws, -101 is reported in its place, and
                    // an exception from this second call propagates.
                    onResult(-101, false, "notifyResult error");
                }
            }
        }
    }

}
