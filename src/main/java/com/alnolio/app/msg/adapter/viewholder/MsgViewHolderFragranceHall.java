/*
 * Shows a fixed chat message card whose layout has no per-message content, opens the fragrance
 * hall route on tap, and on long press offers forward, quote, delete and, when allowed, revoke.
 * Nothing is read from the message when binding, so inflateContentView and bindContentView are
 * empty. The long-press flow matches the flip holder's: the host activity decides whether a menu
 * appears and whether others' messages can be revoked. The menu handler dispatches on item titles,
 * and revoke goes through the IM SDK for the user's own messages or through
 * IMApiManager.revokeMsgOthers otherwise. Unlike that holder, it has no isNormalModel() check, and
 * its server revoke observer only logs the response.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.util.Log;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.router.RouterKt;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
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

/**
 * 香氛馆消息
 */

public class MsgViewHolderFragranceHall extends MsgViewHolderBase {

    /**
     * Set when the long-press menu is built, so the menu's click handler can dismiss it.
     */
    private BasePopupView popupView;

    public MsgViewHolderFragranceHall(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        // The layout must contain iv_pic, which the long-press menu uses as its anchor.
        return R.layout.item_msg_fragrancehall;
    }

    /**
     * No views are cached; the layout is shown as inflated.
     */
    @Override
    public void inflateContentView() {

    }

    /**
     * The card does not vary with the message, so there is nothing to bind.
     */
    @Override
    public void bindContentView() {

    }

    @Override
    public void onItemClick() {
        // A tap opens the route with a null bundle argument and passes nothing from the message.
        RouterKt.navActivityDefault("/Mall/FragranceHallActivity", null);
    }

    @Override
    protected boolean onItemLongClick() {

        // The long press proceeds with no isNormalModel() check, so the host activity alone
        // decides whether a menu appears.
        boolean canOption;
        boolean isMute;
        if (context instanceof TeamMessageActivity) {
            canOption = ((TeamMessageActivity) context).canOption();
            isMute = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            canOption = ((SuperTeamMessageActivity) context).canOption();
            isMute = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            //单聊不用传递权限
            canOption = false;
            // One-to-one chats always get the menu; revoke shows only for outgoing messages
            // because canOption is false.
            isMute = true;
        } else {
            // Unknown host activities get no menu, and the press is still consumed.
            return true;
        }

        // When getSendMsgEnable() returned false, the press is consumed with no menu.
        if (!isMute) return true;

        // Titles are also the switch keys below. Example: an outgoing message in a one-to-one chat
        // gets four items and its revoke uses MsgService, while an incoming team message with
        // canOption() false gets three.
        List<PopupMenuItem> popupMenuItemList = new ArrayList<>();
        popupMenuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        popupMenuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        popupMenuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        if (canOption || message.getDirect() == MsgDirectionEnum.Out) {
            // 只有自己的消息能撤回
            //还有群主或者管理员
            popupMenuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }
        // The menu is anchored at iv_pic without horizontal centring and with no shadow
        // background.
        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.iv_pic))
                .isCenterHorizontal(false)
                .asCustom(new MsgLongClickPopup(context, popupMenuItemList, new MenuAdapter.MenuItemClick() {
                    @Override
                    public void onItemClick(PopupMenuItem item) {

                        // Closing the menu first keeps it from staying over the confirmation
                        // dialog.
                        if (popupView != null) {
                            popupView.dismiss();
                        }

                        // Only exact title matches act; unmatched titles do nothing.
                        switch (item.getTitle()) {
                            case "转发":
                                ShareUtilsKt.shareMessage(message);
                                break;
                            case "删除":
                                new XPopup.Builder(context)
                                        .asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消", new CenterConfirmDialog.OnSelectedListener() {
                                            @Override
                                            public void onSelected() {
                                                // After confirmation the local history record is
                                                // deleted, then the row is removed and the full list
                                                // redrawn.
                                                NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                                adapter.getData().remove(message);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }))
                                        .show();
                                break;
                            case "引用":
                                msgRef();
                                break;
                            case "撤回":
                                // Outgoing messages are revoked through the SDK; incoming ones
                                // reach here only with canOption true and go to the server
                                // request.
                                if (message.getDirect() == MsgDirectionEnum.Out) {
                                    // Captured locally so the async callback removes, and adds a
                                    // tip for, the message that was revoked, even if the holder is
                                    // rebound meanwhile.
                                    final IMMessage revoked = message;
                                    // Super-team sessions use SuperTeamService; the two callback
                                    // sets are otherwise identical.
                                    if (context instanceof SuperTeamMessageActivity) {
                                        NIMClient.getService(SuperTeamService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                adapter.getData().remove(revoked);
                                                IMMessage tipMsg = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                tipMsg.setContent("你撤回了一条消息");
                                                tipMsg.setEnv(IMApiManager.env);
                                                tipMsg.setStatus(MsgStatusEnum.success);
                                                CustomMessageConfig config = new CustomMessageConfig();
                                                // The tip is saved with unread counting off, so it
                                                // does not bump the session's unread badge.
                                                config.enableUnreadCount = false;
                                                tipMsg.setConfig(config);
                                                // The tip is stored locally at the current time with
                                                // notify set to true; nothing is sent to other
                                                // members.
                                                NIMClient.getService(MsgService.class).saveMessageToLocalEx(tipMsg, true, System.currentTimeMillis());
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
                                                // An exception is printed and a toast appears. The
                                                // row stays.
                                                exception.printStackTrace();
                                                ToastHelper.showToast(context, "撤回消息失败");
                                            }
                                        });
                                    } else {
                                        // This uses the same success, failure and exception
                                        // handling as the super-team branch.
                                        NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                adapter.getData().remove(revoked);
                                                IMMessage tipMsg = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                tipMsg.setContent("你撤回了一条消息");
                                                tipMsg.setEnv(IMApiManager.env);
                                                tipMsg.setStatus(MsgStatusEnum.success);
                                                CustomMessageConfig config = new CustomMessageConfig();
                                                config.enableUnreadCount = false;
                                                tipMsg.setConfig(config);
                                                NIMClient.getService(MsgService.class).saveMessageToLocalEx(tipMsg, true, System.currentTimeMillis());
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
                                    // Messages from others go to the server-side request instead
                                    // of the SDK revoke.
                                    revokeMsgOthers(message);
                                }
                                break;
                        }
                    }
                }))
                .show();

        // True on every path, so the long press never falls through to other handlers.
        return true;

    }

    /**
     * 撤回别人的消息
     */

    private void revokeMsgOthers(IMMessage imMessage) {

        // The body carries the server id, type "8", the sender account, the session id as "to" and
        // the message time; for a message from A in session S at time T it holds
        // deleteMsgid=serverId, type=8, from=A, to=S, timetag=T.
        Map<String, Object> map = new HashMap<>();
        map.put("deleteMsgid", imMessage.getServerId());
        map.put("type", "8");
        map.put("from", imMessage.getFromAccount());
        map.put("to", imMessage.getSessionId());
        map.put("timetag", imMessage.getTime());
        // A null instance means no request, no loading indicator and no toast.
        IMApiManager instance = IMApiManager.getInstance(context);

        if (instance != null) {
            // A plain Observer is used, so failures arrive as a Throwable in onError rather than
            // as a message string.
            instance.revokeMsgOthers(map, new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Loading is shown on subscribe and hidden in onError or onComplete.
                    showLoading();
                }

                @Override
                public void onNext(String uploadImage) {
                    // The response is only logged: there is no toast and the list is not changed.
                    Log.e("llllllllllll", "success code =" + uploadImage);

                }

                @Override
                public void onError(Throwable e) {
                    // An error hides loading and shows a failure toast.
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
