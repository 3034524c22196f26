// Stand-in for the NetEase NIM SDK (internal): the future every asynchronous call returns. The work is
// done at call time; the callback is always run on the main looper, so Robolectric tests idle it.
package com.netease.nimlib;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

public final class NimFuture<T> implements AbortableFuture<T> {
    private static final int PENDING = 0, SUCCESS = 1, FAILED = 2, EXCEPTION = 3, ABORTED = 4;

    private int state = PENDING;
    private T result;
    private int code;
    private Throwable exception;
    private RequestCallback<T> callback;

    public static <T> NimFuture<T> success(T result) {
        NimFuture<T> future = new NimFuture<>();
        future.complete(SUCCESS, result, 200, null);
        return future;
    }

    public static <T> NimFuture<T> failed(int code) {
        NimFuture<T> future = new NimFuture<>();
        future.complete(FAILED, null, code, null);
        return future;
    }

    public static <T> NimFuture<T> exception(Throwable exception) {
        NimFuture<T> future = new NimFuture<>();
        future.complete(EXCEPTION, null, 1000, exception);
        return future;
    }

    public void succeed(T result) {
        complete(SUCCESS, result, 200, null);
    }

    public void fail(int code) {
        complete(FAILED, null, code, null);
    }

    private void complete(int state, T result, int code, Throwable exception) {
        RequestCallback<T> callback;
        synchronized (this) {
            if (this.state != PENDING) {
                return;
            }
            this.state = state;
            this.result = result;
            this.code = code;
            this.exception = exception;
            callback = this.callback;
        }
        deliver(callback);
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        synchronized (this) {
            this.callback = callback;
            if (state == PENDING) {
                return;
            }
        }
        deliver(callback);
    }

    /**
     * The success, failed and exception factories complete a future before returning it. abort
     * therefore returns false for those futures and cancels nothing. In the SDK, abort stops a
     * request that is still in flight.
     */
    @Override
    public boolean abort() {
        synchronized (this) {
            if (state != PENDING) {
                return false;
            }
            state = ABORTED;
            return true;
        }
    }

    private void deliver(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        NimCore.post(() -> {
            switch (state) {
                case SUCCESS:
                    callback.onSuccess(result);
                    break;
                case FAILED:
                    callback.onFailed(code);
                    break;
                case EXCEPTION:
                    callback.onException(exception);
                    break;
                default:
                    break;
            }
        });
    }
}
