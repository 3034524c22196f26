/*
 * Renders a chat message that carries an activity-package attachment, showing its title, cover
 * image and a live status label. On bind the attachment is stored in a field, and refreshActive
 * fetches the package status to set the label. A tap re-queries the status and either shows a
 * toast or opens the package screen. A long press builds a forward, quote, delete and revoke menu.
 * Revoke goes through the SDK for outgoing messages and through the app server API for messages
 * sent by others. The attachment and popupView fields are shared between binding, the status
 * queries and the menu callbacks.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.router.RouterKt;
import com.melrovan.commonlib.utis.GlideUtils;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.ActivePackageAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.custom.adapter.MenuAdapter;
import com.netease.nim.uikit.custom.bean.PackageActiveStatueBean;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MsgViewHolderPackageActive extends MsgViewHolderBase{
    private ImageView ivPic;
    private TextView tvTitle;
    private TextView tvStatue;
    /**
     * Set in bindContentView and read later by both status queries and the navigation callback;
     * refreshActive compares it by identity to detect a rebind.
     */
    private ActivePackageAttachment attachment;
    /**
     * Kept so the menu's click handler can close the popup it belongs to before acting on the
     * chosen item.
     */
    private BasePopupView  popupView;

    public MsgViewHolderPackageActive(BaseMultiItemFetchLoadAdapter adapter){
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.item_message_package_active;
    }

    @Override
    public void inflateContentView() {
        // Views are looked up once here and reused by every later bind of this holder.
        ivPic = (ImageView) view.findViewById(R.id.iv_pic);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvStatue = (TextView) view.findViewById(R.id.tv_statue);
    }

    @Override
    public void bindContentView() {
        // The attachment is only replaced when it has the expected type; the status label is not
        // reset here, so it keeps its old text until the refresh reply arrives.
        if (message.getAttachment() instanceof ActivePackageAttachment) {
            attachment = (ActivePackageAttachment) message.getAttachment();
            tvTitle.setText(attachment.getTitle());
            // Loads the cover with a corner radius of 4 and the default image as placeholder while
            // loading or on failure.
            GlideUtils.loadRoundCornerImageWithPlaceHolder(context, attachment.getPicUrl(), ivPic, 4, R.drawable.default_img);
        }
        // Runs even without an attachment; refreshActive then returns at once and issues no
        // request.
        refreshActive();
    }

    @Override
    public void onItemClick() {
        // A tap does not use the label shown on the item but asks the server again, so the
        // decision reflects the current status.
        queryPackageStatue();
    }

    @Override
    protected boolean onItemLongClick() {
        // Every path returns true, so the long press is always consumed, including when no menu is
        // shown.
        if (!isNormalModel()) {
            return true;
        }
        boolean canRevoke = false;
        boolean sendMsgEnable = true;
        // The hosting activity decides the flags: team and super team screens supply both, and a
        // P2P screen leaves revoke false and sending true. Any other host shows no menu.
        if (context instanceof TeamMessageActivity) {
            canRevoke =((TeamMessageActivity)context).canOption();
            sendMsgEnable =((TeamMessageActivity)context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            canRevoke =((SuperTeamMessageActivity)context).canOption();
            sendMsgEnable =((SuperTeamMessageActivity)context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            // P2P chats can always send and have no admin revoke option
        } else {
            return true;
        }

        if (!sendMsgEnable)
            return true;

        List<PopupMenuItem> list = new ArrayList<>();
        list.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        list.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        list.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));

        // Revoke appears for outgoing messages or when the team screen allows options. For
        // example, an incoming message in a team where canOption is true gets four items, and its
        // revoke later goes through revokeMsgOthers.
        if (canRevoke || message.getDirect() == MsgDirectionEnum.Out) {
            list.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));

        }
        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.cc))
                .isCenterHorizontal(true)
                .asCustom(new MsgLongClickPopup(context, list, new MenuAdapter.MenuItemClick() {
                    @Override
                    public void onItemClick(PopupMenuItem item) {
                        if(popupView != null) {
                            popupView.dismiss();
                        }
                        // Dispatch matches the exact titles added to the list above, so renaming a
                        // menu label means changing both places or the item silently does nothing.
                        switch (item.getTitle()) {
                            case "转发":
                                ShareUtilsKt.shareMessage(message);
                                break;
                            case "引用":
                                // The qualified super call reaches the base holder's quote
                                // handling from inside the anonymous listener.
                                MsgViewHolderPackageActive.super.msgRef();
                                break;
                            case "删除":
                                new XPopup.Builder(context)
                                        .asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消",new CenterConfirmDialog.OnSelectedListener() {
                                            @Override
                                            public void onSelected() {
                                                // Deletion waits for confirmation, then removes the
                                                // message from local history, drops it from the
                                                // adapter's list and redraws the whole list.
                                                NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                                adapter.getData().remove(message);
                                                adapter.notifyDataSetChanged();
                                            }
                                        })).show();
                                break;
                            case "撤回":
                                if (message.getDirect() == MsgDirectionEnum.Out) {
                                    // The message is copied to a final local so the callback
                                    // removes the message that was revoked, even if the holder has
                                    // been rebound to another message by the time the reply
                                    // arrives.
                                    final IMMessage revoked = message;
                                    // Super team chats revoke through SuperTeamService; team and
                                    // P2P outgoing messages use MsgService, with identical
                                    // callback handling.
                                    if (context instanceof SuperTeamMessageActivity) {
                                        NIMClient.getService(SuperTeamService.class)
                                                .revokeMessage(message)
                                                .setCallback(new RequestCallback<Void>() {
                                                    @Override
                                                    public void onSuccess(Void param) {
                                                        adapter.getData().remove(revoked);
                                                        // After a successful revoke a tip message is created
                                                        // in the same session, marked successful, and
                                                        // excluded from the unread count. It is then saved
                                                        // locally with the current time, so the revoked
                                                        // bubble is replaced by a notice.
                                                        IMMessage msgTip = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                        msgTip.setContent("你撤回了一条消息");
                                                        msgTip.setEnv(IMApiManager.env);
                                                        msgTip.setStatus(MsgStatusEnum.success);
                                                        CustomMessageConfig config = new CustomMessageConfig();
                                                        config.enableUnreadCount = false;
                                                        msgTip.setConfig(config);
                                                        NIMClient.getService(MsgService.class).saveMessageToLocalEx(msgTip, true, System.currentTimeMillis());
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
                                                        // Exceptions are printed and a failure toast is
                                                        // shown.
                                                        exception.printStackTrace();
                                                        ToastHelper.showToast(context, "撤回消息失败");
                                                    }
                                                });
                                    } else {
                                        NIMClient.getService(MsgService.class)
                                                .revokeMessage(message)
                                                .setCallback(new RequestCallback<Void>() {
                                                    @Override
                                                    public void onSuccess(Void param) {
                                                        adapter.getData().remove(revoked);
                                                        IMMessage msgTip = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                        msgTip.setContent("你撤回了一条消息");
                                                        msgTip.setEnv(IMApiManager.env);
                                                        msgTip.setStatus(MsgStatusEnum.success);
                                                        CustomMessageConfig config = new CustomMessageConfig();
                                                        config.enableUnreadCount = false;
                                                        msgTip.setConfig(config);
                                                        NIMClient.getService(MsgService.class).saveMessageToLocalEx(msgTip, true, System.currentTimeMillis());
                                                        adapter.notifyDataSetChanged();
                                                        ToastHelper.showToast(context, "撤回消息成功");
                                                    }

                                                    @Override
                                                    public void onFailed(int code) {
                                                        // An overdue response is reported as the two-minute
                                                        // limit; any other code is shown with the code
                                                        // appended.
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
                                    // Incoming messages can only reach here when the team screen
                                    // allowed options, and they are revoked through the app server
                                    // rather than the SDK.
                                    revokeMsgOthers(message);
                                }
                                break;
                        }
                    }
                })).show();
        return true;
    }

    private void queryPackageStatue() {
        // Without a bound attachment there is no activity id to query, so the tap does nothing.
        if (attachment == null) {
            return;
        }
        String activeID = attachment.getActivityId();
        IMApiManager iMApiManager = IMApiManager.getInstance(context);
        if (iMApiManager != null) {
            iMApiManager.queryPackageActive(activeID, new Observer<PackageActiveStatueBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(PackageActiveStatueBean bean) {
                    if (bean != null) {
                        // Status 1 and statuses 3 and 4 only show a toast; status 2 opens the
                        // package screen. Status 0 and any unlisted value do nothing, unlike the
                        // label refresh, which shows status 0 as ended.
                        switch (bean.getStatus()) {
                            case 1://活动未开始
                                Toaster.show("活动未开始");
                                break;
                            case 2://活动进行中
                                RouterKt.navActivityDefault("/Mall/ActivePackageActivity", new Function1<Bundle, Unit>() {
                                    @Override
                                    public Unit invoke(Bundle bundle) {
                                        // The id is read from the field when the router builds the
                                        // bundle, and is passed under the key activeID.
                                        String activeId = attachment.getActivityId();
                                        if (bundle != null) {
                                            bundle.putString("activeID", activeId);
                                        }
                                        return null;
                                    }
                                });
                                break;
                            case 3:
                            case 4:
                                Toaster.show("活动已过期");
                                break;
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // An error whose message exactly matches this text is shown as invalid
                    // content; any other error shows its own message text.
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
    }

    private void refreshActive() {
        if (attachment == null ) {
            return;
        }
        // The attachment is captured before the request so the reply can be checked against
        // whatever is bound when it arrives.
        final ActivePackageAttachment requested = attachment;
        String activeID = attachment.getActivityId();
        IMApiManager iMApiManager = IMApiManager.getInstance(context);
        if (iMApiManager != null) {
            iMApiManager.queryPackageActive(activeID, new Observer<PackageActiveStatueBean>() {
                @Override
                public void onSubscribe(Disposable d) {}

                @Override
                public void onNext(PackageActiveStatueBean bean) {
                    // A null bean or an error leaves the previous label in place. A reply for an
                    // item no longer bound to this holder is ignored.
                    if (bean != null && requested == attachment) {
                        switch (bean.getStatus()) {
                            case 0:
                            case 3:
                            case 4:
                                tvStatue.setTextColor(Color.parseColor("#D41B44"));
                                tvStatue.setText("已结束");
                                break;
                            case 1://活动未开始
                                tvStatue.setTextColor(Color.parseColor("#898989"));
                                tvStatue.setText("未开始");
                                break;
                            case 2://活动进行中
                                tvStatue.setTextColor(Color.parseColor("#FF8A00"));
                                tvStatue.setText("进行中");
                                break;
                            // Unknown statuses set placeholder text but keep whichever text colour
                            // the label last had.
                            default:
                                tvStatue.setText("--");
                                break;
                        }
                    }
                }

                // Errors are ignored, so a failed refresh leaves the label as it was.
                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }
    private void revokeMsgOthers(IMMessage message) {
        Map<String, Object> parmMap = new HashMap<>();
        // The server request identifies the message by its server id, sender, session id and time
        // tag, along with the fixed type value.
        parmMap.put("deleteMsgid", message.getServerId());
        parmMap.put("type", "8");
        parmMap.put("from", message.getFromAccount());
        parmMap.put("to", message.getSessionId());
        parmMap.put("timetag", message.getTime());

        IMApiManager iMApiManager = IMApiManager.getInstance(context);
        if (iMApiManager != null) {
            iMApiManager.revokeMsgOthers(parmMap, new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Loading is shown when the request subscribes and hidden on either error or
                    // completion.
                    showLoading();
                }

                @Override
                public void onNext(String baseResponse) {
                    // Only a reply other than the success text is shown, so a successful revoke
                    // shows no toast here.
                    if (!"成功".equals(baseResponse)) {
                        Toaster.show(baseResponse);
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
