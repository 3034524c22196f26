/*
 * Shows a custom sticker chat message as an image and gives it a long-press action menu.
 * bindContentView loads the attachment's URL into the image view through Glide. onItemLongClick
 * reads the hosting activity type and the message direction to pick menu entries, then sends the
 * chosen title to a handler: SDK revoke or revokeMsgOthers, confirmed delete, sticker collection,
 * forwarding, a praise chain (score config query, score dialog, then praise), or setNicePiece.
 * Every HTTP handler shows a loading view in onSubscribe and hides it on completion or error,
 * using the message, adapter and context from the base holder.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.Toaster;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.UserManager;
import com.melrovan.commonlib.base.BaseApplication;
import com.melrovan.commonlib.utis.StringUtils;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.emoji.StickerManager;
import com.netease.nim.uikit.business.session.extension.Sticker2Attachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.custom.bean.NicePieceRequestBody;
import com.netease.nim.uikit.custom.bean.NicePieceRequestItem;
import com.netease.nim.uikit.custom.bean.PraiseItem;
import com.netease.nim.uikit.custom.bean.PraiseRequestBeanV2;
import com.netease.nim.uikit.custom.dialog.ScorePickerDialog;
import com.netease.nim.uikit.custom.http.BaseObserver;
import com.netease.nim.uikit.custom.http.IMApiManager;
import com.netease.nim.uikit.custom.widget.MsgLongClickPopup;
import com.netease.nim.uikit.utils.ShareUtilsKt;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.superteam.SuperTeamService;
import com.alnolio.app.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MsgViewHolderSticker2 extends MsgViewHolderBase {

    /**
     * Image view found in inflateContentView; it shows the sticker and also anchors the long-press
     * popup, so it must be inflated before binding or a long press.
     */
    private ImageView baseView;
    /**
     * Reassigned on each long press; the selection callback reads this field when an action is
     * picked, so it dismisses the most recently shown popup.
     */
    private BasePopupView popupView;

    public MsgViewHolderSticker2(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_sticker;
    }

    @Override
    public void inflateContentView() {
        baseView = findViewById(R.id.message_item_sticker_image);
        // Caps the sticker width at the same maximum edge the thumbnail holders use, so large
        // stickers never grow wider than image messages.
        baseView.setMaxWidth(MsgViewHolderThumbBase.getImageMaxEdge());
    }

    @Override
    public void bindContentView() {
        // The cast assumes this holder is only used for Sticker2Attachment messages; any other
        // attachment type throws ClassCastException here. A null attachment returns early without
        // touching the view, so the view keeps whatever image it last showed.
        Sticker2Attachment attachment = (Sticker2Attachment) message.getAttachment();
        if (attachment == null) return;
        // Only a non-empty URL ending in ".webp" uses Glide's defaults, with no error drawable.
        // For example, "a.webp" takes this branch, while "a.png", an empty URL or a null URL takes
        // the second one.
        if (!TextUtils.isEmpty(attachment.getOssUrl()) && attachment.getOssUrl().endsWith(".webp")) {
            Glide.with(context)
                    .load(attachment.getOssUrl())
                    .into(baseView);
        } else {
            // Non-webp loads show the default placeholder on failure and use the RESOURCE disk
            // cache strategy, which stores the decoded result rather than the source data.
            Glide.with(context)
                    .load(attachment.getOssUrl())
                    .apply(new RequestOptions()
                            .error(R.drawable.img_placeholder_default)  // 加载失败时显示的图片
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE))  // 可根据需求设置缓存策略
                    .into(baseView);
        }

    }

    @Override
    protected int leftBackground() {
        // Both directions return the same drawable, so incoming and outgoing stickers get
        // identical bubbles.
        return R.drawable.bg_main_f7f4f0;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.bg_main_f7f4f0;
    }

    @Override
    protected boolean onItemLongClick() {
        // Outside the mode that isNormalModel reports, the press is consumed and no menu appears.
        if (!isNormalModel()) {
            return true;
        }
        boolean canOption = false;
        boolean canSend = false;
        // Permissions come from the host. Team and super team activities report canOption and
        // getSendMsgEnable. P2P fixes canOption to false and canSend to true. Any other host
        // consumes the press without a menu.
        if (context instanceof TeamMessageActivity) {
            canOption = ((TeamMessageActivity) context).canOption();
            canSend = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            canOption = ((SuperTeamMessageActivity) context).canOption();
            canSend = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            canOption = false;
            canSend = true;
        } else {
            return true;
        }
        // When sending is disabled, no menu is shown at all, not even delete or forward.
        if (!canSend) {
            return true;
        }

        // The first four entries (quote, forward, delete, add) are present in every shown menu, in
        // this order; each entry passes 40 as its first argument.
        List<PopupMenuItem> actions = new ArrayList<>();
        actions.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        actions.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        actions.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        actions.add(new PopupMenuItem(40, R.mipmap.ic_pop_emoji, "添加"));

        // With canOption, four extra entries follow. Without it, revoke is offered only for
        // outgoing messages. Example: an incoming P2P message gets 5 entries, an outgoing one gets
        // 6, and a canOption team message gets 8.
        if (canOption) {
            actions.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
            actions.add(new PopupMenuItem(40, R.mipmap.ic_pop_praise, "表扬"));
            actions.add(new PopupMenuItem(40, R.mipmap.ic_pop_nice_piece, "设为精华"));
            actions.add(new PopupMenuItem(40, R.mipmap.ic_pop_multi_choice, "多选"));
        } else {
            if (message.getDirect() == MsgDirectionEnum.Out) {
                actions.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
                actions.add(new PopupMenuItem(40, R.mipmap.ic_pop_multi_choice, "多选"));
            } else {
                actions.add(new PopupMenuItem(40, R.mipmap.ic_pop_multi_choice, "多选"));
            }
        }

        // The popup is anchored at the sticker, with no shadow background and without requesting
        // focus.
        popupView = new XPopup.Builder(context)
                .isRequestFocus(false)
                .hasShadowBg(false)
                .atView(baseView)
                .asCustom(new MsgLongClickPopup(context, actions, action -> {
                    // The popup is closed before any action runs, so every choice dismisses it
                    // first.
                    if (popupView != null) {
                        popupView.dismiss();
                    }
                    // Dispatch matches the title strings exactly, so each case must use the same
                    // text as the entries built above; any unmatched title falls through to
                    // default and does nothing.
                    switch (action.getTitle()) {
                        case "表扬":
                            queryPriseConfig();
                            break;
                        case "设为精华":
                            setNicePiece(message);
                            break;
                        case "多选":
                            // Multi-select is only announced on the "im_multi_selected" event bus
                            // key with true; this holder does nothing else for it.
                            LiveEventBus.get("im_multi_selected").post(true);
                            break;
                        case "撤回":
                            // Outgoing messages are revoked through the IM SDK. An incoming
                            // message can only reach here when canOption added revoke, and it goes
                            // to the HTTP request in revokeMsgOthers.
                            if (message.getDirect() == MsgDirectionEnum.Out) {
                                // A final copy is captured so the async callbacks remove the same
                                // message object that was revoked.
                                final IMMessage revoked = message;
                                // Super team sessions must use SuperTeamService. The return leaves
                                // the listener so the MsgService call below does not also run.
                                if (context instanceof SuperTeamMessageActivity) {
                                    NIMClient.getService(SuperTeamService.class)
                                            .revokeMessage(message)
                                            .setCallback(new RequestCallback<Void>() {
                                                @Override
                                                public void onSuccess(Void param) {
                                                    // On success the original message is dropped from
                                                    // the adapter list. A local tip saying "you revoked
                                                    // a message" is saved with the current time, and the
                                                    // list is redrawn.
                                                    adapter.getData().remove(revoked);
                                                    IMMessage tip = MessageBuilder.createTipMessage(revoked.getSessionId(),
                                                            revoked.getSessionType());
                                                    tip.setContent("你撤回了一条消息");
                                                    tip.setEnv(IMApiManager.env);
                                                    tip.setStatus(MsgStatusEnum.success);
                                                    CustomMessageConfig config = new CustomMessageConfig();
                                                    // Turning off the unread count keeps the local tip
                                                    // from counting as a new unread message.
                                                    config.enableUnreadCount = false;
                                                    tip.setConfig(config);
                                                    NIMClient.getService(MsgService.class)
                                                            .saveMessageToLocalEx(tip, true, System.currentTimeMillis());
                                                    adapter.notifyDataSetChanged();
                                                    ToastHelper.showToast(context, "撤回消息成功");
                                                }

                                                @Override
                                                public void onFailed(int code) {
                                                    // The overdue code is reported as the two-minute
                                                    // limit; other failures show their code.
                                                    if (code == ResponseCode.RES_OVERDUE) {
                                                        ToastHelper.showToast(context, "发送时间超过2分钟的消息，不能被撤回");
                                                    } else {
                                                        ToastHelper.showToast(context, "撤回消息失败，错误码：" + code);
                                                    }
                                                }

                                                @Override
                                                public void onException(Throwable exception) {
                                                    exception.printStackTrace();
                                                    ToastHelper.showToast(context, "撤回消息失败");
                                                }
                                            });
                                    return;
                                }

                                // P2P and regular team revokes use MsgService, with the same
                                // success, overdue and failure handling as the super team branch.
                                NIMClient.getService(MsgService.class)
                                        .revokeMessage(message)
                                        .setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                adapter.getData().remove(revoked);
                                                IMMessage tip = MessageBuilder.createTipMessage(revoked.getSessionId(),
                                                        revoked.getSessionType());
                                                tip.setContent("你撤回了一条消息");
                                                tip.setEnv(IMApiManager.env);
                                                tip.setStatus(MsgStatusEnum.success);
                                                CustomMessageConfig config = new CustomMessageConfig();
                                                config.enableUnreadCount = false;
                                                tip.setConfig(config);
                                                NIMClient.getService(MsgService.class)
                                                        .saveMessageToLocalEx(tip, true, System.currentTimeMillis());
                                                adapter.notifyDataSetChanged();
                                                ToastHelper.showToast(context, "撤回消息成功");
                                            }

                                            @Override
                                            public void onFailed(int code) {
                                                if (code == ResponseCode.RES_OVERDUE) {
                                                    ToastHelper.showToast(context, "发送时间超过2分钟的消息，不能被撤回");
                                                } else {
                                                    ToastHelper.showToast(context, "撤回消息失败，错误码：" + code);
                                                }
                                            }

                                            @Override
                                            public void onException(Throwable exception) {
                                                exception.printStackTrace();
                                                ToastHelper.showToast(context, "撤回消息失败");
                                            }
                                        });
                            } else {
                                revokeMsgOthers(message);
                            }
                            break;
                        case "删除":
                            // Deletion waits for the confirm dialog. Only on confirm is the
                            // message removed from the local history and the adapter list, and
                            // then the list is refreshed.
                            new XPopup.Builder(context)
                                    .asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消",
                                            new CenterConfirmDialog.OnSelectedListener() {
                                                @Override
                                                public void onSelected() {
                                                    NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                                    adapter.getData().remove(message);
                                                    adapter.notifyDataSetChanged();
                                                }
                                            })).show();
                            break;
                        case "引用":
                            msgRef();
                            break;
                        case "添加":
                            // The add action sends the sticker URL and the current user id as
                            // text/plain multipart parts. A missing user id is sent as an empty
                            // string, so both parts are always present.
                            Sticker2Attachment stickerAttachment = ((Sticker2Attachment)message.getAttachment());
                            String userId = UserManager.INSTANCE.getUserId() != null ? UserManager.INSTANCE.getUserId() : "";
                            Map<String, RequestBody> paramMap = new HashMap<>();
                            paramMap.put("url", RequestBody.create(MediaType.parse("text/plain"), stickerAttachment.getOssUrl()));
                            paramMap.put("userId", RequestBody.create(MediaType.parse("text/plain"), userId));
                            collectEmoji(paramMap);
                            popupView.dismiss();
                            break;
                        case "转发":
                            // Forwarding is handed entirely to shareMessage.
                            ShareUtilsKt.shareMessage(message);
                            break;
                        default:
                            break;
                    }
                }))
                .show();
        // Every path returns true, so a long press is always consumed, whether or not a menu is
        // shown.
        return true;
    }




    /**
     * 添加的表情收藏-接口请求
     *
     */
    private void collectEmoji(Map<String, RequestBody> paramMap) {
        // The API manager is fetched with the application context here, while the other requests
        // use the holder's context. If it is null, nothing is sent and no loading view appears.
        IMApiManager instance = IMApiManager.getInstance(BaseApplication.getContext());
        if(instance != null) {
            Observer<String> poVo = new Observer<String>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    showLoading();
                }

                @Override
                public void onNext(String result) {
                    Log.e("wxxxxxxxxxxxxx", "emoji collect success");
                    ToastHelper.showToast(context, "添加成功");
                    // After a successful collect, StickerManager is asked to refresh its data.
                    StickerManager.getInstance().refreshData();
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the loading view is hidden and a failure message is shown.
                    e.printStackTrace();
                    hideLoading();
                    ToastHelper.showToast(context, "添加失败");
                }

                @Override
                public void onComplete() {
                    // Loading is hidden here on success and in onError on failure, since onNext
                    // leaves it visible.
                    hideLoading();
                }
            };
            instance.collectEmoji(paramMap, poVo);
        }
    }


    /**
     * Builds the request map from the message's server id, sender, session id (sent as "to") and
     * time, with type "8". It then posts it through revokeMsgOthers on the API manager.
     */
    private void revokeMsgOthers(IMMessage message) {
        Map<String, Object> map = new HashMap<>();
        map.put("deleteMsgid", message.getServerId());
        map.put("type", "8");
        map.put("from", message.getFromAccount());
        map.put("to", message.getSessionId());
        map.put("timetag", message.getTime());

        IMApiManager instance = IMApiManager.getInstance(context);
        if(instance != null) {
            BaseObserver<String> poVo = new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(String s) {
                    // The exact reply "成功" produces no toast; any other reply text is shown to the
                    // user.
                    if (!"成功".equals(s)) {
                        Toaster.show(s);
                        return;
                    }
                }

                @Override
                public void onErrorMsg(String msg) {
                    // An error message from the observer hides the loading view and shows that
                    // message.
                    hideLoading();
                    Toaster.show(msg);
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            };
            instance.revokeMsgOthers(map, poVo);
        }
    }

    /**
     * 设为精华
     */
    private void setNicePiece(IMMessage message) {
        // The single item carries the sender, the time formatted by StringUtils.conversionTime,
        // the sticker URL, the type "IMAGE", the uuid, the fixed values 200 and 100, and the
        // server id as a string.
        List<NicePieceRequestItem> items = new ArrayList<>();
        NicePieceRequestItem item = new NicePieceRequestItem(
                message.getFromAccount(),
                StringUtils.conversionTime(message.getTime()),
                ((Sticker2Attachment)message.getAttachment()).getOssUrl(),
                "IMAGE",
                message.getUuid(),
                200, 100,
                message.getServerId() + ""
        );
        items.add(item);
        // The request names the current account as the actor and the session id as the target
        // group of the item list.
        NicePieceRequestBody body = new NicePieceRequestBody(NimUIKit.getAccount(), message.getSessionId(), items);
        IMApiManager instance = IMApiManager.getInstance(context);
        if(instance != null) {
            Observer<String> poVo = new Observer<String>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    showLoading();
                }

                @Override
                public void onNext(String result) {
                    // A "成功" reply is shown as "设置成功"; any other reply text is shown unchanged.
                    if (result.equals("成功")) {
                        Toaster.show("设置成功");
                    } else {
                        Toaster.show(result);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    ToastHelper.showToast(context, e.getMessage());
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            };
            instance.setNicePiece(body, poVo);
        }
    }

    /**
     * 查询后台配置的表扬分数(发起表扬之前查询后台配置的表扬分数)
     */
    private void queryPriseConfig() {
        // The praise flow has to start here: it fetches the allowed scores, and praise only runs
        // once the user picks one of them in the dialog.
        IMApiManager instance = IMApiManager.getInstance(context);
        if(instance != null) {
            Observer<List<String>> poVo = new Observer<List<String>>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    showLoading();
                }

                @Override
                public void onNext(List<String> result) {
                    // Loading is hidden as soon as the list arrives, because the dialog or the
                    // empty-list toast must not appear under the loading view.
                    hideLoading();
                    // A null or empty score list shows a "no scores available" toast instead of
                    // the picker.
                    if (result != null && !result.isEmpty()) {
                        ScorePickerDialog dialog = new ScorePickerDialog(context, result);
                        dialog.setScoreSelectListener(new ScorePickerDialog.ScoreSelectListener() {
                            @Override
                            public void onScoreSelected(int score) {
                                // The picked score is sent together with the message this holder
                                // was bound to when the menu action ran.
                                praise(message, score);
                            }
                        });
                        new XPopup.Builder(context)
                                .asCustom(dialog)
                                .show();
                    } else {
                        ToastHelper.showToast(context, "暂无可表扬分数");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    ToastHelper.showToast(context, e.getMessage());
                    e.printStackTrace();
                }

                // Left empty because onNext has already hidden the loading view.
                @Override
                public void onComplete() {

                }
            };
            instance.praiseConfig(poVo);
        }
    }

    /**
     * 表扬
     */
    private void praise(IMMessage message, int score) {
        IMApiManager instance = IMApiManager.getInstance(context);
        List<PraiseItem> items = new ArrayList<>(1);
        // The content is filled only for text messages; any other message type sends an empty
        // string. For example, a text message with "hi" sends "hi", and a custom message sends "".
        String msgContent = message.getMsgType() == MsgTypeEnum.text ? message.getContent() : "";
        PraiseItem item = new PraiseItem(message.getUuid(),
                message.getFromAccount(),
                msgContent, "TEXT",
                message.getServerId() + "",
                message.getTime());
        items.add(item);
        // One item plus the session id, the current account and the chosen score form the request
        // body.
        PraiseRequestBeanV2 bean = new PraiseRequestBeanV2(message.getSessionId(), items, NimUIKit.getAccount(), score);
        if(instance != null) {
            BaseObserver<String> baseObserver = new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    showLoading();
                }

                @Override
                public void onNext(String s) {
                    // "成功" shows "设置成功"; any other reply text is shown as a toast.
                    if (s.equals("成功")) {
                        ToastHelper.showToast(context, "设置成功");
                    } else {
                        Toaster.show(s);
                    }
                }

                @Override
                public void onErrorMsg(String s) {
                    // Only shows the error text; loading is hidden in onError and onComplete.
                    Toaster.show(s);
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    ToastHelper.showToast(context, e.getMessage());
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            };
            instance.praiseList(bean, baseObserver);
        }
    }
}
