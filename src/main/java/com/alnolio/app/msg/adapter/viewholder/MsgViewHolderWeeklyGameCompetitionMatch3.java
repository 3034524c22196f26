/*
 * Shows a chat message that carries a GameCompetitionAttachment as a card with a picture, a title,
 * a content line and a start–end time range, and handles taps and long presses on that card. The
 * base class runs the lifecycle: inflateContentView caches the views and bindContentView reads the
 * attachment into a field. A tap fetches the rank for that attachment's rank id and shows it in a
 * popup. A long press builds a menu whose entries depend on the hosting activity and the message
 * direction, then acts on the chosen item's title: forward, quote, delete after a confirmation, or
 * revoke. The revoke path depends on who sent the message.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.utis.GlideUtils;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.GameCompetitionAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.custom.adapter.MenuAdapter;
import com.netease.nim.uikit.custom.bean.GameRankBean;
import com.netease.nim.uikit.custom.dialog.GameRankPop;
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

/**
 * 周赛消息
 */
@Deprecated
public class MsgViewHolderWeeklyGameCompetitionMatch3 extends MsgViewHolderBase {

    /**
     * Looked up once in inflateContentView from the layout that getContentResId names, then filled
     * again on every bind.
     */
    private ImageView ivPic;
    private TextView tvName;
    private TextView tvDesc;
    private TextView tvTime;
    private TextView tvReward;
    private ConstraintLayout cc;
    /**
     * Keeps the latest long-press menu so that its item handler can dismiss it. Each long press
     * replaces it.
     */
    private BasePopupView popupView;
    /**
     * Set on every bind from the current message and read later by queryGameRank, so a bind must
     * come before any tap.
     */
    private GameCompetitionAttachment gameCompetitionAttachment;

    /**
     * The adapter goes to the base class, and its data list is edited directly when a message is
     * deleted or revoked.
     */
    public MsgViewHolderWeeklyGameCompetitionMatch3(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        // Each of these ids must exist in item_message_game_competition, the layout that
        // getContentResId returns.
        ivPic = view.findViewById(R.id.iv_pic);
        tvName = view.findViewById(R.id.tv_name);
        tvDesc = view.findViewById(R.id.tv_desc);
        tvTime = view.findViewById(R.id.tv_time);
        tvReward = view.findViewById(R.id.tv_reward);
        cc = view.findViewById(R.id.cc);
    }

    @Override
    public void bindContentView() {
        // The cast throws unless the message's attachment is a GameCompetitionAttachment, so this
        // holder suits only messages of that type.
        gameCompetitionAttachment = (GameCompetitionAttachment) message.getAttachment();
        // Loads the attachment picture into ivPic through GlideUtils with a corner value of 8.
        GlideUtils.loadRoundCornerImage(context, gameCompetitionAttachment.getPicUrl(), ivPic, 8);

        // FILL_AND_STROKE with a 0.4 stroke draws each glyph's outline over its fill, so the text
        // looks a little heavier. Setting it again on every bind does no harm because the paint
        // keeps the same values.
        tvName.getPaint().setStrokeWidth(0.4f);
        tvName.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tvName.setText(gameCompetitionAttachment.getGameTypeDesc());

        tvDesc.getPaint().setStrokeWidth(0.4f);
        tvDesc.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tvDesc.setText(gameCompetitionAttachment.getGameContent());

        // String concatenation joins the two times with a dash, so "10:00" and "12:00" give
        // "10:00-12:00", and a null time would show as "null".
        tvTime.setText(gameCompetitionAttachment.getStartTime() + "-" + gameCompetitionAttachment.getEndTime());
    }

    @Override
    public int getContentResId() {
        return R.layout.item_message_game_competition;
    }

    @Override
    public void onItemClick() {
        // Every tap sends a rank request; nothing here stops repeat requests from quick taps.
        queryGameRank();
    }

    @Override
    protected boolean onItemLongClick() {
        // Returning true consumes the long press in every branch, including hosts that are not one
        // of the three message activities, where no menu appears.
        boolean canOption;
        boolean sendMsgEnable;
        if (context instanceof TeamMessageActivity) {
            canOption = ((TeamMessageActivity) context).canOption();
            sendMsgEnable = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            canOption = ((SuperTeamMessageActivity) context).canOption();
            sendMsgEnable = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            // One-on-one chats never grant operator rights, so the revoke entry appears there only
            // for outgoing messages.
            canOption = false;
            sendMsgEnable = true;
        } else {
            return true;
        }

        // When the host says sending is disabled, the long press is swallowed without a menu.
        if (!sendMsgEnable) {
            return true;
        }

        List<PopupMenuItem> menuItems = new ArrayList<>();
        // The titles double as action keys in the switch below, so changing a title's text means
        // changing its case label too.
        menuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        menuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        menuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        // Revoke is offered to operators (canOption) or to the sender. For example, a team member
        // without operator rights long-pressing a received message sees only forward, quote and
        // delete.
        if (canOption || message.getDirect() == MsgDirectionEnum.Out) {
            menuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }

        // The menu is anchored to the content container, has no dimmed background and is centred
        // horizontally on it.
        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.cc))
                .isCenterHorizontal(true)
                .asCustom(new MsgLongClickPopup(context, menuItems, new MenuAdapter.MenuItemClick() {
                    @Override
                    public void onItemClick(PopupMenuItem item) {
                        // The menu is closed before the action runs, so any dialog the action
                        // opens does not stack on top of it.
                        if (popupView != null) {
                            popupView.dismiss();
                        }
                        String title = item.getTitle();
                        switch (title) {
                            case "转发":
                                ShareUtilsKt.shareMessage(message);
                                break;
                            case "引用":
                                msgRef();
                                break;
                            case "删除":
                                // Deletion happens only after the user confirms in a centred
                                // dialog. Cancelling leaves the message untouched.
                                new XPopup.Builder(context)
                                        .asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消",
                                                new CenterConfirmDialog.OnSelectedListener() {
                                                    @Override
                                                    public void onSelected() {
                                                        // Deletes the message from the SDK's stored history
                                                        // first, then takes it out of the adapter's list and
                                                        // redraws the whole list.
                                                        NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                                        adapter.getData().remove(message);
                                                        adapter.notifyDataSetChanged();
                                                    }
                                                }))
                                        .show();
                                break;
                            case "撤回":
                                // An outgoing message is revoked through the IM SDK. An incoming
                                // one can reach this point only for an operator, and goes to the
                                // server endpoint in revokeMsgOthers.
                                if (message.getDirect() == MsgDirectionEnum.Out) {
                                    // The holder can be rebound to another message before the
                                    // callback fires, so this local copy keeps the callback
                                    // working on the message that was pressed.
                                    final IMMessage revoked = message;
                                    if (context instanceof SuperTeamMessageActivity) {
                                        // Super-team sessions use SuperTeamService; every other
                                        // session type uses MsgService in the else branch.
                                        NIMClient.getService(SuperTeamService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                // The revoked message is removed from the list, and
                                                // in its place a local tip saying the user revoked a
                                                // message is created in the same session.
                                                adapter.getData().remove(revoked);
                                                IMMessage tip = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                tip.setContent("你撤回了一条消息");
                                                tip.setEnv(IMApiManager.env);
                                                tip.setStatus(MsgStatusEnum.success);
                                                CustomMessageConfig config = new CustomMessageConfig();
                                                // The tip does not add to the unread count, and it
                                                // is marked as successfully sent so that it displays
                                                // like a delivered message.
                                                config.enableUnreadCount = false;
                                                tip.setConfig(config);
                                                // Saves the tip only on this device with the notify
                                                // flag set, stamped with the current time, and then
                                                // redraws the list.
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
                                                // An exception during the call shows a generic
                                                // failure toast with no error code, unlike onFailed.
                                                exception.printStackTrace();
                                                ToastHelper.showToast(context, "撤回消息失败");
                                            }
                                        });
                                    } else {
                                        // Same sequence as the super-team branch, for one-on-one
                                        // and normal team sessions.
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
                                                // Uses the same failure toasts as the super-team
                                                // callback.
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
                                    // Passes the message's identifiers to the server, because the
                                    // SDK call above handles only the user's own messages.
                                    revokeMsgOthers(message);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }))
                .show();

        return true;
    }

    /**
     * If IMApiManager.getInstance returns null, the tap does nothing and shows nothing.
     */
    private void queryGameRank() {
        IMApiManager service = IMApiManager.getInstance(context);
        if (service != null) {
            Observer<GameRankBean> resObserver = new Observer<GameRankBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(GameRankBean item) {
                    // A null rank result is ignored. Otherwise the popup opens with the fixed type
                    // "PUZZLE" and the returned rank data.
                    if (item != null) {
                        GameRankPop.Companion.show(context, "PUZZLE", item);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A NullPointerException is shown as a "no data, try again" message. Any other
                    // error shows its own message text.
                    if (e instanceof NullPointerException) {
                        Toaster.show("未请求到数据，请稍微再试");
                    } else {
                        Toaster.show(e.getMessage());
                    }
                }

                @Override
                public void onComplete() {

                }
            };

            service.queryGameRank(gameCompetitionAttachment.getGameRankId(), resObserver);
        }
    }

    /**
     * Sends the same request as queryGameRank, with the same rank id, popup type and error
     * handling.
     */
    private void queryGameForMatch3Rank() {
        IMApiManager service = IMApiManager.getInstance(context);
        if (service != null) {
            Observer<GameRankBean> resObserver = new Observer<GameRankBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(GameRankBean item) {
                    if (item != null) {
                        GameRankPop.Companion.show(context, "PUZZLE", item);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (e instanceof NullPointerException) {
                        Toaster.show("未请求到数据，请稍微再试");
                    } else {
                        Toaster.show(e.getMessage());
                    }
                }

                @Override
                public void onComplete() {

                }
            };

            service.queryGameRank(gameCompetitionAttachment.getGameRankId(), resObserver);
        }
    }

    private void revokeMsgOthers(IMMessage info) {
        // Builds the request body: the server id of the message to delete, the fixed type "8", the
        // sender account, the session id as the target, and the message time as timetag.
        Map<String, Object> map = new HashMap<>();
        map.put("deleteMsgid", info.getServerId());
        map.put("type", "8");
        map.put("from", info.getFromAccount());
        map.put("to", info.getSessionId());
        map.put("timetag", info.getTime());
        IMApiManager service = IMApiManager.getInstance(context);
        if (service != null) {
            service.revokeMsgOthers(map, new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The loading indicator appears when the request is subscribed and is hidden
                    // again on either completion or error.
                    MsgViewHolderWeeklyGameCompetitionMatch3.this.showLoading();
                }

                @Override
                public void onNext(String item) {
                    // Any reply other than the success string "成功" is shown to the user as-is. A
                    // successful reply shows nothing, and this holder does not change the list on
                    // success.
                    if (!"成功".equals(item)) {
                        Toaster.show(item);
                    }
                }

                @Override
                public void onErrorMsg(String errorMsg) {
                    MsgViewHolderWeeklyGameCompetitionMatch3.this.hideLoading();
                    Toaster.show(errorMsg);
                }

                @Override
                public void onComplete() {
                    MsgViewHolderWeeklyGameCompetitionMatch3.this.hideLoading();
                }
            });
        }
    }
}
