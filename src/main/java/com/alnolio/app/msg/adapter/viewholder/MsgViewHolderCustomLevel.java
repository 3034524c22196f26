/*
 * Renders a chat message that carries a CustomLevelAttachment as a bold-looking title over a
 * rounded image, and opens a reward page for the attachment's grade id when tapped.
 * bindContentView stores the attachment in a field that onItemClick reads later, so a tap acts on
 * whatever message was last bound. A long press builds a popup menu anchored on the image with
 * forward, quote and delete actions, plus withdraw when permitted, and the chosen item is
 * dispatched by its title. Own outgoing messages are withdrawn through the SDK revoke call for the
 * session type; other members' messages go through a server request in revokeMsgOthers.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.utis.GlideUtils;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.CustomLevelAttachment;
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
import com.alnolio.app.usr.router.api.HighSchoolRewardRouter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgViewHolderCustomLevel extends MsgViewHolderBase {

    /**
     * Replaced on every long press and kept so the menu's click callback can dismiss the popup it
     * belongs to.
     */
    private BasePopupView popupView;

    /**
     * Set in inflateContentView, so inflation must run before any bind that writes the title.
     */
    private TextView tvTitle;

    private ImageView ivPic;

    /**
     * Refreshed on each bind from the current message; stays null when that message has no
     * attachment, and then taps do nothing.
     */
    private CustomLevelAttachment customLevelAttachment;

    public MsgViewHolderCustomLevel(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);

    }

    @Override
    public void inflateContentView() {
        // Both ids come from the layout returned by getContentResId.
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivPic = (ImageView) findViewById(R.id.iv_pic);

        // With the default FILL style the stroke width has no visible effect; only together with
        // FILL_AND_STROKE does the 0.6 outline thicken each glyph.
        tvTitle.getPaint().setStrokeWidth(0.6f);  // 设置描边宽度
        tvTitle.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);  // 设置为描边和填充样式
    }

    @Override
    public void onItemClick() {
        // Null until a bind has run, or when the bound message carried no attachment.
        if (customLevelAttachment == null) {
            return;
        }
        // A missing grade id gets a toast instead of navigation, so the router never receives
        // null.
        if (customLevelAttachment.getGradeId() == null) {
            Toaster.show("缺少id，无法跳转");
            return;
        }
        HighSchoolRewardRouter.INSTANCE.navigateToHighSchoolReward(customLevelAttachment.getGradeId());
    }

    @Override
    public void bindContentView() {
        // The cast assumes only messages with this attachment type reach this holder; a null
        // attachment casts to null and skips the view update.
        customLevelAttachment = (CustomLevelAttachment) message.getAttachment();
        if (customLevelAttachment != null) {
            tvTitle.setText(customLevelAttachment.getTitle());
            // 4 is the corner value handed to GlideUtils for the rounded image.
            GlideUtils.loadRoundCornerImage(context, customLevelAttachment.getPicUrl(), ivPic, 4);
        }
    }

    /**
     * Every path returns true, so the press is always consumed, even when no menu is shown.
     */
    @Override
    protected boolean onItemLongClick() {
        // Outside normal mode the press is swallowed without a menu.
        if (!isNormalModel()) {
            return true;
        }
        // These defaults apply to one-to-one chats: canOption stays false and sending stays
        // enabled, so only own outgoing messages are offered withdraw there.
        boolean canOption = false;
        boolean sendMsgEnable = true;
        if (context instanceof TeamMessageActivity) {
            canOption = ((TeamMessageActivity) context).canOption();
            sendMsgEnable = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            canOption = ((SuperTeamMessageActivity) context).canOption();
            sendMsgEnable = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (!(context instanceof P2PMessageActivity)) {
            return true;
        }

        // When a team activity reports sending disabled, no menu is shown at all.
        if (!sendMsgEnable) {
            return true;
        }
        // The titles double as action keys in the switch below, so changing a title here means
        // changing its case label too.
        List<PopupMenuItem> actions = new ArrayList<>();
        actions.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        actions.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        actions.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));

        // Team operators can withdraw any message; everyone else only messages they sent.
        if (canOption || message.getDirect() == MsgDirectionEnum.Out) {
            actions.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }

        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.iv_pic))  // 依附于图片View显示
                .isCenterHorizontal(false)  // 不依附于目标的中心位置
                .asCustom(new MsgLongClickPopup(context, actions, new MenuAdapter.MenuItemClick() {
                    @Override
                    public void onItemClick(PopupMenuItem item) {
                        // The popup is dismissed before the action runs, so a confirm dialog or
                        // toast is not stacked on the menu.
                        if (popupView != null) // 消除气泡
                            popupView.dismiss();

                        switch (item.getTitle()) {
                            case "转发":
                                ShareUtilsKt.shareMessage(message);
                                break;
                            case "引用":
                                msgRef();
                                break;
                            case "删除":
                                // Deletion waits for confirmation, then drops the message from
                                // local history and from the adapter list before a full refresh.
                                new XPopup.Builder(context)
                                        .asCustom(new CenterConfirmDialog(context, "确认删除？","删除","取消",() -> {
                                            //删除
                                            NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                            adapter.getData().remove(message);
                                            adapter.notifyDataSetChanged();
                                        })
                                ).show();

                                break;
                            case "撤回":
                                // An outgoing message is revoked by the SDK; reaching this case
                                // for an incoming one means the user is a team operator, so the
                                // server endpoint is used instead.
                                if (message.getDirect() == MsgDirectionEnum.Out) {
                                    // Capturing the message now keeps the callbacks acting on this
                                    // message even if the holder is rebound to another one before
                                    // the response arrives.
                                    final IMMessage revoked = message;
                                    // Super teams need SuperTeamService; one-to-one chats and
                                    // ordinary teams use MsgService.
                                    if (context instanceof SuperTeamMessageActivity) {
                                        NIMClient.getService(SuperTeamService.class).revokeMessage(message)
                                                .setCallback(new RequestCallback<Void>() {
                                                    @Override
                                                    public void onSuccess(Void param) {
                                                        // On success the original leaves the list and a
                                                        // local tip stands in its place, marked successful
                                                        // and excluded from the unread count so it does not
                                                        // raise the unread badge.
                                                        adapter.getData().remove(revoked);
                                                        IMMessage tipMessage = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                        tipMessage.setContent("你撤回了一条消息");
                                                        tipMessage.setEnv(IMApiManager.env);
                                                        tipMessage.setStatus(MsgStatusEnum.success);
                                                        CustomMessageConfig config = new CustomMessageConfig();
                                                        config.enableUnreadCount = false;
                                                        tipMessage.setConfig(config);
                                                        // The tip is timestamped with the current time, so
                                                        // it sorts at the moment of withdrawal rather than
                                                        // at the original message's time.
                                                        NIMClient.getService(MsgService.class).saveMessageToLocalEx(tipMessage, true, System.currentTimeMillis());
                                                        adapter.notifyDataSetChanged();

                                                        ToastHelper.showToast(context, "撤回消息成功");
                                                    }

                                                    @Override
                                                    public void onFailed(int code) {
                                                        // Only the overdue code shows the time-limit text.
                                                        if (code == ResponseCode.RES_OVERDUE) {
                                                            ToastHelper.showToast(context, "发送时间超过2分钟的消息，不能被撤回");
                                                        } else {
                                                            // Every other failure code is appended to the toast
                                                            // text to help diagnosis.
                                                            ToastHelper.showToast(context, "撤回消息失败，错误码：" + code);
                                                        }
                                                    }

                                                    @Override
                                                    public void onException(Throwable exception) {
                                                        // Exceptions are printed and reported with a generic
                                                        // failure toast that carries no code.
                                                        exception.printStackTrace();
                                                        ToastHelper.showToast(context, "撤回消息失败");
                                                    }
                                                });
                                    } else {
                                        // Same success and failure handling as the super-team
                                        // branch; only the revoking service differs.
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
                                    //撤回别人消息
                                    revokeMsgOthers(MsgViewHolderCustomLevel.this.message);
                                }
                                break;
                        }
                    }
                }))
                .show();

        return true;
    }

    /**
     * Sends the server id, sender, session id and send time of the message, plus a type value of
     * 8, to the server so it can withdraw a message sent by someone else.
     */
    private void revokeMsgOthers(IMMessage message) {
        Map<String, Object> info = new HashMap<>();
        info.put("deleteMsgid", message.getServerId());
        info.put("type", "8");
        info.put("from", message.getFromAccount());
        info.put("to", message.getSessionId());
        info.put("timetag", message.getTime());
        IMApiManager apiManager = IMApiManager.getInstance(context);
        // When no manager instance is available, no request is made and the user sees no feedback.
        if (apiManager != null) {
            apiManager.revokeMsgOthers(info, new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The loading indicator is shown on subscribe and hidden in both onErrorMsg
                    // and onComplete, so every end of the request clears it.
                    showLoading();
                }

                @Override
                public void onNext(String response) {
                    // Only a reply other than the exact success string is shown as a toast;
                    // success is silent, and the list is not changed here.
                    if (!"成功".equals(response)) {
                        Toaster.show(response);
                    }
                }

                @Override
                public void onErrorMsg(String error) {
                    hideLoading();
                    Toaster.show(error);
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
        // The layout must contain tv_title and iv_pic, since inflation and the popup anchor both
        // look them up.
        return R.layout.item_msg_custom_limit;
    }


}
