/*
 * Renders a chat message that carries a freight-coupon attachment, lets the user claim or use the
 * coupon, and offers a long-press menu to quote, delete or revoke the message. On each bind, both
 * action labels are hidden and the rule text is written from the attachment. fetchCouponInfo then
 * asks the server for the coupon's status, and its reply decides which label appears and what the
 * claim button does. A claim goes through acquireCoupon, which re-queries the status afterwards.
 * Revoking an outgoing message goes through the chat SDK; revoking someone else's message goes
 * through revokeMsgOthers and a server request. The attachment field is shared by the bind code,
 * the click handler and the fetch callback, and popupView lets the menu's item handler dismiss its
 * own popup.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.event.ParkClickEvent;
import com.melrovan.commonlib.ext.StringExtKt;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.melrovan.utils.kotlinext.ToastExtKt;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.FrightTicketCouponAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.custom.bean.CouponInfo;
import com.netease.nim.uikit.custom.http.BaseObserver;
import com.netease.nim.uikit.custom.http.IMApiManager;
import com.netease.nim.uikit.custom.widget.MsgLongClickPopup;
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

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MsgViewHolderFrightTicket extends MsgViewHolderBase {
    /**
     * Reassigned on every bind and read again inside the click listener and the fetch observer. A
     * reply that arrives after the holder is rebound is therefore matched against the new coupon's
     * id, and a list holding only the old coupon changes nothing.
     */
    private FrightTicketCouponAttachment attachment;

    private TextView tvTime;

    private TextView tvFetch, tvRule, tvFetchInvalid;

    /**
     * Set when the long-press menu is shown; the item callback runs later, on a tap, and reads it
     * then to close the menu.
     */
    private BasePopupView popupView;

    public MsgViewHolderFrightTicket(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        // All four views come from item_msg_freight_ticket.
        tvTime = (TextView) findViewById(R.id.tv_time);

        tvFetch = (TextView) findViewById(R.id.tv_fetch);
        tvRule = (TextView) findViewById(R.id.tv_rule);
        tvFetchInvalid = (TextView) findViewById(R.id.tv_fetch_invalid);

    }

    @Override
    public void bindContentView() {
        // Both labels start hidden on every bind, so a recycled holder shows no earlier coupon's
        // button until this coupon's status reply picks one. If the fetch fails or finds no
        // matching coupon, they stay hidden.
        tvFetch.setVisibility(View.GONE);
        tvFetchInvalid.setVisibility(View.GONE);

        attachment = (FrightTicketCouponAttachment) message.getAttachment();

        String couponDiscount = attachment.getCouponDiscount();
        String feeRule = attachment.getFeeRule();

        // A zero threshold is spotted by exact string match only. For example, "0.00" with a
        // discount of "5" gives the 运费减 form, a zero discount gives 无门槛券, and any other spelling
        // such as "0.000" falls to the threshold form. With feeRule "20" and discount "5", the
        // text is 运费满 + shortMoney("20") + 减 + shortMoney("5").
        if (feeRule != null) {
            if (feeRule.equals("0") || feeRule.equals("0.0") || feeRule.equals("0.00")) {
                if (com.melrovan.commonlib.utis.StringExtKt.isNotZero(couponDiscount)) {
                    tvRule.setText("运费减" + StringExtKt.shortMoney(couponDiscount));
                } else {
                    tvRule.setText("无门槛券");
                }
            } else {
                String rule = "运费满" + StringExtKt.shortMoney(feeRule) + "减" + StringExtKt.shortMoney(couponDiscount);
                tvRule.setText(rule);
            }
        } else {
            // Clearing the text stops a recycled view from keeping the previous coupon's rule.
            tvRule.setText("");
        }


        // The button's action is chosen from its current label, which only fetchCouponInfo sets
        // from the server status. Any other label does nothing, and the cast in the use branch
        // requires the host context to be an Activity.
        tvFetch.setOnClickListener((view) -> {
            String status = tvFetch.getText().toString();
            if (status.equals("领取")) {
                acquireCoupon(attachment.getId());
            } else if (status.equals("去使用")) {
                // Both bus events are posted before the chat screen is finished.
                LiveEventBus.get("MAIN_PARK_CLICK_EVENT").post(new ParkClickEvent(1));
                LiveEventBus.get("store_current_page").post(2);
                ((Activity) context).finish();
            }
        });

        // Runs on every bind and returns at once; the views update when the asynchronous reply
        // arrives.
        fetchCouponInfo();
    }

    @Override
    protected boolean onItemLongClick() {
        // Every path returns true, so the long press is consumed even when no menu is shown.
        if (!isNormalModel()) {
            return true;
        }
        boolean canOption = false;
        boolean sendEnable = false;
        // The host screen sets the permissions. Team and super-team screens supply both flags, a
        // P2P screen allows sending but leaves canOption false, and any other host gets no menu.
        if (context instanceof TeamMessageActivity) {
            canOption = ((TeamMessageActivity) context).canOption();
            sendEnable = ((TeamMessageActivity) context).getSendMsgEnable();

        } else if (context instanceof SuperTeamMessageActivity) {
            canOption = ((SuperTeamMessageActivity) context).canOption();
            sendEnable = ((SuperTeamMessageActivity) context).getSendMsgEnable();

        } else if (context instanceof P2PMessageActivity) {
            sendEnable = true;
        } else {
            return true;
        }

        if (!sendEnable) {
            return true;
        }


        // Quote and delete are always offered. Revoke is added for outgoing messages, or for any
        // message when the host grants canOption, so in P2P chats only your own messages can be
        // revoked.
        List<PopupMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        menuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        if (canOption || message.getDirect() == MsgDirectionEnum.Out) {
            menuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }

        // The popup is anchored to the coupon card view cc_coupon inside this item and centred
        // horizontally on it.
        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.cc_coupon))
                .isCenterHorizontal(true)
                .asCustom(new MsgLongClickPopup(context, menuItems, (PopupMenuItem position) -> {
                    if (popupView != null) {
                        popupView.dismiss();
                    }
                    // The cases match on the titles given at menu creation, so a changed title
                    // must be changed in both places.
                    switch (position.getTitle()) {
                        case "删除":
                            // Deletion waits for confirmation. It then removes the message from
                            // local history and from the adapter's list before redrawing.
                            new XPopup.Builder(context)
                                    .asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消", () -> {
                                        NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                        adapter.getData().remove(message);
                                        adapter.notifyDataSetChanged();
                                    })).show();
                            break;
                        case "引用":
                            msgRef();
                            break;
                        case "撤回":
                            // Outgoing messages are revoked through the SDK. Incoming ones can
                            // only reach this case when canOption is true, and they go to the
                            // server through revokeMsgOthers.
                            if (message.getDirect() == MsgDirectionEnum.Out) {
                                // Captured because the callback runs later, when the holder's
                                // message may already point to another item after a rebind.
                                final IMMessage revoked = message;
                                // Super-team chats need SuperTeamService; normal teams and P2P
                                // chats use MsgService in the other branch with the same
                                // callbacks.
                                if (context instanceof SuperTeamMessageActivity) {
                                    NIMClient.getService(SuperTeamService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                        @Override
                                        public void onSuccess(Void param) {
                                            // On success, the revoked message is removed from the
                                            // list and a local tip message is saved in the same
                                            // session. The tip has success status, does not raise
                                            // the unread count, is stamped with the current time
                                            // and is saved with the notify flag set. Only then is
                                            // the list redrawn.
                                            adapter.getData().remove(revoked);
                                            // 添加一条Tip消息
                                            IMMessage tipMessage = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                            tipMessage.setContent("你撤回了一条消息");
                                            tipMessage.setEnv(IMApiManager.env);
                                            tipMessage.setStatus(MsgStatusEnum.success);
                                            CustomMessageConfig config = new CustomMessageConfig();
                                            config.enableUnreadCount = false;
                                            tipMessage.setConfig(config);
                                            NIMClient.getService(MsgService.class).saveMessageToLocalEx(tipMessage, true, System.currentTimeMillis());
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
                                } else {
                                    // Same flow as the super-team branch, for the remaining hosts.
                                    NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                        @Override
                                        public void onSuccess(Void param) {
                                            adapter.getData().remove(revoked);
                                            // 添加一条Tip消息
                                            IMMessage tipMessage = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                            tipMessage.setContent("你撤回了一条消息");
                                            tipMessage.setEnv(IMApiManager.env);
                                            tipMessage.setStatus(MsgStatusEnum.success);
                                            CustomMessageConfig config = new CustomMessageConfig();
                                            config.enableUnreadCount = false;
                                            tipMessage.setConfig(config);
                                            NIMClient.getService(MsgService.class).saveMessageToLocalEx(tipMessage, true, System.currentTimeMillis());
                                            adapter.notifyDataSetChanged();
                                            ToastHelper.showToast(context, "撤回消息成功");
                                        }

                                        @Override
                                        public void onFailed(int code) {
                                            // As above, only the overdue code shows the
                                            // two-minute limit text.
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
                                revokeMsgOthers(message);
                            }
                            break;
                    }
                }))
                .show();
        return true;
    }


    /**
     * 撤回对方消息
     */
    private void revokeMsgOthers(IMMessage message) {
        // The server request identifies the message by its server id, sender, session id and time,
        // with the fixed type "8".
        Map<String, Object> params = new HashMap<>();
        params.put("deleteMsgid", message.getServerId());
        params.put("type", "8");
        params.put("from", message.getFromAccount());
        params.put("to", message.getSessionId());
        params.put("timetag", message.getTime());
        IMApiManager imApiManager = IMApiManager.getInstance(context);
        // Without an API manager the revoke is dropped silently and no loading indicator appears.
        if (imApiManager == null) {
            return;
        }
        imApiManager.revokeMsgOthers(params, new BaseObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Loading starts on subscription and is hidden in onErrorMsg and onComplete.
                MsgViewHolderFrightTicket.this.showLoading();
            }

            @Override
            public void onNext(String s) {
                // Any reply text other than the success string is shown to the user as a message;
                // a success reply shows nothing.
                if (!"成功".equals(s)) {
                    Toaster.show(s);
                }

            }

            @Override
            public void onErrorMsg(String errorMsg) {
                MsgViewHolderFrightTicket.this.hideLoading();
                Toaster.show(errorMsg);
            }

            @Override
            public void onComplete() {
                MsgViewHolderFrightTicket.this.hideLoading();

            }
        });
    }

    /**
     * Asks the server for the status of this one coupon id. The reply list is scanned for the
     * entry whose couponId equals the attachment's id, and that entry's status string drives the
     * labels. Errors are only logged.
     */
    private void fetchCouponInfo() {
        IMApiManager imApiManager = IMApiManager.getInstance(context);
        if (imApiManager == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("couponIds", attachment.getId());
        Observer<List<CouponInfo>> observer = new Observer<List<CouponInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<CouponInfo> couponInfos) {
                // A null or empty reply, or one with no matching id, leaves the labels hidden as
                // bind left them, and the expiry text is not touched.
                if (couponInfos != null && couponInfos.size() > 0) {
                    CouponInfo couponInfo = null;
                    for (int i = 0; i < couponInfos.size(); i++) {
                        CouponInfo temp = couponInfos.get(i);
                        if (Objects.equals(temp.getCouponId(), attachment.getId())) {
                            couponInfo = temp;
                            break;
                        }
                    }

                    if (couponInfo != null) {
                        // Only the claim and use statuses show the clickable button, carrying the
                        // exact text the click handler checks. Any other status is shown as plain
                        // text in the invalid label, e.g. an expired status string appears there
                        // as it is.
                        switch (couponInfo.getStatusStr()) {
                            case "领取":
                                tvFetch.setText("领取");
                                tvFetch.setVisibility(View.VISIBLE);
                                tvFetchInvalid.setVisibility(View.GONE);
                                break;
                            case "去使用":
                                tvFetch.setText("去使用");
                                tvFetch.setVisibility(View.VISIBLE);
                                tvFetchInvalid.setVisibility(View.GONE);
                                break;
                            default:
                                tvFetch.setVisibility(View.GONE);
                                tvFetchInvalid.setText(couponInfo.getStatusStr());
                                tvFetchInvalid.setVisibility(View.VISIBLE);
                                break;
                        }
                        // The expiry line is written only when a matching coupon was found.
                        tvTime.setText("有效期至" + couponInfo.getUseEndTimeStr());
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.e("couponGroup", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        };
        // The callbacks run on whatever thread the manager's observable delivers on, and they
        // write directly to the views.
        imApiManager.fetchCouponStatue(params, observer);
    }

    /**
     * Shows a loading indicator, sends the claim, and then refreshes the status so the button can
     * switch from claim to use.
     */
    private void acquireCoupon(String id) {
        showLoading();
        IMApiManager imApiManager = IMApiManager.getInstance(context);
        // The loading indicator is hidden here too, so it does not stay up when no API manager is
        // available.
        if (imApiManager == null) {
            hideLoading();
            return;
        }
        Observer<String> couponObserver = new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                hideLoading();
                fetchCouponInfo();
                // The reply text decides the toast. The success string shows 领取成功, any other
                // non-empty text is shown as it is, and an empty reply shows nothing. Every reply
                // path re-fetches the status.
                if ("成功".equals(s)) {
                    ToastExtKt.toast("领取成功");
                    fetchCouponInfo();
                } else {
                    if (!TextUtils.isEmpty(s)) {
                        ToastExtKt.toast(s);
                    }
                    fetchCouponInfo();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only hides the loading indicator and prints the error. The
                // status is not re-fetched, so the button keeps its claim label.
                hideLoading();
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        };
        imApiManager.receiveCoupon(id, couponObserver);
    }


    @Override
    public int getContentResId() {
        // The layout must hold the ids looked up in inflateContentView and the cc_coupon anchor
        // used by the long-press popup.
        return R.layout.item_msg_freight_ticket;
    }

}
