// Stand-in for the NetEase NIM SDK (internal): the observers of one SDK event; each is told on the main looper.
package com.netease.nimlib;

import com.netease.nimlib.sdk.Observer;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ObserverList<T> {
    private final CopyOnWriteArrayList<Observer<T>> observers = new CopyOnWriteArrayList<>();

    public void register(Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            observers.addIfAbsent(observer);
        } else {
            observers.remove(observer);
        }
    }

    public boolean isEmpty() {
        return observers.isEmpty();
    }

    public void notify(T event) {
        for (Observer<T> observer : observers) {
            NimCore.post(() -> {
                if (observers.contains(observer)) {
                    observer.onEvent(event);
                }
            });
        }
    }
}
