/*
 * Binds a chat message whose attachment is a blackboard theme share to a card showing picture,
 * title, description, an optional reward tag and a content count, and handles taps and long
 * presses on it. Each bind asks the server for the current theme so the count can be refreshed,
 * and a tap queries it again and opens the theme screen only when the theme is still effective. A
 * long press builds a menu whose entries depend on the hosting chat activity, then forwards,
 * quotes, deletes locally after confirmation, or withdraws the message. The bound attachment is
 * kept in a field that click handling and asynchronous callbacks read, and the popup is kept so a
 * menu choice can close it.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.ext.IntExtKt;
import com.melrovan.commonlib.ext.ViewExtKt;
import com.melrovan.commonlib.utis.GlideUtils;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.BlackBoardThemeAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.custom.adapter.MenuAdapter;
import com.netease.nim.uikit.custom.bean.BlackBoardtThemeBean;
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
import com.alnolio.app.service.feature.blackboard.themes.ThemeActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 黑板分享
 */

public class MsgViewHolderBlackBoardTheme extends MsgViewHolderBase {

    /**
     * Looked up once in inflateContentView and filled in bindContentView, so inflation has to run
     * before any bind.
     */
    private ImageView ivPic;
    private TextView tvTitle;
    private TextView tvCount;
    private TextView tvTag;
    private TextView tvContent;

    /**
     * Replaced on every bind; asynchronous callbacks compare their captured attachment with this
     * field to tell whether the holder still shows the same message.
     */
    private BlackBoardThemeAttachment blackBoardThemeAttachment;
    /**
     * Reassigned on every long press so the menu listener can dismiss the popup that was just
     * shown.
     */
    private BasePopupView popupView;

    public MsgViewHolderBlackBoardTheme(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        // These ids are resolved in the layout returned by getContentResId.
        ivPic = view.findViewById(R.id.iv_pic);
        tvTitle = view.findViewById(R.id.tv_title);
        tvCount = view.findViewById(R.id.tv_count);
        tvTag = view.findViewById(R.id.tv_tag);
        tvContent = view.findViewById(R.id.tv_content);
    }

    @Override
    public void bindContentView() {
        // The cast assumes this holder is only used for messages carrying a
        // BlackBoardThemeAttachment; any other attachment type throws ClassCastException here.
        blackBoardThemeAttachment = (BlackBoardThemeAttachment) message.getAttachment();

        GlideUtils.loadRoundCornerImage(context, blackBoardThemeAttachment.getPicUrl(), ivPic, 8);
        tvTitle.setText(blackBoardThemeAttachment.getTitle());
        tvContent.setText(blackBoardThemeAttachment.getDesc());
        // Only the exact string "1" shows the tag; null or any other value hides it, and calling
        // equals on the literal avoids a null pointer when the field is missing.
        if ("1".equals(blackBoardThemeAttachment.getIsActivityReward())) {
            tvTag.setVisibility(View.VISIBLE);
            ViewExtKt.medium(tvTag);
        } else {
            tvTag.setVisibility(View.GONE);
        }

        // A count of zero or less keeps the "--" placeholder instead of showing zero; a positive
        // count such as 1500 is formatted by IntExtKt.formatCount before the suffix is added.
        int commentCount = blackBoardThemeAttachment.getCommentCount();
        String count = "--条内容";
        if (commentCount > 0) {
            count = IntExtKt.formatCount(commentCount) + "条内容";
        }
        tvCount.setText(count);

        // The stored count may be out of date, so every bind asks the server again; the text set
        // above stays visible until the reply replaces it.
        refreshCurrentTheme();
    }

    @Override
    protected boolean onItemLongClick() {

        // Outside normal mode the long press is consumed by returning true, but no menu is shown.
        if (!isNormalModel()) {
            return true;
        }

        // Both flags start false, and a host that is not one of the three known activities returns
        // before any menu is built.
        boolean canOption = false;
        boolean sendMsgEnable = false;
        List<PopupMenuItem> menuItems = new ArrayList<>();
        // Team and super team hosts supply both flags; a one-to-one chat always allows sending but
        // leaves canOption false, so there the withdraw entry appears only for outgoing messages.
        if (context instanceof TeamMessageActivity) {
            canOption = ((TeamMessageActivity) context).canOption();
            sendMsgEnable = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            canOption = ((SuperTeamMessageActivity) context).canOption();
            sendMsgEnable = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            sendMsgEnable = true;
        } else {
            return true;
        }

        // When sending is disabled no menu appears, yet the event is still consumed.
        if (!sendMsgEnable) {
            return true;
        }
        menuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        menuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        menuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        // Incoming messages get the withdraw entry only when the host reports canOption; outgoing
        // ones always get it.
        if (canOption || message.getDirect() == MsgDirectionEnum.Out) {
            menuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }

        // The popup is anchored to the cc_root view inside this item and centred horizontally
        // without a shadow background.
        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.cc_root))
                .isCenterHorizontal(true)
                .asCustom(new MsgLongClickPopup(context, menuItems, new MenuAdapter.MenuItemClick() {
                    @Override
                    public void onItemClick(PopupMenuItem item) {
                        // Closing the menu first keeps it from staying on screen behind the
                        // confirmation dialog or while a request is running.
                        if (popupView != null) {
                            popupView.dismiss();
                        }

                        String title = item.getTitle();
                        // Dispatch is by the displayed title, so each case string must match the
                        // title added above exactly; renaming one entry means changing both
                        // places.
                        switch (title) {
                            case "转发":
                                ShareUtilsKt.shareMessage(message);
                                break;
                            case "引用":
                                msgRef();
                                break;
                            case "删除":
                                // Nothing is deleted until the user confirms in the centred
                                // dialog; cancelling leaves the message untouched.
                                new XPopup.Builder(context)
                                        .asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消", new CenterConfirmDialog.OnSelectedListener() {
                                            @Override
                                            public void onSelected() {
                                                // The message is removed from the SDK's local
                                                // history and from the adapter list, and the whole
                                                // list is then redrawn rather than a single
                                                // position.
                                                NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                                adapter.getData().remove(message);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }))
                                        .show();
                                break;
                            case "撤回":
                                // Own outgoing messages are withdrawn through the NIM SDK;
                                // incoming ones, reachable only when canOption is true, go through
                                // revokeMsgOthers.
                                if (message.getDirect() == MsgDirectionEnum.Out) {
                                    // Captured in a final local because the callback runs later,
                                    // when the holder's message field may already point at another
                                    // message after recycling.
                                    final IMMessage revoked = message;
                                    // Super team sessions must be withdrawn through
                                    // SuperTeamService; every other session uses MsgService in the
                                    // branch below.
                                    if (context instanceof SuperTeamMessageActivity) {
                                        NIMClient.getService(SuperTeamService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                // On success the original is dropped from the list
                                                // and a tip message for the same session is saved
                                                // locally with the current time, marked successful
                                                // and excluded from unread counting so the
                                                // withdrawal does not raise the unread badge.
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
                                                // Exceptions are printed and reported with a generic
                                                // failure toast that carries no error code.
                                                exception.printStackTrace();
                                                ToastHelper.showToast(context, "撤回消息失败");
                                            }
                                        });
                                    } else {
                                        // This callback repeats the super team one line for line,
                                        // so a change to one should be mirrored in the other.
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
                                                // Same mapping as in the super team branch: the
                                                // overdue code gets its own notice, other codes are
                                                // shown as numbers.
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
                        }
                    }
                }))
                .show();
        return true;
    }

    @Override
    public void onItemClick() {
        // The attachment is null when the holder has never been bound, and then the tap is
        // ignored.
        if (blackBoardThemeAttachment == null) {
            return;
        }
        // A tap does not open the theme directly; it queries the server again so an expired theme
        // produces a notice instead.
        fetchCurrentTheme();
    }

    @Override
    public int getContentResId() {
        return R.layout.item_msg_black_board_theme;
    }

    private void refreshCurrentTheme() {
        // Captured so the callbacks can check by identity whether the holder was rebound while the
        // request was running.
        final BlackBoardThemeAttachment attachment = blackBoardThemeAttachment;
        String themeId = blackBoardThemeAttachment.getBlackboardReportThemeId();
        // Messages without a theme id skip the refresh and keep the count shown by bind.
        if (themeId == null) {
            return;
        }
        IMApiManager imApiManager = IMApiManager.getInstance(context);
        // When no manager instance is returned, no request is made and the count set by bind
        // stays.
        if (imApiManager != null) {
            imApiManager.queryCurrentBlackBoardTheme(themeId, new Observer<BlackBoardtThemeBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BlackBoardtThemeBean blackBoardtThemeBean) {
                    int contentCount = blackBoardtThemeBean.getContentCount();
                    // The new count is written to the captured attachment even if the holder now
                    // shows another message.
                    attachment.setCommentCount(contentCount);
                    // The view is only updated while the holder still shows the same attachment,
                    // otherwise one message's count would appear in another message's row.
                    if (attachment == blackBoardThemeAttachment) {
                        tvCount.setText(IntExtKt.formatCount(contentCount) + "条内容");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (attachment == blackBoardThemeAttachment) {
                        // On failure the row shows zero contents, unlike the "--" placeholder bind
                        // uses for a missing count.
                        tvCount.setText("0条内容");
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    private void fetchCurrentTheme() {
        String themeId = blackBoardThemeAttachment.getBlackboardReportThemeId();
        if (themeId == null) {
            return;
        }
        IMApiManager imApiManager = IMApiManager.getInstance(context);
        if (imApiManager != null) {
            imApiManager.queryCurrentBlackBoardTheme(themeId, new Observer<BlackBoardtThemeBean>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BlackBoardtThemeBean blackBoardtThemeBean) {
                    Log.e("llllllllllll", "success code =");
                    // Only an effective status of 1 opens the theme screen with this id; any other
                    // status shows the invalid-content notice.
                    if (1 == blackBoardtThemeBean.getEffectiveStatus()) {
                        ThemeActivity.Companion.start(context, themeId);
                    } else {
                        Toaster.show("内容已失效");
                    }

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // The message matches RxJava's error text for a mapping function that returned
                    // null, so a theme the mapping step cannot produce is reported as invalid
                    // content; any other error shows its own message.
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

    /**
     * Withdraws a message sent by someone else through the app's server, identified by its server
     * id, sender, session id and send time, with the type fixed to "8".
     */
    private void revokeMsgOthers(IMMessage message) {
        Map<String, Object> param = new HashMap<>();
        param.put("deleteMsgid", message.getServerId());
        param.put("type", "8");
        param.put("from", message.getFromAccount());
        param.put("to", message.getSessionId());
        param.put("timetag", message.getTime());

        IMApiManager imApiManager = IMApiManager.getInstance(context);
        if (imApiManager != null) {
            imApiManager.revokeMsgOthers(param, new BaseObserver<String>() {

                @Override
                public void onSubscribe(Disposable d) {
                    // Loading is shown when the request subscribes and hidden on either error or
                    // completion, so both paths must call hideLoading.
                    showLoading();
                }

                @Override
                public void onNext(String s) {
                    // The server answers with text; only the exact success text stays silent, and
                    // anything else is shown to the user.
                    if (!"成功".equals(s)) {
                        Toaster.show(s);
                    }
                }

                @Override
                public void onErrorMsg(String msg) {
                    // The error path must hide loading itself, since onComplete is not reached
                    // after an error.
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
