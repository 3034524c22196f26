/*
 * Supplies the notification text and the extra data for offline pushes of IM messages through the
 * NIM UIKit CustomPushContentProvider hooks. getPushContent turns the message type into a fixed
 * Chinese summary line, and for custom messages it uses the attachment class to pick the line.
 * getPushPayload builds a map with the session type, a session id, a JSON messageScene and the
 * session title, then passes the same map to MixPushConfigGenerator, which can add more fields.
 * The private set*Field helpers each build one vendor section keyed hwField, oppoField, vivoField
 * or honorField around a pushscheme deep-link intent URI serialised with Intent.toUri.
 */
package com.alnolio.app.chat.v1.push.mixpush;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.melrovan.commonlib.base.BaseApplication;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.business.session.extension.ActivePackageAttachment;
import com.netease.nim.uikit.business.session.extension.AnnualReviewAttachment;
import com.netease.nim.uikit.business.session.extension.BlackBoardAttachment;
import com.netease.nim.uikit.business.session.extension.BlackBoardThemeAttachment;
import com.netease.nim.uikit.business.session.extension.BlackBoardUserAttachment;
import com.netease.nim.uikit.business.session.extension.BusinessActiveAttachment;
import com.netease.nim.uikit.business.session.extension.CardAttachment;
import com.netease.nim.uikit.business.session.extension.EnterPointAttachment;
import com.netease.nim.uikit.business.session.extension.Game2Attachment;
import com.netease.nim.uikit.business.session.extension.GameAttachment;
import com.netease.nim.uikit.business.session.extension.GoodsAttachment;
import com.netease.nim.uikit.business.session.extension.GoodsBuyInGroupAttachment;
import com.netease.nim.uikit.business.session.extension.GroupCardAttachment;
import com.netease.nim.uikit.business.session.extension.GroupShareAttachment;
import com.netease.nim.uikit.business.session.extension.IntegralExchangeAttachment;
import com.netease.nim.uikit.business.session.extension.JieLongAttachment;
import com.netease.nim.uikit.business.session.extension.PackageAttachment;
import com.netease.nim.uikit.business.session.extension.PromotionAttachment;
import com.netease.nim.uikit.business.session.extension.PromotionNotifyAttachment;
import com.netease.nim.uikit.business.session.extension.RedPackageAttachment;
import com.netease.nim.uikit.business.session.extension.Sticker2Attachment;
import com.netease.nim.uikit.business.session.extension.SurpriseBoxAttachment;
import com.netease.nim.uikit.business.session.extension.TryUseFeedbackAttachment;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.custom.pushpayload.MixPushConfigGenerator;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DemoPushContentProvider implements CustomPushContentProvider {

    /**
     * Returns null for any message type the switch does not name, so only image, audio, video and
     * custom messages get a summary from here.
     */
    @Override
    public String getPushContent(IMMessage message) {
        String content = null;
        MsgTypeEnum messageType = message.getMsgType();
        switch (messageType) {
            case image:
                content = "发来了一张图片";
                break;
            case audio:
                content = "发来了一段语音";
                break;
            case video:
                content = "发来了一段视频";
                break;
            case custom:
                // For custom messages the summary depends on the attachment's concrete class.
                MsgAttachment attachment = message.getAttachment();
                // Returns at once rather than breaking, so a custom message without an attachment
                // gets null, not the generic fallback line.
                if (attachment == null) {
                    return null;
                }
                // The instanceof chain is checked in order and the first match wins, so if one
                // attachment class extends another listed class, the earlier check decides its
                // text.
                if (attachment instanceof CardAttachment || attachment instanceof GroupShareAttachment){
                    //名片
                    content = "发来了一个名片";
                } else if (attachment instanceof GoodsAttachment){
                    //商品卡
                    content = "发来了一个商品卡片";
                } else if (attachment instanceof RedPackageAttachment){
                    //红包
                    content = "发来了一个红包";
                } else if (attachment instanceof GoodsBuyInGroupAttachment) {
                    //内购
                    content = "发来了一个内购商品";
                } else if (attachment instanceof Sticker2Attachment) {
                    //贴图消息
                    content =  "贴图消息";
                } else if (attachment instanceof PromotionAttachment || attachment instanceof BusinessActiveAttachment || attachment instanceof ActivePackageAttachment) {
                    //活动
                    content = "发来了一个活动";
                } else if (attachment instanceof GroupCardAttachment) {
                    //名片
                    content = "发来一个名片";
                } else if (attachment instanceof BlackBoardAttachment ||
                        attachment instanceof BlackBoardUserAttachment ||
                        attachment instanceof BlackBoardThemeAttachment) {
                    //黑板报
                    content = "发来一个黑板报";
                } else if (attachment instanceof JieLongAttachment) {
                    //接龙
                    content = "发来了一个接龙";
                } else if (attachment instanceof GameAttachment || attachment instanceof Game2Attachment) {
                    //游戏
                    content =  "发来了一个游戏";
                } else if (attachment instanceof PromotionNotifyAttachment) {
                    //活动提醒
                    content =  "发来了一个活动";
                } else if (attachment instanceof EnterPointAttachment) {
                    //感官花园/香氛研究所
                    content =  "感官花园/香氛研究所";
                } else if (attachment instanceof PackageAttachment) {
                    //套餐
                    content =  "套餐";
                } else if (attachment instanceof IntegralExchangeAttachment) {
                    //学分兑换
                    content =  "学分兑换";
                } else if (attachment instanceof TryUseFeedbackAttachment) {
                    //试用反馈
                    content =  "试用反馈消息 ";
                } else if (attachment instanceof AnnualReviewAttachment) {
                    //年度回顾
                    content =  "年度回顾";
                } else if (attachment instanceof SurpriseBoxAttachment) {
                    //新年盲盒
                    content =  "新年盲盒";
                } else {
                    // Any custom attachment class not listed above gets this generic line.
                    content = "发来了一条消息";
                }
                break;
            // Text and every other unnamed type end here with null content.
            default:
                content = null;
                break;
        }
        return content;
    }

    @Override
    public Map<String, Object> getPushPayload(IMMessage message) {
        return getPayload(message);
    }


    /***
     * 获取payload
     * message  消息体
     */

    private Map<String, Object> getPayload(IMMessage message) {
        // A null message gives a null payload instead of an empty map.
        if (message == null) {
            return null;
        }
        Map<String, Object> payload = new HashMap<String, Object>();
        // The numeric session type code is reused three times: as the top-level sessionType, as
        // groupType in messageScene, and as an argument to the generator.
        int sessionType = message.getSessionType().getValue();
        payload.put("sessionType", sessionType);
        JSONObject messageScene = new JSONObject();
        // sessionId stays empty for session types other than Team, SUPER_TEAM and P2P. In that
        // case the sessionID key is left out, but groupId is still written as an empty string.
        String sessionId = "";
        if(message.getSessionType() == SessionTypeEnum.Team || message.getSessionType() == SessionTypeEnum.SUPER_TEAM) {
            sessionId = message.getSessionId();
        } else if (message.getSessionType() == SessionTypeEnum.P2P) {
            // For P2P the id is the account logged in on this device, not message.getSessionId(),
            // so the payload carries this sender's account.
            sessionId = NimUIKit.getAccount();
            Log.e("sessionId111",sessionId);
        }
        // The session name becomes the pushTitle below.
        String tittle = TeamHelper.getSessionName(message);
        if (!TextUtils.isEmpty(sessionId)) {
            payload.put("sessionID", sessionId);
        }
        try {
            // putOpt skips a key when its value is null, so a message with a null uuid gets no
            // messageId entry.
            messageScene.putOpt("groupId", sessionId);
            messageScene.putOpt("groupType", message.getSessionType().getValue());
            messageScene.putOpt("messageId", message.getUuid());
            // messageScene is stored as a JSONObject, not as a string. Both puts sit after the
            // putOpt calls, so if those throw, payload has neither messageScene nor pushTitle.
            payload.put("messageScene", messageScene);
            payload.put("pushTitle", tittle);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MixPushConfigGenerator mixPushConfigGenerator = new MixPushConfigGenerator();
        // The generator gets the same map instance, so anything it adds is in the map returned
        // below.
        mixPushConfigGenerator.generatePayload(payload, sessionType, sessionId , message.getUuid());
        return payload;
    }


    /**
     * Builds hwField as click_action, which holds type 1 and the intent string. For example,
     * sessionId "abc", sessionType 1 and messageId "m1" give a data URI ending in
     * ?sessionID=abc&sessionType=1&messageId=m1.
     */
    private void setHwField(Map<String, Object> payload, int sessionType, String sessionId, String messageId) {
        Intent hwIntent = new Intent(Intent.ACTION_VIEW);
        hwIntent.setData(Uri.parse(String.format
                ("pushscheme://com.huawei.codelabpush/deeplink?sessionID=%s&sessionType=%s&messageId=%s", sessionId, sessionType, messageId)));        hwIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The FLAG_ACTIVITY_CLEAR_TOP flag is added on the line above before toUri, so it is
        // encoded into the returned "intent:" string.
        String intentUri = hwIntent.toUri(Intent.URI_INTENT_SCHEME);
        Log.d("intentUri", intentUri);

        JSONObject action_intent = new JSONObject();
        JSONObject action = new JSONObject();
        try {
            action_intent.putOpt("type", 1).putOpt("intent", intentUri);
            action.putOpt("click_action", action_intent);
            payload.put("hwField", action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * channel_id and channel_name are written at the top level of payload, not inside a nested
     * vendor object.
     */
    private void setXiaoMiField(Map<String, Object> payload, int sessionType, String sessionId) {
        JSONObject  extra = new JSONObject();
        try {
            payload.put("channel_id", "116248");
            payload.put("channel_name", "certificat_xiaomi");
            extra.putOpt("notify_effect","2");
            extra.putOpt("intent_uri", "com.alnolio.app.home.MainActivity");
        }  catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOppoField(HashMap<String, Object> payload, int sessionType, String sessionId, String messageId) {
        // oppoConf is a Map of strings, so each value, including action_parameters, must be stored
        // as a string.
        Map<String, String> oppoConf = new HashMap<>();
        oppoConf.put("channel_id", "push_oplus_category_service");
        oppoConf.put("click_action_type", "5");
        Intent oppoIntentScheme = new Intent(Intent.ACTION_VIEW);
        oppoIntentScheme.setData(Uri.parse(String.format
                ("pushscheme://com.huawei.codelabpush/deeplink?sessionID=%s&sessionType=%s&messageId=%s", sessionId, sessionType, messageId)));
        oppoIntentScheme.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The flag is added before serialising so that it is carried inside click_action_url.
        String clickActionUrl = oppoIntentScheme.toUri(Intent.URI_INTENT_SCHEME);
        oppoConf.put("click_action_url", clickActionUrl);
        JSONObject extras = new JSONObject();
        try {
            extras.putOpt("sessionID", sessionId);
            extras.putOpt("sessionType", sessionType);
            extras.putOpt("messageId", messageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The sessionID, sessionType and messageId extras are stored as serialised JSON text.
        oppoConf.put("action_parameters", extras.toString());
        payload.put("oppoField", oppoConf);
    }

    /**
     * Builds vivoField with classification 1, skipType 4 and skipContent, an intent URI for an
     * explicit activity component.
     */
    private void setVivoField(HashMap<String, Object> payload, int sessionType, String sessionId, String messageId){
        JSONObject vivoField = new JSONObject();
        try {
            vivoField.putOpt("classification", 1);
            vivoField.putOpt("skipType", 4);
            // The activity is looked up by class name. If it cannot be found,
            // ClassNotFoundException is caught and vivoField is never added to payload.
            Class clas = Class.forName("com.alnolio.app.home.MainActivity");
            vivoField.putOpt("skipContent", getIntentUri(new Intent(BaseApplication.getContext(), clas), sessionType , sessionId, messageId));
            payload.put("vivoField", vivoField);
        } catch (JSONException | ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds honorField as notification, which holds clickAction (type 1 plus the intent string)
     * and importance NORMAL. It uses the same deep-link format as hwField.
     */
    private void sethonorField(HashMap<String, Object> payload, int sessionType, String sessionId,
                               String
                                       messageId, JSONObject mata) {
        try {
            Intent hwIntent = new Intent(Intent.ACTION_VIEW);
            hwIntent.setData(Uri.parse(String.format
                    ("pushscheme://com.huawei.codelabpush/deeplink?sessionID=%s&sessionType=%s" +
                            "&messageId=%s", sessionId, sessionType, messageId)));        hwIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            String intentUri = hwIntent.toUri(Intent.URI_INTENT_SCHEME);
            Log.d("intentUri", intentUri.toString());
            JSONObject action_intent = new JSONObject();
            JSONObject honor = new JSONObject();
            JSONObject notification = new JSONObject();
            action_intent.putOpt("type", 1).putOpt("intent", intentUri);
            notification.putOpt("clickAction", action_intent);
            // put is used instead of putOpt here, which makes no difference for these non-null
            // values.
            notification.put("importance", "NORMAL");
            honor.put("notification", notification);
            payload.put("honorField", honor);
        }  catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the intent passed in by setting its data and adding CLEAR_TOP, then returns the
     * serialised string as an Object; the caller's Intent keeps these changes.
     */
    private Object getIntentUri(Intent intent,int sessionType, String sessionId, String messageId) {
        intent.setData(Uri.parse(String.format
                ("pushscheme://com.huawei.codelabpush/deeplink?sessionID=%s&sessionType=%s&messageId=%s", sessionId, sessionType, messageId)));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent.toUri(Intent.URI_INTENT_SCHEME);
    }

    private Object getOppoIntentUri(Intent intent,int sessionType, String sessionId) {
        intent.setData(Uri.parse(String.format
                ("command://test?sessionID=%s&sessionType=%s", sessionId, sessionType)));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent.toUri(Intent.URI_INTENT_SCHEME);
    }
}
