/*
 * Keeps one shared list of observers. registerObserver adds or removes an observer, and
 * notifyClearMessages calls each registered observer with the session account. Both methods hold
 * the same lock.
 */
package com.netease.nim.uikit.business.session.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells open message lists about local changes to a session's history (cleared).
 */
public class MessageListPanelHelper {

    public interface LocalMessageObserver {
        void onClearMessages(String account);
    }

    private static final MessageListPanelHelper instance = new MessageListPanelHelper();

    private final List<LocalMessageObserver> observers = new ArrayList<>();

    public static MessageListPanelHelper getInstance() {
        return instance;
    }

    public synchronized void registerObserver(LocalMessageObserver observer, boolean register) {
        if (register) {
            // Duplicates are allowed, so an observer registered twice gets two calls per
            // notification. remove drops only one occurrence.
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    public synchronized void notifyClearMessages(String account) {
        // The loop iterates over a copy, so an observer may unregister itself during its callback.
        for (LocalMessageObserver observer : new ArrayList<>(observers)) {
            observer.onClearMessages(account);
        }
    }
}
