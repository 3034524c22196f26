/*
 * Lists the integer codes that name each kind of custom attachment. A code is the "type" value
 * that CustomAttachParser.packData writes into the envelope and that parse switches on to pick a
 * subclass; the subclasses shown pass their own code to the superclass constructor. Interface
 * fields are implicitly public static final compile-time constants, which is what lets them serve
 * as switch case labels. The values here fall in 1–6, 20–29 and 40–72, and
 * WEEKLY_GAME_COMPETITION_MATCH_3 and GAME_COMPETITION_WEEKLY both equal 61.
 */
package com.netease.nim.uikit.business.session.extension;

/**
 * 自定义消息类型，开发者应当从最小值开始编号，并保证之间不会有重叠。
 */
public interface CustomAttachmentType {

    /**
     * The codes 1, 2, 4, 5 and 6 (Guess, SnapChat, RTS, RedPacket, OpenedRedPacket) have no case
     * in CustomAttachParser.parse, so text carrying them parses to null. Sticker (3) is the only
     * code below 20 that parse maps.
     */
    final static int RTS = 4;
    /**
     * 阅后即焚
     */
    final static int SnapChat = 2;
    /**
     * 贴图
     */
    final static int Sticker = 3;
    /**
     * 查看
     */
    final static int OpenedRedPacket = 6;

    /**
     * 猜拳游戏
     */
    final static int Guess = 1;
    /**
     * 红包
     */
    final static int RedPacket = 5;
    /**
     * 名片
     */
    final static int CARD = 20;
    /**
     * 商品
     */
    final static int GOODS = 26;
    /**
     * 笔记
     */
    final static int NOTE = 21;
    /**
     * 活动
     */
    final static int EVENT = 22;
    /**
     * 品牌
     */
    final static int BRAND = 23;
    /**
     * 品牌2
     */
    final static int BRAND2 = 27;
    /**
     * 拼货
     */
    final static int BUY_IN_GROUP = 28;

    /**
     * 聊天室消息
     */
    final static int CHATROOM = 24;

    /**
     * 聊天室转发
     */
    final static int CHATROOM_SHARE = 25;

    /**
     * 群名片
     */
    final static int GROUP_CARD = 43;

    /**
     * 群分享（迷你程序）
     */
    final static int GROUP_SHARE = 29;

    /**
     * 一起写
     */
    final static int BLACK_BOARD = 44;

    /**
     * 群接龙
     */
    final static int JIE_LONG = 46;

    /**
     * 贴图2
     */
    final static int STICKER2 = 41;

    /**
     * 群活粉贴图
     */
    final static int PROMOTION = 42;

    /**
     * 试用报名收货信息确认
     */
    final static int PROMOTION_NOTIFY_ADDRESS = 49;

    /**
     * 呢称头像挂件
     */
    final static int MEMBER_DAY = 45;

    /**
     * 红包2
     */
    final static int RED_PACKAGE = 40;

    /**
     * 游戏 (猜拳游戏，石头剪刀布，摇色子)
     */
    final static int GAME = 48;

    /**
     * 游戏2 (猜拳游戏，石头剪刀布，摇色子)
     */
    final static int GAME2 = 50;

    /**
     * 优惠券
     */
    final static int COUPON = 51;

    /**
     * 翻牌
     */
    final static int FLIP = 52;

    /**
     * 投票组件
     */
    final static int POLL = 47;

    /**
     * 活动通知积分兑换组件
     */
    final static int ACTIVITY_INTEGRAL_EXCHANGE = 54;

    /**
     * 活动通知抽奖组件
     */
    final static int ACTIVITY_PACKAGE = 53;

    /**
     * 福星评测消息
     */
    final static int TRIAL_FEEDBACK_CYCLE = 56;
    /**
     * 入口组件
     */
    final static int ENTER_POINT = 55;

    /**
     * 运费券消息
     */
    final static int FREIGHT_TICKET = 57;

    /**
     * 游戏竞赛组件
     */
    final static int GAME_COMPETITION = 58;

    /**
     * 黑板用户（申请上课/发布板书/发布讨论）
     */
    final static int BLACK_BOARD_USER = 59;

    /**
     * 黑板主题（上课内容、板书、讨论区内容）
     */
    final static int BLACK_BOARD_THEME = 60;

    /**
     * 周周赛
     */
    final static int WEEKLY_GAME_COMPETITION_MATCH_3 = 61;

    /**
     * 周周赛（与 WEEKLY_GAME_COMPETITION_MATCH_3 相同）
     */
    final static int GAME_COMPETITION_WEEKLY = 61;

    /**
     * 业务活动添加品牌商问题组件
     */
    final static int BUSINESS_ACTIVE =  62;

    /**
     * 定制等级组件
     */
    final static int CUSTOM_LEVEL =  63;

    /**
     * 铝回收组件
     */
    final static int ALU_RECYCLE =  64;

    /**
     * 圣诞组件
     */
    final static int CHRISTMAS =  65;

    /**
     * 年终回顾组件
     */
    final static int ANNUAL_REVIEW =  66;

    /**
     * 惊喜盲盒组件
     */
    final static int SURPRISE_BOX =  67;


    /**
     * 新年集卡组件
     */
    final static int NEW_YEAR_COLLECT_CARD =  68;

    /**
     * 便利店组件
     */
    final static int CONVENIENCE_STORE =  69;

    /**
     * 便利店商品组件
     * type=70
     */
    final static int CONVENIENCE_GOODS =  70;

    /**
     * 馨香大厅
     * type=71
     */
    final static int FRAGRANCE_HALL =  71;

    /**
     * 任务组件
     * type=72
     */
    final static int PACKAGE_ACTIVE =  72;
}
