package com.alnolio.app.bean;

import com.alnolio.app.http.BaseJSONObject;

/**
 * A platform notice: its id, title, content and the cms mark of its page.
 */
public class MessageItem {
    public String id;
    public String title;
    public String content;
    public String mark;

    public MessageItem(BaseJSONObject json) {
        id = json.optString("id");
        title = json.optString("title");
        content = json.optString("content");
        mark = json.optString("mark");
    }
}
