/*
 * Carries the same five display fields as AccountInfoVo (nickname, icon URL, sign, position,
 * company) plus the mobile-visibility flag. It is a plain bean with no logic: every accessor reads
 * or writes its field directly.
 */
package com.alnolio.app.msg.bean;

public class CardVo {
    private String imNick;
    private String iconUrl;
    private String imSign;
    private String imPosition;
    private String imCompany;

    /**
     * Integer rather than int, so it stays null when never set, and unboxing it then throws.
     */
    private Integer showMobileFlag;

    public String getImNick() {
        return imNick;
    }

    public void setImNick(String imNick) {
        this.imNick = imNick;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImSign() {
        return imSign;
    }

    public void setImSign(String imSign) {
        this.imSign = imSign;
    }

    public String getImPosition() {
        return imPosition;
    }

    public void setImPosition(String imPosition) {
        this.imPosition = imPosition;
    }

    public String getImCompany() {
        return imCompany;
    }

    public void setImCompany(String imCompany) {
        this.imCompany = imCompany;
    }

    public Integer getShowMobileFlag() {
        return showMobileFlag;
    }

    public void setShowMobileFlag(Integer showMobileFlag) {
        this.showMobileFlag = showMobileFlag;
    }
}
