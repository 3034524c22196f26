/*
 * Builds outgoing IMsg objects for each message kind. Every factory starts from initIMsg, which
 * fills in sender, recipient, session type, initial statuses, a generated key and the timestamp.
 * It then sets the message type and derives the preview content through
 * DigestUtil.getDefaultDigest. Finally it attaches the kind-specific payload: either a DTO filled
 * from local file data, or an object parsed from a JSON string with Gson. The type must be set
 * before the digest call, because the digest is chosen from it and from the session type.
 */
package com.alnolio.app.imtest_logic.util;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.alnolio.app.imtest_logic.bean.IMsg;
import com.alnolio.app.msg.UserInfoManager;

import java.io.File;
import java.util.List;

public class MessageHelper {

    /**
     * Image messages keep only the absolute local path. The preview is the type 3 placeholder in
     * session type 1; any other session type falls to DigestUtil's fallback string.
     */
    public static IMsg createImageIMsg(String sessionId, int sessionTye, File file) {
        IMsg tms = initIMsg(sessionId,sessionTye);
        tms.setMessageType(3);//图片
        String digest = DigestUtil.getDefaultDigest(tms);
        tms.setMessageContent(digest);//多态

        IMsg.ImageDTO imageDTO = new IMsg.ImageDTO();
        imageDTO.setLocalImageUrl(file.getAbsolutePath());
        tms.setImageContent(imageDTO);
        return tms;
    }

    /**
     * Voice messages record the local path and the caller's duration, and are marked played (1)
     * when created.
     */
    public static IMsg createVoiceIMsg(String sessionId, int sessionType, File file, int duration) {
        IMsg tmg = initIMsg(sessionId,sessionType);
        tmg.setMessageType(2);
        String digest = DigestUtil.getDefaultDigest(tmg);
        tmg.setMessageContent(digest);//多态

        IMsg.VoiceDTO voiceDTO = new IMsg.VoiceDTO();
        voiceDTO.setLocalVoiceUrl(file.getAbsolutePath());
        voiceDTO.setLength(duration);
        voiceDTO.setIsPlayed(1);

        tmg.setVoiceContent(voiceDTO);
        return tmg;
    }

    /**
     * Takes the video as a path string, stored as given, rather than as a File.
     */
    public static IMsg createVideoIMsg(String sessionId, int sessionType, String filePath, int duration) {

        IMsg tmg = initIMsg(sessionId, sessionType);
        tmg.setMessageType(4);
        String digest = DigestUtil.getDefaultDigest(tmg);
        tmg.setMessageContent(digest);//多态

        IMsg.VideoDTO videoDTO = new IMsg.VideoDTO();
        videoDTO.setLocalVideoUrl(filePath);
        videoDTO.setLength(duration);

        tmg.setVideoContent(videoDTO);
        return tmg;
    }

    /**
     * The obj string is parsed with Gson into IMsg.Card. Gson returns null for a null string and
     * throws JsonSyntaxException on malformed JSON, which reaches the caller. The other JSON-based
     * factories below follow the same pattern with their own payload class.
     */
    public static IMsg createCardIMsg(String sessionId, int sessionType, String obj) {
        IMsg tmg = initIMsg(sessionId, sessionType);
        tmg.setMessageType(5);
        String digest = DigestUtil.getDefaultDigest(tmg);
        tmg.setMessageContent(digest);//多态
        Gson gson = new Gson();
        IMsg.Card card = gson.fromJson(obj, IMsg.Card.class);
        tmg.setCardContent(card);
        return tmg;
    }

    public static IMsg createGroupShareIMsg(String sessionId, int sessionType, String obj) {
        IMsg tmg = initIMsg(sessionId, sessionType);
        tmg.setMessageType(20);
        String digest = DigestUtil.getDefaultDigest(tmg);
        tmg.setMessageContent(digest);//多态
        Gson gson = new Gson();
        IMsg.ShareGroup shareGroup = gson.fromJson(obj, IMsg.ShareGroup.class);
        tmg.setShareGroup(shareGroup);
        return tmg;
    }

    /**
     * In session type 1 the preview for type 16 is a placeholder. In any other session type,
     * getDefaultDigest returns the message's current content. initIMsg never sets that content, so
     * it stays at IMsg's default.
     */
    public static IMsg createEventIMsg(String sessionId, int sessionType, String obj) {
        IMsg tmg = initIMsg(sessionId, sessionType);
        tmg.setMessageType(16);
        String digest = DigestUtil.getDefaultDigest(tmg);
        tmg.setMessageContent(digest);//多态
        Gson gson = new Gson();
        IMsg.Event event = gson.fromJson(obj, IMsg.Event.class);
        tmg.setShareActivity(event);
        return tmg;
    }

    public static IMsg createBrandIMsg(String sessionId, int sessionType, String obj) {
        IMsg tmg = initIMsg(sessionId, sessionType);
        tmg.setMessageType(17);
        String digest = DigestUtil.getDefaultDigest(tmg);
        tmg.setMessageContent(digest);//多态
        Gson gson = new Gson();
        IMsg.Brand brand = gson.fromJson(obj, IMsg.Brand.class);
        tmg.setShareBrand(brand);
        return tmg;
    }

    public static IMsg createBrand2IMsg(String sessionId, int sessionType, String obj) {
        IMsg tmg = initIMsg(sessionId, sessionType);
        tmg.setMessageType(27);
        String digest = DigestUtil.getDefaultDigest(tmg);
        tmg.setMessageContent(digest);//多态
        Gson gson = new Gson();
        IMsg.Brand2 brand2 = gson.fromJson(obj, IMsg.Brand2.class);
        tmg.setBrand2(brand2);
        return tmg;
    }

    public static IMsg createPromotionIMsg(String sessionId, int sessionType, String obj) {
        IMsg tmg = initIMsg(sessionId, sessionType);
        tmg.setMessageType(42);
        String digest = DigestUtil.getDefaultDigest(tmg);
        tmg.setMessageContent(digest);//多态
        Gson gson = new Gson();
        IMsg.Promotion promotionGroup = gson.fromJson(obj, IMsg.Promotion.class);
        tmg.setPromotion(promotionGroup);
        return tmg;
    }

    public static IMsg createRedPackageIMsg(String sessionId, int sessionType, String obj) {
        IMsg tmg = initIMsg(sessionId, sessionType);
        tmg.setMessageType(40);
        String digest = DigestUtil.getDefaultDigest(tmg);
        tmg.setMessageContent(digest);//多态
        Gson gson = new Gson();
        IMsg.RedPackage redpackageGroup = gson.fromJson(obj, IMsg.RedPackage.class);
        tmg.setRedPackage(redpackageGroup);
        return tmg;
    }

    public static IMsg createStick2IMsg(String sessionId, int sessionType, String obj) {
        IMsg tmg = initIMsg(sessionId, sessionType);
        tmg.setMessageType(41);
        String digest = DigestUtil.getDefaultDigest(tmg);
        tmg.setMessageContent(digest);//多态
        Gson gson = new Gson();
        IMsg.Sticker2 sticker2 = gson.fromJson(obj, IMsg.Sticker2.class);
        tmg.setSticker2(sticker2);
        return tmg;
    }

    public static IMsg createGoodsIMsg(String sessionId, int sessionType, String obj) {
        IMsg tmg = initIMsg(sessionId, sessionType);
        tmg.setMessageType(26);
        String digest = DigestUtil.getDefaultDigest(tmg);
        tmg.setMessageContent(digest);//多态
        Gson gson = new Gson();
        IMsg.Goods goods = gson.fromJson(obj, IMsg.Goods.class);
        tmg.setGoods(goods);
        return tmg;
    }

    /**
     * Unlike the other factories, this one skips DigestUtil and sets the content to an empty
     * string, even though DigestUtil lists type 28.
     */
    public static IMsg createGoodsBuyInGroup(String sessionId, int sessionType, String obj) {
        IMsg tmg = initIMsg(sessionId, sessionType);
        tmg.setMessageType(28);
        String digest = "";
        tmg.setMessageContent(digest);
        Gson gson = new Gson();
        IMsg.GoodsBuyInGroup buyInGroup = gson.fromJson(obj, IMsg.GoodsBuyInGroup.class);
        tmg.setGoodsBuyInGroup(buyInGroup);
        return tmg;
    }

    public static IMsg createCircleIMsg(String sessionId, int sessionType, String obj) {
        IMsg tmg = initIMsg(sessionId, sessionType);
        tmg.setMessageType(18);
        String digest = DigestUtil.getDefaultDigest(tmg);
        tmg.setMessageContent(digest);//多态
        Gson gson = new Gson();
        IMsg.Circle circle = gson.fromJson(obj, IMsg.Circle.class);
        tmg.setShareCircle(circle);
        return tmg;
    }

    public static IMsg createLiveIMsg(String sessionId, int sessionType, String obj) {
        IMsg tmg = initIMsg(sessionId, sessionType);
        tmg.setMessageType(19);
        String digest = DigestUtil.getDefaultDigest(tmg);
        tmg.setMessageContent(digest);//多态
        Gson gson = new Gson();
        IMsg.Live live = gson.fromJson(obj, IMsg.Live.class);
        tmg.setShareLive(live);
        return tmg;
    }

    /**
     * customType is stored as the message type without checks, so the preview follows DigestUtil's
     * table and unlisted values get the fallback string. The atta string is stored as the
     * attachment without parsing.
     */
    public static IMsg createCustomIMsg(String sessionId, String atta, int sessionType, int customType) {
        IMsg tmg =  initIMsg(sessionId,sessionType);
        tmg.setMessageType(customType);
        String digest = DigestUtil.getDefaultDigest(tmg);
        tmg.setMessageContent(digest);//多态
        tmg.setAttachment(atta);
        return tmg;
    }

    /**
     * Text messages need no digest: the text itself is the content, which matches what DigestUtil
     * returns for type 1.
     */
    public static IMsg createTextIMsg(String sessionId, int sessionType, String txt) {
        IMsg tmg = initIMsg(sessionId, sessionType);
        tmg.setMessageType(1);
        tmg.setMessageContent(txt);
        return tmg;
    }

    /**
     * The text is stored twice. It goes into the AitDTO together with the target account list and
     * the all flag, and it also becomes the message content, which is what DigestUtil returns for
     * type 6 in session type 1.
     */
    public static IMsg createAitIMsg(String sessionId, int sessionType, String text, boolean all, List<String> accounts) {
        IMsg tmg = initIMsg(sessionId, sessionType);
        tmg.setMessageType(6);
        IMsg.AitDTO aitDTO = new IMsg.AitDTO();
        aitDTO.setAccountIds(accounts);
        aitDTO.setAll(all);
        aitDTO.setContent(text);
        tmg.setAtContent(aitDTO);
        tmg.setMessageContent(text);
        return tmg;
    }

    /**
     * Shared starting point for every factory. It can also be called directly to build a bare
     * message before its type is set.
     */
    public static IMsg initIMsg(String sessionId,int sessionType){

        IMsg tmg = new IMsg();

        tmg.setMsgReadStatus(1);//设置初始状态
        tmg.setMsgSendStatus(0);//设置初始状态
        tmg.setSessionType(sessionType);
        // Both the recipient and the current user's id must be decimal numeric strings. Otherwise
        // Long.parseLong throws NumberFormatException and no message is built.
        tmg.setTo(Long.parseLong(sessionId));//消息目标的ID
        tmg.setFrom(Long.parseLong(UserInfoManager.getInstance().getId()));//发送人
        // Each message gets a freshly generated string from StringUtil.get32UUID as its app key.
        tmg.setAppKey(StringUtil.get32UUID());//消息的唯一标识
        // Creation time in epoch milliseconds, taken from the device clock.
        tmg.setMessageTime(System.currentTimeMillis()); //设置消息发送时间

        return tmg;
    }
}
