package com.netease.nim.uikit.business.session.emoji;

import com.netease.nim.uikit.custom.http.EmojiItemBean;

/**
 * A sticker of a category in the sticker panel. The item named "xxxx" (no bean) is the "add"
 * entry of my own stickers.
 */
public class StickerItem {

    public static final String ADD_ITEM_NAME = "xxxx";

    private final String category;
    private final String name;
    private final EmojiItemBean emojiItemBean;

    public StickerItem(String category, String name, EmojiItemBean emojiItemBean) {
        this.category = category;
        this.name = name;
        this.emojiItemBean = emojiItemBean;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public EmojiItemBean getEmojiItemBean() {
        return emojiItemBean;
    }
}
