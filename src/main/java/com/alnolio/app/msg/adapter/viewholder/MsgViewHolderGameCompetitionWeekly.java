/*
 * Renders a custom chat message that carries a weekly game competition attachment, and handles
 * taps on it. Binding casts the message attachment, draws the cover, name, description and time
 * range, and keeps the attachment in a field that a later tap reads to fetch rank data and show it
 * in a popup. A long press builds a menu with forward, quote and delete, plus recall when allowed.
 * Recall goes through the NIM super-team or message service for outgoing messages, and through a
 * server request for incoming ones. The popup reference is kept so that a chosen item can dismiss
 * the menu before acting.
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
import com.netease.nim.uikit.business.session.extension.GameCompetitionWeeklyAttachment;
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

public class MsgViewHolderGameCompetitionWeekly extends MsgViewHolderBase {

    /**
     * View references are found once in inflateContentView; bindContentView and the click handlers
     * read them, so they must be set before any binding.
     */
    private ImageView ivPic;
    private TextView tvName;
    private TextView tvDesc;
    private TextView tvTime;
    private TextView tvReward;

    /**
     * Set on each bind from the current message; queryGameRank reads its rank id, so a tap acts on
     * whichever message was bound last.
     */
    private GameCompetitionWeeklyAttachment attachment;
    /**
     * Root container of the card; the long-press popup is anchored to the view with this same id.
     */
    private ConstraintLayout cc;
    /**
     * The most recent long-press popup, kept so the item click handler can close it; it is
     * replaced on every long press.
     */
    private BasePopupView popupView;

    public MsgViewHolderGameCompetitionWeekly(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        ivPic = findViewById(R.id.iv_pic);
        tvName = findViewById(R.id.tv_name);
        tvDesc = findViewById(R.id.tv_desc);
        tvTime = findViewById(R.id.tv_time);
        tvReward = findViewById(R.id.tv_reward);
        cc = findViewById(R.id.cc);
    }

    @Override
    public void bindContentView() {
        // The cast assumes this holder only receives messages whose attachment is
        // GameCompetitionWeeklyAttachment; any other attachment type throws ClassCastException
        // here.
        attachment = (GameCompetitionWeeklyAttachment) message.getAttachment();

        //设置封面
        GlideUtils.loadRoundCornerImage(context, attachment.getPicUrl(), ivPic, 8);
        // A 0.4 stroke with FILL_AND_STROKE outlines each glyph as well as filling it, thickening
        // the text slightly without switching to a bold typeface.
        tvName.getPaint().setStrokeWidth(0.4f);
        tvName.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tvName.setText(attachment.getGameTypeDesc());
        tvDesc.getPaint().setStrokeWidth(0.4f);
        tvDesc.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tvDesc.setText(attachment.getGameContent());
        // Start and end are joined with a hyphen exactly as given, so start "10:00" and end
        // "12:00" show as "10:00-12:00"; a null value would appear as the text null.
        tvTime.setText(attachment.getStartTime() + "-" + attachment.getEndTime());
    }

    /**
     * 得到内容布局资源
     */
    @Override
    public int getContentResId() {
        // The layout must contain iv_pic, tv_name, tv_desc, tv_time, tv_reward and cc, which
        // inflateContentView looks up by id.
        return R.layout.item_message_game_competition;
    }

    @Override
    public void onItemClick() {
        // Each tap sends a fresh network rank query; nothing is cached, so repeated taps send
        // repeated requests.
        queryGameRank();
    }

    @Override
    protected boolean onItemLongClick() {

        // Every exit returns true, reporting the long press as handled even when no menu appears.
        if (!isNormalModel()){
            return true;
        }

        boolean canOption;
        boolean sendMsgEnable;
        // Permissions come from the hosting activity: team and super-team screens supply canOption
        // and whether sending is enabled, while any other host gets no menu at all.
        if (context instanceof TeamMessageActivity){
            canOption = ((TeamMessageActivity) context).canOption();
            sendMsgEnable = ((TeamMessageActivity) context).getSendMsgEnable();
        }else if (context instanceof SuperTeamMessageActivity){
            canOption = ((SuperTeamMessageActivity) context).canOption();
            sendMsgEnable = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        }else if (context instanceof P2PMessageActivity){
            // in single chats only own messages can be recalled
            canOption = false;
            sendMsgEnable = true;
        }else {
            return true;
        }
        // When sending is disabled in the session, the whole menu is suppressed, not just some
        // items.
        if (!sendMsgEnable){
            return true;
        }

        // Items are matched later by their title string, so these labels must equal the switch
        // cases exactly.
        List<PopupMenuItem> dataList = new ArrayList<>();
        dataList.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        dataList.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        dataList.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));

        // Recall is added when the host grants canOption or the message is outgoing; for example,
        // an incoming message in a team where canOption is false gets only the first three items.
        if (canOption || message.getDirect() == MsgDirectionEnum.Out){
            dataList.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }

        // The popup is anchored to the card container and centered horizontally, with no dimmed
        // background.
        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.cc))
                .isCenterHorizontal(true)
                .asCustom(new MsgLongClickPopup(context, dataList, new MenuAdapter.MenuItemClick() {
                    @Override
                    public void onItemClick(PopupMenuItem item) {
                        // The menu is closed before any chosen action runs, so it never stays open
                        // behind a confirm dialog or toast.
                        if (popupView != null){
                            popupView.dismiss();
                        }
                        // A switch on a String compares with equals, so a title that matches no
                        // case does nothing.
                        switch (item.getTitle()){
                            case "转发":{
                                ShareUtilsKt.shareMessage(message);
                            } break;
                            case "引用": {
                                msgRef();
                            } break;
                            case "撤回": {
                                // Outgoing messages are recalled through the SDK. Incoming ones,
                                // which reach this point only when canOption added the recall
                                // item, go to revokeMsgOthers as a server request.
                                if (message.getDirect() == MsgDirectionEnum.Out) {
                                    // Captured as a final local so the asynchronous callback
                                    // removes the message that was recalled, not whatever the
                                    // holder is bound to when the callback fires.
                                    final IMMessage revoked = message;
                                    // Super-team sessions use SuperTeamService; all other
                                    // sessions, including normal teams and single chats, use
                                    // MsgService.
                                    if (context instanceof SuperTeamMessageActivity) {
                                        NIMClient.getService(SuperTeamService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                // On success the message leaves the list, and a tip
                                                // saying it was recalled is created in the same
                                                // session. Unread counting is disabled on the tip so
                                                // it does not raise the unread count.
                                                adapter.getData().remove(revoked);
                                                IMMessage tipMsg = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                tipMsg.setContent("你撤回了一条消息");
                                                tipMsg.setEnv(IMApiManager.env);
                                                tipMsg.setStatus(MsgStatusEnum.success);
                                                CustomMessageConfig config = new CustomMessageConfig();
                                                config.enableUnreadCount = false;
                                                tipMsg.setConfig(config);
                                                // The tip is stored only in the local message store,
                                                // stamped with the current time, rather than sent to
                                                // the other side.
                                                NIMClient.getService(MsgService.class).saveMessageToLocalEx(tipMsg, true, System.currentTimeMillis());
                                                // The whole list is refreshed because the position
                                                // of the removed item is not tracked.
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
                                        // This branch handles the result the same way as the
                                        // super-team branch; only the service that performs the
                                        // recall differs.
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
                                    revokeMsgOthers(message);
                                }
                            } break;
                            case "删除": {
                                // Deletion asks for confirmation first; only the confirm button
                                // runs the removal, and cancelling leaves the message untouched.
                                new XPopup.Builder(context).asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消", new CenterConfirmDialog.OnSelectedListener() {
                                    @Override
                                    public void onSelected() {
                                        // Removes the message from local chat history, then
                                        // removes the same object from the adapter list and
                                        // refreshes the list.
                                        NIMClient.getService(MsgService.class).deleteChattingHistory(message,false);
                                        adapter.getData().remove(message);
                                        adapter.notifyDataSetChanged();
                                    }
                                })).show();
                            } break;
                        }
                    }
                })).show();

        return true;

    }


    /**
     * Requests rank data for the bound attachment's rank id and shows it in GameRankPop with the
     * MATCH_THREE type. Nothing happens when IMApiManager.getInstance returns null.
     */
    private void queryGameRank() {
        IMApiManager instance = IMApiManager.getInstance(context);
        if (instance != null) {
            Observer<GameRankBean> o = new Observer<GameRankBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(GameRankBean result) {
                    // A null result is ignored without any toast.
                    if (result != null) {
                        GameRankPop.Companion.show(context, "MATCH_THREE", result);
                    }
                }


                @Override
                public void onError(Throwable throwable) {
                    // A NullPointerException is shown as a generic no-data message instead of its
                    // own text; any other error shows its message directly.
                    if (throwable instanceof NullPointerException){
                        Toaster.show("未请求到数据，请稍微再试");
                    }else {
                        Toaster.show(throwable.getMessage());
                    }
                }

                @Override
                public void onComplete() {
                }
            };
            instance.queryGameRank(attachment.getGameRankId(), o);
        }
    }

    /**
     * Recalls a message sent by someone else through IMApiManager. It sends the server id, type 8,
     * sender account, session id and message time, and shows a loading indicator while the request
     * runs.
     */
    private void revokeMsgOthers(IMMessage revokeMsg) {
        Map<String, Object> params = new HashMap<>();
        params.put("deleteMsgid", revokeMsg.getServerId());
        params.put("type", "8");
        params.put("from", revokeMsg.getFromAccount());
        params.put("to", revokeMsg.getSessionId());
        params.put("timetag", revokeMsg.getTime());
        IMApiManager instance = IMApiManager.getInstance(context);
        if (instance != null) {
            instance.revokeMsgOthers(params, new BaseObserver<String>() {

                @Override
                public void onSubscribe(Disposable disposable) {
                    // Loading starts on subscribe and is hidden in onErrorMsg or onComplete,
                    // whichever ends the request.
                    showLoading();
                }

                @Override
                public void onNext(String s) {
                    // A reply equal to the success text is not shown; any other reply text appears
                    // as a toast.
                    if (!"成功".equals(s)) {
                        Toaster.show(s);
                    }
                }

                @Override
                public void onErrorMsg(String errorMsg) {
                    // Loading is hidden here as well, since a failed request may end without
                    // onComplete.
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


}
