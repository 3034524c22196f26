package com.alnolio.app.bean;

import com.alnolio.app.http.BaseJSONObject;

/**
 * The WeChat user profile (sns/userinfo) that WXEntryActivity posts on the EventBus after an
 * authorization.
 */
public class WxUserInfo {
    private String openid;
    private String nickname;
    private String headimgurl;

    public WxUserInfo(BaseJSONObject jsonObject) {
        openid = jsonObject.optString("openid");
        nickname = jsonObject.optString("nickname");
        headimgurl = jsonObject.optString("headimgurl");
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
