/*
 * Shows a chat message whose attachment describes a game competition, and turns taps and long
 * presses on it into actions. bindContentView stores the attachment in a field that the tap
 * handler later reads, so a tap relies on a bind having happened first. A tap asks IMApiManager
 * for the competition's ranking and shows it in a popup. A long press opens a menu to forward,
 * quote, delete or revoke. An outgoing message is revoked through the IM SDK and replaced locally
 * by a tip message, while someone else's message is revoked through the app's own API.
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
 * 游戏赛事消息
 */
public class MsgViewHolderGameCompetition extends MsgViewHolderBase {

    private ImageView ivPic;
    private TextView tvName;
    private TextView tvDesc;
    private TextView tvTime;
    private TextView tvReward;
    /**
     * Replaced on every bind; queryGameRank reads its rank id, so a tap acts on the attachment of
     * the message most recently bound here.
     */
    private GameCompetitionAttachment gameCompetitionAttachment;
    /**
     * Kept as a field so the menu callback, created before the popup exists, can dismiss it before
     * running the chosen action.
     */
    private BasePopupView popupView;
    private ConstraintLayout cc;

    public MsgViewHolderGameCompetition(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.item_message_game_competition;
    }

    @Override
    public void inflateContentView() {
        ivPic = (ImageView) view.findViewById(R.id.iv_pic);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvReward = (TextView) view.findViewById(R.id.tv_reward);
        cc = (ConstraintLayout) view.findViewById(R.id.cc);
    }

    @Override
    public void bindContentView() {
        // The cast assumes the adapter only routes game competition messages to this holder; any
        // other attachment type throws ClassCastException here.
        gameCompetitionAttachment = (GameCompetitionAttachment) message.getAttachment();
        GlideUtils.loadRoundCornerImage(context, gameCompetitionAttachment.getPicUrl(), ivPic, 8);
        // A small stroke with FILL_AND_STROKE thickens the glyphs slightly, giving a faux-bold
        // look without changing the typeface.
        tvName.getPaint().setStrokeWidth(0.4f);
        tvName.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tvName.setText(gameCompetitionAttachment.getGameTypeDesc());
        tvDesc.getPaint().setStrokeWidth(0.4f);
        tvDesc.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tvDesc.setText(gameCompetitionAttachment.getGameContent());
        // Start and end are joined with a hyphen, so "10:00" and "12:00" display as "10:00-12:00".
        tvTime.setText(gameCompetitionAttachment.getStartTime() + "-" + gameCompetitionAttachment.getEndTime());
    }

    @Override
    public void onItemClick() {
        queryGameRank();
    }

    @Override
    protected boolean onItemLongClick() {
        // Outside normal mode the press is consumed (true) and no menu appears.
        if (!isNormalModel()) {
            return true;
        }
        // canEdit comes from canOption. isForbidden holds getSendMsgEnable, and the menu is built
        // only when it ends up true; one-to-one chat forces it true.
        boolean canEdit = false;
        boolean isForbidden = false;

        if (context instanceof TeamMessageActivity) {
            TeamMessageActivity teamMessageActivity = (TeamMessageActivity) context;
            canEdit = teamMessageActivity.canOption();
            isForbidden = teamMessageActivity.getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            SuperTeamMessageActivity superTeamMessageActivity = (SuperTeamMessageActivity) context;
            canEdit = superTeamMessageActivity.canOption();
            isForbidden = superTeamMessageActivity.getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            isForbidden = true;
        } else {
            // Any other host screen consumes the long press without showing a menu.
            return true;
        }
        if (!isForbidden) {
            return true;
        }
        // Forward, quote and delete are always offered. Revoke is added when canEdit is true or
        // the message is outgoing, so an incoming group message with canOption false gets three
        // items.
        List<PopupMenuItem> datas = new ArrayList();
        datas.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        datas.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        datas.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        if (canEdit || message.getDirect() == MsgDirectionEnum.Out) {
            datas.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }

        // The popup is anchored at the bubble container, centred horizontally, with no dimmed
        // background.
        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.cc))
                .isCenterHorizontal(true)
                .asCustom(new MsgLongClickPopup(context, datas, new MenuAdapter.MenuItemClick() {
                    @Override
                    public void onItemClick(PopupMenuItem item) {
                        if (popupView != null) {
                            popupView.dismiss();
                        }
                        // The switch matches on the title text, so these cases must stay identical
                        // to the titles added to datas above.
                        switch (item.getTitle()) {
                            case "转发":
                                ShareUtilsKt.shareMessage(message);
                                break;
                            case "撤回":
                                // Outgoing messages are revoked through the SDK. Incoming ones,
                                // reachable only when canEdit was true, go to the app's API via
                                // revokeMsgOthers.
                                if (message.getDirect() == MsgDirectionEnum.Out) {
                                    // Captured in a final local so the asynchronous callbacks
                                    // remove and describe the message the revoke was issued for.
                                    final IMMessage revoked = message;
                                    // Super-group chats must use SuperTeamService's revoke; every
                                    // other screen uses MsgService.
                                    if (context instanceof SuperTeamMessageActivity) {
                                        NIMClient.getService(SuperTeamService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void unused) {
                                                // On success the message leaves the list, and a
                                                // local tip message takes its place in history.
                                                adapter.getData().remove(revoked);
                                                final IMMessage tipMessage = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                tipMessage.setContent("你撤回了一条消息");
                                                tipMessage.setEnv(IMApiManager.env);
                                                tipMessage.setStatus(MsgStatusEnum.success);
                                                // Unread counting is disabled so the tip does not
                                                // raise the session's unread badge.
                                                CustomMessageConfig config = new CustomMessageConfig();
                                                config.enableUnreadCount = false;
                                                tipMessage.setConfig(config);
                                                // The tip is stamped with the current device time,
                                                // not the revoked message's time.
                                                NIMClient.getService(MsgService.class).saveMessageToLocalEx(tipMessage, true, System.currentTimeMillis());
                                                // The whole list is refreshed because the removed
                                                // item's position is not tracked.
                                                adapter.notifyDataSetChanged();

                                                ToastHelper.showToast(context, "撤回消息成功");
                                            }

                                            @Override
                                            public void onFailed(int i) {
                                                // The overdue code is reported as the two-minute
                                                // limit; other failures show their code.
                                                if (i == ResponseCode.RES_OVERDUE) {
                                                    ToastHelper.showToast(context, "发送时间超过2分钟的消息，不能被撤回");
                                                } else {
                                                    ToastHelper.showToast(context, "撤回消息失败，错误码：" + i);
                                                }
                                            }

                                            @Override
                                            public void onException(Throwable throwable) {
                                                throwable.printStackTrace();
                                                ToastHelper.showToast(context, "撤回消息失败");
                                            }
                                        });
                                    } else {
                                        // Same success handling as the super-group branch, used
                                        // for ordinary groups and one-to-one chats.
                                        NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void unused) {
                                                adapter.getData().remove(revoked);
                                                final IMMessage tipMessage = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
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
                                            public void onFailed(int i) {
                                                // As above, the overdue code gets the two-minute
                                                // message and other codes are shown in the toast.
                                                if (i == ResponseCode.RES_OVERDUE) {
                                                    ToastHelper.showToast(context, "发送时间超过2分钟的消息，不能被撤回");
                                                } else {
                                                    ToastHelper.showToast(context, "撤回消息失败，错误码：" + i);
                                                }
                                            }

                                            @Override
                                            public void onException(Throwable throwable) {
                                                // Exceptions show a generic failure toast without a
                                                // code; the trace only goes to the log.
                                                throwable.printStackTrace();
                                                ToastHelper.showToast(context, "撤回消息失败");
                                            }
                                        });
                                    }
                                } else {
                                    revokeMsgOthers(message);
                                }
                                break;
                            case "删除":
                                // Nothing is deleted unless the user confirms in the centred
                                // dialog.
                                new XPopup.Builder(context).asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消", new CenterConfirmDialog.OnSelectedListener() {
                                    @Override
                                    public void onSelected() {
                                        // The message is removed from local history first, then
                                        // dropped from the adapter's list and the list is redrawn.
                                        NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                        adapter.getData().remove(message);
                                        adapter.notifyDataSetChanged();
                                    }
                                })).show();
                                break;
                            case "引用":
                                // Quoting is handled by the inherited msgRef.
                                msgRef();
                                break;
                        }
                    }
                }));
        popupView.show();

        return true;
    }

    /**
     * If getInstance returns null, the tap silently does nothing.
     */
    private void queryGameRank() {
        IMApiManager apiManager = IMApiManager.getInstance(context);
        if (apiManager != null) {
            final Observer<GameRankBean> gameRankObserver = new Observer<GameRankBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(GameRankBean bean) {
                    if (bean != null) {
                        // The popup is always opened with the fixed "PUZZLE" tag, whatever the
                        // competition's game type; a null bean shows nothing.
                        GameRankPop.Companion.show(context, "PUZZLE", bean);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // A NullPointerException is treated as "no data returned" and shows a retry
                    // hint; other errors show their own message.
                    if (t instanceof NullPointerException) {
                        Toaster.show("未请求到数据，请稍微再试");
                    } else {
                        Toaster.show(t.getMessage());
                    }
                }

                @Override
                public void onComplete() {
                }
            };
            // Uses the rank id from the attachment stored in bindContentView.
            apiManager.queryGameRank(gameCompetitionAttachment.getGameRankId(), gameRankObserver);
        }
    }

    /**
     * Revokes a message sent by another member through the app's server rather than the SDK.
     * Unlike the SDK path, it leaves the adapter's list and local history untouched.
     */
    private void revokeMsgOthers(IMMessage msg) {
        Map<String, Object> map = new HashMap<>();
        // The request names the target by its server id, the fixed type "8", the original sender,
        // the session id and the message's timestamp.
        map.put("deleteMsgid", msg.getServerId());
        map.put("type", "8");
        map.put("from", msg.getFromAccount());
        map.put("to", msg.getSessionId());
        map.put("timetag", msg.getTime());

        IMApiManager apiManager = IMApiManager.getInstance(context);
        if (apiManager != null) {
            apiManager.revokeMsgOthers(map, new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Loading is shown when the request starts and hidden on either error or
                    // completion, so it is hidden on both paths.
                    showLoading();
                }

                @Override
                public void onNext(String response) {
                    // A "成功" response is silent; any other text is surfaced to the user as a
                    // toast.
                    if (!"成功".equals(response)) {
                        Toaster.show(response);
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
