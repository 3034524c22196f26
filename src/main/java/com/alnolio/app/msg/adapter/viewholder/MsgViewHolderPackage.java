/*
 * Shows a chat message whose attachment describes a goods package as a card with title, picture
 * and a price line that combines money and points. Tapping the card asks the mall API for the
 * package goods and opens order confirmation with the result as JSON. Long-pressing opens a menu
 * with forward, quote, delete and, for the sender or a manager, withdraw. bindContentView stores
 * the attachment in a field that the click handlers read later, so a tap before any bind would
 * find it null. Withdrawing goes through the IM SDK for the user's own messages and through an
 * HTTP call for other people's.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.router.app.routes.ConfirmOrderRouteKt;
import com.melrovan.commonlib.router.mall.MallRouterApiKt;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.PackageAttachment;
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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgViewHolderPackage extends MsgViewHolderBase {


    private TextView tvTitle, tvPrice;
    private ImageView ivPic;

    /**
     * Kept so the menu's click callback can close the popup that opened it; it stays null until
     * the first long press.
     */
    private BasePopupView popupView;
    /**
     * Cached by bindContentView for onItemClick; it always reflects the most recent bind of this
     * holder.
     */
    private PackageAttachment attachment;

    public MsgViewHolderPackage(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);

    }

    @Override
    public int getContentResId() {
        // Besides the three views found in inflateContentView, this layout must contain
        // cc_package, which the long-press popup uses as its anchor.
        return R.layout.item_message_goods_package;
    }

    @Override
    public void inflateContentView() {
        tvTitle = view.findViewById(R.id.tv_title);
        ivPic = view.findViewById(R.id.iv_pic);
        tvPrice = view.findViewById(R.id.tv_price);
    }

    @Override
    public void bindContentView() {

        // This cast throws if the attachment is not a PackageAttachment, so this holder only works
        // for package messages.
        attachment = (PackageAttachment) message.getAttachment();
        tvTitle.setText(attachment.getTitle());

        String priceText;
        try {
            // The total is rounded to two decimals, half up, so "12.345" displays as 12.35; a
            // value that cannot be parsed throws into the catch below and leaves the price blank.
            BigDecimal money = new BigDecimal(attachment.getTotalPrice())
                    .setScale(2, RoundingMode.HALF_UP);

            String points = attachment.getIntegral();
            // A null or blank points value counts as zero, but a non-numeric one throws and blanks
            // the price.
            BigDecimal pointsBd = (points == null || points.trim().isEmpty())
                    ? BigDecimal.ZERO
                    : new BigDecimal(points);

            StringBuilder sb = new StringBuilder();

            // 如果金额 > 0 或者没有积分，则显示金额
            if (money.signum() > 0 || pointsBd.signum() <= 0) {
                sb.append("¥ ").append(money.toPlainString());
            }

            // 如果积分 > 0 则显示积分
            if (pointsBd.signum() > 0) {
                if (sb.length() > 0) {
                    sb.append(" + ");
                }
                // 去掉末尾多余的 0
                String pointsText = pointsBd.stripTrailingZeros().toPlainString();
                sb.append(pointsText).append("学分");
            }

            priceText = sb.toString();
        } catch (Exception e) {
            // Any parse failure gives an empty price instead of breaking the bind.
            e.printStackTrace();
            priceText = "";
        }

        tvPrice.setText(priceText);

        // Glide ties the request to the context's lifecycle and fills ivPic when the image
        // arrives.
        Glide.with(context).load(attachment.getPicUrl()).into(ivPic);

    }

    @Override
    public void onItemClick() {
        // The package id is sent with three empty strings; the callback serializes whatever the
        // mall API returns to JSON and hands it to the confirm-order route, and returning null
        // satisfies the Kotlin function type.
        String id = attachment.getActivityPackageId();
        MallRouterApiKt.getMallApi().packageGoods(id, "", "", "", seq -> {
            String json = new Gson().toJson(seq);
            ConfirmOrderRouteKt.toConfirmOrderFromPackage(json);
            return null;
        });

    }

    @Override
    protected boolean onItemLongClick() {
        // Outside normal mode the press counts as handled and no menu appears.
        if (!isNormalModel()) {
            return true;
        }
        boolean isSuperManager = false;
        boolean canSendMes = true;
        // In group chats the host activity decides whether the user can manage and can send;
        // one-to-one chats always allow sending without manager rights, and any other host gets no
        // menu.
        if (context instanceof TeamMessageActivity) {
            isSuperManager = ((TeamMessageActivity) context).canOption();
            canSendMes = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            isSuperManager = ((SuperTeamMessageActivity) context).canOption();
            canSendMes = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            isSuperManager = false;
            canSendMes = true;
        } else {
            return true;
        }
        // When sending is disabled there is no menu at all, not even delete.
        if (!canSendMes) {
            return true;
        }
        List<PopupMenuItem> list = new ArrayList<>();
        // The menu titles double as action keys in the switch below, so changing a title means
        // changing its case too.
        list.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        list.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        list.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        // Withdraw is offered for every outgoing message and, for managers, for received ones too.
        if (isSuperManager || (message.getDirect() == MsgDirectionEnum.Out)) {
            //消息的发送方向,表示消息是发出去的还是收到的。
            list.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }

        // The popup is anchored to the cc_package view, centered horizontally, with no background
        // shadow.
        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.cc_package))
                .isCenterHorizontal(true)
                .asCustom(new MsgLongClickPopup(context, list,
                        new MenuAdapter.MenuItemClick() {
                            @Override
                            public void onItemClick(PopupMenuItem popItem) {
                                // The menu is closed before the chosen action runs, so the confirm
                                // dialog or toasts do not appear on top of it.
                                if (popupView != null) {
                                    popupView.dismiss();
                                }
                                switch (popItem.getTitle()) {
                                    case "转发": {
                                        ShareUtilsKt.shareMessage(message);
                                        break;
                                    }
                                    case "引用": {
                                        msgRef();
                                        break;
                                    }
                                    case "删除": {
                                        // Delete first asks for confirmation; on confirm it
                                        // deletes the message from local history, removes it from
                                        // the adapter's list and redraws the whole list.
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
                                    }
                                    case "撤回": {
                                        // The callbacks fire later, when the holder may already
                                        // show another message, so revoked pins the message that
                                        // was chosen.
                                        final IMMessage revoked = message;

                                        //消息是否由本人发出
                                        if (message.getDirect() == MsgDirectionEnum.Out) {
                                            //超大群消息通过 SuperTeamService 撤回
                                            if (context instanceof SuperTeamMessageActivity) {
                                                // Super-team messages must be revoked through
                                                // SuperTeamService; the branch below uses
                                                // MsgService, and the two callbacks are identical.
                                                NIMClient
                                                        .getService(SuperTeamService.class)
                                                        .revokeMessage(message)
                                                        .setCallback(new RequestCallback<Void>() {
                                                            @Override
                                                            public void onSuccess(Void param) {
                                                                // On success the message leaves the list and a local
                                                                // tip "你撤回了一条消息" is saved in its session with the
                                                                // current time, marked successful and set not to
                                                                // raise the unread count, before the list is
                                                                // redrawn.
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
                                                                // RES_OVERDUE gets a message about the two-minute
                                                                // limit; every other code is shown with its number.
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
                                                // Covers one-to-one and ordinary team chats.
                                                NIMClient
                                                        .getService(MsgService.class)
                                                        .revokeMessage(message)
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
                                            // A received message can reach this branch only when
                                            // the user is a manager, and it is withdrawn through
                                            // the server API rather than the SDK.
                                            revokeMsgOthers(message);

                                        }
                                        break;
                                    }

                                }
                            }
                        }))
                .show();
        return true;
    }

    /**
     * Builds the server request from the message's server id, the type "8", its sender, its
     * session id and its time, then posts it through IMApiManager; if no manager instance is
     * returned, nothing is sent and nothing is shown.
     */
    private void revokeMsgOthers(IMMessage imMessage) {
        Map<String, Object> params = new HashMap<>();
        params.put("deleteMsgid", imMessage.getServerId());
        params.put("type", "8");
        params.put("from", imMessage.getFromAccount());
        params.put("to", imMessage.getSessionId());
        params.put("timetag", imMessage.getTime());
        IMApiManager imApiManager = IMApiManager.getInstance(context);
        if (imApiManager != null) {
            imApiManager.revokeMsgOthers(params, new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The loading indicator appears as soon as the request is subscribed and is
                    // hidden on either error or completion.
                    showLoading();
                }

                @Override
                public void onNext(String s) {
                    // Any response other than the success text "成功" is shown to the user as is.
                    if (!"成功".equals(s)) {
                        Toaster.show(s);
                    }
                }

                @Override
                public void onErrorMsg(String errorMsg) {
                    hideLoading();
                    Toaster.show(errorMsg);
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            });
        }

    }


}
