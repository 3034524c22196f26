/*
 * Shows a blackboard card message with the title and description of its BlackBoardUserAttachment.
 * A tap asks the server for the report and opens the detail screen only if that request succeeds.
 * A long press builds a popup menu of forward, quote, delete and revoke actions, chosen by what
 * the hosting chat activity allows. bindContentView stores the attachment in a field that the tap
 * handler reads later, so a tap depends on the row having been bound first. Revoking your own
 * message goes through the NIM SDK and is replaced in the list by a local tip message. Revoking
 * another user's message is sent as a request through IMApiManager.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.util.Log;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.BlackBoardUserAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.custom.adapter.MenuAdapter;
import com.netease.nim.uikit.custom.bean.BlackBoardUserDetailBean;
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
import com.alnolio.app.service.feature.blackboard.detail.BlackboardDetailActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgViewHolderBlackBoardUser extends MsgViewHolderBase {

    private TextView tvTitle;
    private TextView tvContent;
    /**
     * Set on each bind and read by queryBlackBoardInfo; it stays null until bindContentView has
     * run.
     */
    private BlackBoardUserAttachment userAttachment;
    /**
     * Holds the current long-press menu so the item click handler can dismiss it; each long press
     * replaces it.
     */
    private BasePopupView popupView;

    public MsgViewHolderBlackBoardUser(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        // These ids come from item_msg_black_board_user, the layout returned by getContentResId.
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
    }

    @Override
    public void bindContentView() {
        // The cast assumes the adapter routes only messages with a BlackBoardUserAttachment to
        // this holder; any other attachment type throws ClassCastException here.
        userAttachment = (BlackBoardUserAttachment) message.getAttachment();
        tvTitle.setText(userAttachment.getTitle());
        tvContent.setText(userAttachment.getDesc());
    }

    /**
     * Returns true on every path, so the long press is consumed even when no menu is shown.
     */
    @Override
    protected boolean onItemLongClick() {
        // Outside normal mode, as reported by the base class, no menu appears.
        if (!isNormalModel()) {
            return true;
        }

        boolean isOverTren = false;
        boolean canSend = false;

        // The hosting activity sets both flags. Team and super-team screens take isOverTren from
        // canOption and sending permission from getSendMsgEnable. A one-to-one chat always allows
        // sending with isOverTren false. Any other host gets no menu.
        if (context instanceof TeamMessageActivity) {
            isOverTren = ((TeamMessageActivity) context).canOption();
            canSend = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            isOverTren = ((SuperTeamMessageActivity) context).canOption();
            canSend = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            isOverTren = false;
            canSend = true;
        } else {
            return true;
        }

        // When the host disables sending, the whole menu is suppressed, not only the revoke entry.
        if (!canSend) {
            return true;
        }

        // The same 40 is passed to every item. The titles also act as action keys in the click
        // switch below, so a changed title must be changed in both places.
        List<PopupMenuItem> items = new ArrayList<>();
        items.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        items.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        items.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));

        // Revoke is offered for outgoing messages, or for any message when isOverTren is true. For
        // example, an incoming message in a team where canOption returns false gets only the first
        // three items.
        if (isOverTren || message.getDirect() == MsgDirectionEnum.Out) {
            items.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }

        // The popup is anchored to cc_root, centred horizontally and shown without a dimmed
        // background.
        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.cc_root))
                .isCenterHorizontal(true)
                .asCustom(new MsgLongClickPopup(context, items, new MenuAdapter.MenuItemClick() {
                            @Override
                            public void onItemClick(PopupMenuItem item) {
                                // The menu is dismissed before any follow-up dialog or network
                                // call starts.
                                if (popupView != null) {
                                    popupView.dismiss();
                                }
                                // The case labels must match the strings added above exactly; a
                                // title with no matching case does nothing.
                                switch (item.getTitle()) {
                                    case "转发":
                                        // Forward hands the bound message to shareMessage.
                                        ShareUtilsKt.shareMessage(message);
                                        break;
                                    case "引用":
                                        msgRef();
                                        break;
                                    case "删除":
                                        // Deletion waits for confirmation in a centred dialog;
                                        // choosing cancel leaves the message in place.
                                        new XPopup.Builder(context)
                                                .asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消",
                                                        new CenterConfirmDialog.OnSelectedListener() {
                                                            @Override
                                                            public void onSelected() {
                                                                NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);  // 删除消息
                                                                // The local list is edited right after the SDK call
                                                                // and the whole list is then redrawn.
                                                                adapter.getData().remove(message);
                                                                adapter.notifyDataSetChanged();
                                                            }
                                                        }))
                                                .show();

                                        break;
                                    case "撤回":
                                        // Your own outgoing messages are revoked through the SDK.
                                        // Incoming messages reach the else branch only when
                                        // isOverTren allowed the item, and go to the server
                                        // through revokeMsgOthers.
                                        if (message.getDirect() == MsgDirectionEnum.Out) {
                                            // Captured in a final local so the callbacks remove
                                            // the message that was actually revoked, even if this
                                            // holder is rebound to another message before the
                                            // reply arrives.
                                            final IMMessage revoked = message;
                                            // Super-team sessions use SuperTeamService; every
                                            // other host, team or one-to-one, uses MsgService.
                                            if (context instanceof SuperTeamMessageActivity) {
                                                NIMClient.getService(SuperTeamService.class).revokeMessage(message)
                                                        .setCallback(new RequestCallback<Void>() {
                                                            @Override
                                                            public void onSuccess(Void param) {
                                                                // On success the original is removed from the list
                                                                // and a local tip message takes its place.
                                                                adapter.getData().remove(revoked);

                                                                // The tip is built for the same session id and type,
                                                                // so it appears in the same conversation.
                                                                IMMessage revokeMessage = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                                revokeMessage.setContent("你撤回了一条消息");
                                                                revokeMessage.setEnv(IMApiManager.env);
                                                                // Marked as successful because it is only saved
                                                                // locally and never sent.
                                                                revokeMessage.setStatus(MsgStatusEnum.success);
                                                                CustomMessageConfig config = new CustomMessageConfig();
                                                                // Unread counting is turned off so the tip does not
                                                                // raise the session's unread count.
                                                                config.enableUnreadCount = false;
                                                                revokeMessage.setConfig(config);
                                                                // The tip is timestamped with the moment of
                                                                // revocation.
                                                                NIMClient.getService(MsgService.class).saveMessageToLocalEx(revokeMessage, true, System.currentTimeMillis());  // 插入本地tip消息
                                                                // One redraw covers both the removal and the
                                                                // inserted tip.
                                                                adapter.notifyDataSetChanged();
                                                                ToastHelper.showToast(context, "撤回消息成功");
                                                            }

                                                            @Override
                                                            public void onFailed(int code) {
                                                                // The overdue code is reported as the two-minute
                                                                // limit; other failures show their code.
                                                                if (code == ResponseCode.RES_OVERDUE) {
                                                                    ToastHelper.showToast(context, "发送时间超过" + 2 + "分钟的消息，不能被撤回");
                                                                } else {
                                                                    ToastHelper.showToast(context, "撤回消息失败，错误码：" + code);
                                                                }
                                                            }

                                                            @Override
                                                            public void onException(Throwable exception) {
                                                                // Exceptions are logged and the user sees a failure
                                                                // toast.
                                                                exception.printStackTrace();
                                                                ToastHelper.showToast(context, "撤回消息失败");
                                                            }
                                                        });
                                            } else {
                                                // Success and failure handling are the same as in
                                                // the super-team branch; only the service that
                                                // performs the revoke differs.
                                                NIMClient.getService(MsgService.class).revokeMessage(message)
                                                        .setCallback(new RequestCallback<Void>() {
                                                            @Override
                                                            public void onSuccess(Void param) {
                                                                adapter.getData().remove(revoked);

                                                                IMMessage revokeMessage = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                                revokeMessage.setContent("你撤回了一条消息");
                                                                revokeMessage.setEnv(IMApiManager.env);
                                                                revokeMessage.setStatus(MsgStatusEnum.success);
                                                                CustomMessageConfig config = new CustomMessageConfig();
                                                                config.enableUnreadCount = false;
                                                                revokeMessage.setConfig(config);
                                                                NIMClient.getService(MsgService.class).saveMessageToLocalEx(revokeMessage, true, System.currentTimeMillis());  // 插入本地tip消息
                                                                adapter.notifyDataSetChanged();
                                                                ToastHelper.showToast(context, "撤回消息成功");
                                                            }

                                                            @Override
                                                            public void onFailed(int code) {
                                                                // Same as the super-team branch: only the overdue code
                                                                // shows the two-minute message.
                                                                if (code == ResponseCode.RES_OVERDUE) {
                                                                    ToastHelper.showToast(context, "发送时间超过" + 2 + "分钟的消息，不能被撤回");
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
                                            // 撤回他人发送的消息
                                            revokeMsgOthers(message);
                                        }
                                        break;
                                }
                            }
                        }
                ))
                .show();
        return true;
    }

    /**
     * A tap does not open the detail screen directly; queryBlackBoardInfo first checks the report
     * with the server.
     */
    @Override
    public void onItemClick() {
        // 黑板详情数据
        queryBlackBoardInfo();
    }

    /**
     * Uses the report id from the bound attachment. A null or empty id, or a missing IMApiManager
     * instance, ends the tap with no feedback.
     */
    private void queryBlackBoardInfo() {
        String id = userAttachment.getBlackboardReportId();
        if (id == null || id.isEmpty())
            return;

        IMApiManager instance = IMApiManager.getInstance(context);
        if (instance == null)
            return;

        // Only onNext opens the detail screen, and it passes the id rather than the fetched bean,
        // so the bean serves only as proof that the report can still be loaded.
        instance.queryBlackBoardInfo(id, new io.reactivex.Observer<BlackBoardUserDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BlackBoardUserDetailBean bean) {
                Log.e("llllllllllll", "success code =" + bean.toString());
                // 成功
                BlackboardDetailActivity.start(context, id);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // An error whose message says the mapper returned null is shown as "content has
                // expired"; any other error shows its raw message.
                if ("The mapper function returned a null value.".equals(e.getMessage())) {
                    Toaster.show("内容已失效");
                } else {
                    Toaster.show(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds the request from the message's server id, sender, session id and timestamp, with type
     * fixed to the string "8", and sends it through IMApiManager. The local list is not changed
     * here.
     */
    private void revokeMsgOthers(IMMessage message) {
        Map<String, Object> map = new HashMap<>();
        map.put("deleteMsgid", message.getServerId());
        map.put("type", "8");
        map.put("from", message.getFromAccount());
        map.put("to", message.getSessionId());
        map.put("timetag", message.getTime());

        // Without an IMApiManager instance nothing is sent and no loading indicator appears.
        IMApiManager instance = IMApiManager.getInstance(context);
        if (instance == null)
            return;

        instance.revokeMsgOthers(map, new BaseObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Loading is shown when the request subscribes and hidden on either an error or
                // completion.
                MsgViewHolderBlackBoardUser.this.showLoading();
            }

            @Override
            public void onNext(String s) {
                // A reply of "成功" (success) stays silent; any other reply text is shown as a
                // toast.
                if (!"成功".equals(s)) {
                    Toaster.show(s);
                }
            }

            @Override
            public void onErrorMsg(String message) {
                MsgViewHolderBlackBoardUser.this.hideLoading();
                Toaster.show(message);
            }

            @Override
            public void onComplete() {
                MsgViewHolderBlackBoardUser.this.hideLoading();
            }
        });
    }

    @Override
    public int getContentResId() {
        // This is the layout whose views inflateContentView looks up.
        return R.layout.item_msg_black_board_user;
    }


}
