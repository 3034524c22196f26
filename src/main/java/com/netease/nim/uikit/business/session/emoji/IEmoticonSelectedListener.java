package com.netease.nim.uikit.business.session.emoji;

/**
 * Picks made in the {@link EmoticonPickerView}.
 */
public interface IEmoticonSelectedListener {

    void onEmojiSelected(String emoji);

    /** A sticker, or the "add" entry of my stickers ({@link StickerItem#ADD_ITEM_NAME}). */
    void onStickerSelected(StickerItem item);
}
