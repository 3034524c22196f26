/*
 * Panels reach the chat screen only through Container.proxy. InputPanel empties its text box only
 * when sendMessage returns true.
 */
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The chat screen as seen by its panels.
 */
public interface ModuleProxy {

    boolean sendMessage(IMMessage msg);

    void onInputPanelExpand();

    void onMorePanelExpand();

    void shouldCollapseInputPanel();

    boolean isLongClickEnabled();

    void onItemFooterClick(IMMessage message);

    void onReplyMessage(IMMessage anchor);
}
