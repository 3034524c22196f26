package com.netease.nim.uikit.custom;

/**
 * 所有自定义消息类型在这里索引
 */
public interface MsgType {

    /**
     * 以下为系统类型消息种类
     */
    int TEXT = 1;
    /**
     * These are compile-time constants that get inlined into callers, so changing one needs every
     * user recompiled. The numbers are not in order, so check the whole list before picking a new
     * one.
     */
    int VOICE = 2;
    int IMAGE = 3;
    int VIDEO = 4;
    int CARD = 5;       // 名片
    int AT = 6;         // @
    int STICKER = 7;    // 贴图贴纸
    int SHARE_ACTIVITY = 16;   // 分享商品->针对于店铺分享
    int SHARE_BRAND = 17;   // 分享商品->针对于品牌分享
    int SHARE_CIRCLE = 18;   // 分享商品->针对于里圈分享
    int SHARE_LIVE = 19;   // 分享直播->直播分享
    int SHARE_GROUP = 20;   // 分享商品->针对于群聊分享

    int GoodsBuyInGroup = 41; //内购商品
    int STICKER2 = 41; //贴图贴纸
    /**
     * 以下为自定义消息种类
     */
    int GROUP_INFO = 14; //群组信息
    int RED_PACKAGE = 40; //红包
    int ACCOUNT_INFO = 15;      //个人账户信息
    int JOIN = 12;              //有新成员加入
    int OUT = 13;               //退群
    int REVOKE = 30;            //撤回
    int MUTE = 31;              //禁言
    int JIELONG = 32;           //接龙
    int POLL = 47;           //投票
    int GAME = 48;              //游戏
    int GAME2 = 50;              //游戏
    int COUPON = 51;            //领取优惠券结果
    int FLIP = 52;            //商品翻牌
    int PACKAGE = 53;           //套餐
    int INTEGRAL_EXCHANGE = 54;           //学分兑换
    int ENTER_POINT = 55;           //感官花园
    int TRY_USE_FEEDBACK = 56;           //试用反馈消息
    int FRIGHT_TICKET = 57;           //机票票夹

    int BRAND2 = 27;//一级品牌商品

    int BUY_IN_GROUP = 28;

    int GROUP_CARD = 43;    //提醒群里其他人看名片

    int PROMOTION = 42;   //活动信息

    int MEMBERDAY = 45;   //会员日类型信息

    int GOODS = 26;

    int BALE = 99;        //残局消息

    /**
     * 系统消息附加信息的type
     */
    interface System {
        /**
         * This is a separate numbering for system-message attachments; ACCOUNT_INFO is 1 here but
         * 15 above. Inside MsgType, the name System means this interface, not java.lang.System.
         */
        int ACCOUNT_INFO = 1; //系统消息，服务端出来显示用
        int JOIN_RESULT = 10;               //群申请审核结果、常态群自动加入业态群结果
        int KICK_OUT_GROUP = 11;            //群主从群移除群成员
        int DISBAND = 16;                   //业态群解散
    }
}
