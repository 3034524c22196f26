/*
 * Renders an annual-review card in a chat list and wires its gestures: a tap routes to the annual
 * review screen, and a long press builds a popup menu whose choices forward, quote, delete or
 * revoke the message. Before building the menu, the long-press path reads permissions from the
 * hosting chat activity, so the same holder behaves differently in team, super-team and one-to-one
 * sessions. Revoking one's own message goes through the SDK revoke call for the session kind. On
 * success it swaps the row for a local tip message. Revoking a message someone else sent is posted
 * to the app server instead. Deletes and successful revokes edit the adapter's list directly and
 * then refresh it.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.AnnualReviewAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.custom.adapter.MenuAdapter;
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

public class MsgViewHolderAnnualReview extends MsgViewHolderBase {

    private AnnualReviewAttachment attachment;
    private ImageView ivPic;
    private TextView tvTittle;
    /**
     * Holds the long-press menu so the menu's own click handler can dismiss it before acting; it
     * is replaced on each long press.
     */
    private BasePopupView popupView;

    public MsgViewHolderAnnualReview(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        // The ids looked up in inflateContentView must exist in this layout.
        return R.layout.item_message_annual_review;
    }

    @Override
    public void inflateContentView() {
        ivPic = findViewById(R.id.iv_pic);
        tvTittle = findViewById(R.id.tv_title);
    }

    @Override
    public void bindContentView() {
    }

    @Override
    public void onItemClick() {
        // Navigates by route path only and passes no message data, so every annual-review card
        // opens the same screen.
        ARouter.getInstance().build("/services/AnnualReviewActivity").navigation();
    }

    @Override
    protected boolean onItemLongClick() {
        // sendMsgEnable gates the whole menu, while enableClick lets the revoke item appear even
        // for messages received from others.
        boolean enableClick = false;
        boolean sendMsgEnable = false;
        // Team and super-team screens supply both flags from the activity; a one-to-one chat
        // always allows the menu but never sets enableClick, so there revoke is offered only on
        // outgoing messages.
        if (context instanceof TeamMessageActivity) {
            enableClick = ((TeamMessageActivity) context).canOption();
            sendMsgEnable = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            enableClick = ((SuperTeamMessageActivity) context).canOption();
            sendMsgEnable = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            sendMsgEnable = true;
        } else {
            // Any other host consumes the long press by returning true without showing a menu.
            return true;
        }
        // The press is still reported as handled when sending is disabled, so no other long-click
        // handling runs, but no menu appears.
        if (!sendMsgEnable) {
            return true;
        }
        // Items are matched later by their title text in the switch, so these strings and the case
        // labels must stay identical.
        List<PopupMenuItem> popupMenuItems = new ArrayList<>();
        popupMenuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        popupMenuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        popupMenuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        // Example: a received message in a team where canOption() returns false yields three
        // items; the same message with canOption() true yields four.
        if (enableClick || message.getDirect() == MsgDirectionEnum.Out) {
            popupMenuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }
        // The popup is anchored to the picture view with no dimmed background and is shown at
        // once; its item handler runs later on the user's choice.
        popupView = new XPopup.Builder(context).hasShadowBg(false).atView(view.findViewById(R.id.iv_pic)).isCenterHorizontal(false).asCustom(new MsgLongClickPopup(context, popupMenuItems, new MenuAdapter.MenuItemClick() {
            @Override
            public void onItemClick(PopupMenuItem menuItem) {
                // The menu closes first, before any dialog or network call the chosen item starts.
                if (popupView != null) {
                    popupView.dismiss();
                }
                switch (menuItem.getTitle()) {
                    case "转发":
                        ShareUtilsKt.shareMessage(message);
                        break;
                    case "撤回":
                        // Own outgoing messages are revoked through the SDK; a received message
                        // (reachable only when enableClick was true) goes to revokeMsgOthers,
                        // which asks the app server instead.
                        if (message.getDirect() == MsgDirectionEnum.Out) {
                            // Kept in a final local so the asynchronous callbacks work on the
                            // message chosen here.
                            final IMMessage revoked = message;
                            // Super-team sessions need SuperTeamService; team and one-to-one
                            // sessions take the MsgService branch below, whose callbacks do the
                            // same work.
                            if (context instanceof SuperTeamMessageActivity) {
                                NIMClient.getService(SuperTeamService.class)
                                        .revokeMessage(message)
                                        .setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                // The revoked message is removed from the adapter
                                                // list before the tip is saved, and
                                                // notifyDataSetChanged then redraws the whole list.
                                                adapter.getData().remove(revoked);
                                                // A tip message in the same session tells the user
                                                // they revoked a message; success status and
                                                // enableUnreadCount set to false keep it from
                                                // looking pending or raising the unread count.
                                                IMMessage tipMessage = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                tipMessage.setContent("你撤回了一条消息");
                                                tipMessage.setEnv(IMApiManager.env);
                                                tipMessage.setStatus(MsgStatusEnum.success);
                                                CustomMessageConfig config = new CustomMessageConfig();
                                                config.enableUnreadCount = false;
                                                tipMessage.setConfig(config);
                                                // The tip is saved only on this device, timestamped
                                                // with the current time, and is never sent.
                                                NIMClient.getService(MsgService.class).saveMessageToLocalEx(tipMessage, true, System.currentTimeMillis());
                                                adapter.notifyDataSetChanged();
                                                ToastHelper.showToast(context, "撤回消息成功");
                                            }

                                            @Override
                                            public void onFailed(int code) {//发送时间超过2分钟的消息，不能被撤回
                                                if (code == ResponseCode.RES_OVERDUE) {
                                                    ToastHelper.showToast(context, "发送时间超过2分钟的消息，不能被撤回");
                                                } else {
                                                    // Any other failure code is shown to the user as a
                                                    // number.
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
                                // Same success and failure handling as the super-team branch
                                // above, through MsgService.
                                NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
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
                    case "引用":
                        msgRef();
                        break;
                    case "删除":
                        // Deletion runs only from the confirm button's listener, so dismissing the
                        // dialog leaves the message untouched.
                        new XPopup.Builder(context).asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消", new CenterConfirmDialog.OnSelectedListener() {
                            @Override
                            public void onSelected() {
                                // The message is deleted from chat history through the SDK and
                                // also removed from the adapter list, so the row disappears
                                // without reloading history.
                                NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                adapter.getData().remove(message);
                                adapter.notifyDataSetChanged();
                            }
                        })).show();
                        break;
                }
            }
        })).show();
        return true;
    }

    // Asks the server to revoke a message that was sent by someone else
    private void revokeMsgOthers(IMMessage item) {
        // The body identifies the target by server id, sender account, session id and send time;
        // type is always the fixed string "8".
        Map<String, Object> body = new HashMap<>();
        body.put("deleteMsgid", item.getServerId());
        body.put("type", "8");
        body.put("from", item.getFromAccount());
        body.put("to", item.getSessionId());
        body.put("timetag", item.getTime());
        // When getInstance returns null, nothing is sent and no loading indicator appears.
        IMApiManager managerI = IMApiManager.getInstance(context);
        if (managerI != null) {
            // Loading is shown on subscribe and hidden in both onComplete and onError; this path
            // never removes the row or writes a tip locally.
            managerI.revokeMsgOthers(body, new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // 请求开始
                    showLoading();
                }

                @Override
                public void onNext(String data) {
                    // The response is only logged, so a successful request shows no toast.
                    Log.e("llllllllllll", "success code =" + data);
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
}
