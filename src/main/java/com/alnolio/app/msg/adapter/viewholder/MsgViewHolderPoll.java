/*
 * Renders a poll carried in a chat message's attachment and lets the user act on it.
 * bindContentView reads the attachment and draws it through bindView. Unless the attachment is
 * marked cached, it then asks the server for fresh details, which replace the vote info and run
 * bindView a second time. bindView picks the buttons from the poll status and from hasTopOp, which
 * comes from the team or super-team activity, fills the option list through PollInnerAdapter, and
 * while status is 1 wires throttled clicks to joinPoll, finishPoll and resendPoll. A long press
 * opens a quote, delete and revoke menu whose choices go to the chat SDK or, for revoking another
 * member's message, to the HTTP API.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.hjq.toast.Toaster;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.melrovan.utils.kotlinext.ToastExtKt;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.PollAttachment;
import com.netease.nim.uikit.business.session.extension.PollDescBean;
import com.netease.nim.uikit.business.session.extension.PollItemBean;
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
import com.alnolio.app.msg.adapter.PollInnerAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The base class supplies view, context, message and adapter; the fields below hold the widgets
 * found once in inflateContentView and the state read on each bind.
 */
public class MsgViewHolderPoll extends MsgViewHolderBase {
    /**
     * Attachment of the message currently bound; set in bindContentView and changed in place by
     * fetchPollDetail when newer data arrives.
     */
    private PollAttachment pollAttachment;
    private TextView tvTitle;
    private TextView tvVote;
    private RecyclerView rvPoll;
    private LinearLayout llManager;
    private TextView tvVote1;
    private TextView tvClosePoll;
    private TextView tvResendPoll;
    /**
     * True when the hosting team or super-team activity reports canOption(). It decides between
     * the manager row and the single vote button, and it is passed on to PollInnerAdapter. Only
     * those two host types set it.
     */
    boolean hasTopOp = false;
    /**
     * Long-press menu, kept so the menu's item handler can dismiss it before acting.
     */
    private BasePopupView popupView;


    public MsgViewHolderPoll(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        // Looks up the card's widgets in the layout named by getContentResId; bindView uses all of
        // them without null checks.
        tvTitle = view.findViewById(R.id.tv_title);
        tvVote = view.findViewById(R.id.tv_vote);
        rvPoll = view.findViewById(R.id.rv_poll);
        llManager = view.findViewById(R.id.ll_manager);
        tvVote1 = view.findViewById(R.id.tv_vote1);
        tvClosePoll = view.findViewById(R.id.tv_finish);
        tvResendPoll = view.findViewById(R.id.tv_resend);
    }

    @Override
    public void bindContentView() {
        // Casts without checking, so this holder must only be bound to messages whose attachment
        // is a PollAttachment.
        pollAttachment = (PollAttachment) message.getAttachment();
        // Draws the stored poll first so the card shows at once, then refreshes it. Attachments
        // marked cached were saved after the poll ended (see fetchPollDetail) and are not fetched
        // again; all others go to the server on every bind.
        bindView();
        if (!"cached".equals(pollAttachment.getCached())) {
            fetchPollDetail();
        }
    }


    private void bindView() {
        // Nothing is drawn without vote info, and the views keep whatever state they last showed.
        if (pollAttachment == null || pollAttachment.getVoteInfo() == null) {
            return;
        }
        String title = pollAttachment.getVoteInfo().getTitle();
        int selectType = pollAttachment.getVoteInfo().getType();
        int status = pollAttachment.getVoteInfo().getStatus();
        boolean hasVoted = pollAttachment.getVoteInfo().isUserVote();

        // Type 1 gets the single-choice label and every other value gets the multiple-choice
        // label. Each label is a space plus two characters, and setImageInText paints an icon over
        // exactly those last two characters.
        if (selectType == 1) {
            title = title + " 单选";
        } else {
            title = title + " 多选";
        }
        setImageInText(context, selectType, title, tvTitle);

        // Only group hosts grant the extra controls; canOption() is read on every bind, so a
        // change of rights shows on the next redraw.
        if (context instanceof TeamMessageActivity) {
            hasTopOp = ((TeamMessageActivity) context).canOption();
        } else if (context instanceof SuperTeamMessageActivity) {
            hasTopOp = ((SuperTeamMessageActivity) context).canOption();
        }

        // Status 2 is shown as ended for everyone: a disabled button and no manager row, whatever
        // hasTopOp or the vote state.
        if (status == 2) {

            tvVote.setVisibility(View.VISIBLE);
            llManager.setVisibility(View.GONE);
            tvVote.setClickable(false);
            tvVote.setTextColor(context.getResources().getColor(R.color.white_alpha_60));
            tvVote.setBackground(context.getResources().getDrawable(R.drawable.bg_purple_invalide_r25));
            tvVote.setText("已结束");
        } else {
            // With hasTopOp set, the close and resend buttons show, and tvVote1 stands in for
            // tvVote as the vote button until the user has voted.
            if (hasTopOp) {
                llManager.setVisibility(View.VISIBLE);
                tvClosePoll.setVisibility(View.VISIBLE);
                tvResendPoll.setVisibility(View.VISIBLE);
                tvVote.setVisibility(View.GONE);
                if (hasVoted) {
                    tvVote1.setVisibility(View.GONE);
                } else {
                    tvVote1.setVisibility(View.VISIBLE);
                }
            } else {
                llManager.setVisibility(View.GONE);
                tvVote1.setVisibility(View.GONE);
                tvClosePoll.setVisibility(View.GONE);
                tvResendPoll.setVisibility(View.GONE);
                tvVote.setVisibility(View.VISIBLE);
                //已投票则不可点，否则显示立即投票
                if (hasVoted) {
                    tvVote.setClickable(false);
                    tvVote.setText("已投票");
                    tvVote.setTextColor(context.getResources().getColor(R.color.white_alpha_60));
                    tvVote.setBackground(context.getResources().getDrawable(R.drawable.bg_purple_invalide_r25));
                } else {
                    // The click handler below also returns early when isUserVote is true,
                    // independent of this clickable flag.
                    tvVote.setClickable(true);
                    tvVote.setText("立即投票");
                    tvVote.setTextColor(context.getResources().getColor(R.color.white));
                    tvVote.setBackground(context.getResources().getDrawable(R.drawable.bg_purple_r25));
                }
            }

        }
        // Options are read from the content JSON string, not from getVoteOptions();
        // fetchPollDetail rewrites content from the fetched options so both paths read the same
        // field. A null or empty list stops here, leaving the option list and the click handlers
        // unset.
        List<PollItemBean> data = JSONArray.parseArray(pollAttachment.getVoteInfo().getContent(), PollItemBean.class);
        if (data == null || data.size() == 0) {
            return;
        }
        // A new adapter is built on every bind, so selections made in the previous adapter are
        // dropped when fresh details arrive and bindView runs again.
        rvPoll.setLayoutManager(new LinearLayoutManager(context));
        PollInnerAdapter pollInnerAdapter = new PollInnerAdapter(R.layout.item_msg_poll_inner, data);
        pollInnerAdapter.setHasTopOp(hasTopOp);
        pollInnerAdapter.setSelectType(pollAttachment.getVoteInfo().getType());
        pollInnerAdapter.setHasVoted(hasVoted);
        pollInnerAdapter.setPollStatue(pollAttachment.getVoteInfo().getStatus());
        // Long presses on an option row open the same message menu as a press on the card itself.
        pollInnerAdapter.setOnItemLongClickListener((adapter, view, position) -> onItemLongClick());
        rvPoll.setAdapter(pollInnerAdapter);

        // Click handlers are wired only while status is 1; any other status leaves the buttons
        // without a submit action.
        if (status == 1) {
            if (hasTopOp) {
                // throttleFirst passes the first tap and drops further taps for 500 ms, which
                // stops quick repeated taps from sending twice. Selection state lives in the
                // PollInnerAdapter items, so the ids are read from its current data at tap time.
                // Example: options with ids 3, 5 and 8, where 5 and 8 are selected, give optionIds
                // ["5", "8"]; with nothing selected a toast shows and nothing is sent.
                RxView.clicks(tvVote1).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(l -> {
                    if (pollAttachment.getVoteInfo().isUserVote()) {
                        return;
                    }
                    List<PollItemBean> data1 = pollInnerAdapter.getData();
                    if (data1 == null || data1.size() == 0) {
                        return;
                    }
                    List<String> optionIds = new ArrayList<>();
                    for (int i = 0; i < data1.size(); i++) {
                        if (data1.get(i).isSelect()) {
                            optionIds.add("" + data1.get(i).getId());
                        }
                    }
                    if (optionIds.size() == 0) {
                        ToastExtKt.toast("请选择投票选项");
                        return;
                    }
                    joinPoll(optionIds);
                });
                RxView.clicks(tvClosePoll).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(l -> {
                    finishPoll();
                });
                RxView.clicks(tvResendPoll).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(l -> {
                    resendPoll();
                });
            } else {

                // Same submit flow as the tvVote1 handler, bound to tvVote for hosts without
                // hasTopOp.
                RxView.clicks(tvVote).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(l -> {
                    if (pollAttachment.getVoteInfo().isUserVote()) {
                        return;
                    }
                    List<PollItemBean> data1 = pollInnerAdapter.getData();
                    if (data1 == null || data1.size() == 0) {
                        return;
                    }
                    List<String> optionIds = new ArrayList<>();
                    for (int i = 0; i < data1.size(); i++) {
                        if (data1.get(i).isSelect()) {
                            optionIds.add("" + data1.get(i).getId());
                        }
                    }
                    if (optionIds.size() == 0) {
                        ToastExtKt.toast("请选择投票选项");
                        return;
                    }
                    joinPoll(optionIds);
                });
            }
        }
    }

    /**
     * Builds and shows the message menu. It returns true on every path, so the press is consumed
     * even when no menu appears. Non-normal mode, hosts other than the three message activities,
     * and hosts with sending disabled all return without a menu. P2P chats never get canDelete, so
     * there revoke is offered only for outgoing messages.
     */
    @Override
    protected boolean onItemLongClick() {
        boolean canDelete = false;
        boolean sendMsgEnable = false;
        if (!isNormalModel()) {
            return true;
        }
        if (context instanceof TeamMessageActivity) {
            canDelete = ((TeamMessageActivity) context).canOption();
            sendMsgEnable = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            canDelete = ((SuperTeamMessageActivity) context).canOption();
            sendMsgEnable = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            canDelete = false;
            sendMsgEnable = true;
        } else {
            return true;
        }

        if (!sendMsgEnable) {
            return true;
        }
        // Quote and delete are always listed; revoke is added when the host grants canOption or
        // the message is outgoing. Example: an incoming message in a group where canOption is
        // false gets two items.
        List<PopupMenuItem> data = new ArrayList<>();
        data.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        data.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        if (canDelete || message.getDirect() == MsgDirectionEnum.Out) {
            data.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }

        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.cc_poll))
                .asCustom(new MsgLongClickPopup(context, data, new MenuAdapter.MenuItemClick() {
                    @Override
                    public void onItemClick(PopupMenuItem item) {
                        // Dismissed before acting so the menu does not stay open over the dialog
                        // or toast that follows.
                        if (popupView != null) {
                            popupView.dismiss();
                        }
                        Log.e("lllllllllllll", "title = " + item.getTitle());
                        // Dispatch compares the visible titles, so these case labels must match
                        // the titles used to build the items above.
                        switch (item.getTitle()) {
                            case "引用":
                                msgRef();
                                break;
                            case "删除":
                                CenterConfirmDialog dialog = new CenterConfirmDialog(context, "确认删除？", "删除", "取消", new CenterConfirmDialog.OnSelectedListener() {
                                    @Override
                                    public void onSelected() {
                                        // Deletes the stored message, then removes it from the
                                        // adapter's list so the row disappears without a reload.
                                        NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                        adapter.getData().remove(message);
                                        adapter.notifyDataSetChanged();

                                    }
                                });
                                new XPopup.Builder(context).asCustom(dialog).show();
                                break;
                            case "撤回":
                                // Outgoing messages are revoked through the SDK. Incoming ones
                                // reach here only when canDelete is true, and they go through
                                // revokeMsgOthers on the HTTP API.
                                if (message.getDirect() == MsgDirectionEnum.Out) {
                                    // Captured so the async callbacks remove the message chosen
                                    // now, even if the holder is bound to another message before
                                    // they run.
                                    final IMMessage revoked = message;
                                    // Super-team sessions revoke through SuperTeamService; every
                                    // other session uses MsgService.
                                    if (context instanceof SuperTeamMessageActivity) {
                                        NIMClient.getService(SuperTeamService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                // On success the message is dropped from the list
                                                // and a local tip row is added in its place. Unread
                                                // counting is turned off so the tip does not raise
                                                // the unread count, and the tip is stamped with the
                                                // current time.
                                                adapter.getData().remove(revoked);
                                                IMMessage imMessage = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                imMessage.setContent("你撤回了一条消息");
                                                imMessage.setEnv(IMApiManager.env);
                                                imMessage.setStatus(MsgStatusEnum.success);
                                                CustomMessageConfig config = new CustomMessageConfig();
                                                config.enableUnreadCount = false;
                                                imMessage.setConfig(config);
                                                NIMClient.getService(MsgService.class).saveMessageToLocalEx(imMessage, true, System.currentTimeMillis());
                                                adapter.notifyDataSetChanged();
                                                ToastHelper.showToast(context, "撤回消息成功");
                                            }

                                            @Override
                                            public void onFailed(int code) {
                                                // Only the overdue code shows the time-limit text.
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
                                                // Same success handling as the super-team branch
                                                // above.
                                                adapter.getData().remove(revoked);
                                                IMMessage imMessage = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                imMessage.setContent("你撤回了一条消息");
                                                imMessage.setEnv(IMApiManager.env);
                                                imMessage.setStatus(MsgStatusEnum.success);
                                                CustomMessageConfig config = new CustomMessageConfig();
                                                config.enableUnreadCount = false;
                                                imMessage.setConfig(config);
                                                NIMClient.getService(MsgService.class).saveMessageToLocalEx(imMessage, true, System.currentTimeMillis());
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
                                break;
                        }
                    }
                }));
        popupView.show();
        return true;
    }


    /**
     * Expects content to end in the two-character type label added by bindView. The image span
     * covers the last two characters, so content shorter than two characters would make setSpan
     * fail. Example: "Lunch 单选" has length 8, so the icon covers indices 6 to 8 and the title
     * reads "Lunch " followed by the icon. The icon is sized 28 by 16 dp and aligned to the text
     * baseline.
     */
    public void setImageInText(Context ctx, int selectType, String content, TextView textView) {
        Drawable drawable = null;
        if(selectType == 1){
            drawable = ctx.getResources().getDrawable(R.drawable.ic_poll_single);
        } else {
            drawable = ctx.getResources().getDrawable(R.drawable.ic_poll_multi);
        }
        drawable.setBounds(0, 0, XPopupUtils.dp2px(ctx, 28), XPopupUtils.dp2px(ctx, 16));
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        Log.e("MsgViewHolderPoll", "title content: " + content);
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(imageSpan, content.length()-2, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setLineSpacing(0, 1.2f);
        textView.setText(spannableString);
    }


    /**
     * Asks the server to revoke another member's message, identified by its server id, sender,
     * session and time. The loading indicator shows from subscription until an error or
     * completion.
     */
    private void revokeMsgOthers(IMMessage msg) {
        Map<String, Object> params = new HashMap<>();
        params.put("deleteMsgid", msg.getServerId());
        params.put("type", "8");
        params.put("from", msg.getFromAccount());
        params.put("to", msg.getSessionId());
        params.put("timetag", msg.getTime());
        IMApiManager imApiManager = IMApiManager.getInstance(context);
        if (imApiManager != null) {
            imApiManager.revokeMsgOthers(params, new BaseObserver<String>() {

                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(String s) {
                    // A reply equal to the success text stays silent; any other reply text is
                    // shown to the user.
                    if (!"成功".equals(s)) {
                        Toaster.show(s);
                    }
                }

                @Override
                public void onErrorMsg(String s) {
                    hideLoading();
                    Toaster.show(s);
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
        return R.layout.item_msg_poll;
    }

    /**
     * Both directions use a transparent background, so incoming and outgoing polls are drawn the
     * same way.
     */
    @Override
    protected int leftBackground() {
        return R.drawable.bg_transparent;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.bg_transparent;
    }

    private void fetchPollDetail() {
        if (pollAttachment == null || pollAttachment.getVoteInfo() == null) {
            return;
        }
        // Captured so the reply can be checked against the message bound when it arrives; a reply
        // for a message the holder no longer shows is ignored.
        final IMMessage requestMessage = message;
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + pollAttachment.getVoteInfo().getId());
        params.put("accountId", NimUIKit.getAccount());
        IMApiManager imApiManager = IMApiManager.getInstance(context);
        if (imApiManager != null) {
            imApiManager.fetchGroupPollDetail(params, new io.reactivex.Observer<PollDescBean>() {
                // onSubscribe, onError and onComplete do nothing, so a failed fetch leaves the
                // stored poll on screen.
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(PollDescBean bean) {
                    if (bean != null && message == requestMessage) {
                        // Serializes the fetched options back into content, because bindView reads
                        // the options only from that JSON string.
                        bean.setContent("" + JSONArray.toJSON(bean.getVoteOptions()));
                        pollAttachment.setVoteInfo(bean);
                        bindView();
                        //已结束的才保存
                        if (bean.getStatus() == 2) {
                            // The cached mark and the new attachment are written into the stored
                            // message, so later binds skip the fetch; polls that are still open
                            // are fetched again on each bind.
                            pollAttachment.setCached("cached");
                            NIMClient.getService(MsgService.class).updateIMMessage(message);
                        }

                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Sends the chosen option ids for the bound poll and the current account. The card is not
     * redrawn here; the new vote state appears only once a later fetchPollDetail call runs
     * bindView again.
     */
    private void joinPoll(List<String> optionIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", "" + pollAttachment.getVoteInfo().getId());
        params.put("accountId", NimUIKit.getAccount());
        params.put("optionIds", optionIds);
        IMApiManager imApiManager = IMApiManager.getInstance(context);
        if (imApiManager != null) {
            imApiManager.joinPoll(params, new io.reactivex.Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String s) {
                    // A reply equal to the success text gives a fixed confirmation toast; any
                    // other reply text is shown as it is.
                    if ("成功".equals(s)) {
                        ToastExtKt.toast("投票成功");
                    } else {
                        ToastExtKt.toast(s);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ToastExtKt.toast("投票失败");
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Ends the poll, identified by its id alone. Like joinPoll it does not refresh the card, so
     * the ended state appears only after a later fetch.
     */
    private void finishPoll() {
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + pollAttachment.getVoteInfo().getId());
        IMApiManager imApiManager = IMApiManager.getInstance(context);
        if (imApiManager != null) {
            imApiManager.finishPoll(params, new io.reactivex.Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String s) {
                    if ("成功".equals(s)) {
                        ToastExtKt.toast("投票结束");
                    } else {
                        Toaster.show(s);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ToastExtKt.toast("结束投票失败");
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Sends the poll again through the send endpoint with type VOTE. Any non-null reply counts as
     * success, because the reply text itself is not checked.
     */
    private void resendPoll() {
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + pollAttachment.getVoteInfo().getId());
        params.put("accountId", NimUIKit.getAccount());
        params.put("type", "VOTE");
        IMApiManager imApiManager = IMApiManager.getInstance(context);
        if (imApiManager != null) {
            imApiManager.sendPoll(params, new io.reactivex.Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String s) {
                    if (s != null) {
                        ToastExtKt.toast("投票已重新发送");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ToastExtKt.toast("重新发送失败");
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }
}
