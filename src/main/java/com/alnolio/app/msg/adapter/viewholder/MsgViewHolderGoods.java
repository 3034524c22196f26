/*
 * Shows a goods-card chat message (picture, name and price) and opens the goods detail screen when
 * it is tapped. Binding caches the goods number id that the tap handler later passes on. A long
 * press builds a context menu whose entries depend on the hosting chat activity and on the
 * message's direction. The menu entries post a multi-select event, share the message, quote it,
 * delete it locally, or revoke it. Revoking goes through the messaging SDK for outgoing messages
 * and through the app server for messages from others.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.Toaster;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.GoodsAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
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
import com.alnolio.app.msg.util.GlideUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View holder for messages whose attachment is a GoodsAttachment. The base class supplies the
 * message, view, context and adapter fields used here.
 */
public class MsgViewHolderGoods extends MsgViewHolderBase {
    private ImageView imageView;
    private TextView tv_name;
    private TextView tv_price;
    /**
     * Starts empty and is overwritten on every bind. A tap before the first bind would navigate
     * with an empty id.
     */
    private String goodsId = "";
    /**
     * Kept in a field so the menu's item callback can dismiss the popup that contains it. The
     * field is assigned before show(), so it is set by the time a user picks an item.
     */
    private BasePopupView basePopupView;

    public MsgViewHolderGoods(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        // The views come from the layout returned by getContentResId. The goods picture goes into
        // the view with id iv_avatar.
        imageView = view.findViewById(R.id.iv_avatar);
        tv_name = view.findViewById(R.id.tv_name);
        tv_price = view.findViewById(R.id.tv_price);

    }

    @Override
    public void bindContentView() {
        // The cast assumes the adapter only routes goods attachments here. Any other attachment
        // type throws ClassCastException.
        GoodsAttachment attachment = (GoodsAttachment) message.getAttachment();
        GlideUtil.setImage(attachment.getPicUrl(), imageView, R.mipmap.default_img);
        tv_name.setText(attachment.getItemName());
        // Builds a range by default. For example, min 10 and max 20 give "￥ 10-20", while min and
        // max both 10 give "￥ 10". Because equals is called on the min value, a null min price
        // throws.
        String price = "￥ " + attachment.getMinPrice() + "-" + attachment.getMaxPrice();
        if (attachment.getMinPrice().equals(attachment.getMaxPrice())) {
            price = "￥ " + attachment.getMinPrice();
        }
        tv_price.setText(price);
        // Holders are reused across rows, so the id must be refreshed on each bind to match the
        // message that is currently shown.
        goodsId = attachment.getNumId();
    }

    @Override
    public void onItemClick() {
        // Routes by path and passes the cached id as the itemNumId extra.
        ARouter.getInstance()
                .build("/app/goodsDetail")
                .withString("itemNumId", goodsId)
                .navigation();
    }

    @Override
    protected boolean onItemLongClick() {
        // Both flags start false. Only the team activities can grant revoke rights to others'
        // messages.
        boolean isRevokeEnabled = false;
        boolean isSendEnabled = false;
        // Returning true consumes the long press without showing a menu.
        if (!isNormalModel()) {
            return true;
        }
        // Team and super-team chats read their own revoke and send permissions. P2P chats may
        // always send but never revoke others' messages. Any other host shows nothing.
        if (context instanceof TeamMessageActivity) {
            isRevokeEnabled = ((TeamMessageActivity) context).canOption();
            isSendEnabled = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            isRevokeEnabled = ((SuperTeamMessageActivity) context).canOption();
            isSendEnabled = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            isSendEnabled = true;
        } else {
            return true;
        }
        // With sending disabled, the whole menu is suppressed, not just some entries.
        if (!isSendEnabled) {
            return true;
        }

        // The titles double as the keys of the switch below, so changing a title here requires the
        // same change in the matching case.
        List<PopupMenuItem> popItem = new ArrayList<>();
        popItem.add(new PopupMenuItem(40, R.mipmap.ic_pop_multi_choice, "多选"));
        popItem.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        popItem.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        popItem.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        // The revoke entry appears for the user's own outgoing messages, or for any message when
        // the team activity grants the option.
        if (isRevokeEnabled || message.getDirect() == MsgDirectionEnum.Out) {
            popItem.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }
        // The popup is anchored to this message's view, centred horizontally, with no dimmed
        // background.
        basePopupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view)
                .isCenterHorizontal(true)

                .asCustom(new MsgLongClickPopup(context, popItem, item -> {
                    if (basePopupView != null)
                        basePopupView.dismiss();
                    switch (item.getTitle()) {
                        case "多选":
                            // Posts true on the im_multi_selected channel. Listeners elsewhere
                            // react to it; this holder does no selection itself.
                            LiveEventBus.get("im_multi_selected").post(true);
                            break;
                        case "转发":
                            ShareUtilsKt.shareMessage(message);
                            break;
                        case "引用":
                            msgRef();
                            break;
                        case "删除":
                            // Deletion asks for confirmation first and acts only when the confirm
                            // button is chosen.
                            new XPopup.Builder(context)
                                    .asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消", new CenterConfirmDialog.OnSelectedListener() {
                                        @Override
                                        public void onSelected() {
                                            // Removes the message from local history. It is then
                                            // dropped from the adapter's list and the whole list
                                            // is redrawn.
                                            NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                            adapter.getData().remove(message);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }))
                                    .show();
                            break;
                        case "撤回":
                            // Outgoing messages are revoked through the SDK. The service used
                            // depends on whether the host is a super-team chat.
                            if (message.getDirect() == MsgDirectionEnum.Out) {
                                // The message field can change if the holder is rebound before the
                                // callback fires. This local keeps the message that was actually
                                // tapped.
                                final IMMessage revoked = message;
                                if (context instanceof SuperTeamMessageActivity) {
                                    NIMClient.getService(SuperTeamService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                        @Override
                                        public void onSuccess(Void param) {
                                            adapter.getData().remove(revoked);
                                            // Replaces the revoked message with a local tip in the
                                            // same session. The tip is marked successful and
                                            // excluded from unread counts, so it does not raise a
                                            // badge.
                                            IMMessage msg = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                            msg.setContent("你撤回了一条消息");
                                            msg.setEnv(IMApiManager.env);
                                            msg.setStatus(MsgStatusEnum.success);
                                            CustomMessageConfig config = new CustomMessageConfig();
                                            config.enableUnreadCount = false;
                                            msg.setConfig(config);

                                            // The tip is saved with the notify flag set and
                                            // stamped with the current time, then the list is
                                            // redrawn.
                                            NIMClient.getService(MsgService.class).saveMessageToLocalEx(msg, true, System.currentTimeMillis());
                                            adapter.notifyDataSetChanged();
                                            ToastHelper.showToast(context, "撤回消息成功");
                                        }

                                        @Override
                                        public void onFailed(int code) {
                                            // Only the overdue code shows the time-limit text.
                                            if (code == ResponseCode.RES_OVERDUE) {
                                                ToastHelper.showToast(context, "发送时间超过2分钟的消息，不能被撤回");
                                            } else {
                                                ToastHelper.showToast(context, "撤回消息失败，错误码：" + code);
                                            }
                                        }

                                        @Override
                                        public void onException(Throwable exception) {
                                            // Exceptions are logged, and the user gets a failure
                                            // toast.
                                            exception.printStackTrace();
                                            ToastHelper.showToast(context, "撤回消息失败");
                                        }
                                    });
                                } else {
                                    // Same flow as the super-team branch, for P2P and ordinary
                                    // team chats, through MsgService.
                                    NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                        @Override
                                        public void onSuccess(Void param) {
                                            adapter.getData().remove(revoked);
                                            IMMessage msg = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                            msg.setContent("你撤回了一条消息");
                                            msg.setEnv(IMApiManager.env);
                                            msg.setStatus(MsgStatusEnum.success);
                                            CustomMessageConfig config = new CustomMessageConfig();
                                            config.enableUnreadCount = false;
                                            msg.setConfig(config);

                                            NIMClient.getService(MsgService.class).saveMessageToLocalEx(msg, true, System.currentTimeMillis());
                                            adapter.notifyDataSetChanged();
                                            ToastHelper.showToast(context, "撤回消息成功");
                                        }

                                        @Override
                                        public void onFailed(int code) {
                                            // As in the super-team branch, the overdue code gets
                                            // the time-limit message and any other code is shown
                                            // with its number.
                                            if (code == ResponseCode.RES_OVERDUE) {
                                                ToastHelper.showToast(context, "发送时间超过2分钟的消息，不能被撤回");
                                            } else {
                                                ToastHelper.showToast(context, "撤回消息失败，错误码：" + code);
                                            }
                                        }

                                        @Override
                                        public void onException(Throwable exception) {
                                            // The stack trace is printed and a generic failure
                                            // toast is shown.
                                            exception.printStackTrace();
                                            ToastHelper.showToast(context, "撤回消息失败");
                                        }
                                    });
                                }
                            } else {
                                // Messages from other members are revoked through the app server
                                revokeMsgOthers(message);
                            }
                            break;
                    }
                }))
                .show();
        return true;
    }

    /**
     * Asks the app server to revoke another member's message. The request identifies the message
     * by server id, sender, session and send time, and uses the fixed type "8". If getInstance
     * returns null, nothing is sent and no feedback is shown.
     */
    private void revokeMsgOthers(IMMessage message) {
        Map<String, Object> map = new HashMap<>();
        map.put("deleteMsgid", message.getServerId());
        map.put("type", "8");
        map.put("from", message.getFromAccount());
        map.put("to", message.getSessionId());
        map.put("timetag", message.getTime());
        IMApiManager iMApiManager = IMApiManager.getInstance(context);
        if (iMApiManager != null) {
            iMApiManager.revokeMsgOthers(map, new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    // Loading is shown when the request subscribes and hidden on either error or
                    // completion.
                    showLoading();
                }

                @Override
                public void onNext(String result) {
                    // The exact success text is silent; any other result string is shown to the
                    // user as a toast. The message is not removed from the list here.
                    if (!"成功".equals(result))
                        Toaster.show(result);
                }

                @Override
                public void onErrorMsg(String msg) {
                    // Hides the loading indicator, then shows the server's error text.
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

    @Override
    public int getContentResId() {
        // Supplies the layout inflated before inflateContentView looks up its views.
        return R.layout.item_message_goods;
    }
}
