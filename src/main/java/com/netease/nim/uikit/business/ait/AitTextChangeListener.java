package com.netease.nim.uikit.business.ait;

/**
 * The input box, as changed by {@link AitManager}.
 */
public interface AitTextChangeListener {

    void onTextAdd(String content, int start, int length);

    void onTextDelete(int start, int length);
}
