/*
 * Turns any error into a readable message through ExceptionConverter and passes it to onErrorMsg,
 * which subclasses implement.
 */
package com.netease.nim.uikit.custom.http;

import io.reactivex.Observer;

public abstract class BaseObserver<T> implements Observer<T> {
    @Override
    public void onError(Throwable e) {
        String errorMsg = ExceptionConverter.convert(e);
        onErrorMsg(errorMsg);
    }

    public abstract void onErrorMsg(String errorMsg);
}
