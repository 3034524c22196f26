package com.alnolio.app.bean;

/**
 * The cart grouped by supplier; a package's sku rows are shown by PackageSkuAdapter.
 */
public class CartModel {

    public static class SupplierListBean {

        /** One sku row of a package: gift / buy-gift flags ("Y"), title, specification and count. */
        public static class SkuListBean {
            private boolean isfrist;
            private String isGift;
            private String isBuyGift;
            private String title;
            private String specification;
            private int skuCount;

            public boolean isIsfrist() {
                return isfrist;
            }

            public String getIsGift() {
                return isGift;
            }

            public String getIsBuyGift() {
                return isBuyGift;
            }

            public String getTitle() {
                return title;
            }

            public String getSpecification() {
                return specification;
            }

            public int getSkuCount() {
                return skuCount;
            }
        }
    }
}
