/*
 * Renders a chat message that carries a DrawCardAttachment by showing its title, and turns taps
 * and long presses into server calls and menu actions. A tap is throttled to one per second and
 * then asks IMApiManager.queryNewYearCardOpen for the current activity; depending on the reply it
 * shows a toast or routes to /Mall/FestivalActivity with the returned id. A long press checks the
 * hosting chat activity for rights, builds a popup menu, and handles the chosen title: delete
 * after a confirm dialog, share, quote, or revoke. Revoking your own message goes through the NIM
 * SDK service for the session kind and leaves a local tip message, while revoking someone else's
 * message goes through the app's own server API. The popupView field is written by onItemLongClick
 * and read by the menu callback, which dismisses it.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.graphics.Paint;
import android.util.Log;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.DrawCardAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.custom.adapter.MenuAdapter;
import com.netease.nim.uikit.custom.bean.IMFestivalOpenRsp;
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

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgViewHolderDrawCard extends MsgViewHolderBase {

    /**
     * Reassigned on every bind, so it always reflects the message currently shown by this recycled
     * holder.
     */
    private DrawCardAttachment attachment;
    /**
     * Time in milliseconds of the last accepted tap; starting at 0 lets the first tap through,
     * because the current time minus 0 is far above 1000.
     */
    private long lastClickTime = 0L;
    private TextView      tv_title;
    /**
     * Assigned before show() is called, so the menu callback can dismiss the popup that invoked
     * it.
     */
    private BasePopupView popupView;

    public MsgViewHolderDrawCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        // A 0.6 px stroke combined with FILL_AND_STROKE outlines each glyph as well as filling it,
        // which draws the title slightly bolder than its font weight.
        tv_title.getPaint().setStrokeWidth(0.6f);
        tv_title.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public void bindContentView() {
        // The cast accepts a null attachment, and that case is handled by the check below.
        attachment = (DrawCardAttachment) message.getAttachment();
        // When the attachment or its title is null, the title is cleared.
        if (attachment!=null && attachment.getTitle()!=null){
            tv_title.setText(attachment.getTitle());
        } else {
            tv_title.setText("");
        }
    }

    @Override
    public void onItemClick() {
        // ignore repeated taps within one second
        if (System.currentTimeMillis() - lastClickTime < 1000){
            return;
        }
        // The time is recorded only for accepted taps: taps at 0 ms, 500 ms and 1200 ms give
        // accept, ignore (500 < 1000), accept (1200 - 0 ≥ 1000).
        lastClickTime = System.currentTimeMillis();
        queryChristmasIsOpen();
    }

    @Override
    protected boolean onItemLongClick() {
        // Both flags start false, so a context that is none of the three chat activities leaves
        // hasPermission false and no menu appears.
        boolean isMaster = false;
        boolean hasPermission = false;

        if (context instanceof TeamMessageActivity){
            isMaster = ((TeamMessageActivity)context).canOption();
            hasPermission = ((TeamMessageActivity)context).getSendMsgEnable();
        }else if (context instanceof SuperTeamMessageActivity){
            isMaster = ((SuperTeamMessageActivity)context).canOption();
            hasPermission = ((SuperTeamMessageActivity)context).getSendMsgEnable();
        }else if (context instanceof P2PMessageActivity){
            // One-to-one chats grant no master rights but always allow the menu.
            isMaster = false;
            hasPermission = true;
        }
        if (!hasPermission){
            // Returning true consumes the long press even though no menu is shown.
            return true;
        }

        List<PopupMenuItem> actions = new ArrayList<>();
        // These titles are also the keys of the switch in the menu callback, so renaming one here
        // requires the matching case label to change too.
        actions.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward,"转发"));
        actions.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito,"引用"));
        actions.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete,"删除"));
        // Team masters may revoke any message; everyone else may revoke only their own outgoing
        // ones.
        if (isMaster || message.getDirect() == MsgDirectionEnum.Out){
            actions.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw,"撤回"));
        }

        // The popup is anchored to the iv_pic view inside this item, with no dimmed background and
        // no horizontal centering.
        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.iv_pic))
                .isCenterHorizontal(false)
                .asCustom(new MsgLongClickPopup(context, actions, new MenuAdapter.MenuItemClick() {
                    @Override
                    public void onItemClick(PopupMenuItem item) {
                        // The menu is closed first, so a confirm dialog or toast is not shown on
                        // top of it.
                        if (popupView != null) popupView.dismiss();
                        switch (item.getTitle()) {
                            case "删除":
                                CenterConfirmDialog centerConfirmDialog = new CenterConfirmDialog(context, "确认删除？", "删除", "取消", new CenterConfirmDialog.OnSelectedListener() {
                                    @Override
                                    public void onSelected() {
                                        // The message is removed from local history, then from the
                                        // adapter's list, and the whole list is redrawn.
                                        NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                        adapter.getData().remove(message);
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                                // Deletion runs only from the dialog's confirm callback;
                                // cancelling leaves the message in place.
                                new XPopup.Builder(context).asCustom(centerConfirmDialog).show();
                                break;
                            case "转发":
                                ShareUtilsKt.shareMessage(message);
                                break;
                            case "撤回":
                                // Own outgoing messages are revoked through the SDK; other
                                // people's messages, which reach this case only for masters, take
                                // the server API path.
                                if (message.getDirect() == MsgDirectionEnum.Out){
                                    // A final reference lets the anonymous callbacks below reach
                                    // the message that was revoked.
                                    final IMMessage revoked = message;
                                    // Super team sessions need SuperTeamService; one-to-one and
                                    // ordinary team sessions use MsgService in the else branch.
                                    if (context instanceof SuperTeamMessageActivity){
                                        NIMClient.getService(SuperTeamService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                // After a successful revoke, the original is dropped
                                                // from the list and replaced by a locally saved tip
                                                // in the same session.
                                                adapter.getData().remove(revoked);
                                                IMMessage msg_tip = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                msg_tip.setContent("你撤回了一条消息");
                                                msg_tip.setEnv(IMApiManager.env);
                                                msg_tip.setStatus(MsgStatusEnum.success);
                                                CustomMessageConfig config = new CustomMessageConfig();
                                                // Turning off the unread count keeps the local tip
                                                // from raising the session's unread badge.
                                                config.enableUnreadCount = false;
                                                msg_tip.setConfig(config);
                                                // The tip is stored only on this device, with the
                                                // notify flag set and the current time as its
                                                // timestamp, before the list is redrawn.
                                                NIMClient.getService(MsgService.class).saveMessageToLocalEx(msg_tip, true, System.currentTimeMillis());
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
                                    }else {
                                        // This branch repeats the success, failure and exception
                                        // handling of the super team branch, but calls MsgService.
                                        NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                adapter.getData().remove(revoked);
                                                IMMessage msg_tip = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                msg_tip.setContent("你撤回了一条消息");
                                                msg_tip.setEnv(IMApiManager.env);
                                                msg_tip.setStatus(MsgStatusEnum.success);
                                                CustomMessageConfig config = new CustomMessageConfig();
                                                config.enableUnreadCount = false;
                                                msg_tip.setConfig(config);
                                                NIMClient.getService(MsgService.class).saveMessageToLocalEx(msg_tip, true, System.currentTimeMillis());
                                                adapter.notifyDataSetChanged();
                                                ToastHelper.showToast(context, "撤回消息成功");
                                            }
                                            @Override
                                            public void onFailed(int code) {
                                                // RES_OVERDUE maps to the two-minute-limit toast;
                                                // any other code is appended to a generic failure
                                                // toast.
                                                if (code == ResponseCode.RES_OVERDUE) {
                                                    ToastHelper.showToast(context, "发送时间超过2分钟的消息，不能被撤回");
                                                } else {
                                                    ToastHelper.showToast(context, "撤回消息失败，错误码：" + code);
                                                }
                                            }
                                            @Override
                                            public void onException(Throwable exception) {
                                                // The exception is printed and a generic failure
                                                // toast is shown.
                                                exception.printStackTrace();
                                                ToastHelper.showToast(context, "撤回消息失败");
                                            }
                                        });
                                    }
                                }else {
                                    // Sends the revoke request through the app's server instead of
                                    // the SDK.
                                    revokeMsgOthers(message);
                                }
                                break;
                            case "引用":
                                msgRef();
                                break;
                        }
                    }
                }));
        popupView.show();
        return true;
    }


    /**
     * Builds the request from the message's server id, sender account, session id and send time,
     * with type fixed to the string "8".
     */
    private void revokeMsgOthers(IMMessage iMMessage){
        Map<String, Object> params = new HashMap<>();
        params.put("deleteMsgid", iMMessage.getServerId());
        params.put("type", "8");
        params.put("from", iMMessage.getFromAccount());
        params.put("to", iMMessage.getSessionId());
        params.put("timetag", iMMessage.getTime());

        IMApiManager apiManager = IMApiManager.getInstance(context);
        // If no API manager instance is returned, nothing is sent and no loading indicator
        // appears.
        if (apiManager != null){
            apiManager.revokeMsgOthers(params, new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Loading starts on subscribe and is hidden again in onError or onComplete,
                    // whichever ends the stream.
                    showLoading();
                }

                @Override
                public void onNext(String jsonO) {
                    // A successful response is only logged; this method does not change the
                    // adapter's list.
                    Log.e("llllllllllll", "success code ="+jsonO);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    hideLoading();
                    ToastHelper.showToast(context, "撤回消息失败");
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            });
        }
    }


    /**
     * Called from onItemClick once the one-second throttle lets a tap through; the server's reply
     * decides between a toast and navigation.
     */
    private void queryChristmasIsOpen(){
        IMApiManager apiManager = IMApiManager.getInstance(context);
        if (apiManager != null){
            apiManager.queryNewYearCardOpen(new BaseObserver<IMFestivalOpenRsp>() {
                @Override
                public void onErrorMsg(String msg) {
                    hideLoading();
                    ToastHelper.showToast(context, msg);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(IMFestivalOpenRsp response) {
                    // A null response, a null id or an empty id all count as "activity not open",
                    // and no navigation happens.
                    if (response==null||response.getId()==null||response.getId().isEmpty()){
                        ToastHelper.showToast(context, "活动未开启");
                    }else {
                        // An activityStatus equal to the string "5" gives an "activity ended"
                        // toast through Toaster instead of opening the page.
                        if ("5".equals(response.getActivityStatus())){
                            Toaster.show("活动已结束");
                        }else {
                            // Any other status opens the festival page through ARouter, passing
                            // the returned id as cardId.
                            ARouter.getInstance().build("/Mall/FestivalActivity").withString("cardId", response.getId()).navigation();
                        }
                    }
                }

                @Override
                public void onComplete() {
                    // Loading is hidden on completion, after onNext has already decided on a toast
                    // or navigation.
                    hideLoading();
                }
            });
        }
    }

    @Override
    public int getContentResId() {
        // Supplies the layout that inflateContentView looks up for tv_title and that the
        // long-press popup uses as the source of its iv_pic anchor.
        return R.layout.item_msg_draw_card;
    }
}
