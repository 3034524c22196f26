/*
 * Two independent holders of legacy home data, each only storing what its setters receive and
 * returning it through its getters. Neither class decides anything: picking appWebUrl or webUrl
 * from typeEnum is left to whoever reads a FrontOperation.
 */
package com.alnolio.app.bean;

import java.util.List;

/**
 * Parts of the legacy home data: a goods group (title, picture, goods cards) and a front operation
 * banner (picture and where a tap goes: typeEnum PAGE opens appWebUrl, else webUrl).
 */
public class HomeDataModel {

    /**
     * One goods group: the title and picture head the group, and appItems are the cards shown
     * under it.
     */
    public static class ItemGroupListBean {
        private String title;
        private String appPicUrl;
        /**
         * Kept by reference and null until setAppItems is called, so callers must check for null
         * before iterating; the getter returns the same list, not a copy.
         */
        private List<GoodItemVO> appItems;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAppPicUrl() {
            return appPicUrl;
        }

        public void setAppPicUrl(String appPicUrl) {
            this.appPicUrl = appPicUrl;
        }

        public List<GoodItemVO> getAppItems() {
            return appItems;
        }

        public void setAppItems(List<GoodItemVO> appItems) {
            this.appItems = appItems;
        }
    }

    public static class FrontOperation {
        private String picUrl;
        /**
         * Kept as raw text, not an enum, so an unknown or null value is stored without complaint
         * and nothing here rejects it.
         */
        private String typeEnum;
        private String appWebUrl;
        private String webUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getTypeEnum() {
            return typeEnum;
        }

        public void setTypeEnum(String typeEnum) {
            this.typeEnum = typeEnum;
        }

        public String getAppWebUrl() {
            return appWebUrl;
        }

        public void setAppWebUrl(String appWebUrl) {
            this.appWebUrl = appWebUrl;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }
    }
}
