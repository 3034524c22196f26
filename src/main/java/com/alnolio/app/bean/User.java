/*
 * Holds the logged-in merchant's profile, order counters and level data, parsed from a server JSON
 * object by fillData and read or patched through plain getters and setters. fillData reassigns the
 * parsed fields, reports to APM when the payload carries only the legacy "id" key, and, once every
 * field is in place, posts a "UserUpdata" MessageEvent on the default EventBus so subscribers read
 * complete data. The id field is not touched by fillData; it is filled through Gson's "userId" key
 * or setId.
 */
package com.alnolio.app.bean;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.annotations.SerializedName;
import com.melrovan.apm.APM;
import com.alnolio.app.http.BaseJSONObject;
import com.alnolio.app.msg.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 商户登录用户对象
 *
 *
 */
public class User {
    private final MutableLiveData<String> currentUser = new MutableLiveData<>();
    /**
     * 用户id
     */
    @SerializedName("userId")
    private String id;

    /**
     * 店铺名.
     */
    private String shopName;

    /**
     * 实名认证状态
     */
    private String realStatus;

    /**
     * 试客费
     */
    private String trialMoney;
    /**
     * 用户名
     */
    private String userName;

    /**
     * 用户昵称.
     */
    private String nickname;

    private String logoUrl;

    /**
     * 未付款订单数
     */
    private int unpayedCount = 0;
    /**
     * 待发货订单数
     */
    private int unshipCount = 0;
    /**
     * 退款/售后数量
     */
    private int receivedCount = 0;

    /**
     * 积分
     */
    private int memberPoints;

    /**
     * Never assigned in the code shown; the counts from the "orderCounts" JSON object go into the
     * flat int fields below instead, and the nested OrderCounts type has no members.
     */
    private OrderCounts orderCounts;

    /**
     * 预约尾款付款(待付款)
     */
    private int reserveCount = 0;
    /**
     * 采购验货完成
     */
    private int checkfinishCount = 0;
    /**
     * 预约订金付款(采购付款)
     */
    private int depositpayedCount = 0;

    /**
     * Stored as the raw string from "vipLevel", without splitting it into parts.
     */
    private String vipLevel;//id,name

    private boolean isClubUser;

    //待返现余额
    private String predictSavedMoney;
    //是否试用
    private boolean probation = false;

    //0未设置支付密码，其他设置
    public int isSetPayPassword = 0;

    /**
     * Filled from "nextNum" by fillData; unlike userIntegralAccumulate it is read with optInt.
     */
    private int nextNum;
    //等级提升需要的积分
    private int userIntegralAccumulate;
    //等级提升背景图
    private String gradeBackgroundUrl;

    /**
     * Each call replaces the profile fields with whatever the payload holds instead of merging
     * with earlier values, except the six order counters, which change only when an "orderCounts"
     * object is present. Nothing is synchronised, so a reader on another thread may see a
     * half-updated object until the event below is posted.
     */
    public void fillData(BaseJSONObject jsonObject) {
        userName = jsonObject.optString("userName");
        shopName = jsonObject.optString("shopName");
        nickname = jsonObject.optString("nickname");
        nextNum = jsonObject.optInt("nextNum");//等级提升需要的积分
        userIntegralAccumulate = jsonObject.getInt("userIntegralAccumulate");//等级提升需要的累计积分
        gradeBackgroundUrl = jsonObject.optString("gradeBackgroundUrl");//等级提升背景图
        // Only diagnostic: it fires when "userId" is empty and "id" is not. For example,
        // {"id":"42"} is reported but {"userId":"42","id":"42"} is not. It never copies either key
        // into the id field.
        if (jsonObject.optString("userId").isEmpty() && !jsonObject.optString("id").isEmpty()) {
            APM.INSTANCE.reportException("User id 解析用了旧json", "apmUsrException");
        }
        logoUrl = jsonObject.optString("logoUrl");
        BaseJSONObject countsJsonObj = jsonObject.optBaseJSONObject("orderCounts");
        // When the payload has no "orderCounts" object, all six counters keep their previous
        // values, which start at 0.
        if (countsJsonObj != null) {
            //{"depositAndCheckCount":"3","depositpayedCount":"2","receivedCount":"0","checkfinishCount":"1","unpayedCount":"9","unshipCount":"3"}
            unpayedCount = countsJsonObj.optInt("unpayedCount");
            unshipCount = countsJsonObj.optInt("unshipCount");
            receivedCount = countsJsonObj.optInt("receivedCount");
            // reserveCount is read from "depositAndCheckCount", not from a key named after the
            // field. In the sample above it would become 3.
            reserveCount = countsJsonObj.optInt("depositAndCheckCount");
            checkfinishCount = countsJsonObj.optInt("checkfinishCount");
            depositpayedCount= countsJsonObj.optInt("depositpayedCount");
        }
        memberPoints = jsonObject.optInt("memberPoints");
        vipLevel = jsonObject.optString("vipLevel");//id,name
        isClubUser = jsonObject.optBoolean("isClubUser");
        // A non-empty "nickName" overwrites the value taken from "nickname" a few lines up;
        // otherwise the earlier value is kept.
        String nickNameValue = jsonObject.optString("nickName");
        if (!nickNameValue.isEmpty()) {
            nickname = nickNameValue;
        }
        predictSavedMoney = jsonObject.optString("predictSavedMoney");
        probation = jsonObject.optBoolean("probation");
        realStatus = jsonObject.optString("realStatus");
        trialMoney = jsonObject.optString("trialMoney");

        isSetPayPassword = jsonObject.getInt("isSetPayPassword");

        // Posted last so that subscribers reacting to "UserUpdata" see every field already
        // reassigned.
        EventBus.getDefault().post(new MessageEvent("UserUpdata"));

    }

    public int getNextNum() {
        return nextNum;
    }

    public void setNextNum(int nextNum) {
        this.nextNum = nextNum;
    }

    public int getUserIntegralAccumulate() {
        return userIntegralAccumulate;
    }

    public void setUserIntegralAccumulate(int userIntegralAccumulate) {
        this.userIntegralAccumulate = userIntegralAccumulate;
    }

    public String getGradeBackgroundUrl() {
        return gradeBackgroundUrl;
    }

    public void setGradeBackgroundUrl(String gradeBackgroundUrl) {
        this.gradeBackgroundUrl = gradeBackgroundUrl;
    }

    public boolean isProbation() {
        return probation;
    }

    public void setProbation(boolean probation) {
        this.probation = probation;
    }

    public String getRealStatus() {
        return realStatus;
    }

    public String getTrialMoney() {
        return trialMoney;
    }

    public boolean isClubUser() {
        return isClubUser;
    }

    public void setClubUser(boolean clubUser) {
        isClubUser = clubUser;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getUnpayedCount() {
        return unpayedCount;
    }

    public void setUnpayedCount(int unpayedCount) {
        this.unpayedCount = unpayedCount;
    }

    public int getUnshipCount() {
        return unshipCount;
    }

    public void setUnshipCount(int unshipCount) {
        this.unshipCount = unshipCount;
    }

    public int getReceivedCount() {
        return receivedCount;
    }

    public void setReceivedCount(int receivedCount) {
        this.receivedCount = receivedCount;
    }

    public void setReserveCount(int reserveCount) {
        this.reserveCount = reserveCount;
    }

    public int getReserveCount() {
        return reserveCount;
    }

    public int getCheckfinishCount() {
        return checkfinishCount;
    }

    public void setCheckfinishCount(int checkfinishCount) {
        this.checkfinishCount = checkfinishCount;
    }

    public int getDepositpayedCount() {
        return depositpayedCount;
    }

    public void setDepositpayedCount(int depositpayedCount) {
        this.depositpayedCount = depositpayedCount;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getPredictSavedMoney() {
        return predictSavedMoney;
    }

    public int getMemberPoints() {
        // A negative stored value is reported as 0, so -5 reads as 0. The field itself keeps -5.
        return memberPoints >= 0 ? memberPoints : 0;
    }

    public static class OrderCounts {
    }

    public String getContact() {
        return "username=" + userName + ",mobile=" +userName;
    }
}
