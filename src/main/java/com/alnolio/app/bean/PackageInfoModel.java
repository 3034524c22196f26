/*
 * Pairs a package header with the skus it bundles; both are plain get/set holders filled from
 * outside, with no parsing or arithmetic here. The header carries what a package entry shows
 * (stock, price in cents and as text, saving text, status), and each sku bean carries one line's
 * count and price text. Lists are stored and returned by reference and stay null until set.
 */
package com.alnolio.app.bean;

import java.util.List;

/**
 * A goods package (activity package) with its skus.
 */
public class PackageInfoModel {
    private ActivityPackageInfoBean activityPackageInfo;
    /**
     * Set separately from activityPackageInfo; nothing here checks that these skus belong to that
     * package.
     */
    private List<PackageDetailSkuBean> packageDetailSkuList;

    public ActivityPackageInfoBean getActivityPackageInfo() {
        return activityPackageInfo;
    }

    public void setActivityPackageInfo(ActivityPackageInfoBean activityPackageInfo) {
        this.activityPackageInfo = activityPackageInfo;
    }

    public List<PackageDetailSkuBean> getPackageDetailSkuList() {
        return packageDetailSkuList;
    }

    public void setPackageDetailSkuList(List<PackageDetailSkuBean> packageDetailSkuList) {
        this.packageDetailSkuList = packageDetailSkuList;
    }

    /** The package itself (an entry of the package centre). */
    public static class ActivityPackageInfoBean {
        private String id;
        private String numId;
        private String name;
        private String picUrl;
        /**
         * picUrl is one picture and picList a set of them; each is set on its own and either may
         * be null.
         */
        private List<String> picList;
        /**
         * Derived elsewhere: with sku stocks 5, 2 and 9 this holds 2.
         */
        private int minStorage;
        /**
         * An int of cents, so 12.50 is stored as 1250, and the largest price it can hold is
         * 21,474,836.47.
         */
        private int totalPrice;
        /**
         * Never derived from totalPrice here, so the two can disagree if only one of them is set.
         */
        private String totalPriceToString;
        private String savingPriceToString;
        /**
         * A string, not an enum, so an unknown status is stored as is and only a text comparison
         * tells states apart.
         */
        private String activityStatusEnum;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getNumId() { return numId; }
        public void setNumId(String numId) { this.numId = numId; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getPicUrl() { return picUrl; }
        public void setPicUrl(String picUrl) { this.picUrl = picUrl; }
        public List<String> getPicList() { return picList; }
        public void setPicList(List<String> picList) { this.picList = picList; }
        /** Packages left: the smallest stock over the package's skus. */
        public int getMinStorage() { return minStorage; }
        public void setMinStorage(int minStorage) { this.minStorage = minStorage; }
        /** The package price in cents. */
        public int getTotalPrice() { return totalPrice; }
        public void setTotalPrice(int totalPrice) { this.totalPrice = totalPrice; }
        public String getTotalPriceToString() { return totalPriceToString; }
        public void setTotalPriceToString(String totalPriceToString) { this.totalPriceToString = totalPriceToString; }
        public String getSavingPriceToString() { return savingPriceToString; }
        public void setSavingPriceToString(String savingPriceToString) { this.savingPriceToString = savingPriceToString; }
        /** RUNNING while the package can be bought. */
        public String getActivityStatusEnum() { return activityStatusEnum; }
        public void setActivityStatusEnum(String activityStatusEnum) { this.activityStatusEnum = activityStatusEnum; }
    }

    /** One sku of a package: its goods title, specification, picture, count and price. */
    public static class PackageDetailSkuBean {
        private String title;
        private String specification;
        private String picUrl;
        private int skuCount;
        /**
         * Arrives as ready text, unlike the header's cent-valued totalPrice, so it is shown as
         * given and not summed here.
         */
        private String priceToString;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getSpecification() { return specification; }
        public void setSpecification(String specification) { this.specification = specification; }
        public String getPicUrl() { return picUrl; }
        public void setPicUrl(String picUrl) { this.picUrl = picUrl; }
        public int getSkuCount() { return skuCount; }
        public void setSkuCount(int skuCount) { this.skuCount = skuCount; }
        public String getPriceToString() { return priceToString; }
        public void setPriceToString(String priceToString) { this.priceToString = priceToString; }
    }
}
