/*
 * Renders a chat message that carries a promotion attachment as a single outlined title. Tapping
 * the message opens the detail screen for the attachment's activity package, and a long press
 * opens a popup menu with delete, quote and withdraw. bindContentView stores the attachment in a
 * field, so onItemClick relies on a bind having happened first. The long-press menu depends on
 * which message activity hosts the holder: team and super-team screens report whether the user may
 * manage messages and whether sending is allowed, a one-to-one screen always allows sending, and
 * any other host gets no menu. Withdraw uses the chat SDK's revoke call for the user's own
 * outgoing messages and a server request through revokeMsgOthers for other members' messages.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.graphics.Paint;
import android.util.Log;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.PromotionNotifyAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.custom.adapter.MenuAdapter;
import com.netease.nim.uikit.custom.http.BaseObserver;
import com.netease.nim.uikit.custom.http.IMApiManager;
import com.netease.nim.uikit.custom.widget.MsgLongClickPopup;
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
import com.alnolio.app.feature.actives.FragmentActiveDetail;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgViewHolderPromotionNotify extends MsgViewHolderBase {
    /**
     * Set on each bind and read by the click handler; it holds the attachment of the message
     * currently shown in this row.
     */
    private PromotionNotifyAttachment attachment;
    private TextView tvTitle;
    /**
     * Kept as a field so that the menu listener, which is created before the builder returns, can
     * later dismiss the popup it belongs to.
     */
    private BasePopupView popupView;

    public MsgViewHolderPromotionNotify(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        tvTitle = view.findViewById(R.id.tv_title);
        //设置描边
        tvTitle.getPaint().setStrokeWidth(0.6f);
        // The stroke width set above only affects drawing under a stroke style; FILL_AND_STROKE
        // paints the fill plus a 0.6 px outline around each glyph, so the title looks heavier
        // without a bold font.
        tvTitle.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public void bindContentView() {
        // The cast expects every message routed to this holder to carry a
        // PromotionNotifyAttachment; any other attachment type throws ClassCastException here.
        attachment = (PromotionNotifyAttachment) message.getAttachment();
        tvTitle.setText(attachment.getTitle());
    }

    @Override
    public void onItemClick() {
        // Opens the detail screen with the package id from the last bound attachment and two fixed
        // string arguments, passed as they stand.
        FragmentActiveDetail.Companion.show(attachment.getActivityPackageId(), "tryUse", "functionAddress");
    }

    @Override
    protected boolean onItemLongClick() {

        // Every path returns true, so the long press is always consumed; outside the normal
        // display mode no menu is shown.
        if (!isNormalModel()) {
            return true;
        }
        boolean canOption = false; //是否能管理成员/消息
        boolean enable;     //发送消息是否可用
        // The host activity decides both flags. In a one-to-one chat canOption keeps its false
        // default, so withdraw is offered only on the user's own outgoing messages, and an
        // unrecognised host returns without a menu.
        if (context instanceof TeamMessageActivity) {

            canOption = ((TeamMessageActivity) context).canOption();
            enable = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            canOption = ((SuperTeamMessageActivity) context).canOption();
            enable = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            enable = true;
        } else {
            return true;
        }
        // When sending is disabled, no menu appears at all, not just the send-related entries.
        if (!enable) {
            return true;
        }

        List<PopupMenuItem> items = new ArrayList<>();


        // Delete and quote are always offered. The labels double as the keys the listener switches
        // on, so a renamed label must also be renamed in the switch.
        items.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        items.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));


        // Withdraw appears for managers on any message and for anyone on their own outgoing
        // message. Example: an incoming message in a team where canOption is false gets only
        // delete and quote.
        if (canOption || message.getDirect() == MsgDirectionEnum.Out) {
            items.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }


        // The popup is anchored to the promotion card view inside this item and shows no dimmed
        // background.
        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(this.view.findViewById(R.id.cc_promotion_notify))
                .asCustom(new MsgLongClickPopup(context, items, new MenuAdapter.MenuItemClick() {
                    @Override
                    public void onItemClick(PopupMenuItem item) {
                        // Dismissing first means the menu is gone before any confirm dialog opens
                        // or any network call starts.
                        if (popupView != null) {
                            popupView.dismiss();
                        }
                        Log.e("lllllllllllll", "title = " + item.getTitle());
                        switch (item.getTitle()) {
                            case "引用":
                                msgRef();
                                break;
                            case "多选":
                                LiveEventBus.get("im_multi_selected").post(true);
                                break;
                            case "删除":
                                // Deletion waits for confirmation in a centered dialog; only the
                                // confirm callback deletes anything.
                                new XPopup.Builder(context)
                                        .asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消", new CenterConfirmDialog.OnSelectedListener() {
                                            @Override
                                            public void onSelected() {
                                                // Deletes the message from local history with the
                                                // second flag false, then removes the same object
                                                // from the adapter list and refreshes the whole list
                                                // so the row disappears.
                                                NIMClient.getService(MsgService.class).deleteChattingHistory(message
                                                        , false);
                                                adapter.getData().remove(message);
                                                adapter.notifyDataSetChanged();
                                            }
                                        })).show();
                                break;
                            case "撤回":
                                // The user's own messages are revoked through the SDK. An incoming
                                // message only reaches the else branch when canOption was true,
                                // and it goes to the server request in revokeMsgOthers.
                                if (message.getDirect() == MsgDirectionEnum.Out) {
                                    // Captures the message tapped now, because the holder's
                                    // message field changes if the row is rebound to another
                                    // message before the callback arrives.
                                    final IMMessage revoked = message;
                                    // Super-team sessions revoke through SuperTeamService and
                                    // every other session uses MsgService; the callbacks of the
                                    // two branches are identical.
                                    if (context instanceof SuperTeamMessageActivity) {
                                        NIMClient.getService(SuperTeamService.class)
                                                .revokeMessage(message)
                                                .setCallback(new RequestCallback<Void>() {
                                                    @Override
                                                    public void onSuccess(Void param) {
                                                        // On success the original row is removed and a local
                                                        // tip message is written in its place. The tip is
                                                        // marked successful, tagged with the API environment
                                                        // and kept out of the unread count.
                                                        adapter.getData()
                                                                .remove(revoked);
                                                        IMMessage msg = MessageBuilder.createTipMessage(revoked
                                                                .getSessionId(), revoked.getSessionType());
                                                        msg.setContent("你撤回了一条消息");
                                                        msg.setEnv(IMApiManager.env);
                                                        msg.setStatus(MsgStatusEnum.success);
                                                        CustomMessageConfig config = new CustomMessageConfig();
                                                        config.enableUnreadCount = false;
                                                        msg.setConfig(config);
                                                        // The tip is saved locally with the current time as
                                                        // its timestamp, so it sorts at the moment of
                                                        // withdrawal rather than at the original send time.
                                                        NIMClient.getService(MsgService.class).saveMessageToLocalEx(msg
                                                                , true, System.currentTimeMillis());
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
                                                        // An exception produces a generic failure toast
                                                        // without a code, after printing the stack trace.
                                                        exception.printStackTrace();
                                                        ToastHelper.showToast(context, "撤回消息失败");
                                                    }
                                                });
                                    } else {
                                        // Same success and failure handling as the super-team
                                        // branch, but through MsgService.
                                        NIMClient.getService(MsgService.class)
                                                .revokeMessage(message)
                                                .setCallback(new RequestCallback<Void>() {
                                                    @Override
                                                    public void onSuccess(Void param) {
                                                        adapter.getData()
                                                                .remove(revoked);
                                                        IMMessage msg = MessageBuilder.createTipMessage(revoked
                                                                .getSessionId(), revoked.getSessionType());
                                                        msg.setContent("你撤回了一条消息");
                                                        msg.setEnv(IMApiManager.env);
                                                        msg.setStatus(MsgStatusEnum.success);
                                                        CustomMessageConfig config = new CustomMessageConfig();
                                                        config.enableUnreadCount = false;
                                                        msg.setConfig(config);
                                                        NIMClient.getService(MsgService.class).saveMessageToLocalEx(msg
                                                                , true, System.currentTimeMillis());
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
                                    // Withdrawing another member's message goes through the server
                                    // request below instead of the SDK revoke.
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
     * Asks the server to withdraw another member's message. The request identifies the message by
     * its server id, sender, session id and time, with type fixed to "8".
     */
    private void revokeMsgOthers(IMMessage model) {
        Map<String, Object> params = new HashMap<>();

        params.put("deleteMsgid", model.getServerId()); //ServerId
        params.put("type", "8");
        params.put("from", model.getFromAccount());
        params.put("to", model.getSessionId());
        // timetag is the message's own getTime value, passed unchanged.
        params.put("timetag", model.getTime());

        // getInstance may return null; in that case nothing is sent and no loading indicator
        // appears.
        IMApiManager apiManager = IMApiManager.getInstance(context);
        if (apiManager != null) {
            apiManager.revokeMsgOthers(params, new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Loading starts when the request is subscribed, and it is hidden in
                    // onErrorMsg or onComplete.
                    showLoading();
                }

                @Override
                public void onNext(String s) {
                    // The server's reply text is compared with the success string, and any other
                    // reply is shown as a toast. The message list is not changed here.
                    if (!"成功".equals(s)) {
                        Toaster.show(s);
                    }
                }

                @Override
                public void onErrorMsg(String errorMsg) {
                    hideLoading();
                    Toaster.show(errorMsg);
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            });
        }
    }


    @Override
    public int getContentResId() {
        // This layout is inflated into the message bubble and must contain tv_title and
        // cc_promotion_notify.
        return R.layout.item_promotion_notify;
    }

}
