/*
 * Renders a chat message whose attachment describes a promotion activity as a card showing a
 * picture, name, participant count, time range and status label, and handles taps and long presses
 * on it. Each bind first fills the card from the stored attachment. It then asks the server for
 * the current activity details and redraws from that reply. When the stored status is still not
 * started or ongoing and the status or count has changed, the new values are written into the
 * message's local extension and saved. A tap opens the activity detail screen, and a long press
 * opens a menu for delete, quote, multi-select and, when allowed, recall.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.utis.GlideUtils;
import com.melrovan.commonlib.utis.TimeUtilKt;
import com.melrovan.commonlib.utis.TimeUtils;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.melrovan.utils.LogUtils;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.PromotionAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.custom.adapter.MenuAdapter;
import com.netease.nim.uikit.custom.bean.PromotionRspBean;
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
import com.alnolio.app.feature.actives.FragmentActiveDetail;
import com.alnolio.app.util.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * bindContentView writes into the view fields that inflateContentView looks up, so inflation has
 * to happen first.
 */
public class MsgViewHolderPromotion extends MsgViewHolderBase {

    private ImageView ivPic;
    private TextView tvName;
    private TextView tvJoined;
    private TextView tvStatue;
    /**
     * Replaced on every bind; onItemClick and the refresh callback read it, so they see the
     * attachment of the message bound most recently.
     */
    private PromotionAttachment attachment;
    private TextView tvTime;
    /**
     * Kept so the menu's click handler can dismiss the popup that contains it.
     */
    private BasePopupView popupView;

    public MsgViewHolderPromotion(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        // Each id must exist in item_promotion, the layout from getContentResId; a missing id
        // leaves the field null, and the first setText during bind then throws.
        ivPic = (ImageView) view.findViewById(R.id.iv_pic);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvJoined = (TextView) view.findViewById(R.id.tv_joined);
        tvStatue = (TextView) view.findViewById(R.id.tv_statue);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
    }

    @Override
    public void bindContentView() {
        // The cast assumes this holder is only bound to messages carrying a PromotionAttachment;
        // any other attachment type throws ClassCastException here.
        attachment = (PromotionAttachment) message.getAttachment();
        LogUtils.i("开始iv:" + attachment.getName(), attachment.getPicUrl());
        GlideUtils.loadRoundCornerImage(context, attachment.getPicUrl(), ivPic, 8);
        tvName.setText(attachment.getName());
        // The count is followed by the participants label, so 15 is shown as "15人参与".
        tvJoined.setText(attachment.getRaffeUserCount() + "人参与");
        // Start and end strings are parsed to timestamps and shown as month-day and time without
        // the year, joined around the word for "to".
        String startTime = TimeUtils.getDateTimeString(TimeUtilKt.format2timestamp(attachment.getStartTime()), "MM-dd HH:mm:ss");
        String endTime = TimeUtils.getDateTimeString(TimeUtilKt.format2timestamp(attachment.getEndTime()), "MM-dd HH:mm:ss");
        tvTime.setText(startTime + "  至  " + endTime);
        setTvStatue(attachment.getActivityStatusEnum());
        // The stored values above are only a first paint; the server reply may overwrite them
        // after this method returns.
        fetchPromotionDetail(attachment.getActivityPackageId());

    }

    /**
     * Maps the numeric status to a label: 1 is not started, 2 is ongoing and 3 is ended. Any other
     * value, such as 0 or 4, falls to ongoing, which is also the initial value.
     */
    private void setTvStatue(int activityStatus) {
        String statueStr = "进行中";
        switch (activityStatus) {
            case 1:
                statueStr = "未开始";
                break;
            case 2:
                statueStr = "进行中";
                break;
            case 3:
                statueStr = "已结束";
                break;
            default:
                statueStr = "进行中";
                break;
        }
        tvStatue.setText(statueStr);
    }

    @Override
    public int getContentResId() {
        return R.layout.item_promotion;
    }

    @Override
    public void onItemClick() {
        // Without a package id there is nothing to open, so a toast about the empty activity id is
        // shown instead.
        if (!TextUtils.isEmpty(attachment.getActivityPackageId())) {
            // Defaults to tryUse, so a null raffle type or an unlisted one such as "VIP" opens
            // with that type; COMMON maps to raffle and GROUP to groupRaffle.
            String type = "tryUse";
            if (attachment.getRaffleType() != null) {
                switch (attachment.getRaffleType()) {
                    case "COMMON":
                        type = "raffle";
                        break;
                    case "TRY":
                        type = "tryUse";
                        break;
                    case "GROUP":
                        type = "groupRaffle";
                        break;
                }
            }
            // The third argument is always the fixed string functionNormal.
            FragmentActiveDetail.Companion.show(attachment.getActivityPackageId(), type, "functionNormal");
        } else {
            Utils.showToast("活动ID为空，无法跳转");
        }
    }

    @Override
    protected int leftBackground() {
        // Same drawable on both sides, so incoming and outgoing cards look alike.
        return R.drawable.bg_im_main_f7f4f0;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.bg_im_main_f7f4f0;
    }

    @Override
    protected boolean onItemLongClick() {
        // Outside normal mode the press is consumed without showing a menu.
        if (!isNormalModel()) {
            return true;
        }


        // Only team and super team screens can grant manager rights, and a chat with sending
        // disabled gets no menu at all.
        boolean isManager = false;
        boolean sendMsgEnable = false;
        if (context instanceof TeamMessageActivity) {
            isManager = ((TeamMessageActivity) context).canOption();
            sendMsgEnable = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            isManager = ((SuperTeamMessageActivity) context).canOption();
            sendMsgEnable = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            // One-to-one chats always allow the menu but never grant manager rights.
            sendMsgEnable = true;
        } else {
            // Any other host screen gets no menu, and the press is still consumed.
            return true;
        }
        if (!sendMsgEnable) {
            return true;
        }

        // Menu order is fixed: delete, quote, multi-select, then recall when the user is a manager
        // or sent the message.
        List<PopupMenuItem> mGridInfos = new ArrayList<>();


        mGridInfos.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        mGridInfos.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        mGridInfos.add(new PopupMenuItem(40, R.mipmap.ic_pop_multi_choice, "多选"));
        if (isManager || message.getDirect() == MsgDirectionEnum.Out) {
            mGridInfos.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }
        // The popup is anchored to the cc_promotion view inside the card layout, and the result is
        // stored so the click handler below can close it.
        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.cc_promotion))
                .asCustom(new MsgLongClickPopup(context, mGridInfos, new MenuAdapter.MenuItemClick() {
                    @Override
                    public void onItemClick(PopupMenuItem item) {
                        if (popupView != null) {
                            popupView.dismiss();
                        }
                        Log.e("lllllllllllll", "title = " + item.getTitle());
                        // Dispatch is by the item's title text, so each case label has to stay
                        // identical to the title given when the list above is built.
                        switch (item.getTitle()) {
                            case "删除":
                                // Deletion waits for confirmation in a second dialog. The message
                                // is then removed from local history and from the adapter's list,
                                // and the list redraws.
                                new XPopup.Builder(context)
                                        .asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消", new CenterConfirmDialog.OnSelectedListener() {
                                            @Override
                                            public void onSelected() {
                                                NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                                adapter.getData().remove(message);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }))
                                        .show();
                                break;
                            case "引用":
                                // Quoting is handled by the inherited msgRef.
                                msgRef();
                                break;
                            case "多选":
                                // Only posts true on the im_multi_selected channel; entering
                                // selection mode is left to whatever observes that key.
                                LiveEventBus
                                        .get("im_multi_selected")
                                        .post(true);
                                break;
                            case "撤回":

                                // Own messages are recalled through the IM SDK. Messages from
                                // others reach the else branch only when the user is a manager,
                                // and are recalled over HTTP in revokeMsgOthers.
                                if (message.getDirect() == MsgDirectionEnum.Out) {
                                    // Captured so the callbacks act on this message even if the
                                    // holder is rebound to another one before the server answers.
                                    final IMMessage revoked = message;
                                    //消息撤回
                                    if (context instanceof SuperTeamMessageActivity) {
                                        // Super team chats go through SuperTeamService; every
                                        // other context uses MsgService with the same callbacks.
                                        NIMClient.getService(SuperTeamService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                //通过撤回通知方法向本地插入一条tip消息，提醒用户已撤回某条消息
                                                adapter.getData().remove(revoked);
                                                // The tip goes into the same session in place of the
                                                // removed card. It is marked success, and unread
                                                // counting is off so it does not raise the unread
                                                // count.
                                                IMMessage tip = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                tip.setContent("你撤回了一条消息");
                                                tip.setEnv(IMApiManager.env);
                                                tip.setStatus(MsgStatusEnum.success);
                                                CustomMessageConfig config = new CustomMessageConfig();
                                                config.enableUnreadCount = false;
                                                tip.setConfig(config);
                                                // The tip is saved locally and stamped with the
                                                // current time, and the list is then redrawn without
                                                // the recalled message.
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
                                                // Exceptions are printed and a failure toast is
                                                // shown.
                                                exception.printStackTrace();
                                                ToastHelper.showToast(context, "撤回消息失败");
                                            }
                                        });
                                    } else {
                                        NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                //通过撤回通知方法向本地插入一条tip消息，提醒用户已撤回某条消息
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
                                    //管理员撤回
                                    revokeMsgOthers(message);
                                }
                                break;
                        }
                    }
                })).show();
        // Every path that reaches this point consumes the long press, whichever item is chosen
        // later.
        return true;
    }


    /**
     * Asks the app server to recall another member's message, identified by its server id, sender,
     * session id and time, with type sent as "8". Nothing happens when IMApiManager.getInstance
     * returns null.
     */
    private void revokeMsgOthers(IMMessage message) {
        Map<String, Object> params = new HashMap<>();
        params.put("deleteMsgid", message.getServerId());
        params.put("type", "8");
        params.put("from", message.getFromAccount());
        params.put("to", message.getSessionId());
        params.put("timetag", message.getTime());
        IMApiManager instance = IMApiManager.getInstance(context);
        if (instance != null) {
            instance.revokeMsgOthers(params, new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    // Loading shows on subscribe and is hidden only by onErrorMsg or onComplete,
                    // so one of those must be reached for it to go away.
                    showLoading();
                }

                @Override
                public void onNext(String result) {
                    // A reply of "成功" (success) is silent; any other text is shown to the user as
                    // it is.
                    if (!"成功".equals(result)) {
                        Toaster.show(result);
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

    private void fetchPromotionDetail(String activityPackageId) {
        // Snapshot of the message being bound, compared in onNext so that a slow reply for an
        // earlier message cannot repaint a holder that now shows another one.
        final IMMessage boundMessage = message;
        IMApiManager instance = IMApiManager.getInstance(context);
        if (instance != null) {
            instance.fetchPromotionDetail(activityPackageId, new Observer<PromotionRspBean>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(PromotionRspBean promotionRspBean) {
                    // A null attachment or a null reply is ignored.
                    if (attachment != null && promotionRspBean != null && message == boundMessage) {
                        // Count and time range are always redrawn from the reply, but name and
                        // picture only when they differ from the attachment, so an unchanged image
                        // is not reloaded.
                        tvJoined.setText(promotionRspBean.getRaffleUserCount() + "人参与");
                        if (!attachment.getName().equals(promotionRspBean.getName())) {
                            tvName.setText(promotionRspBean.getName());
                        }
                        if (!attachment.getPicUrl().equals(promotionRspBean.getPicUrl())) {
                            LogUtils.i("更新iv:" + promotionRspBean.getName());
                            GlideUtils.loadRoundCornerImage(context, promotionRspBean.getPicUrl(), ivPic, 8);
                        }
                        String startTime = TimeUtils.getDateTimeString(TimeUtilKt.format2timestamp(promotionRspBean.getStartTime()), "MM-dd HH:mm:ss");
                        String endTime = TimeUtils.getDateTimeString(TimeUtilKt.format2timestamp(promotionRspBean.getEndTime()), "MM-dd HH:mm:ss");
                        tvTime.setText(startTime + "  至  " + endTime);
                        //更新视图
                        if (needUpdateMessage(attachment, promotionRspBean)) {
                            tvJoined.setText(promotionRspBean.getRaffleUserCount() + "人参与");
                            // The status label is redrawn only here. When the stored status is 3,
                            // or status and count both match, the label keeps the value set by
                            // bindContentView.
                            setTvStatue(promotionRspBean.getActivityStatusEnum());
                            // Saving happens only under the same condition: stored 1 with server 2
                            // saves, while a stored 3 never saves.
                            updateLocalMessage(promotionRspBean);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Only cards stored as 1 (not started) or 2 (ongoing) can be refreshed. Either status or
     * participant count must differ. Example: stored status 2 with 10 users and server status 3
     * with 12 users gives true. Server status 3 with 10 users also gives true.
     */
    private boolean needUpdateMessage(PromotionAttachment attachment, PromotionRspBean newActivity) {
        if (attachment.getActivityStatusEnum() == 1 || attachment.getActivityStatusEnum() == 2) {
            return attachment.getActivityStatusEnum() != newActivity.getActivityStatusEnum() || attachment.getRaffeUserCount() != newActivity.getRaffleUserCount();
        }
        return false;
    }

    private void updateLocalMessage(PromotionRspBean newActivity) {
        //更新本地的extension。
        Map<String, Object> newPromotionAttach = this.message.getLocalExtension();
        // A message with no local extension gets a new map; an existing map keeps any keys not
        // overwritten below.
        if (newPromotionAttach == null) {
            newPromotionAttach = new HashMap<>();
        }
        // Keys are written with these exact spellings, including raffeUserCount, so any reader of
        // the extension must use the same strings.
        newPromotionAttach.put("activityStatusEnum", newActivity.getActivityStatusEnum());
        newPromotionAttach.put("raffeUserCount", newActivity.getRaffleUserCount());
        newPromotionAttach.put("picUrl", newActivity.getPicUrl());
        newPromotionAttach.put("name", newActivity.getName());
        newPromotionAttach.put("startTime", newActivity.getStartTime());
        newPromotionAttach.put("endTime", newActivity.getEndTime());
        // newMsg refers to the same object as this.message, so the adapter's list sees the change
        // too; updateIMMessage then saves it through the SDK.
        IMMessage newMsg = this.message;
        newMsg.setLocalExtension(newPromotionAttach);
        NIMClient.getService(MsgService.class).updateIMMessage(newMsg);
    }


}
