/*
 * Turns OkHttp WebSocket events into one probe result. Each callback formats a message, passes it
 * with a status code to the shared ResultCallback, counts down the shared latch, and, in every
 * callback except onClosing, closes the session. ResultCallback delivers only its first call, so
 * the event that arrives first decides the reported code, while later events still count down the
 * latch. Codes -102 to -109 mark specific failure points, 200 marks an open or a received message,
 * and onClosing and onClosed pass the close code through.
 */
package com.netease.yunxin.artemis.Network.websocket;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public final class SessionListener extends WebSocketListener {

    final WebSocketSession session;
    final WebSocketSession.ResultCallback callback;
    /**
     * A raw list shared with the caller that onOpen and notifyResult append timestamped entries to
     * and that is joined into the final log text.
     */
    final List logs;
    final CountDownLatch latch;
    final SocketRequest request;

    public SessionListener(WebSocketSession session, WebSocketSession.ResultCallback callback, List logs, CountDownLatch latch, SocketRequest request) {
        this.session = session;
        this.callback = callback;
        this.logs = logs;
        this.latch = latch;
        this.request = request;
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        try {
            // A missing socket or response is reported as -102 instead of success.
            if (webSocket != null && response != null) {
                this.logs.add(String.format("onOpen %s %s", response, new Date().getTime()));
                String logs = String.format("onOpen done %s %s", response, new Date().getTime());
                callback.notifyResult(200, true, logs, this.logs);
            } else {
                String logs = String.format("webSocket or response is null %s %s %s", webSocket, response, new Date().getTime());
                callback.notifyResult(-102, false, logs, this.logs);
            }
        } catch (Throwable t) {
            // The finally block releases the latch and closes the socket even if notifyResult
            // throws, so a waiter is never left blocked on this path.
            try {
                String logs = String.format("onOpen error: %s", t);
                callback.notifyResult(-103, false, logs, this.logs);
            } finally {
                //do wait count down
                latch.countDown();
                session.close();
            }
            // Returning here keeps the success-path countdown below from running a second time.
            return;
        }
        // The socket is closed right after it opens, so a successful open ends the probe.
        latch.countDown();
        //do close stream
        session.close();
    }

    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        try {
            String logs = String.format("onMessage text: %s", text);
            callback.notifyResult(200, true, logs, this.logs);
        } catch (Throwable t) {
            try {
                String logs = String.format("onMessage text error: %s", t);
                callback.notifyResult(-104, false, logs, this.logs);
            } finally {
                //do wait count down
                latch.countDown();
                session.close();
            }
            return;
        }
        latch.countDown();
        //do close stream
        session.close();
    }

    @Override
    public final void onMessage(WebSocket webSocket, ByteString bytes) {
        try {
            // A null payload gives -105, and any binary payload counts as success without its
            // content being inspected.
            if (bytes == null) {
                String logs = String.format("onMessage bytes is null: %s", request);
                callback.notifyResult(-105, false, logs, this.logs);
            } else {
                String logs = String.format("onMessage bytes : %s", request);
                callback.notifyResult(200, true, logs, this.logs);
            }
        } catch (Throwable t) {
            try {
                String logs = String.format("onMessage bytes error: %s", t);
                callback.notifyResult(-106, false, logs, this.logs);
            } finally {
                //do wait count down
                latch.countDown();
                session.close();
            }
            return;
        }
        latch.countDown();
        //do close stream
        session.close();
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        try {
            String logs = String.format("onClosing: %s %s %s", request, code, reason);
            // done is false, and the peer's close code, for example 1000, becomes the result code.
            callback.notifyResult(code, false, logs, this.logs);
        } catch (Throwable t) {
            final String logs = String.format("onClosing error: %s", t);
            callback.notifyResult(-106, false, logs, this.logs);
        } finally {
            latch.countDown();
        }
    }

    @Override
    public final void onClosed(WebSocket webSocket, int code, String reason) {
        try {
            String logs = String.format("onClosed: %s %s %s", request, code, reason);
            callback.notifyResult(code, false, logs, this.logs);
        } catch (Throwable t) {
            try {
                String logs1 = String.format("onClosing error: %s", t);
                callback.notifyResult(-107, false, logs1, this.logs);
            } finally {
                //do wait count down
                latch.countDown();
                session.close();
                try {
                    // Shuts down the client's dispatcher threads and clears the field, so a later
                    // onClosed skips this step.
                    if (session.httpClient != null) {
                        session.httpClient.dispatcher().executorService().shutdown();
                        session.httpClient = null;
                    }
                } catch (Throwable ignore) {
                    //ignore
                }
            }
            return;
        }
        latch.countDown();
        //do close stream
        session.close();
        try {
            if (session.httpClient != null) {
                session.httpClient.dispatcher().executorService().shutdown();
                session.httpClient = null;
            }
        } catch (Throwable ignore) {
            //ignore
        }
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
        try {
            String logs = String.format("onFailure: %s %s %s", request, t, response);
            // Any transport failure is reported as -108 along with the exception and the response,
            // if there is one.
            callback.notifyResult(-108, false, logs, this.logs);
        } catch (Throwable tt) {
            try {
                String logs1 = String.format("onFailure error: %s", tt);
                callback.notifyResult(-109, false, logs1, this.logs);
            } finally {
                //do wait count down
                latch.countDown();
                session.close();
            }
            return;
        }
        latch.countDown();
        //do close stream
        session.close();
    }

}
