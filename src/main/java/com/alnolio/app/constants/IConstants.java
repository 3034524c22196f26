/*
 * Holds shared string keys, image-size suffixes and the API host accessors. baseUrl asks the
 * common library for the B2C API host on every call, and baseWebUrl builds on it.
 */
package com.alnolio.app.constants;

import com.melrovan.commonlib.config.urls.UrlGettersKt;

public interface IConstants {

    String HTTP_URL = "httpUrl";
    String CODE_BEGIN = "app.example?&";
    String CODE_END = "";
    String WEISHANG = "weiShang";

    String TEMP_TOKEN = "tempToken";
    String TOKEN = "token";
    String TEMP_PHONE = "tempPhone";
    @Deprecated
    String TEMP_USERID = "tempUserId";
    String USER_STASUS = "userStatus";
    String USER_REAL_STATUS = "userRealStatus";
    String USER_CLUB = "clubUser";
    String USER_NAME = "userName";
    String LOGINTYPE = "loginType";
    String BINDWX = "bindWx"; // 是否绑定了微信
    String SPEC = "spec";


    String IMAGE_SIZE_SEARCH_LIST = "!wh150";
    String IMAGE_SIZE_HOME_FULL_WIDTH = "!wh800";
    String TAB_HOME = "tabHome";
    String GO_HOME_PAGE = "goHomePage";

    String KEY_JUMP_VERSION = "KEY_JUMP_VERSION";

    String PUSH_MESSAGE_ENABLE = "push_message_enable"; // 消息推送

    static String baseUrl() {
        return UrlGettersKt.getApiHostB2C();
    }

    static String baseWebUrl() {
        // With a mark of "about", a caller gets baseUrl() followed by "app/cms/view?mark=about";
        // the mark itself is appended by the caller.
        return baseUrl() + "app/cms/view?mark=";
    }
}
