/*
 * Renders a surprise-box chat message and handles taps and long presses on it. A tap reads the
 * message's SurpriseBoxAttachment and asks the server about the box by its associated activity id.
 * It opens the SurpriseBoxActivity route only when the server answers with the success text. A
 * long press shows a menu with forward, quote, delete and revoke actions, and which actions appear
 * depends on the hosting activity. Revoking uses the NIM SDK for the user's own messages and a
 * server request for other people's messages. Each network call drives the base class loading
 * indicator through showLoading and hideLoading.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.graphics.Paint;
import android.util.Log;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.melrovan.utils.kotlinext.ToastExtKt;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.SurpriseBoxAttachment;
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

public class MsgViewHolderSurpriseBox extends MsgViewHolderBase {

    private TextView tvTitle;
    /**
     * Holds the long-press menu so the menu's item callback can dismiss it. It is replaced on
     * every long press.
     */
    private BasePopupView popupView;
    /**
     * Reassigned from the current message on every tap and read only within that tap's handling.
     */
    private SurpriseBoxAttachment attachment;

    public MsgViewHolderSurpriseBox(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.item_msg_surprise_box;
    }

    @Override
    public void inflateContentView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        // A 0.6 stroke width combined with FILL_AND_STROKE slightly thickens the glyphs to give a
        // faux-bold title. Both settings are needed, because a stroke width has no visible effect
        // under the default FILL style.
        tvTitle.getPaint().setStrokeWidth(0.6f);
        tvTitle.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * No per-message data is written to the views, so every surprise-box item shows the layout's
     * own content.
     */
    @Override
    public void bindContentView() {
    }

    @Override
    public void onItemClick() {
        // The cast assumes the adapter routes only surprise-box messages to this holder. Any other
        // attachment type would throw ClassCastException here.
        attachment = (SurpriseBoxAttachment) message.getAttachment();
        // A missing attachment or an empty activity id skips the network call and shows the
        // "activity has ended" toast instead.
        if (attachment != null && !attachment.getAssociatedActivityId().isEmpty()) {
            attachment.getAssociatedActivityId();
            queryDetail(attachment.getAssociatedActivityId());
        } else {
            ToastExtKt.toast("活动已结束");
        }
    }

    @Override
    protected boolean onItemLongClick() {
        // The defaults mean no moderation rights and sending allowed. A P2P chat keeps both, so it
        // always gets a menu and can revoke only its own outgoing messages.
        boolean canOption = false;
        boolean sendMsgEnable = true;
        // Team and super-team hosts report whether the user may moderate and whether sending is
        // enabled. Any other host returns true without showing a menu.
        if (context instanceof TeamMessageActivity) {
            canOption = ((TeamMessageActivity) context).canOption();
            sendMsgEnable = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            canOption = ((SuperTeamMessageActivity) context).canOption();
            sendMsgEnable = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
        } else return true;
        // When sending is disabled, no menu appears and the press is still reported as handled, as
        // on every other exit.
        if (!sendMsgEnable) return true;
        // Forward, quote and delete are always offered. Revoke is added only for moderators or for
        // the user's own outgoing messages.
        List<PopupMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        menuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        menuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        if (canOption || message.getDirect() == MsgDirectionEnum.Out) {
            menuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }
        // The popup is anchored to the item's iv_pic view, has no shadow background and is not
        // centred horizontally. It is stored in popupView before show() so the item callback can
        // reach it.
        popupView = new XPopup.Builder(context).hasShadowBg(false).atView(view.findViewById(R.id.iv_pic)).isCenterHorizontal(false).asCustom(new MsgLongClickPopup(context, menuItems, new MenuAdapter.MenuItemClick() {
            @Override
            public void onItemClick(PopupMenuItem item) {
                // The menu is dismissed before the chosen action runs, so the delete confirmation
                // dialog opens on its own rather than over the menu.
                if (popupView != null) {
                    popupView.dismiss();
                }
                // Dispatch is by title text, so each case string must match the title added to the
                // menu above exactly, or a tap on that item does nothing.
                switch (item.getTitle()) {
                    case "转发":
                        ShareUtilsKt.shareMessage(message);
                        break;
                    case "引用":
                        msgRef();
                        break;
                    case "删除":
                        // Deletion waits for confirmation. It then removes the message from local
                        // history and from the adapter's list, and redraws the whole list.
                        new XPopup.Builder(context).asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消", new CenterConfirmDialog.OnSelectedListener() {
                            @Override
                            public void onSelected() {
                                NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                adapter.getData().remove(message);
                                adapter.notifyDataSetChanged();
                            }
                        })).show();
                        break;
                    case "撤回":
                        // Own outgoing messages are revoked through the SDK. Incoming ones only
                        // reach this point when the user can moderate, and they go through the
                        // server request instead.
                        if (message.getDirect() == MsgDirectionEnum.Out) {
                            // The message is captured because the callback runs later, and by then
                            // the holder's message field may point to a different item if the
                            // holder has been rebound.
                            final IMMessage revoked = message;
                            // Super-team sessions must revoke through SuperTeamService. P2P and
                            // ordinary team sessions use MsgService.
                            if (context instanceof SuperTeamMessageActivity) {
                                NIMClient.getService(SuperTeamService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void param) {
                                        // On success the revoked message leaves the list and a
                                        // local "you revoked a message" tip is saved with the
                                        // current time. The tip has success status and unread
                                        // counting turned off, so it does not raise the unread
                                        // badge.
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
                                        // RES_OVERDUE is the SDK's code for a message past the
                                        // revoke window and gets its own wording. Any other code
                                        // is shown with its number, for example "error code: 500".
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
                                // Same flow as the super-team branch but through MsgService. Keep
                                // both branches in step when changing how the tip is built.
                                NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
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
                            revokeMsgOthers(message);
                        }
                        break;
                }
            }
        }));
        popupView.show();
        return true;
    }

    private void revokeMsgOthers(IMMessage message) {
        // The request identifies the target by server message id, sender account, session id and
        // message time, with the type field fixed at "8".
        Map<String, Object> map = new HashMap<>();
        map.put("deleteMsgid", message.getServerId());
        map.put("type", "8");
        map.put("from", message.getFromAccount());
        map.put("to", message.getSessionId());
        map.put("timetag", message.getTime());
        IMApiManager manager = IMApiManager.getInstance(context);
        // If no manager instance is available, nothing happens and the user gets no feedback.
        if (manager != null) {
            // Loading appears on subscribe and is hidden on either error or completion. A
            // successful response is only logged, and the list is not changed here.
            manager.revokeMsgOthers(map, new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(String s) {
                    Log.e("llllllllllll", "success code =" + s);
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

    private void queryDetail(String id) {
        // Asks the server about the tapped box before navigating, so an ended or invalid box
        // produces a toast instead of opening the screen.
        IMApiManager manager = IMApiManager.getInstance(context);
        if (manager != null) {
            manager.querySurpriseBoxDetail(id, new BaseObserver<String>() {
                @Override
                public void onErrorMsg(String errorMsg) {
                    hideLoading();
                    ToastHelper.showToast(context, errorMsg);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(String stringHttpResult) {
                    // The literal is the receiver of equals, so a null result safely falls to the
                    // toast branch. Any reply other than the success text is shown to the user as
                    // the server's message.
                    if ("成功".equals(stringHttpResult)) {
                        // The same id the server confirmed is passed as the surpriseBoxId extra.
                        ARouter.getInstance().build("/Mall/SurpriseBoxActivity").withString("surpriseBoxId", id).navigation();
                    } else {
                        ToastExtKt.toast(stringHttpResult);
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
     * Asks the server for the currently open box without any input id. A non-empty returned id
     * opens the box screen, while a null or empty one shows the "activity has ended" toast.
     */
    private void queryOpen() {
        IMApiManager manager = IMApiManager.getInstance(context);
        if (manager != null) {
            manager.querySurpriseBoxOpen(new BaseObserver<String>() {
                @Override
                public void onErrorMsg(String errorMsg) {
                    // Errors hide the loading indicator first, because onComplete does not run
                    // after an error in RxJava.
                    hideLoading();
                    ToastHelper.showToast(context, errorMsg);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(String id) {
                    if (id != null && !id.isEmpty()) {
                        ARouter.getInstance().build("/Mall/SurpriseBoxActivity").withString("surpriseBoxId", id).navigation();
                    } else {
                        ToastExtKt.toast("活动已结束");
                    }
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            });
        }
    }
}
