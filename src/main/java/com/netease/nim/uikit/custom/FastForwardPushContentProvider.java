/*
 * Supplies the notification text and the extra payload attached to offline pushes for IM messages.
 * getPushContent maps the message type, and for custom messages the attachment class, to a short
 * Chinese line, returning null for types it does not handle. getPushPayload builds a fresh map per
 * message holding the numeric session type, the session ID, a messageScene JSON object and a push
 * title, then passes that same map to MixPushConfigGenerator to add more entries. setHwField,
 * setOppoField, setVivoField and sethonorField build fields around a pushscheme deep-link intent
 * carrying session ID, session type and message ID; no state is kept between calls.
 */
package com.netease.nim.uikit.custom;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.melrovan.commonlib.base.BaseApplication;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.business.session.extension.ActivePackageAttachment;
import com.netease.nim.uikit.business.session.extension.AluRecycleAttachment;
import com.netease.nim.uikit.business.session.extension.AnnualReviewAttachment;
import com.netease.nim.uikit.business.session.extension.BlackBoardAttachment;
import com.netease.nim.uikit.business.session.extension.BlackBoardThemeAttachment;
import com.netease.nim.uikit.business.session.extension.BlackBoardUserAttachment;
import com.netease.nim.uikit.business.session.extension.BusinessActiveAttachment;
import com.netease.nim.uikit.business.session.extension.CardAttachment;
import com.netease.nim.uikit.business.session.extension.ChristmasAttachment;
import com.netease.nim.uikit.business.session.extension.CustomLevelAttachment;
import com.netease.nim.uikit.business.session.extension.DrawCardAttachment;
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

public class FastForwardPushContentProvider implements CustomPushContentProvider {

    @Override
    public String getPushContent(IMMessage message) {

        // Only image, video, audio and custom messages get text; every other type, text included,
        // reaches the final return null.
        MsgTypeEnum msgType = message.getMsgType();

        if (msgType == MsgTypeEnum.image) {
            return "发来了一张图片";
        } else if (msgType == MsgTypeEnum.video) {
            return "发来了一段视频";
        } else if (msgType == MsgTypeEnum.audio) {
            return "发来了一段语音";
        } else if (msgType == MsgTypeEnum.custom) {
            MsgAttachment attachment = message.getAttachment();
            // A custom message without an attachment also gets null.
            if (attachment == null) {
                return null;
            }

            // The checks run top to bottom and the first match wins, so an attachment whose class
            // extends an earlier-listed class gets that earlier text.
            if (attachment instanceof CardAttachment) {
                return "发来了一个名片";
            } else if (attachment instanceof GroupShareAttachment) {
                return "发来了一个名片";
            } else if (attachment instanceof GoodsAttachment) {
                return "发来了一个商品卡片";
            } else if (attachment instanceof RedPackageAttachment) {
                return "发来了一个红包";
            } else if (attachment instanceof GoodsBuyInGroupAttachment) {
                return "发来了一个内购商品";
            } else if (attachment instanceof Sticker2Attachment) {
                return "贴图消息";
            } else if (attachment instanceof PromotionAttachment) {
                return "发来了一个活动";
            } else if (attachment instanceof GroupCardAttachment) {
                return "发来一个名片";
            } else if (attachment instanceof BlackBoardAttachment || attachment instanceof BlackBoardUserAttachment || attachment instanceof BlackBoardThemeAttachment) {
                return "发来一个黑板报";
            } else if (attachment instanceof JieLongAttachment) {
                return "发来了一个接龙";
            } else if (attachment instanceof GameAttachment || attachment instanceof Game2Attachment) {
                return "发来了一个游戏";
            } else
                if (attachment instanceof PromotionNotifyAttachment || attachment instanceof CustomLevelAttachment
                    || attachment instanceof AluRecycleAttachment || attachment instanceof ChristmasAttachment
                    || attachment instanceof DrawCardAttachment || attachment instanceof SurpriseBoxAttachment
                    || attachment instanceof ActivePackageAttachment) {
                return "发来了一个活动";
            } else if (attachment instanceof EnterPointAttachment) {
                return "感官花园/香氛研究所";
            } else if (attachment instanceof PackageAttachment) {
                return "套餐";
            } else if (attachment instanceof IntegralExchangeAttachment) {
                return "学分兑换";
            } else if (attachment instanceof TryUseFeedbackAttachment) {
                return "试用反馈消息 ";
            } else{
                // Once the attachment is non-null a custom message always gets some text; unlisted
                // attachment classes end in the generic line.
                if(attachment instanceof BusinessActiveAttachment){
                    return "活动" ;
                }else if(attachment instanceof AnnualReviewAttachment){
                    return "年度回顾";
                }else{
                    return "发来了一条消息";
                }
            }
        }

        return null;
    }

    @Override
    public Map<String, Object> getPushPayload(IMMessage message) {
        // Delegates to getPayload, which returns null for a null message.
        return getPayload(message);
    }
    private    Map<String,Object> getPayload(IMMessage message){
        Log.e("FastForwardPushContentProvider","sssss");

        // Checked before any dereference, so a null message yields a null payload instead of a
        // map.
        if(message==null)return null;
        String sessionID="";
        String pushTitle="";
        Map<String,Object> payload=new HashMap<>();
        // The same numeric session type goes into the map, into messageScene and to the generator.
        int sessionType = message.getSessionType().getValue();
        payload.put("sessionType",sessionType);
        // For team and super-team sessions the ID is the team, for P2P it is the sender's account;
        // any other session type leaves it empty, so the sessionID key is left out while
        // messageScene still gets an empty groupId.
        if (message.getSessionType() == SessionTypeEnum.Team || message.getSessionType() == SessionTypeEnum.SUPER_TEAM) {
            sessionID = message.getSessionId();
        } else if(message.getSessionType() == SessionTypeEnum.P2P) {
            sessionID = message.getFromAccount();
        }
        if (!TextUtils.isEmpty(sessionID))
            payload.put("sessionID", sessionID);
        pushTitle= TeamHelper.getSessionName(message);
        JSONObject messageScene = new JSONObject();
        // putOpt skips a null value instead of storing it; if any put throws, the rest of this
        // block, pushTitle included, is skipped and the map keeps only the keys already put.
        try {
            messageScene.putOpt("groupId",sessionID);
            messageScene.putOpt("groupType",message.getSessionType().getValue());
            messageScene.putOpt("messageId",message.getUuid());
            // messageScene goes into the map as a JSONObject, not as its string form.
            payload.put("messageScene",messageScene);
            payload.put("pushTitle",pushTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        MixPushConfigGenerator mixPushConfigGenerator=new MixPushConfigGenerator();
        // The generator gets the same map after the base keys are in place, with the session type,
        // session ID and message UUID; whatever it adds is part of the returned map.
        mixPushConfigGenerator.generatePayload(payload,sessionType,sessionID,message.getUuid());
        return payload;
    }


    /**
     * Builds a pushscheme deep link with sessionID, sessionType and messageId as query values,
     * turns the intent into an intent-scheme URI string and stores it as a type 1 click_action
     * under hwField.
     */
    private void setHwField(Map<String, Object> payload, int sessionType, String sessionId,String messageId) {
        // 自定义华为参数
        JSONObject hwField = new JSONObject();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format("pushscheme://com.huawei.codelabpush/deeplink?sessionID=%s&sessionType=%s&messageId=%s", sessionId, sessionType,messageId)));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String intentUri = intent.toUri(Intent.URI_INTENT_SCHEME);
        Log.d("intentUri",intentUri);
        JSONObject clickAction = new JSONObject();
        try {
            clickAction.putOpt("type", 1).putOpt("intent", intentUri);
            hwField.putOpt("click_action", clickAction);
            payload.put("hwField", hwField);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setXiaoMiField(Map<String, Object> payload, int sessionType, String sessionId) {
        // 自定义小米参数
        JSONObject xiaoMiField = new JSONObject();
        try {
            payload.put("channel_id","116248");
            payload.put("channel_name","certificat_xiaomi");
            xiaoMiField.putOpt("notify_effect","2");
            xiaoMiField.putOpt("intent_uri","com.alnolio.app.home.MainActivity");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * oppoField is a map of strings, so action_parameters is serialized with toString before
     * storing; a JSONException leaves action_parameters with the keys put so far and the field is
     * still stored.
     */
    private void setOppoField(HashMap<String, Object> payload, int sessionType, String sessionId,String messageId) {
        // 自定义OPPO参数
        Map<String, String> oppoField = new HashMap<>();
        oppoField.put("channel_id", "push_oplus_category_service");
        oppoField.put("click_action_type","5");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format("pushscheme://com.huawei.codelabpush/deeplink?sessionID=%s&sessionType=%s&messageId=%s", sessionId, sessionType,messageId)));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String clickActionUrl=intent.toUri(Intent.URI_INTENT_SCHEME);
        oppoField.put("click_action_url",clickActionUrl);
        JSONObject action_parameters = new JSONObject();
        try {
            action_parameters.putOpt("sessionID", sessionId);
            action_parameters.putOpt("sessionType", sessionType);
            action_parameters.putOpt("messageId", messageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        oppoField.put("action_parameters",action_parameters.toString());
        payload.put("oppoField", oppoField);

    }
    /**
     * The intent names an explicit component through the application context from BaseApplication;
     * getIntentUri then adds the deep-link data and flag, and the resulting URI becomes
     * skipContent.
     */
    private void setVivoField(HashMap<String, Object> payload, int sessionType, String sessionId,String messageId) {
        // 自定义vivo参数
        JSONObject vivoField = new JSONObject();
        try {
            Intent intent=new Intent();

            intent.setClassName(BaseApplication.getContext(), "com.alnolio.app.home.MainActivity");
            vivoField.putOpt("classification", 1);
            vivoField.putOpt("skipType", 4);
            vivoField.putOpt("skipContent", getIntentUri(intent, sessionType, sessionId,messageId));


            payload.put("vivoField", vivoField);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same deep link as setHwField, but nested as notification.clickAction with importance NORMAL
     * under honorField; put and putOpt share one catch, so a failure stores nothing.
     */
    private void sethonorField(HashMap<String, Object> payload, int sessionType, String sessionId,String messageId) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(String.format("pushscheme://com.huawei.codelabpush/deeplink?sessionID=%s&sessionType=%s&messageId=%s", sessionId, sessionType,messageId)));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            String intentUri = intent.toUri(Intent.URI_INTENT_SCHEME);
            Log.d("intentUri", intentUri.toString());
            JSONObject clickAction = new JSONObject();
            JSONObject honorField = new JSONObject();
            JSONObject notofication = new JSONObject();
            clickAction.putOpt("type", 1).putOpt("intent", intentUri);
            notofication.putOpt("clickAction", clickAction);
            notofication.put("importance", "NORMAL");
            honorField.put("notification", notofication);



            payload.put("honorField", honorField);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mutates the intent it is given, setting its data and adding FLAG_ACTIVITY_CLEAR_TOP, and
     * returns the intent-scheme URI string typed as Object.
     */
    private Object getIntentUri(Intent intent, int sessionType, String sessionId,String messageId) {
        intent.setData(Uri.parse(String.format("pushscheme://com.huawei.codelabpush/deeplink?sessionID=%s&sessionType=%s&messageId=%s", sessionId, sessionType,messageId)));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent.toUri(Intent.URI_INTENT_SCHEME);
    }
    /**
     * Same steps as getIntentUri but with a command scheme and no message ID.
     */
    private Object getOppoIntentUri(Intent intent, int sessionType, String sessionId) {
        intent.setData(Uri.parse(String.format("command://test?sessionID=%s&sessionType=%s", sessionId, sessionType)));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent.toUri(Intent.URI_INTENT_SCHEME);
    }
}
