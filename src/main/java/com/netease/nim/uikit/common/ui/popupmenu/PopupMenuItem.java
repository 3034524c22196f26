package com.netease.nim.uikit.common.ui.popupmenu;

/**
 * One entry of a message long-press menu: a tag chosen by the caller, an icon and a title.
 */
public class PopupMenuItem {

    private final int tag;
    private final int icon;
    private final String title;

    public PopupMenuItem(int tag, int icon, String title) {
        this.tag = tag;
        this.icon = icon;
        this.title = title;
    }

    public int getTag() {
        return tag;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
