package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

/**
 * An entry of the input panel's plus panel: icon, title and what a tap does. Request codes made
 * by {@link #makeRequestCode} carry the action's index, so the panel hands the result back to the
 * action that asked, with the action's own code.
 */
public abstract class BaseAction implements Serializable {

    private final int iconResId;
    private final int titleId;
    private transient int index;
    private transient Container container;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public abstract void onClick();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public Activity getActivity() {
        return container.activity;
    }

    public String getAccount() {
        return container.account;
    }

    public SessionTypeEnum getSessionType() {
        return container.sessionType;
    }

    public Container getContainer() {
        return container;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    protected void sendMessage(IMMessage message) {
        container.proxy.sendMessage(message);
    }

    /** Request code for startActivityForResult; requestCode must fit in 8 bits. */
    protected int makeRequestCode(int requestCode) {
        if ((requestCode & 0xffffff00) != 0) {
            throw new IllegalArgumentException("request code must be 0..255");
        }
        return ((index + 1) << 8) + (requestCode & 0xff);
    }
}
