/*
 * Shows a chat message that carries a group card (icon, name and intro from a GroupCardAttachment)
 * and handles taps and long presses on it. A tap opens the group's chat if the user is already a
 * member; otherwise it asks the server for the group's details and then either applies to join or
 * shows a question popup. A long press builds a menu whose entries depend on the host activity's
 * permissions and on the message direction, and runs forward, quote, delete or revoke. Revoking
 * your own message goes through the IM SDK, while revoking someone else's goes through a server
 * API. The attachment field is set in bindContentView and read by the click handlers and by the
 * group-info callback, so a message must be bound before it is clicked.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.melrovan.utils.kotlinext.ToastExtKt;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.GroupCardAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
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
import com.alnolio.app.chat.v1.utils.SessionHelper;
import com.alnolio.app.msg.bean.ApplyJoinGroupNewVo;
import com.alnolio.app.msg.bean.ImGroupDetailVo;
import com.alnolio.app.msg.http.HttpCall;
import com.alnolio.app.msg.util.GlideUtil;
import com.alnolio.app.msg.util.XUtils;
import com.alnolio.app.widget.JoinGroupTipPop;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群名片
 */
public class MsgViewHolderGroupCard extends MsgViewHolderBase{
    /**
     * Holds the current long-press menu so the item callback can dismiss it before acting. It is
     * replaced on every long press.
     */
    private BasePopupView popupView;
    private CircleImageView iv_avatar;
    private TextView tv_name;
    private TextView tv_desc;
    /**
     * The card bound last. onItemClick and the join flow read the group id and type from here, not
     * from the message.
     */
    private GroupCardAttachment attachment;
    public MsgViewHolderGroupCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        // Views are looked up once per holder and refilled by bindContentView for each message the
        // holder is reused for.
        iv_avatar = (CircleImageView) view.findViewById(R.id.iv_avatar);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_desc = (TextView) view.findViewById(R.id.tv_desc);
    }

    @Override
    public void bindContentView() {
        // The cast relies on the adapter routing only group-card messages to this holder. Any
        // other attachment type would throw ClassCastException here.
        attachment = (GroupCardAttachment) message.getAttachment();
        GlideUtil.setImage(attachment.getGroupIcon(), iv_avatar, R.mipmap.icon_default_avatar);
        tv_name.setText(attachment.getGroupName());
        // A null intro is turned into an empty string before it is set.
        tv_desc.setText(attachment.getGroupIntro() == null ? "" : attachment.getGroupIntro());
    }

    @Override
    public void onItemClick() {
        // Membership is checked locally. If the card points at the conversation already open, only
        // a toast is shown. Group types other than TEAM or SUPERTEAM (compared case-insensitively)
        // fall through and do nothing.
        if (TeamHelper.isMyTeam(attachment.getGroupId(), attachment.getGroupType())) {
            if (attachment.getGroupId().equals(message.getSessionId())) {
                ToastExtKt.toast("您当前已经在该群内了");
                return;
            }
            if ("TEAM".equalsIgnoreCase(attachment.getGroupType())) {
                SessionHelper.startTeamSession(context, attachment.getGroupId());
            } else if ("SUPERTEAM".equalsIgnoreCase(attachment.getGroupType())) {
                SessionHelper.startSuperTeamSession(context, attachment.getGroupId());
            }
        } else {
            // Not a member, so a server lookup decides how to join.
            getGroupInfo(attachment.getGroupId());
        }
    }

    @Override
    protected boolean onItemLongClick() {
        // Outside normal mode the long press is consumed (returns true) and no menu appears.
        if (!isNormalModel()){
            return true;
        }
        // Both flags start false. The team and super-team activities supply their own values, and
        // a P2P chat always allows sending. With any other host context sendMsgEnable stays false,
        // so no menu is shown.
        boolean canOption = false;
        boolean sendMsgEnable = false;

        if (context instanceof TeamMessageActivity){
            canOption = ((TeamMessageActivity) context).canOption();
            sendMsgEnable = ((TeamMessageActivity) context).getSendMsgEnable();

        } else if (context instanceof SuperTeamMessageActivity){
            canOption = ((SuperTeamMessageActivity) context).canOption();
            sendMsgEnable = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity){
            sendMsgEnable = true;
        }
        if (!sendMsgEnable) {
            return true;
        }

        // Forward, quote and delete are always present. Revoke is added when the host grants
        // canOption or the message is outgoing. For example, in a team where canOption is false, a
        // received card gets three entries and your own card gets four.
        List<PopupMenuItem> items = new ArrayList<>();
        items.add(new PopupMenuItem(40,R.mipmap.ic_pop_forward,"转发"));
        items.add(new PopupMenuItem(40,R.mipmap.ic_pop_quito,"引用"));
        items.add(new PopupMenuItem(40,R.mipmap.ic_pop_delete,"删除"));
        if (canOption || message.getDirect() == MsgDirectionEnum.Out){
            items.add(new PopupMenuItem(40,R.mipmap.ic_pop_withdraw,"撤回"));
        }
        // The menu is anchored to the card layout rather than the whole message row.
        View view = this.view.findViewById(R.id.ll_card);
        popupView = new XPopup.Builder(context)
                .isRequestFocus(false)
                .hasShadowBg(false)
                .atView(view)
                .asCustom(new MsgLongClickPopup(context, items, item -> {
                    if (popupView != null) {
                        popupView.dismiss();
                    }
                    // Actions are chosen by title string, so these case labels must match the
                    // titles given to the PopupMenuItems above exactly.
                    switch (item.getTitle()){
                        case "转发":
                            ShareUtilsKt.shareMessage(message);
                            break;
                        case "引用":
                            msgRef();
                            break;
                        case "删除":
                            // Deletion waits for confirmation. It then removes the message from
                            // local chat history and from the adapter's list, and refreshes the
                            // whole list.
                            new XPopup.Builder(context)
                                    .asCustom(new CenterConfirmDialog(context, "确认删除？", "删除","取消", new CenterConfirmDialog.OnSelectedListener() {
                                        @Override
                                        public void onSelected() {
                                            NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                            adapter.getData().remove(message);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }))
                                    .show();
                            break;
                        case "撤回":
                            // Outgoing messages are revoked through the SDK. Incoming ones can
                            // only reach here when canOption is true, and they use the server call
                            // in revokeMsgOthers.
                            if (message.getDirect() == MsgDirectionEnum.Out) {
                                // A final copy of the message for the async callbacks below, which
                                // remove exactly this instance from the list.
                                final IMMessage revoked = message;
                                // 超大群
                                if (context instanceof SuperTeamMessageActivity){
                                    // Super-team chats must revoke through SuperTeamService; every
                                    // other host uses MsgService in the else branch.
                                    NIMClient.getService(SuperTeamService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                        @Override
                                        public void onSuccess(Void param) {
                                            adapter.getData().remove(revoked);
                                            // On success, the revoked message is dropped from the
                                            // list. A local tip message is saved in the same
                                            // session with unread counting turned off, so the tip
                                            // does not raise the unread badge. The list is then
                                            // refreshed.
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
                                            // RES_OVERDUE gets the time-limit message; any other
                                            // failure code is shown with its number.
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
                                }else {
                                    // 普通群
                                    NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                        @Override
                                        public void onSuccess(Void param) {
                                            // Same success handling as the super-team branch:
                                            // remove the message, save a tip that adds no unread
                                            // count, refresh and toast.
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
                                            // Failure handling matches the super-team branch.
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
                        default:
                            break;
                    }
                })).show();
        return true;
    }

    /**
     * Revokes another member's message through the server. It sends the message's server id, a
     * fixed type "8", the sender account, the session id and the send time. If no IMApiManager
     * instance is available, nothing happens and the user gets no feedback. The adapter list is
     * not changed here.
     */
    private void revokeMsgOthers(IMMessage msg) {
        Map<String, Object> params = new HashMap<>();
        params.put("deleteMsgid", msg.getServerId()); // 撤回的消息ID
        params.put("type", "8");//固定参数
        params.put("from", msg.getFromAccount()); // 操作帐号
        params.put("to", msg.getSessionId());
        params.put("timetag", msg.getTime());
        IMApiManager instance = IMApiManager.getInstance(context);
        if (instance != null) {
            instance.revokeMsgOthers(params, new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The loading indicator appears when the request is subscribed and is hidden
                    // on error or on completion.
                    showLoading();
                }

                @Override
                public void onNext(String t) {
                    // The server answers with text. Any reply other than the success string is
                    // shown to the user as it is.
                    if (!"成功".equals(t)) {
                        Toaster.show(t);
                    }
                }

                @Override
                public void onErrorMsg(String apiException) {
                    hideLoading();
                    Toaster.show(apiException);
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            });
        }
    }

    /**
     * Rejects a null or empty id with a failure toast before any request is made. Otherwise it
     * fetches the group's details, and the result decides whether to apply directly or show the
     * question page.
     */
    private void getGroupInfo(String groupId) {
        if (groupId == null || groupId.isEmpty()) {
            XUtils.showFailureToast("群信息无效");
            return;
        }
        HttpCall instance = HttpCall.getInstance();
        if (instance != null) {

            Observer<ImGroupDetailVo> observer = new Observer<ImGroupDetailVo>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ImGroupDetailVo imGroupDetailVo) {
                    // A missing response or a missing openStatus is ignored without feedback.
                    if (imGroupDetailVo == null || imGroupDetailVo.getOpenStatus() == null) {
                        return;
                    }
                    // An openStatus of -1 marks the group as invalid. For any other value, only
                    // users who are neither joined nor under review go further. Without a question
                    // URL they apply at once, with openStatus passed as the apply mode string (1
                    // becomes "1"). With a question URL the popup is shown instead.
                    if (imGroupDetailVo.getOpenStatus() == -1){
                        ToastHelper.showToast(context, "该群已失效");
                    }else {
                        String questionUrl = imGroupDetailVo.getQuestionUrl();
                        if (!imGroupDetailVo.isJoined() && !imGroupDetailVo.isAuditing()) {
                            if (TextUtils.isEmpty(questionUrl)) {
                                // The group id and type come from the cached attachment field
                                // rather than from this method's argument.
                                applyJoinGroup(attachment.getGroupId(), attachment.getGroupType(), imGroupDetailVo.getOpenStatus() + "");
                            } else {
                                JoinGroupTipPop.Companion.show(questionUrl);
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // A network or parse error ends in a generic failure toast. Since onError is
                    // terminal, onNext is not called afterwards.
                    ToastHelper.showToast(context, "获取群信息失败");
                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, Object> param = new HashMap<>();
            param.put("groupId", groupId);
            instance.getImGroupDetail(param, observer);
        }
    }

    /**
     * Sends a join request for the group with the given apply mode. An empty or null id is
     * rejected first, as in getGroupInfo.
     */
    private void applyJoinGroup(String groupId, String groupType, String applyMode) {
        if (groupId == null || groupId.isEmpty()) {
            XUtils.showFailureToast("群信息无效");
            return;
        }
        HttpCall instance = HttpCall.getInstance();
        if (instance != null) {
            Observer<ApplyJoinGroupNewVo> observer = new Observer<ApplyJoinGroupNewVo>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ApplyJoinGroupNewVo applyJoinGroupVo) {
                    // A null openStatus in the reply is ignored.
                    if (applyJoinGroupVo.getOpenStatus() == null) {
                        return;
                    }
                    // Status 1 means the user was let in, so the matching team or super-team chat
                    // is opened. Status 2 means the request awaits review. Any other value
                    // produces no feedback.
                    if (applyJoinGroupVo.getOpenStatus() == 1) {
                        if ("TEAM".equalsIgnoreCase(groupType)) {
                            SessionHelper.startTeamSession(context, groupId);
                        } else if ("SUPERTEAM".equalsIgnoreCase(groupType)) {
                            SessionHelper.startSuperTeamSession(context, groupId);
                        }
                    } else if (applyJoinGroupVo.getOpenStatus() == 2) {
                        ToastHelper.showToast(context, "申请成功等待审核");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The exception message is logged with a suffix before the failure toast is
                    // shown.
                    Log.e("sssssssss",e.getMessage()+"_d");
                    e.printStackTrace();
                    ToastHelper.showToast(context, "申请入群失败");
                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, Object> param = new HashMap<>();
            param.put("groupId", groupId);
            param.put("applyMode", applyMode);
            instance.applyJoinGroupNew(param, observer);
        }
    }


    @Override
    public int getContentResId() {
        // This layout must provide iv_avatar, tv_name, tv_desc and ll_card, because
        // inflateContentView and onItemLongClick look them up by these ids.
        return R.layout.item_message_group_card;
    }
}
