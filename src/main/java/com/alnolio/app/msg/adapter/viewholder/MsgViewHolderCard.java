/*
 * Shows a chat message whose attachment is a business card (avatar, name, position, description,
 * company) and handles taps and long presses on it. The base holder builds the views through
 * getContentResId and inflateContentView, then fills them in bindContentView from the current
 * message's CardAttachment. A tap opens either another user's card page or the user's own card
 * page, depending on who sent the message. A long press in normal mode, inside a team, super-team
 * or one-to-one chat screen, shows a popup menu anchored to the card. Its choices forward, quote,
 * delete or revoke the message; own messages are revoked through the SDK and other users' messages
 * through a server request.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.CardAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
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
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.superteam.SuperTeamService;
import com.alnolio.app.R;
import com.alnolio.app.msg.activity.MyCardNewActivity;
import com.alnolio.app.msg.activity.OtherCardNewActivity;
import com.alnolio.app.msg.util.GlideUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgViewHolderCard extends MsgViewHolderBase {

    /**
     * Looked up once in inflateContentView and written again by bindContentView for each message
     * this holder shows.
     */
    private CircleImageView iv_avatar;
    private TextView tv_name;
    private TextView tv_company;
    private TextView tv_desc;
    private TextView tv_position;
    private ConstraintLayout ll_card;
    /**
     * Kept in a field so the menu's click handler can dismiss the popup before it acts on the
     * chosen item.
     */
    private BasePopupView popupView;

    public MsgViewHolderCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.item_message_card;
    }

    @Override
    public void inflateContentView() {
        // Each lookup depends on the id existing in the layout returned by getContentResId, and
        // each cast must match the view type declared there.
        iv_avatar = (CircleImageView) view.findViewById(R.id.iv_avatar);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_company = (TextView) view.findViewById(R.id.tv_company);
        tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        tv_position = (TextView) view.findViewById(R.id.tv_position);
        ll_card = (ConstraintLayout) view.findViewById(R.id.ll_card);
    }

    @Override
    public void bindContentView() {
        // The cast assumes this holder is used only for messages carrying a CardAttachment; any
        // other attachment type throws ClassCastException here.
        final CardAttachment attach = (CardAttachment) message.getAttachment();
        GlideUtil.setImage(attach.getAvatar(), iv_avatar, R.mipmap.icon_default_avatar);
        tv_name.setText(attach.getName());
        tv_position.setText(attach.getPosition());
        tv_desc.setText(attach.getDesc());
        tv_company.setText(attach.getCompany());
    }


    @Override
    public void onItemClick() {
        // A message from another account opens that account's card page; a null sender or the
        // logged-in account falls through to the own-card page. Both calls pass the session id and
        // a flag that is true only for Team and SUPER_TEAM sessions, so a P2P chat passes false.
        String account = message.getFromAccount();
        if (account != null && !account.equals(NimUIKit.getAccount())) {
            OtherCardNewActivity.Companion.open(view.getContext(), account, message.getSessionId(), message.getSessionType() == SessionTypeEnum.Team || message.getSessionType() == SessionTypeEnum.SUPER_TEAM);
        } else {
            MyCardNewActivity.Companion.open(view.getContext(), message.getSessionId(), message.getSessionType() == SessionTypeEnum.Team || message.getSessionType() == SessionTypeEnum.SUPER_TEAM);
        }
    }

    @Override
    protected int leftBackground() {
        // Incoming and outgoing cards share the same bubble background.
        return R.drawable.bg_im_main_f7f4f0;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.bg_im_main_f7f4f0;
    }

    @Override
    protected boolean onItemLongClick() {
        // When isNormalModel is false the press is consumed and no menu is shown.
        if (!isNormalModel()) {
            return true;
        }

        // The defaults fit a one-to-one chat, with no extra option right and sending allowed. The
        // two team screens replace both values with their own state, and any host that is not one
        // of the three chat screens consumes the press without a menu.
        boolean canOption = false;
        boolean sendMsgEnable = true;
        if (context instanceof TeamMessageActivity) {
            canOption = ((TeamMessageActivity) context).canOption();
            sendMsgEnable = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if(context instanceof SuperTeamMessageActivity) {
            canOption = ((SuperTeamMessageActivity) context).canOption();
            sendMsgEnable = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        }
        else if(!(context instanceof P2PMessageActivity)){
            return true;
        }

        // If the host screen has disabled sending, the menu is skipped, but returning true still
        // marks the long press as handled.
        if (!sendMsgEnable) {
            return true;
        }

        // Forward, quote and delete are always offered. Revoke is added for the user's own
        // outgoing message, or for any message when a team screen reports canOption. The titles
        // are also the keys matched by the switch below, so renaming one means changing both
        // places.
        List<PopupMenuItem> items = new ArrayList<>();
        items.add(new PopupMenuItem(40,R.mipmap.ic_pop_forward,"转发"));
        items.add(new PopupMenuItem(40,R.mipmap.ic_pop_quito,"引用"));
        items.add(new PopupMenuItem(40,R.mipmap.ic_pop_delete,"删除"));
        if (canOption || message.getDirect() == MsgDirectionEnum.Out){
            items.add(new PopupMenuItem(40,R.mipmap.ic_pop_withdraw,"撤回"));
        }

        // The popup is anchored to the card layout, drawn without a shadow background and not
        // centred horizontally over it.
        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.ll_card))
                .isCenterHorizontal(false)
                .asCustom(new MsgLongClickPopup(context, items, new MenuAdapter.MenuItemClick(){
                    @Override
                    public void onItemClick(PopupMenuItem item) {
                        if (popupView!=null){
                            popupView.dismiss();
                        }
                        // Matches on the item title string, so only the four titles added above
                        // lead to an action.
                        switch (item.getTitle()){
                            case "转发":
                                ShareUtilsKt.shareMessage(message);
                                break;
                            case "引用":
                                msgRef();
                                break;
                            case "删除":
                                // Deleting asks for confirmation first. On confirm, the message is
                                // removed from local history, then from the adapter's list, and
                                // the whole list is redrawn.
                                new XPopup.Builder(context).asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消", new CenterConfirmDialog.OnSelectedListener() {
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
                                // The sender's own message is revoked through the SDK. Another
                                // member's message, reachable only when canOption is true, goes to
                                // revokeMsgOthers. The super-team screen uses SuperTeamService and
                                // breaks out, and every other screen continues to MsgService.
                                if (message.getDirect() == MsgDirectionEnum.Out) {
                                    // Captures the message now, because the callbacks run later
                                    // and the holder's message field is not guaranteed to refer to
                                    // the same message by then.
                                    final IMMessage revoked = message;
                                    if(context instanceof SuperTeamMessageActivity){
                                        NIMClient.getService(SuperTeamService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                // On success the revoked message leaves the adapter
                                                // list and a local tip message replaces it in the
                                                // session. The tip is marked successful, tagged with
                                                // the app's environment and configured not to raise
                                                // the unread count. It is then saved locally with
                                                // the current time before the list is redrawn and a
                                                // success toast appears.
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
                                                // Unexpected errors are printed and reported only as
                                                // a generic failure toast, with no code.
                                                exception.printStackTrace();
                                                ToastHelper.showToast(context, "撤回消息失败");
                                            }
                                        });
                                        break;
                                    }

                                    // Same revoke flow as the super-team branch, sent through
                                    // MsgService for team and one-to-one sessions.
                                    NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                        @Override
                                        public void onSuccess(Void param) {
                                            // The success steps match the super-team branch:
                                            // remove the message, save a non-counting success tip
                                            // locally, redraw and confirm.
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
                                            // The failure mapping is the same as the super-team
                                            // branch: the overdue code gets the time-limit message
                                            // and any other code is shown as a number.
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
                                    revokeMsgOthers(message);
                                }
                                break;
                        }

                    }
                }))
                .show();
        return true;
    }


    /**
     * Asks the app server to revoke a message sent by someone else. The message is identified by
     * its server id, sender account, session id and send time, with type fixed to "8". If
     * IMApiManager.getInstance returns null, no request is made and the user gets no feedback.
     */
    private void revokeMsgOthers(IMMessage imMsg){
        Map<String, Object> params = new HashMap<>();
        params.put("deleteMsgid", imMsg.getServerId());
        params.put("type", "8");
        params.put("from", imMsg.getFromAccount());
        params.put("to", imMsg.getSessionId());
        params.put("timetag", imMsg.getTime());

        IMApiManager imApiManager = IMApiManager.getInstance(context);
        if (imApiManager != null) {
            imApiManager.revokeMsgOthers(params, new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The loading indicator starts when the request is subscribed. It is hidden in
                    // onErrorMsg and in onComplete.
                    showLoading();
                }

                @Override
                public void onNext(String result) {
                    // A result equal to the success text shows nothing; any other text returned by
                    // the server is shown to the user as a toast.
                    if (!"成功".equals(result)) {
                        Toaster.show(result);
                    }
                }

                @Override
                public void onErrorMsg(String msg) {
                    // Hides the loading indicator before showing the error text, so the toast does
                    // not appear under a spinner.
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
