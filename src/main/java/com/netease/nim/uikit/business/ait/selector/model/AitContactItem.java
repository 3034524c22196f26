package com.netease.nim.uikit.business.ait.selector.model;

/**
 * An entry of the @-member picker: its row type and the member (or robot) it shows.
 */
public class AitContactItem<T> {

    private final int viewType;
    private final T model;

    public AitContactItem(int viewType, T model) {
        this.viewType = viewType;
        this.model = model;
    }

    public int getViewType() {
        return viewType;
    }

    public T getModel() {
        return model;
    }
}
