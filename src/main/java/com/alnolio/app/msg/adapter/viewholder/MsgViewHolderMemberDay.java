/*
 * Renders a custom chat message whose attachment carries a member-day title, content, day value
 * and id, and handles taps and long presses on it. Binding casts the message attachment and stores
 * it in a field that the tap handler later reads. A tap routes to the member-day page by id unless
 * the stored day is earlier than the start of today. A long press builds a popup menu whose
 * entries depend on the hosting screen's permissions and the message direction. The chosen entry
 * is then sent to forwarding, quoting, confirmed local deletion, SDK revocation of the user's own
 * message, or a server request that revokes another member's message.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.util.Log;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.router.mall.MemberDayRoutes;
import com.melrovan.commonlib.utis.TimeUtilKt;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.MemberDayAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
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

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgViewHolderMemberDay extends MsgViewHolderBase {
    private TextView tvTitle;
    private TextView tvContent;
    /**
     * Set in bindContentView from the bound message and read by onItemClick, so a tap always acts
     * on whichever message was bound most recently to this holder.
     */
    private MemberDayAttachment memberDayAttachment;

    public MsgViewHolderMemberDay(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
    }

    @Override
    public void bindContentView() {
        // The cast assumes the adapter only gives this holder messages whose attachment is a
        // MemberDayAttachment; any other attachment type throws ClassCastException here.
        memberDayAttachment = (MemberDayAttachment) message.getAttachment();
        tvTitle.setText(memberDayAttachment.getTitle());
        tvContent.setText(memberDayAttachment.getContent());
    }


    @Override
    public int getContentResId() {
        return R.layout.item_msg_member_day;
    }

    @Override
    protected int leftBackground() {
        // Incoming and outgoing messages use the same background resource, so both directions look
        // alike.
        return R.drawable.bg_transparent;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.bg_transparent;
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
        // A null day value means the tap does nothing beyond the base handling.
        Long membersDay = memberDayAttachment.getMembersDay();
        if (membersDay != null) {
            //会员日已过期
            if (membersDay < TimeUtilKt.todayZero()) {
                ToastHelper.showToast(context, "会员日已结束");
            } else {
                //会员日未过期
                Log.e("MsgViewHolderMemberDay","membersDay id = " + memberDayAttachment.getId());
                MemberDayRoutes.INSTANCE.route(memberDayAttachment.getId());
            }
        }
    }

    /**
     * Kept in a field so the menu's click callback can dismiss the popup that contains it; each
     * long press replaces it.
     */
    private BasePopupView popupView;

    @Override
    protected boolean onItemLongClick() {
        // Returning true reports the long press as handled, even though no menu is shown outside
        // normal mode.
        if (!isNormalModel()) return true;
        boolean showOption = false;
        boolean sendMsgEnable = false;
        // Team and super-team screens report both whether the user may manage others' messages and
        // whether sending is enabled; a one-to-one chat allows sending but never grants the
        // management option; any other host leaves both false, so no menu appears.
        if (context instanceof TeamMessageActivity) {
            showOption = ((TeamMessageActivity) context).canOption();
            sendMsgEnable = ((TeamMessageActivity)context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            showOption = ((SuperTeamMessageActivity) context).canOption();
            sendMsgEnable = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            sendMsgEnable = true;
        }
        // Without send permission the menu is not shown, but the press still counts as handled.
        if (!sendMsgEnable) return true;
        List<PopupMenuItem> list = new ArrayList<>();
        list.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        list.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        list.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        // Withdraw is offered for the user's own outgoing messages, or for any message when the
        // host grants management rights.
        if (showOption || message.getDirect() == MsgDirectionEnum.Out) {
            list.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }
        // The menu is anchored to the member-day container inside the item view, without
        // requesting focus or drawing a shadow background.
        popupView = new XPopup.Builder(context)
                .isRequestFocus(false)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.ll_memberDay))
                .asCustom(new MsgLongClickPopup(context, list, item -> {
                    // By the time an entry is clicked, the assignment from show() has finished, so
                    // this closes the menu that is currently showing.
                    if (popupView != null) {
                        popupView.dismiss();
                    }
                    Log.e("lllllllllllll","title = " + item.getTitle());
                    // Matching uses the exact label strings added to the list above, so a label
                    // changed in one place must be changed in the other.
                    switch (item.getTitle()) {
                        case "转发":
                            ShareUtilsKt.shareMessage(message);
                            break;
                        case "引用":
                            msgRef();
                            break;
                        case "删除":
                            // Deletion asks for confirmation first; on confirm it removes the
                            // message from local history and from the adapter's list, then redraws
                            // the whole list.
                            new XPopup.Builder(context)
                                    .asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消", new CenterConfirmDialog.OnSelectedListener() {
                                        @Override
                                        public void onSelected() {
                                            MsgService msgService = NIMClient.getService(MsgService.class);
                                            msgService.deleteChattingHistory(message, false);
                                            adapter.getData().remove(message);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }))
                                    .show();
                            break;
                        case "撤回":
                            // Own outgoing messages are revoked through the SDK; an incoming
                            // message reaches the else branch only when the host granted
                            // management rights, and it goes through the server request instead.
                            if (message.getDirect() == MsgDirectionEnum.Out) {
                                // Captured into a local so the callbacks remove this exact message
                                // even if the holder is rebound to another message before the
                                // request returns.
                                final IMMessage revoked = message;
                                // Super-team chats revoke through their own service, and every
                                // other host uses the general message service; both branches
                                // handle the result in the same way.
                                if (context instanceof SuperTeamMessageActivity) {
                                    NIMClient.getService(SuperTeamService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                        @Override
                                        public void onSuccess(Void param) {
                                            // On success the original is dropped from the list and
                                            // a tip message is saved locally to the same session,
                                            // marked as already successful and kept out of unread
                                            // counts, before the list is redrawn.
                                            adapter.getData().remove(revoked);
                                            IMMessage tip = MessageBuilder.createTipMessage(revoked.getSessionId(),
                                                    revoked.getSessionType());
                                            tip.setContent("你撤回了一条消息");
                                            tip.setEnv(IMApiManager.env);
                                            tip.setStatus(MsgStatusEnum.success);
                                            CustomMessageConfig config = new CustomMessageConfig();
                                            config.enableUnreadCount = false;
                                            tip.setConfig(config);
                                            // The tip is stamped with the current time, so it is
                                            // ordered by when the revoke finished rather than when
                                            // the original was sent.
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
                                            exception.printStackTrace();
                                            ToastHelper.showToast(context, "撤回消息失败");
                                        }
                                    });
                                } else {
                                    NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                        @Override
                                        public void onSuccess(Void param) {
                                            adapter.getData().remove(revoked);
                                            IMMessage tip = MessageBuilder.createTipMessage(revoked.getSessionId(),
                                                    revoked.getSessionType());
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
                                            // An exception shows a generic failure toast without a
                                            // code.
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
     * 撤回其他人的消息
     */
    private void revokeMsgOthers(IMMessage message) {
        // Builds the revoke request from the message's server id, sender, session id and timestamp
        // with a fixed type value; nothing is sent if getInstance returns null.
        Map<String, Object> params = new HashMap<>();
        params.put("deleteMsgid", message.getServerId());
        params.put("type", "8");
        params.put("from", message.getFromAccount());
        params.put("to", message.getSessionId());
        params.put("timetag", message.getTime());
        IMApiManager httpTools = IMApiManager.getInstance(context);
        if (httpTools != null) {
            httpTools.revokeMsgOthers(params, new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The loading indicator appears on subscribe and is hidden on either an error
                    // or completion.
                    showLoading();
                }

                @Override
                public void onNext(String string) {
                    // Any body other than the exact success text is shown as a toast; the success
                    // text shows nothing, and the adapter list is not changed here.
                    if (!"成功".equals(string)) {
                        Toaster.show(string);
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
}
