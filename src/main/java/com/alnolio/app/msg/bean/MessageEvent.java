package com.alnolio.app.msg.bean;

/**
 * EventBus event of the app's screens: a name (msg), plus an optional content text and id (for
 * example "PLATFORMSTATISTICS" with the kind of page and the id of what was viewed).
 */
public class MessageEvent {

    private String msg;
    private String content;
    private String id;

    public MessageEvent(String msg) {
        this.msg = msg;
    }

    public MessageEvent(String msg, String content, String id) {
        this.msg = msg;
        this.content = content;
        this.id = id;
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
}
