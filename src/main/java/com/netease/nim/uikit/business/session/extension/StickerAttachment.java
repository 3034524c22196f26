/*
 * Carries a sticker reference under the Sticker type as two strings. Packing and parsing both go
 * through the shared KEY_ constants, so both directions use the same keys.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * Sticker from a catalog of {@link com.netease.nim.uikit.business.session.emoji.StickerManager}:
 * catalog name and sticker (chartlet) name, without the file extension.
 */
public class StickerAttachment extends CustomAttachment {

    private static final String KEY_CATALOG = "catalog";
    private static final String KEY_CHARTLET = "chartlet";

    private String catalog;
    private String chartlet;

    public StickerAttachment() {
        super(CustomAttachmentType.Sticker);
    }

    public StickerAttachment(String catalog, String chartlet) {
        this();
        this.catalog = catalog;
        // The extension is stripped only when at least one character comes before the dot. For
        // example, "smile.png" becomes "smile", "a.b.png" becomes "a.b", and ".png" stays as it
        // is. chartlet must not be null.
        int dot = chartlet.lastIndexOf('.');
        this.chartlet = dot > 0 ? chartlet.substring(0, dot) : chartlet;
    }

    @Override
    protected void parseData(JSONObject data) {
        catalog = data.getString(KEY_CATALOG);
        chartlet = data.getString(KEY_CHARTLET);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_CATALOG, catalog);
        data.put(KEY_CHARTLET, chartlet);
        return data;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getChartlet() {
        return chartlet;
    }
}
