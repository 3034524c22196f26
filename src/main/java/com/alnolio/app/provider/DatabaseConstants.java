/*
 * Holds the table names, column names and content URIs shared by the content provider and the
 * database helper. Each nested class describes one table. Its CONTENT_URI is built by
 * getContentUri, so it matches the authority and table-name path that the provider's UriMatcher
 * registers.
 */
package com.alnolio.app.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class DatabaseConstants {

    /**
     * The provider's UriMatcher matches against this authority, so both must stay equal.
     */
    public static final String AUTHORITY = "com.alnolio.app";
    private static final String SCHEME = "content://";

    public static Uri getContentUri(String tableName){
        return Uri.parse(SCHEME+AUTHORITY+"/"+tableName);
    }

    /**
     * 搜索历史
     */
    public static final class Search implements BaseColumns{
        public static final String TABLE_NAME = "search";
        /**
         * Built once when the class loads, from the same TABLE_NAME that the provider registers.
         */
        public static final Uri CONTENT_URI = DatabaseConstants.getContentUri(TABLE_NAME);

        public static final String TEXT = "text";   //搜索关键词
        public static final String SYNC1 = "sync1";
        /**
         * Created as nullable TEXT columns, so inserts may leave them out.
         */
        public static final String SYNC2 = "sync2";
    }

    /**
     * 浏览历史
     */
    public static final class GoodHistory implements BaseColumns{

        public static final String TABLE_NAME = "goodHistory";
        public static final Uri CONTENT_URI = DatabaseConstants.getContentUri(TABLE_NAME);

        /**
         * Separate from BaseColumns._ID ("_id"). The helper makes "id" the UNIQUE key, while "_id"
         * is the autoincrement row key.
         */
        public static final String ID = "id";   //id
        public static final String PRICE = "price";
        public static final String TITLE = "title";
        public static final String NUM_ID = "numId";
        public static final String NEWPRO = "newPro";
        public static final String CLEARANCE = "clearance";
        public static final String SYNC1 = "sync1";
        public static final String SYNC2 = "sync2";
        public static final String MAIN_PIC_URL = "mainPicUrl";  //主图
        public static final String IS_MIX = "isMix";
        /**
         * minPrice and maxPrice are added by the version 2 upgrade, activityType by version 3 and
         * deliveryType by version 4.
         */
        public static final String MIN_PRICE = "minPrice";
        public static final String MAX_PRICE = "maxPrice";
        public static final String MARKET_PRICE = "marketPrice";//市场价
        public static final String TIME = "time";   //浏览时间
        public static final String ACTIVITY_TYPE = "activityType";
        public static final String DELIVERY_TYPE = "deliveryType";
        /**
         * This and the later columns come from version 5. Any new column also needs a matching
         * entry in the helper's CREATE string and an ALTER block in onUpgrade.
         */
        public static final String MINVIPPRICE = "minVipPrice";
        public static final String MAXVIPPRICE = "maxVipPrice";

        public static final String MINRETAILPRICE = "minRetailPrice";
        public static final String MAXRETAILPRICE = "maxRetailPrice";
        public static final String DESCRIPTION = "description";
        public static final String MANUALSALESCOUNT = "manualSalesCount";

        public static final String MINEXPLOSIVEPRICE = "minExplosivePrice";
        public static final String MAXEXPLOSIVEPRICE = "maxExplosivePrice";
        public static final String ISBRANDPRESENT = "isBrandPresent";
        public static final String ISEXPLOSIVEITEM = "isExplosiveItem";
    }
}
