/*
 * Shared string constants plus static helpers that fetch host URLs from UrlConfigKt on every call,
 * so results follow that config's current values.
 */
package com.melrovan.commonlib.constants;

import com.melrovan.commonlib.config.urls.UrlConfigKt;

public interface IConstants {
    String CODE_BEGIN = "meizhuangdaka.com?&";
    String CODE_END = "";

    String WEISHANG = "weiShang";
    String TEMP_PHONE = "tempPhone";
    @Deprecated
    String TEMP_USERID = "tempUserId";
    String TEMP_TOKEN = "tempToken";
    String LOGINTYPE = "loginType";

    String GO_HOME_PAGE = "goHomePage";
    String TAB_HOME = "tabHome";

    String PUSH_MESSAGE_ENABLE = "push_message_enable";
    String SPEC = "spec";
    //H5跳转跳转链接
    String HTTP_URL = "httpUrl";
    String KEY_JUMP_VERSION = "KEY_JUMP_VERSION";

    //通过web绑定微信
    String USER_NAME = "userName";
    String BINDWX = "bindWx";

    //搜索列表图片尺寸
    String IMAGE_SIZE_SEARCH_LIST = "!wh150";
    //首页全宽图片尺寸
    String IMAGE_SIZE_HOME_FULL_WIDTH = "!wh800";

    static String baseUrl() {
        String apiUrl = UrlConfigKt.getApiHostB2C();

        return apiUrl;
    }

    static String hyBirdUrl(){
        String h5Url = UrlConfigKt.getHyBirdUrl();

        return h5Url;
    }

    static String baseWebUrl() {
        // No slash is inserted, so the path joins correctly only if the hybrid URL ends with one;
        // callers append the mark value after the trailing '='.
        String baseWebUrl = hyBirdUrl() + "app/cms/view" + "?mark=";


        return baseWebUrl;
    }
}
