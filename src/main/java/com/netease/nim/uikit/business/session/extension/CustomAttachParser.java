/*
 * Turns the JSON text of a custom message attachment into a typed CustomAttachment, and builds
 * that text in the first place. The text is an envelope with an integer "type" and a "data"
 * object: packData writes that envelope and parse reads it back. parse switches on the type
 * against the CustomAttachmentType constants, creates the matching subclass with its no-argument
 * constructor, and hands it the inner data object through fromJson. Types with no case yield null,
 * and so does any exception raised before construction; if fromJson itself throws, the object
 * already created is returned.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Keeps no instance fields, so each call to parse stands alone.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    /**
     * packData writes and parse reads these same two key names, so renaming either one stops parse
     * from reading text built with the old name.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    /**
     * Callers must handle a null result, since unknown types and most failures end in null.
     */
    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // getInteger yields null when "type" is absent, and unboxing that null into int throws
            // NullPointerException. The catch below turns that into a null result.
            int type = object.getInteger(KEY_TYPE);
            // Null when the envelope has no "data" key, which is what packData produces for a null
            // data argument; that null is still passed to fromJson.
            JSONObject data = object.getJSONObject(KEY_DATA);
            // Each case label must be a compile-time constant, which the interface's int fields
            // are. A new attachment kind needs both a constant there and a case here, or parse
            // returns null for it.
            switch (type) {
                case CustomAttachmentType.Sticker:
                    attachment = new StickerAttachment();
                    break;
                case CustomAttachmentType.CARD:
                    attachment = new CardAttachment();
                    break;
                case CustomAttachmentType.GOODS:
                    attachment = new GoodsAttachment();
                    break;
                case CustomAttachmentType.NOTE:
                    attachment = new NoteAttachment();
                    break;
                case CustomAttachmentType.EVENT:
                    attachment = new EventAttachment();
                    break;
                case CustomAttachmentType.BRAND:
                    attachment = new BrandAttachment();
                    break;
                case CustomAttachmentType.BRAND2:
                    attachment = new Brand2Attachment();
                    break;
                case CustomAttachmentType.BUY_IN_GROUP:
                    attachment = new GoodsBuyInGroupAttachment();
                    break;
                case CustomAttachmentType.CHATROOM:
                    attachment = new CustomerChatRoomAttachment();
                    break;
                case CustomAttachmentType.CHATROOM_SHARE:
                    attachment = new CustomerChatRoomShareAttachment();
                    break;

                case CustomAttachmentType.GAME:
                    attachment = new GameAttachment();
                    break;
                case CustomAttachmentType.GAME2:
                    attachment = new Game2Attachment();
                    break;

                case CustomAttachmentType.COUPON:
                    attachment = new CouponAttachment();
                    break;
                case CustomAttachmentType.FLIP:
                    attachment = new FlipAttachment();
                    break;
                case CustomAttachmentType.RED_PACKAGE:
                    attachment = new RedPackageAttachment();
                    break;
                case CustomAttachmentType.POLL:
                    attachment = new PollAttachment();
                    break;
                case CustomAttachmentType.PROMOTION:
                    attachment = new PromotionAttachment();
                    break;
                case CustomAttachmentType.PROMOTION_NOTIFY_ADDRESS:
                    attachment = new PromotionNotifyAttachment();
                    break;
                case CustomAttachmentType.GROUP_CARD:
                    attachment = new GroupCardAttachment();
                    break;
                case CustomAttachmentType.GROUP_SHARE:
                    attachment = new GroupShareAttachment();
                    break;
                case CustomAttachmentType.BLACK_BOARD:
                    attachment = new BlackBoardAttachment();
                    break;
                case CustomAttachmentType.JIE_LONG:
                    attachment = new JieLongAttachment();
                    break;
                case CustomAttachmentType.STICKER2:
                    attachment = new Sticker2Attachment();
                    break;
                case CustomAttachmentType.MEMBER_DAY:
                    attachment = new MemberDayAttachment();
                    break;
                case CustomAttachmentType.ACTIVITY_PACKAGE:
                    attachment = new PackageAttachment();
                    break;
                case CustomAttachmentType.ACTIVITY_INTEGRAL_EXCHANGE:
                    attachment = new IntegralExchangeAttachment();
                    break;
                case CustomAttachmentType.ENTER_POINT:
                    attachment = new EnterPointAttachment();
                    break;
                case CustomAttachmentType.TRIAL_FEEDBACK_CYCLE:
                    attachment = new TryUseFeedbackAttachment();
                    break;
                case CustomAttachmentType.GAME_COMPETITION:
                    attachment = new GameCompetitionAttachment();
                    break;
                case CustomAttachmentType.FREIGHT_TICKET:
                    attachment = new FrightTicketCouponAttachment();
                    break;
                case CustomAttachmentType.BLACK_BOARD_USER:
                    attachment = new BlackBoardUserAttachment();
                    break;
                case CustomAttachmentType.BLACK_BOARD_THEME:
                    attachment = new BlackBoardThemeAttachment();
                    break;
                // GAME_COMPETITION_WEEKLY has the same value, 61, so this case handles it too; a
                // second case for it would not compile as a duplicate label.
                case CustomAttachmentType.WEEKLY_GAME_COMPETITION_MATCH_3:
                    attachment = new GameCompetitionWeeklyAttachment();
                    break;
                case CustomAttachmentType.BUSINESS_ACTIVE:
                    attachment = new BusinessActiveAttachment();
                    break;
                case CustomAttachmentType.CUSTOM_LEVEL:
                    attachment = new CustomLevelAttachment();
                    break;
                case CustomAttachmentType.ALU_RECYCLE:
                    attachment = new AluRecycleAttachment();
                    break;
                case CustomAttachmentType.CHRISTMAS:
                    attachment = new ChristmasAttachment();
                    break;
                case CustomAttachmentType.ANNUAL_REVIEW:
                    attachment = new AnnualReviewAttachment();
                    break;
                case CustomAttachmentType.SURPRISE_BOX:
                    attachment = new SurpriseBoxAttachment();
                    break;
                case CustomAttachmentType.NEW_YEAR_COLLECT_CARD:
                    attachment = new DrawCardAttachment();
                    break;
                case CustomAttachmentType.CONVENIENCE_STORE:
                    attachment = new ConvenienceStoreAttachment();
                    break;
                case CustomAttachmentType.CONVENIENCE_GOODS:
                    attachment = new ConvenienceGoodsAttachment();
                    break;
                case CustomAttachmentType.FRAGRANCE_HALL:
                    attachment = new FragranceHallAttachment();
                    break;
                case CustomAttachmentType.PACKAGE_ACTIVE:
                    attachment = new ActivePackageAttachment();
                    break;
            }

            // Skips fromJson when no case matched, leaving attachment null for the return.
            if (attachment != null) {
                attachment.fromJson(data);
            }
        } catch (Exception e) {
            // Swallows every Exception, including malformed JSON, a missing type and failures
            // inside fromJson, after printing its stack trace; nothing is rethrown.
            e.printStackTrace();
        }

        // Null when no case matched or the failure came before construction; otherwise the created
        // attachment, even if fromJson threw.
        return attachment;
    }

    /**
     * Builds the envelope that parse reads. For example, packData(51, {"x":1}) gives an object
     * with "type" 51 and "data" {"x":1}, which parse maps to a CouponAttachment.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        // With null data the "data" key is left out entirely, so parse later reads null for it.
        if (data != null) {
            object.put(KEY_DATA, data);
        }

        return object.toJSONString();
    }
}
