/*
 * Turns a recent contact's last message into the one-line digest shown for it. Text and tip
 * messages show their own content, and every other built-in kind shows a fixed bracketed label.
 * Custom messages are labelled by the integer type of their CustomAttachment through
 * getCustomMsgDigest. That method is static, so it can label a custom type without a
 * RecentCustomization instance. Both methods fall back to the same generic custom label for
 * anything they do not list.
 */
package com.netease.nim.uikit.impl.customization;

import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;
import com.netease.nim.uikit.business.session.extension.CustomAttachmentType;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * Digest of a session's last message in the conversation list: the text, or a label of the
 * message's kind ("[图片]", "[名片]"...).
 */
public class DefaultRecentCustomization extends RecentCustomization {

    @Override
    public String getDefaultDigest(RecentContact recent) {
        // The message type must not be null here, because a switch over an enum throws
        // NullPointerException on a null value.
        switch (recent.getMsgType()) {
            case text:
            case tip:
                // Text and tip digests are the stored content returned as is, with no bracket
                // label around it.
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
                // instanceof is also false for a null attachment, so a custom message whose
                // attachment is missing or of another class gets the generic label below.
                if (recent.getAttachment() instanceof CustomAttachment) {
                    // For example, an attachment whose getType() equals CustomAttachmentType.CARD
                    // yields "[名片]".
                    return getCustomMsgDigest(((CustomAttachment) recent.getAttachment()).getType());
                }
                return "[自定义消息]";
            // Reached by any message type not listed above.
            default:
                return "[自定义消息]";
        }
    }

    /** Label of a custom message by its attachment type (CustomAttachmentType). */
    public static String getCustomMsgDigest(int type) {
        // Java requires each case label to be a distinct compile-time constant, so no two
        // CustomAttachmentType values used here can be equal.
        switch (type) {
            case CustomAttachmentType.Sticker:
                return "[贴图]";
            case CustomAttachmentType.CARD:
                return "[名片]";
            case CustomAttachmentType.NOTE:
                return "[美妆圈]";
            // Three attachment types share one label, so the digest alone cannot tell them apart.
            // The BLACK_BOARD pair, the GAME pair and the two competition types below share labels
            // in the same way.
            case CustomAttachmentType.EVENT:
            case CustomAttachmentType.BUSINESS_ACTIVE:
            case CustomAttachmentType.PACKAGE_ACTIVE:
                return "[活动]";
            case CustomAttachmentType.BRAND:
                return "[品牌]";
            case CustomAttachmentType.CHATROOM:
                return "[直播]";
            case CustomAttachmentType.CHATROOM_SHARE:
                return "[直播分享]";
            case CustomAttachmentType.GOODS:
                return "[商品信息]";
            case CustomAttachmentType.BRAND2:
                return "[品牌信息]";
            case CustomAttachmentType.BUY_IN_GROUP:
                return "[内购消息]";
            case CustomAttachmentType.GROUP_SHARE:
                return "[群名片分享]";
            case CustomAttachmentType.RED_PACKAGE:
                return "[红包信息]";
            case CustomAttachmentType.STICKER2:
                return "[表情包消息]";
            case CustomAttachmentType.PROMOTION:
                return "[试用活动]";
            case CustomAttachmentType.GROUP_CARD:
                return "[群名片]";
            case CustomAttachmentType.BLACK_BOARD:
            case CustomAttachmentType.BLACK_BOARD_USER:
                return "[黑板报]";
            case CustomAttachmentType.MEMBER_DAY:
                return "[会员日消息]";
            case CustomAttachmentType.JIE_LONG:
                return "[群接龙消息]";
            case CustomAttachmentType.POLL:
                return "[群投票消息]";
            case CustomAttachmentType.GAME:
            case CustomAttachmentType.GAME2:
                return "[小游戏]";
            case CustomAttachmentType.PROMOTION_NOTIFY_ADDRESS:
                return "[试用报名收货信息确认]";
            case CustomAttachmentType.COUPON:
                return "[优惠券]";
            case CustomAttachmentType.FLIP:
                return "[翻翻乐限时开启]";
            case CustomAttachmentType.ACTIVITY_PACKAGE:
                return "[套餐]";
            case CustomAttachmentType.ACTIVITY_INTEGRAL_EXCHANGE:
                return "[学分兑换]";
            case CustomAttachmentType.ENTER_POINT:
                return "[感官花园/香氛研究所]";
            case CustomAttachmentType.TRIAL_FEEDBACK_CYCLE:
                return "[试用反馈消息]";
            case CustomAttachmentType.FREIGHT_TICKET:
                return "[运费券]";
            case CustomAttachmentType.GAME_COMPETITION:
            case CustomAttachmentType.WEEKLY_GAME_COMPETITION_MATCH_3:
                return "[游戏通知]";
            case CustomAttachmentType.BLACK_BOARD_THEME:
                return "[黑板报主题]";
            case CustomAttachmentType.CUSTOM_LEVEL:
                return "[年级奖励活动]";
            case CustomAttachmentType.ALU_RECYCLE:
                return "[铝管回收]";
            case CustomAttachmentType.CHRISTMAS:
                return "[圣诞日历盲盒]";
            case CustomAttachmentType.ANNUAL_REVIEW:
                return "[年度回顾]";
            case CustomAttachmentType.SURPRISE_BOX:
                return "[新年盲盒]";
            case CustomAttachmentType.NEW_YEAR_COLLECT_CARD:
                return "[春节集福卡]";
            case CustomAttachmentType.CONVENIENCE_STORE:
                return "[小卖铺]";
            case CustomAttachmentType.CONVENIENCE_GOODS:
                return "[商品]";
            case CustomAttachmentType.FRAGRANCE_HALL:
                return "[香氛馆]";
            // Any type without its own case here gets the same generic label as the default branch
            // of getDefaultDigest.
            default:
                return "[自定义消息]";
        }
    }
}
