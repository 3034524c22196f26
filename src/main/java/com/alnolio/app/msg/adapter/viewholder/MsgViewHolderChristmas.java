/*
 * Renders a chat bubble that shows a title from the message's attachment, and offers a long-press
 * action menu for that message. inflateContentView looks up the title view once and styles its
 * paint, so it must run before bindContentView, which reads the inherited message's attachment
 * each time the holder is reused. A tap only shows a toast saying the event has ended. A long
 * press reads permissions from the hosting activity and builds a menu of forward, quote, delete
 * and, when allowed, revoke. Each choice goes to the messaging SDK, to the app server, or to the
 * adapter's shared message list.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.graphics.Paint;
import android.text.TextPaint;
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
import com.netease.nim.uikit.business.session.extension.ChristmasAttachment;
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

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgViewHolderChristmas extends MsgViewHolderBase {

    /**
     * Holds the popup from the latest long press so the menu callback can close it before acting
     * on the chosen item.
     */
    private BasePopupView popupView;

    public MsgViewHolderChristmas(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Re-read from the message on every bind, while the title view is looked up only once at
     * inflate time.
     */
    private ChristmasAttachment attachment;
    private TextView tvTitle;


    @Override
    public void inflateContentView() {
        // A stroke width of 0.6 with FILL_AND_STROKE thickens the glyphs slightly, giving a bolder
        // title without changing the typeface. The setting is made on this view's own paint, so it
        // stays in effect across binds.
        tvTitle = (TextView) findViewById(R.id.tv_title);
        TextPaint tp = tvTitle.getPaint();
        tp.setStrokeWidth(0.6f);
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override

    public void bindContentView() {
        // The cast assumes the adapter routes only messages with this attachment type to this
        // holder; any other attachment type would throw ClassCastException here.
        attachment = (ChristmasAttachment) message.getAttachment();
        // If there is no attachment or no title, the title is cleared.
        if (attachment != null && attachment.getTitle() != null) {
            tvTitle.setText(attachment.getTitle());
        } else {
            // Recycled holders keep their old text, so without this reset a previous message's
            // title would stay visible.
            tvTitle.setText("");
        }
    }

    @Override
    public void onItemClick() {
        // Tapping never navigates anywhere; it always shows a toast saying the event has ended.
        Toaster.show("活动已结束");
    }


    /**
     * Returns true on every path, so the long press always counts as consumed, even when no menu
     * appears. In team and super-team chats, canOption decides whether others' messages can be
     * revoked, and getSendMsgEnable decides whether any menu shows. One-to-one chats always get
     * the menu, but revoke is offered there only for the user's own messages. Any other host gets
     * no menu.
     */
    @Override
    protected boolean onItemLongClick() {
        boolean isManager;
        boolean isMaster;
        if (context instanceof TeamMessageActivity) {
            isManager = ((TeamMessageActivity) context).canOption();
            isMaster = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            isManager = ((SuperTeamMessageActivity) context).canOption();
            isMaster = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            isManager = false;
            isMaster = true;
        } else {
            return true;
        }
        // When the group reports that sending is disabled, the press is swallowed and no menu is
        // shown.
        if (!isMaster) {
            return true;
        }
        List<PopupMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        menuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        menuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        // Revoke is offered for outgoing messages, or for any message when the host reports
        // canOption. For example, an incoming message in a team chat where canOption is false gets
        // only three items.
        if (isManager || message.getDirect() == MsgDirectionEnum.Out) {
            menuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }
        // The popup is anchored to the view with id iv_pic in this item, with no dimmed background
        // and no horizontal centering on the anchor.
        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.iv_pic))
                .isCenterHorizontal(false)
                .asCustom(new MsgLongClickPopup(context, menuItems, new MenuAdapter.MenuItemClick() {
                    @Override
                    public void onItemClick(PopupMenuItem item) {
                        // The menu is dismissed first, so it is gone before any dialog opens or
                        // network call starts.
                        if (popupView != null) {
                            popupView.dismiss();
                        }
                        // Dispatch matches on the displayed titles. If a title added above is
                        // renamed, its case here must be renamed too, or choosing it will do
                        // nothing.
                        switch (item.getTitle()){
                            case "转发":
                                ShareUtilsKt.shareMessage(message);
                                break;
                            case "引用":
                                msgRef();
                                break;
                            case "删除":
                                // Delete asks for confirmation first. On confirm, it removes the
                                // message from local history, then from the adapter's list, and
                                // then redraws the whole list.
                                new XPopup.Builder(context).asCustom(new CenterConfirmDialog(context,"确认删除？","删除","取消", new CenterConfirmDialog.OnSelectedListener() {
                                    @Override
                                    public void onSelected() {
                                        NIMClient.getService(MsgService.class).deleteChattingHistory(message,false);
                                        adapter.getData().remove(message);
                                        adapter.notifyDataSetChanged();
                                    }
                                })).show();

                                break;
                            case "撤回":
                                // The user's own messages are revoked through the SDK. Messages
                                // from others reach this branch only when canOption allowed the
                                // item, and they go through the app server in revokeMsgOthers.
                                if (message.getDirect() == MsgDirectionEnum.Out) {
                                    // The message is captured at tap time so the callbacks act on
                                    // it even if the holder is rebound to another message before
                                    // the server answers.
                                    final IMMessage revoked = message;
                                    // Super-team sessions revoke through SuperTeamService; team
                                    // and one-to-one sessions use MsgService below.
                                    if (context instanceof SuperTeamMessageActivity) {
                                        NIMClient.getService(SuperTeamService.class)
                                                .revokeMessage(message)
                                                .setCallback(new RequestCallback<Void>() {
                                                    @Override
                                                    public void onSuccess(Void param) {
                                                        // On success, the original message is dropped from
                                                        // the list. A local tip saying the user revoked a
                                                        // message is then built in the same session, marked
                                                        // successful and kept out of unread counts.
                                                        adapter.getData().remove(revoked);
                                                        IMMessage tipMessage = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                        tipMessage.setContent("你撤回了一条消息");
                                                        tipMessage.setEnv(IMApiManager.env);
                                                        tipMessage.setStatus(MsgStatusEnum.success);
                                                        CustomMessageConfig config = new CustomMessageConfig();
                                                        config.enableUnreadCount = false;
                                                        tipMessage.setConfig(config);
                                                        // The tip is stamped with the current time and saved
                                                        // with notification on, and only then is the list
                                                        // redrawn.
                                                        NIMClient.getService(MsgService.class).saveMessageToLocalEx(tipMessage, true, System.currentTimeMillis());
                                                        adapter.notifyDataSetChanged();
                                                        ToastHelper.showToast(context, "撤回消息成功");
                                                    }

                                                    @Override
                                                    public void onFailed(int code) {
                                                        // RES_OVERDUE gets its own toast saying messages
                                                        // sent more than two minutes ago cannot be revoked.
                                                        // Any other code is shown with its number.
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
                                        // Same success, failure and exception handling as the
                                        // super-team branch, routed through MsgService.
                                        NIMClient.getService(MsgService.class)
                                                .revokeMessage(message)
                                                .setCallback(new RequestCallback<Void>() {
                                                    @Override
                                                    public void onSuccess(Void param) {
                                                        adapter.getData().remove(revoked);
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
                    }
                }));
        popupView.show();
        return true;
    }

    /**
     * Asks the app server to revoke a message sent by someone else. The request carries the
     * message's server id, sender account, session id and time, plus a fixed type value. Loading
     * shows on subscribe and hides on error or completion. Success only logs the server's response
     * string.
     */
    private void revokeMsgOthers(IMMessage message) {
        Map<String, Object> params = new HashMap<>();
        params.put("deleteMsgid", message.getServerId());
        params.put("type", "8");
        params.put("from", message.getFromAccount());
        params.put("to", message.getSessionId());
        params.put("timetag", message.getTime());
        IMApiManager manager = IMApiManager.getInstance(context);
        // When no manager instance is returned, nothing is sent and the user gets no feedback.
        if (manager != null) {
            manager.revokeMsgOthers(params, new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(String s) {
                    Log.e("llllllllllll","success code ="+s);
                }

                @Override
                public void onError(Throwable e) {
                    // Failures clear the loading state before showing the toast, so the spinner
                    // never outlives the request.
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

    private void queryChristmasIsOpen() {
        IMApiManager manager = IMApiManager.getInstance(context);
        if (manager != null) {
            manager.queryChristmasOpen(new BaseObserver<String>() {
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
                public void onNext(String s) {
                    if (s != null && !s.isEmpty()) {
                        ARouter.getInstance().build("/Mall/ChristmasActivity2")
                                .withString("christmasId", s)
                                .navigation();
                    }
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            });
        }
    }

    /**
     * Given to the base class as this bubble's content layout; the tv_title lookup in
     * inflateContentView depends on it.
     */
    @Override
    public int getContentResId() {
        return R.layout.item_msg_christmas;
    }
}
