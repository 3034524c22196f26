package com.netease.nim.uikit.impl.customization;

import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * Digest of a session's last message in the conversation list: the text, or a label of the
 * message's kind ("[图片]", "[名片]"...).
 */
public class DefaultRecentCustomization extends RecentCustomization {

    @Override
    public String getDefaultDigest(RecentContact recent) {
        switch (recent.getMsgType()) {
            case text:
            case tip:
                return recent.getContent();
            case image:
                return "[图片]";
            case video:
                return "[视频]";
            case audio:
                return "[语音]";
            case location:
                return "[位置]";
            case file:
                return "[文件]";
            case notification:
                return "[通知消息]";
            case robot:
                return "[机器人消息]";
            case custom:
                if (recent.getAttachment() instanceof CustomAttachment) {
                    return getCustomMsgDigest(((CustomAttachment) recent.getAttachment()).getType());
                }
                return "[自定义消息]";
            default:
                return "[自定义消息]";
        }
    }

    /** Label of a custom message by its attachment type (CustomAttachmentType). */
    public static String getCustomMsgDigest(int type) {
        switch (type) {
            case 3: // Sticker
                return "[贴图]";
            case 20: // CARD
                return "[名片]";
            case 21: // NOTE
                return "[美妆圈]";
            case 22: // EVENT
            case 62: // BUSINESS_ACTIVE
            case 72: // PACKAGE_ACTIVE
                return "[活动]";
            case 23: // BRAND
                return "[品牌]";
            case 24: // CHATROOM
                return "[直播]";
            case 25: // CHATROOM_SHARE
                return "[直播分享]";
            case 26: // GOODS
                return "[商品信息]";
            case 27: // BRAND2
                return "[品牌信息]";
            case 28: // BUY_IN_GROUP
                return "[内购消息]";
            case 29: // GROUP_SHARE
                return "[群名片分享]";
            case 40: // RED_PACKAGE
                return "[红包信息]";
            case 41: // STICKER2
                return "[表情包消息]";
            case 42: // PROMOTION
                return "[试用活动]";
            case 43: // GROUP_CARD
                return "[群名片]";
            case 44: // BLACK_BOARD
            case 59: // BLACK_BOARD_USER
                return "[黑板报]";
            case 45: // MEMBER_DAY
                return "[会员日消息]";
            case 46: // JIE_LONG
                return "[群接龙消息]";
            case 47: // POLL
                return "[群投票消息]";
            case 48: // GAME
            case 50: // GAME2
                return "[小游戏]";
            case 49: // PROMOTION_NOTIFY_ADDRESS
                return "[试用报名收货信息确认]";
            case 51: // COUPON
                return "[优惠券]";
            case 52: // FLIP
                return "[翻翻乐限时开启]";
            case 53: // ACTIVITY_PACKAGE
                return "[套餐]";
            case 54: // ACTIVITY_INTEGRAL_EXCHANGE
                return "[学分兑换]";
            case 55: // ENTER_POINT
                return "[感官花园/香氛研究所]";
            case 56: // TRIAL_FEEDBACK_CYCLE
                return "[试用反馈消息]";
            case 57: // FREIGHT_TICKET
                return "[运费券]";
            case 58: // GAME_COMPETITION
            case 61: // WEEKLY_GAME_COMPETITION_MATCH_3
                return "[游戏通知]";
            case 60: // BLACK_BOARD_THEME
                return "[黑板报主题]";
            case 63: // CUSTOM_LEVEL
                return "[年级奖励活动]";
            case 64: // ALU_RECYCLE
                return "[铝管回收]";
            case 65: // CHRISTMAS
                return "[圣诞日历盲盒]";
            case 66: // ANNUAL_REVIEW
                return "[年度回顾]";
            case 67: // SURPRISE_BOX
                return "[新年盲盒]";
            case 68: // NEW_YEAR_COLLECT_CARD
                return "[春节集福卡]";
            case 69: // CONVENIENCE_STORE
                return "[小卖铺]";
            case 70: // CONVENIENCE_GOODS
                return "[商品]";
            case 71: // FRAGRANCE_HALL
                return "[香氛馆]";
            default:
                return "[自定义消息]";
        }
    }
}
