/*
 * Shows a fixed chat bubble for a convenience store entry, with a long-press action menu for the
 * message. Inflate and bind are empty because the bubble shows no per-message data, and a tap
 * opens the store screen through the app router. A long press reads permissions from the hosting
 * activity and offers forward, quote, delete and, where allowed, revoke. Each choice goes to the
 * messaging SDK, to the app server, or to the adapter's shared message list.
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

public class MsgViewHolderConvenienceStore extends MsgViewHolderBase {

    /**
     * Keeps the popup from the most recent long press so the item callback can dismiss it before
     * handling the choice.
     */
    private BasePopupView popupView;

    public MsgViewHolderConvenienceStore(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Given to the base class as the content layout; everything this bubble shows comes from that
     * layout.
     */
    @Override
    public int getContentResId() {
        return R.layout.item_msg_convenience_store;
    }

    /**
     * Nothing to look up or style, since the layout carries no views that change per message.
     */
    @Override
    public void inflateContentView() {
    }

    /**
     * Left empty because the bubble looks the same for every message, so recycled holders need no
     * reset.
     */
    @Override
    public void bindContentView() {

    }

    @Override
    public void onItemClick() {
        // Opens the store screen with no extras, whatever the message holds.
        RouterKt.navActivityDefault("/Mall/ConvenienceStoreActivity",null);
    }

    /**
     * Always returns true, so the press counts as consumed whether or not a menu appears. Team and
     * super-team hosts supply canOption, which allows revoking others' messages, and
     * getSendMsgEnable, which gates the whole menu. One-to-one chats always get the menu but can
     * revoke only their own messages. Any other host gets nothing.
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
        // With sending disabled in the group, no menu is shown.
        if (!isMaster) {
            return true;
        }
        List<PopupMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        menuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        menuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        // Revoke is listed for outgoing messages, or for every message when the host reports
        // canOption. For example, an incoming message in a one-to-one chat gets forward, quote and
        // delete only.
        if (isManager || message.getDirect() == MsgDirectionEnum.Out) {
            menuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }
        // Anchored to the item's iv_pic view, without a shadow background and without horizontal
        // centering.
        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.iv_pic))
                .isCenterHorizontal(false)
                .asCustom(new MsgLongClickPopup(context, menuItems, new MenuAdapter.MenuItemClick() {
                    @Override
                    public void onItemClick(PopupMenuItem item) {
                        // The menu closes before the chosen action runs, so it does not stay over
                        // the confirm dialog or the loading indicator.
                        if (popupView != null) {
                            popupView.dismiss();
                        }
                        // Cases compare against the menu titles used above, so the two sets of
                        // strings must stay identical for a choice to take effect.
                        switch (item.getTitle()){
                            case "转发":
                                ShareUtilsKt.shareMessage(message);
                                break;
                            case "引用":
                                msgRef();
                                break;
                            case "删除":
                                // After confirmation, the message is removed from local history,
                                // then from the adapter's data, and the list is fully redrawn.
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
                                // Outgoing messages are revoked through the SDK. Incoming ones,
                                // reachable only when canOption allowed the item, are sent to the
                                // app server via revokeMsgOthers.
                                if (message.getDirect() == MsgDirectionEnum.Out) {
                                    // Pins the current message so a holder rebound during the
                                    // network call does not change which message the callbacks
                                    // remove.
                                    final IMMessage revoked = message;
                                    // Super-team chats need SuperTeamService for revocation; the
                                    // other session kinds use MsgService.
                                    if (context instanceof SuperTeamMessageActivity) {
                                        NIMClient.getService(SuperTeamService.class)
                                                .revokeMessage(message)
                                                .setCallback(new RequestCallback<Void>() {
                                                    @Override
                                                    public void onSuccess(Void param) {
                                                        // On success, the revoked message leaves the list,
                                                        // and a tip message in the same session replaces it.
                                                        // The tip is marked successful, does not raise the
                                                        // unread count, and is saved locally with the
                                                        // current time before the list redraws.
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
                                                        // The overdue code gets a toast about the two-minute
                                                        // limit stated in the text; other failures show
                                                        // their code.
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
                                        // Mirrors the super-team branch, with the same success,
                                        // failure and exception handling, but through MsgService.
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
     * Sends a server-side revoke for someone else's message, passing its server id, sender,
     * session id, time and a fixed type value. Loading shows when the request subscribes and hides
     * on error or completion. A successful reply is only logged.
     */
    private void revokeMsgOthers(IMMessage message) {
        Map<String, Object> params = new HashMap<>();
        params.put("deleteMsgid", message.getServerId());
        params.put("type", "8");
        params.put("from", message.getFromAccount());
        params.put("to", message.getSessionId());
        params.put("timetag", message.getTime());
        IMApiManager manager = IMApiManager.getInstance(context);
        // If the manager instance is null, the request is skipped silently.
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
                    // Hides loading before the failure toast so the indicator does not stay on
                    // screen after an error.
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
