/*
 * Renders a coupon chat message and keeps its claim button in step with the server. Binding reads
 * the message's CouponAttachment into a field, fills the static labels, then calls
 * fetchCouponInfo, which asks the server for the coupon's live status and shows either the action
 * button or a status label. Tapping the action button either claims the coupon through
 * acquireCoupon, which refetches the status afterwards, or posts two bus events and closes the
 * hosting activity. A long press opens a quote, delete and revoke menu. Own messages are revoked
 * through the chat SDK, and other users' messages through an app server call.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.app.Activity;
import android.graphics.Paint;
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
import com.netease.nim.uikit.business.session.extension.CouponAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.custom.adapter.MenuAdapter;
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

/**
 * Long-press handling reads the hosting activity type to decide which menu items appear, so the
 * context is expected to be one of the chat activities.
 */
public class MsgViewHolderCoupon extends MsgViewHolderBase {
    private TextView tvType;
    private TextView tvTime;
    private TextView tvAmount;
    private TextView tvLimit;
    private TextView tvCount;
    /**
     * tvFetch and tvFetchInvalid take turns: binding hides both, and a matching status reply makes
     * one of them visible.
     */
    private TextView tvFetch;
    private TextView tvFetchInvalid;
    /**
     * Reassigned on every bind; the click listener and fetchCouponInfo read this field when they
     * run, so they use the attachment of the latest bind.
     */
    private CouponAttachment couponAttachment;
    /**
     * Kept in a field so the menu's click callback, created before the popup exists, can dismiss
     * it.
     */
    private BasePopupView popupView;
    public MsgViewHolderCoupon(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        // Runs before any bind; view is the content view inflated from getContentResId.
        tvType = view.findViewById(R.id.tv_type);
        tvTime = view.findViewById(R.id.tv_time);
        tvAmount = view.findViewById(R.id.tv_amount);
        tvLimit = view.findViewById(R.id.tv_limit);
        tvCount = view.findViewById(R.id.tv_count);
        tvFetch = view.findViewById(R.id.tv_fetch);
        tvFetchInvalid = view.findViewById(R.id.tv_fetch_invalid);
        // A small stroke with FILL_AND_STROKE thickens the glyphs, giving the type label a bold
        // look without a bold typeface.
        tvType.getPaint().setStrokeWidth(0.6f);
        tvType.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public void bindContentView() {
        // A recycled holder may still show the previous coupon's button, so both are hidden until
        // this coupon's status reply arrives; if the request fails or finds no match they stay
        // hidden.
        tvFetch.setVisibility(View.GONE);
        tvFetchInvalid.setVisibility(View.GONE);
        // The cast assumes this holder is only used for CouponAttachment messages; any other
        // attachment type throws ClassCastException here.
        couponAttachment = (CouponAttachment) message.getAttachment();
        // Only the three listed use types set a label; any other value, or null, leaves tvType
        // unchanged.
        if (couponAttachment.getUseType() != null) {
            switch (couponAttachment.getUseType()) {
                case "PLATFORM":
                    tvType.setText("平台券");
                    break;
                case "ITEM":
                    tvType.setText("商品券");
                    break;
                case "INTEGRAL":
                    tvType.setText("学分兑换券");
                    break;
            }
        }
        tvAmount.setText(StringExtKt.shortMoney(couponAttachment.getCouponDiscount()));
        // The rule is matched as text, so zero counts as no threshold only in the three listed
        // spellings: "0.00" gives the no-threshold label, while "100" becomes "满100可用".
        if (couponAttachment.getFeeRule() != null) {
            switch (couponAttachment.getFeeRule()) {
                case "0":
                case "0.0":
                case "0.00":
                    tvLimit.setText("无门槛券");
                    break;
                default:
                    tvLimit.setText("满" + couponAttachment.getFeeRule() + "可用");
            }
        } else {
            tvLimit.setText("");
        }
        // "-1" marks an unlimited issue; any other value is shown as a count, so "5" becomes
        // "共5张".
        if ("-1".equals(couponAttachment.getCouponCount())) {
            tvCount.setText("无限量发放");
        } else {
            tvCount.setText("共" + couponAttachment.getCouponCount() + "张");
        }
        // The listener branches on the button's current text, which fetchCouponInfo sets from the
        // server status, so the two labels here must match the ones written there.
        tvFetch.setOnClickListener(view -> {
            String data = tvFetch.getText().toString();
            if (data.equals("领取")) {
                acquireCoupon(couponAttachment.getId());
            } else if (data.equals("去使用")) {
                // The two events are posted before finish so that listeners elsewhere in the app
                // receive them; the cast assumes the context is an Activity.
                LiveEventBus.get("MAIN_PARK_CLICK_EVENT").post(new ParkClickEvent(1));
                LiveEventBus.get("store_current_page").post(2);
                ((Activity) context).finish();
            }
        });
        // Called on every bind, so a row's status is fetched again each time it is shown.
        fetchCouponInfo();
    }

    @Override
    protected boolean onItemLongClick() {
        // Returning true consumes the long press in every branch, including those that show no
        // menu.
        if (!isNormalModel()) {
            return true;
        }
        boolean isCanOption = false;//是否有权限对别人的消息操作
        boolean isSendMsgEnable = false;//是否可以发送消息
        // Only team and super-team activities grant rights over others' messages; one-to-one chats
        // allow sending but leave isCanOption false, and any other host shows no menu.
        if (context instanceof TeamMessageActivity) {
            isCanOption = ((TeamMessageActivity) context).canOption();
            isSendMsgEnable = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            isCanOption = ((SuperTeamMessageActivity) context).canOption();
            isSendMsgEnable = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            isSendMsgEnable = true;
        } else {
            return true;
        }
        if (!isSendMsgEnable) {
            return true;
        }

        // Titles double as the keys of the click switch below, so the strings here and there must
        // stay identical.
        List<PopupMenuItem> list = new ArrayList<>();
        list.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        list.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        // Revoke is offered for the user's own outgoing messages, or for any message when the team
        // activity grants rights over others.
        if (isCanOption || message.getDirect() == MsgDirectionEnum.Out) {
            list.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }
        // The popup is anchored to the coupon card, centred horizontally, with no dimmed
        // background.
        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.cc_coupon))
                .isCenterHorizontal(true)
                .asCustom(new MsgLongClickPopup(context, list, new MenuAdapter.MenuItemClick() {
                    @Override
                    public void onItemClick(PopupMenuItem item) {
                        // Dismissed first so the menu is gone before any confirmation dialog or
                        // network call starts.
                        if (popupView != null) {
                            popupView.dismiss();
                        }
                        switch (item.getTitle()) {
                            case "撤回":
                                // Outgoing messages are revoked through the SDK; others' messages
                                // go through revokeMsgOthers on the app server.
                                if (message.getDirect() == MsgDirectionEnum.Out) {
                                    // Captured now so the callbacks remove and reference the
                                    // revoked message even if this holder has been bound to
                                    // another message by then.
                                    final IMMessage revoked = message;
                                    // Super-team sessions need SuperTeamService; team and
                                    // one-to-one sessions use MsgService.
                                    if (context instanceof SuperTeamMessageActivity) {
                                        NIMClient.getService(SuperTeamService.class)
                                                .revokeMessage(message)
                                                .setCallback(new RequestCallback<Void>() {
                                                    @Override
                                                    public void onSuccess(Void param) {
                                                        // On success the message leaves the adapter list and
                                                        // a local tip message takes its place in the
                                                        // conversation.
                                                        adapter.getData().remove(revoked);
                                                        IMMessage revokeMsg = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                        revokeMsg.setContent("你撤回了一条消息");
                                                        revokeMsg.setEnv(IMApiManager.env);
                                                        revokeMsg.setStatus(MsgStatusEnum.success);
                                                        CustomMessageConfig revokeConfig = new CustomMessageConfig();
                                                        // 不计入未读
                                                        revokeConfig.enableUnreadCount = false;
                                                        revokeMsg.setConfig(revokeConfig);
                                                        // Stamped with the current time so the tip is
                                                        // ordered at the moment of the revoke rather than at
                                                        // the original send time.
                                                        NIMClient.getService(MsgService.class).saveMessageToLocalEx(revokeMsg, true, System.currentTimeMillis());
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
                                        // Same success and failure handling as the super-team
                                        // branch, routed through MsgService.
                                        NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                adapter.getData().remove(revoked);
                                                IMMessage revokeMsg = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                revokeMsg.setContent("你撤回了一条消息");
                                                revokeMsg.setEnv(IMApiManager.env);
                                                revokeMsg.setStatus(MsgStatusEnum.success);
                                                CustomMessageConfig revokeConfig = new CustomMessageConfig();
                                                // 不计入未读
                                                revokeConfig.enableUnreadCount = false;
                                                revokeMsg.setConfig(revokeConfig);
                                                NIMClient.getService(MsgService.class).saveMessageToLocalEx(revokeMsg, true, System.currentTimeMillis());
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
                                    // Someone else's message cannot be revoked through the SDK
                                    // call above, so an app server request is made instead.
                                    revokeMsgOthers(message);
                                }
                                break;
                            case "引用":
                                msgRef();
                                break;
                            case "删除":
                                // Deletion waits for confirmation; only onSelected removes the
                                // message from history and from the adapter list.
                                XPopup.Builder builder = new XPopup.Builder(context);
                                builder.asCustom(new CenterConfirmDialog(context,
                                        "确认删除？", "删除", "取消", new CenterConfirmDialog.OnSelectedListener() {
                                    @Override
                                    public void onSelected() {
                                        NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                        adapter.getData().remove(message);
                                        adapter.notifyDataSetChanged();
                                    }
                                })).show();
                                break;
                        }

                    }
                }));
        popupView.show();
        return true;
    }

    /**
     * Sends the message's server id, sender, session id and time to the app server, together with
     * the fixed type value the request uses.
     */
    private void revokeMsgOthers(IMMessage item) {
        Map<String, Object> params = new HashMap<>();
        params.put("deleteMsgid", item.getServerId());
        params.put("type", "8");
        params.put("from", item.getFromAccount());
        params.put("to", item.getSessionId());
        params.put("timetag", item.getTime());

        IMApiManager api = IMApiManager.getInstance(context);
        // A null manager skips the request without any feedback to the user.
        if (api != null) {

            api.revokeMsgOthers(params, new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Loading starts on subscribe and ends in onErrorMsg or onComplete; onNext
                    // only reports a non-success result text and leaves the list unchanged.
                    showLoading();
                }

                @Override
                public void onNext(String result) {
                    if (!"成功".equals(result))
                        Toaster.show(result);
                }

                @Override
                public void onErrorMsg(String error) {
                    hideLoading();
                    Toaster.show(error);
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            });
        }
    }

    /**
     * Requests status for this one coupon by sending its id as couponIds; a null manager skips the
     * request and both buttons stay hidden.
     */
    private void fetchCouponInfo() {
        IMApiManager api = IMApiManager.getInstance(context);
        if (api != null) {
            Map<String, String> params = new HashMap<>();
            params.put("couponIds", couponAttachment.getId());
            api.fetchCouponStatue(params, new Observer<List<CouponInfo>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<CouponInfo> result) {
                    // The reply is a list, so the first entry whose coupon id equals the
                    // attachment id is used; Objects.equals tolerates null ids, and no match
                    // leaves the views as bind set them.
                    if (null != result && result.size() > 0) {
                        CouponInfo couponInfo = null;
                        for (int i = 0; i < result.size(); i++) {
                            if (Objects.equals(result.get(i).getCouponId(), couponAttachment.getId())) {
                                couponInfo = result.get(i);
                                break;
                            }
                        }
                        if (null != couponInfo) {
                            // The two actionable statuses show tvFetch with that exact text, which
                            // the click listener reads back; any other status text is shown in
                            // tvFetchInvalid instead.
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
                            // The expiry date is only written when a matching entry arrives, so
                            // tvTime otherwise keeps its earlier text.
                            tvTime.setText("有效期至" + couponInfo.getUseEndTimeStr());

                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Failures are only logged, and the action button stays hidden.
                    Log.e("couponGroup", String.valueOf(e.getMessage()));
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    private void acquireCoupon(String id) {
        // Loading is shown before the manager check, so the else branch at the end must hide it
        // again when no manager is available.
        showLoading();
        IMApiManager api = IMApiManager.getInstance(context);
        if (api != null) {
            api.receiveCoupon(id, new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(String result) {
                    // After any reply the status is fetched again so the button can switch, for
                    // example from 领取 to 去使用 once the claim succeeds.
                    hideLoading();
                    fetchCouponInfo();
                    // "成功" is treated as success and gets a fixed toast; any other non-empty reply
                    // is shown to the user as it is.
                    if ("成功".equals(result)) {
                        ToastExtKt.toast("领取成功");
                        fetchCouponInfo();
                    } else {
                        if (!TextUtils.isEmpty(result))
                            ToastExtKt.toast(result);
                        fetchCouponInfo();
                    }
                }

                @Override
                public void onError(Throwable e) {
                        // On error only the loading state is cleared; the status is not refreshed,
                        // so the button keeps its previous label.
                        hideLoading();
                        e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            hideLoading();
        }
    }
    @Override
    public int getContentResId() {
        return R.layout.item_message_coupon;
    }

}
