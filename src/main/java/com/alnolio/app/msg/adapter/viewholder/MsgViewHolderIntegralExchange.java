/*
 * Renders a chat message whose attachment is an IntegralExchangeAttachment, showing its title,
 * content text and a picture loaded by Glide. A tap reads the id of the most recently bound
 * attachment and hands it to the mall API; the value that API returns to its callback is passed on
 * to the confirm-order route. A long press builds a popup menu of forward, quote, delete and, when
 * permitted, revoke, and the chosen item's title string selects the action. Revoking your own
 * message goes through the super-team or ordinary message service and, on success, swaps the
 * message for a local tip. Revoking another member's message goes through a backend request
 * instead.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.router.app.routes.ConfirmOrderRouteKt;
import com.melrovan.commonlib.router.mall.MallRouterApiKt;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.melrovan.utils.kotlinext.ToastExtKt;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.IntegralExchangeAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.custom.adapter.MenuAdapter;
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
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.superteam.SuperTeamService;
import com.alnolio.app.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分兑换
 */
public class MsgViewHolderIntegralExchange extends MsgViewHolderBase {

    /**
     * Looked up once in inflateContentView and refilled on every bind.
     */
    private TextView tvTitle,tvContent;
    private ImageView ivPic;

    /**
     * Set by bindContentView and read by onItemClick, so a tap acts on the message bound last.
     */
    private IntegralExchangeAttachment attachment;
    /**
     * Kept as a field so the menu callback can dismiss the popup that owns it; each long press
     * replaces it.
     */
    private BasePopupView popupView;

    public MsgViewHolderIntegralExchange(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        ivPic = view.findViewById(R.id.iv_pic);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);

        //给tvTitle设置描边效果
        TextPaint paint = tvTitle.getPaint();
        // A 0.6 stroke with FILL_AND_STROKE thickens each glyph, so the title draws bolder than a
        // plain fill.
        paint.setStrokeWidth(0.6f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public void bindContentView() {
        // Assumes this holder is only bound to messages carrying an IntegralExchangeAttachment;
        // any other attachment type would throw ClassCastException here.
        attachment = (IntegralExchangeAttachment) message.getAttachment();
        tvTitle.setText(attachment.getTitle());
        tvContent.setText(attachment.getContent());

        // A new load starts on every bind, so a recycled row shows the new picture once Glide
        // delivers it.
        Glide.with(context)
                .load(attachment.getPicUrl())
                .into(ivPic);

    }



    @Override
    public int getContentResId() {
        // The base class inflates this layout, which must contain iv_pic, tv_title, tv_content and
        // cc_integral_exchange, because those ids are looked up here.
        return R.layout.item_message_integral_exchange;
    }


    @Override
    public void onItemClick() {
        // Only a null id is stopped, with a toast; an empty string passes through to the mall API.
        String id = attachment.getId();
        if (id == null) {
            ToastExtKt.toast("ID为空，无法跳转");
            return;
        }

        // The lambda forwards whatever seq integralDetail delivers, and returns null because it
        // implements a Kotlin function type from Java.
        MallRouterApiKt.getMallApi().integralDetail(id, (seq) -> {

            ConfirmOrderRouteKt.toConfirmOrderFromScore(seq);
            return null;
        });

    }

    /**
     * 长按菜单
     */
    @Override
    protected boolean onItemLongClick() {
        // Outside normal mode the long press is consumed (true) and no menu appears.
        if (!isNormalModel()) {
            return true;
        }
        // Both flags start false, and only the host activity type can raise them.
        boolean canRevokeMsg = false;
        boolean sendMsgEnable = false;

        // Team and super-team screens report their own revoke permission and send flag. P2P always
        // allows sending but never grants revoking other people's messages. Any other host gets no
        // menu.
        if (context instanceof TeamMessageActivity) {
            canRevokeMsg = ((TeamMessageActivity) context).canOption();
            sendMsgEnable = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            canRevokeMsg = ((SuperTeamMessageActivity) context).canOption();
            sendMsgEnable = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            sendMsgEnable = true;
        } else {
            return true;
        }
        // When sending is disabled, no menu is shown at all.
        if (!sendMsgEnable) {
            return true;
        }

        List<PopupMenuItem> popupMenuItemList = new ArrayList<>();
        // The title strings double as the keys for the switch below, so a label and its case must
        // stay identical.
        popupMenuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        popupMenuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        popupMenuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));

        // Revoke is offered for your own outgoing message, or for any message when canOption is
        // true. For example, an incoming message in a team where canOption is false gets only
        // three items.
        if (canRevokeMsg || message.getDirect() == MsgDirectionEnum.Out) {
            popupMenuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }

        // Anchored to the cc_integral_exchange view, centred horizontally, with no shadowed
        // background.
        popupView = new XPopup.Builder(context).hasShadowBg(false)
                .atView(view.findViewById(R.id.cc_integral_exchange))
                .isCenterHorizontal(true)
                .asCustom(new MsgLongClickPopup(context, popupMenuItemList, new MenuAdapter.MenuItemClick() {
                    @Override
                    public void onItemClick(PopupMenuItem menuItem) {
                        if (popupView != null) {
                            popupView.dismiss();
                        }
                        // Dispatches on the item title; an unmatched title does nothing beyond the
                        // dismiss above.
                        switch (menuItem.getTitle()) {
                            case "转发":
                                //分享
                                ShareUtilsKt.shareMessage(message);
                                break;
                            case "引用":
                                //引用
                                msgRef();
                                break;

                            case "删除":
                                new XPopup.Builder(context)
                                        .asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消", new CenterConfirmDialog.OnSelectedListener() {
                                            @Override
                                            public void onSelected() {
                                                // Deletes the message from local history, then drops
                                                // it from the adapter list and redraws the whole
                                                // list.
                                                NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                                adapter.getData().remove(message);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }))
                                        .show();
                                break;

                            case "撤回":
                                // Your own messages go through the SDK revoke; anyone else's go
                                // through the backend in revokeMsgOthers.
                                if (message.getDirect() == MsgDirectionEnum.Out) {
                                    // Held in a final local so the anonymous callbacks keep a
                                    // reference to this exact message even if the holder is
                                    // rebound.
                                    final IMMessage revoked = message;
                                    // Super-team sessions must revoke through SuperTeamService;
                                    // every other session uses MsgService.
                                    if (context instanceof SuperTeamMessageActivity) {
                                        NIMClient.getService(SuperTeamService.class).revokeMessage(message)
                                                .setCallback(new RequestCallback<Void>() {
                                                    @Override
                                                    public void onSuccess(Void param) {
                                                        // On success, the original message leaves the list
                                                        // and a local tip takes its place in the same
                                                        // session.
                                                        adapter.getData().remove(revoked);
                                                        IMMessage tip = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                        tip.setContent("你撤回了一条消息");
                                                        tip.setEnv(IMApiManager.env);
                                                        tip.setStatus(MsgStatusEnum.success);
                                                        CustomMessageConfig config = new CustomMessageConfig();
                                                        // Keeps the inserted tip from raising the session's
                                                        // unread counter.
                                                        config.enableUnreadCount = false;
                                                        tip.setConfig(config);
                                                        // Saves the tip locally with notify set to true,
                                                        // stamped with the current time.
                                                        NIMClient.getService(MsgService.class).saveMessageToLocalEx(tip, true, System.currentTimeMillis());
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
                                                        // An exception prints its stack trace and shows a
                                                        // generic failure toast with no code.
                                                        exception.printStackTrace();
                                                        ToastHelper.showToast(context, "撤回消息失败");
                                                    }
                                                });
                                    } else {
                                        // Same success and failure handling as the super-team
                                        // branch, but through MsgService.
                                        NIMClient.getService(MsgService.class).revokeMessage(message)
                                                .setCallback(new RequestCallback<Void>() {
                                                    @Override
                                                    public void onSuccess(Void param) {
                                                        adapter.getData().remove(revoked);
                                                        IMMessage tip = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                        tip.setContent("你撤回了一条消息");
                                                        tip.setEnv(IMApiManager.env);
                                                        tip.setStatus(MsgStatusEnum.success);
                                                        CustomMessageConfig config = new CustomMessageConfig();
                                                        config.enableUnreadCount = false;
                                                        tip.setConfig(config);
                                                        NIMClient.getService(MsgService.class).saveMessageToLocalEx(tip, true, System.currentTimeMillis());
                                                        adapter.notifyDataSetChanged();
                                                        ToastHelper.showToast(context, "撤回消息成功");
                                                    }

                                                    @Override
                                                    public void onFailed(int code) {
                                                        // The expiry code gets the two-minute message; any
                                                        // other code is shown as a number.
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
                                    }
                                } else {
                                    // Messages sent by others are handled by the backend request
                                    // below.
                                    revokeMsgOthers(message);
                                }
                                break;
                        }

                    }
                })).show();
        return true;
    }

    //调用后台撤销他人消息接口
    private void revokeMsgOthers(IMMessage msg) {
        // The request carries the message's server id, type "8", the sender account, the session
        // id and the message time.
        Map<String, Object> params = new HashMap<>();
        params.put("deleteMsgid", msg.getServerId());
        params.put("type", "8");
        params.put("from", msg.getFromAccount());
        params.put("to", msg.getSessionId());
        params.put("timetag", msg.getTime());
        // If getInstance returns null, nothing is sent and the user gets no feedback.
        IMApiManager instance = IMApiManager.getInstance(context);
        if (instance != null) {
            instance.revokeMsgOthers(params, new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The loading indicator appears when the request subscribes and is hidden in
                    // onErrorMsg or onComplete.
                    showLoading();
                }

                @Override
                public void onNext(String jsonObject) {
                    // Any reply other than the success text is shown as a toast. On success the
                    // local list is left unchanged here.
                    if (!"成功".equals(jsonObject)) {
                        Toaster.show(jsonObject);
                    }
                }

                @Override
                public void onErrorMsg(String msg) {
                    hideLoading();
                    Toaster.show(msg);
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            });
        }
    }


}
