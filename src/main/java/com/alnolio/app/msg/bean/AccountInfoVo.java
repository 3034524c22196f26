/*
 * Holds the profile and relationship data for one account as a plain mutable bean: display fields,
 * friend settings, a mobile number with its visibility flag, a list of identities and a nested
 * member detail record. No accessor validates or transforms anything. Each getter returns the
 * field as stored, and each setter overwrites it, so every value is null until it is set. The two
 * static nested types are filled on their own and attached through setIdentityList and
 * setMemberDetail.
 */
package com.alnolio.app.msg.bean;

import java.util.List;

public class AccountInfoVo {

    /**
     * Numeric customer category. CustomerType.typeOfCode maps such a code to a constant, but
     * nothing here calls it. This field and customerTypeDesc are set separately, so they can
     * disagree.
     */
    private Integer customerType;
    private String customerTypeDesc;
    private String imNick;
    private String iconUrl;
    private String imSign;
    private String imPosition;
    private String imCompany;
    private String gradeBackgroundUrl;
    private Integer friendType;
    /**
     * Declared as Object, so it holds whatever type is stored; callers need an instanceof check
     * before casting it to a String or a number.
     */
    private Object groupId;
    private String friendNoteName;
    private String friendLabel;

    /**
     * Kept as Integer so an absent flag stays null, distinct from any numeric value; unboxing it
     * into an int while it is null throws NullPointerException.
     */
    private Integer showMobileFlag;
    /**
     * Independent of MemberDetailVo.mobile; setting one never updates the other.
     */
    private String mobile;
    /**
     * The getter hands back the same list reference that was set, not a copy, so changes made
     * through it are visible in this object; it is null until set.
     */
    private List<IdentityListDTO> identityList;

    private MemberDetailVo memberDetail;

    /**
     * A plain String; no date parsing or format check happens here.
     */
    private String memberEndTime;

    private Integer liveAdminFlag;

    public String getGradeBackgroundUrl() {
        return gradeBackgroundUrl;
    }

    public void setGradeBackgroundUrl(String gradeBackgroundUrl) {
        this.gradeBackgroundUrl = gradeBackgroundUrl;
    }

    public Integer getLiveAdminFlag() {
        return liveAdminFlag;
    }

    public void setLiveAdminFlag(Integer liveAdminFlag) {
        this.liveAdminFlag = liveAdminFlag;
    }

    public String getMemberEndTime() {
        return memberEndTime;
    }

    public void setMemberEndTime(String memberEndTime) {
        this.memberEndTime = memberEndTime;
    }

    public MemberDetailVo getMemberDetail() {
        return memberDetail;
    }

    public void setMemberDetail(MemberDetailVo memberDetail) {
        this.memberDetail = memberDetail;
    }

    public Integer getCustomerType() {
        return customerType;
    }

    public void setCustomerType(Integer customerType) {
        this.customerType = customerType;
    }

    public String getCustomerTypeDesc() {
        return customerTypeDesc;
    }

    public void setCustomerTypeDesc(String customerTypeDesc) {
        this.customerTypeDesc = customerTypeDesc;
    }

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

    public Integer getFriendType() {
        return friendType;
    }

    public void setFriendType(Integer friendType) {
        this.friendType = friendType;
    }

    public Object getGroupId() {
        return groupId;
    }

    public void setGroupId(Object groupId) {
        this.groupId = groupId;
    }

    public String getFriendNoteName() {
        return friendNoteName;
    }

    public void setFriendNoteName(String friendNoteName) {
        this.friendNoteName = friendNoteName;
    }

    public String getFriendLabel() {
        return friendLabel;
    }

    public void setFriendLabel(String friendLabel) {
        this.friendLabel = friendLabel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getShowMobileFlag() {
        return showMobileFlag;
    }

    public void setShowMobileFlag(Integer showMobileFlag) {
        this.showMobileFlag = showMobileFlag;
    }

    /**
     * Returns the stored reference itself and null when no list has been set, so iterate only
     * after a null check.
     */
    public List<IdentityListDTO> getIdentityList() {
        return identityList;
    }

    public void setIdentityList(List<IdentityListDTO> identityList) {
        this.identityList = identityList;
    }

    /**
     * One identity entry: a numeric code, its display name and a selection type, all nullable
     * wrappers with no checks. Being static, it can be created without an AccountInfoVo.
     */
    public static class IdentityListDTO {
        private Integer identityCode;
        private String identityName;
        private Integer selectType;

        public Integer getIdentityCode() {
            return identityCode;
        }

        public void setIdentityCode(Integer identityCode) {
            this.identityCode = identityCode;
        }

        public String getIdentityName() {
            return identityName;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }

        public Integer getSelectType() {
            return selectType;
        }

        public void setSelectType(Integer selectType) {
            this.selectType = selectType;
        }
    }

    /**
     * Detailed member record attached through setMemberDetail. Every field is a String, including
     * the type and status values, so comparisons must be string comparisons, and each field is
     * null until set.
     */
    public static class MemberDetailVo {
        private String realName;
        private String mobile;
        private String wechat;
        private String companyPosition;
        private String shopName;
        private String shopLinkUrl;
        private String shopLevel;
        private String shopCity;
        private String businessType;
        private String businessParentType;
        private String businessTypeDesc;

        /**
         * Status is kept as text, not a number or enum, so any value assigned is stored unchanged.
         */
        private String auditStatus;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getCompanyPosition() {
            return companyPosition;
        }

        public void setCompanyPosition(String companyPosition) {
            this.companyPosition = companyPosition;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopLinkUrl() {
            return shopLinkUrl;
        }

        public void setShopLinkUrl(String shopLinkUrl) {
            this.shopLinkUrl = shopLinkUrl;
        }

        public String getShopLevel() {
            return shopLevel;
        }

        public void setShopLevel(String shopLevel) {
            this.shopLevel = shopLevel;
        }

        public String getShopCity() {
            return shopCity;
        }

        public void setShopCity(String shopCity) {
            this.shopCity = shopCity;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getBusinessParentType() {
            return businessParentType;
        }

        public void setBusinessParentType(String businessParentType) {
            this.businessParentType = businessParentType;
        }

        public String getBusinessTypeDesc() {
            return businessTypeDesc;
        }

        public void setBusinessTypeDesc(String businessTypeDesc) {
            this.businessTypeDesc = businessTypeDesc;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }
    }

}
