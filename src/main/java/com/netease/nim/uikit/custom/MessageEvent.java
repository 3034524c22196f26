/*
 * Carries an event between screens: a name in msg plus optional content, id or attachment. Each
 * constructor sets only its own arguments and leaves the other fields null, so receivers must
 * null-check the fields that constructor did not fill.
 */
package com.netease.nim.uikit.custom;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

/**
 * Event posted on the EventBus / LiveEventBus between screens: a name (msg) plus an optional
 * content text, id or attachment.
 */
public class MessageEvent {

    private String msg;
    private String content;
    private String id;
    /**
     * Has a getter but no setter, so it can be set only through the two-argument attachment
     * constructor.
     */
    private CustomAttachment attachment;

    public MessageEvent(String msg) {
        this.msg = msg;
    }

    public MessageEvent(String msg, String content) {
        this.msg = msg;
        this.content = content;
    }

    public MessageEvent(String msg, String content, String id) {
        this.msg = msg;
        this.content = content;
        this.id = id;
    }

    public MessageEvent(String msg, CustomAttachment attachment) {
        this.msg = msg;
        this.attachment = attachment;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CustomAttachment getAttachment() {
        return attachment;
    }
}
