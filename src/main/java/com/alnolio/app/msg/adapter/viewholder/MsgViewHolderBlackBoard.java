/*
 * Renders a blackboard card in a chat list: picture, title and, depending on the attachment's
 * interaction type, an action label and an answer counter. For answer-type cards the counter first
 * comes from the attachment and is then refreshed by a server query. A tap opens the blackboard
 * view through the services API, anchored on the top activity's title bar. A long press builds a
 * menu to quote, delete or revoke the message, gated by the host chat activity's permissions.
 * Revoking here always goes through the app server, whatever the message direction.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.router.services.ServicesProviderKt;
import com.melrovan.commonlib.utis.GlideUtils;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.melrovan.utils.ActivityUtils;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.BlackBoardAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.custom.bean.GroupBlackBoardItemBean;
import com.netease.nim.uikit.custom.http.BaseObserver;
import com.netease.nim.uikit.custom.http.IMApiManager;
import com.netease.nim.uikit.custom.widget.MsgLongClickPopup;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.alnolio.app.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgViewHolderBlackBoard extends MsgViewHolderBase {

    private ImageView ivPic;
    private TextView tvAnswer;
    private BasePopupView popupView;
    /**
     * Container for the action label and counter, shown for the three known interaction types and
     * hidden for any other.
     */
    private ConstraintLayout cc1;
    private TextView tvTitle, tvCount;
    /**
     * Refreshed on every bind; onItemClick and fetchBlackBoardList read the report id from it.
     */
    private BlackBoardAttachment blackBoardAttachment;

    public MsgViewHolderBlackBoard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        ivPic = view.findViewById(R.id.iv_pic);
        cc1 = view.findViewById(R.id.cc1);
        tvTitle = view.findViewById(R.id.tv_title);
        tvCount = view.findViewById(R.id.tv_answer_count);
        tvAnswer = view.findViewById(R.id.tv_answer);
    }

    @Override
    public void bindContentView() {
        // Without an attachment the method returns early, leaving the recycled views with whatever
        // they last showed.
        blackBoardAttachment = (BlackBoardAttachment) message.getAttachment();
        if (blackBoardAttachment == null) {
            return;
        }
        GlideUtils.loadImage(context, blackBoardAttachment.getPicUrl(), ivPic);
        tvTitle.setText(blackBoardAttachment.getTitle());
        // Example: ANSWER shows the answer label plus the attachment's comment count with a fixed
        // suffix and starts a server fetch; VOTE and PK show only their label; any other value,
        // including null, hides the block because equals is called on the constant.
        String interactionType = blackBoardAttachment.getInteractionType();
        if ("ANSWER".equals(interactionType)) {
            // The fetch is asynchronous, so the attachment's count set just below is what shows
            // until a reply arrives.
            fetchBlackBoardList();
            cc1.setVisibility(View.VISIBLE);
            tvAnswer.setText("答题");
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(blackBoardAttachment.getCommentCount() + "人已回答");
        } else if ("VOTE".equals(interactionType)) {
            cc1.setVisibility(View.VISIBLE);
            tvAnswer.setText("投票");
            tvCount.setVisibility(View.GONE);
        } else if ("PK".equals(interactionType)) {
            cc1.setVisibility(View.VISIBLE);
            tvAnswer.setText("PK");
            tvCount.setVisibility(View.GONE);
        } else {
            cc1.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick() {
        // Looks up the title bar of whichever activity is on top; if that activity has no such
        // view, the tap does nothing.
        View viewAnnual = ActivityUtils.getTopActivity().findViewById(R.id.ctl_title);
        if (viewAnnual == null) {
            return;
        }
        ServicesProviderKt.getServicesApi().showHbb(viewAnnual, blackBoardAttachment.getBlackboardReportId());
    }

    @Override
    protected boolean onItemLongClick() {
        // When the base holder reports a mode other than normal, the press is consumed without a
        // menu.
        if (!isNormalModel()) return true;
        boolean enableClick = false;
        boolean sendMsgEnable = false;
        // Team and super-team hosts supply both flags; a one-to-one chat allows the menu but never
        // sets enableClick; any other host gets no menu.
        if (context instanceof TeamMessageActivity) {
            enableClick = ((TeamMessageActivity) context).canOption();
            sendMsgEnable = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            enableClick = ((SuperTeamMessageActivity) context).canOption();
            sendMsgEnable = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            sendMsgEnable = true;
        } else {
            return true;
        }
        if (!sendMsgEnable) {
            return true;
        }
        // No forward item here; these titles must match the case labels below.
        List<PopupMenuItem> popupMenuItems = new ArrayList<>();
        popupMenuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        popupMenuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        // Example: a received message in a team with canOption() false shows two items; with
        // canOption() true, three.
        if (enableClick || message.getDirect() == MsgDirectionEnum.Out) {
            popupMenuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
        }
        // Anchored to the ll1 view rather than the picture, without taking focus or dimming the
        // background.
        popupView = new XPopup.Builder(context).isRequestFocus(false).hasShadowBg(false).atView(view.findViewById(R.id.ll1)).asCustom(new MsgLongClickPopup(context, popupMenuItems, menuItem -> {
            if (popupView != null) {
                popupView.dismiss();
            }
            switch (menuItem.getTitle()) {
                case "撤回":
                    // Outgoing and received messages alike go to revokeMsgOthers; no local tip is
                    // written and the row is not removed here.
                    revokeMsgOthers(message);
                    break;
                case "引用":
                    msgRef();
                    break;
                case "删除":
                    // Deletion runs only after confirmation, removing the message from SDK chat
                    // history and from the adapter list before redrawing.
                    new XPopup.Builder(context).asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消", () -> {
                        NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                        adapter.getData().remove(message);
                        adapter.notifyDataSetChanged();
                    })).show();
                    break;
            }
        })).show();
        return true;
    }

    // Asks the server to revoke the message
    private void revokeMsgOthers(IMMessage item) {
        // Same request body as a server-side revoke elsewhere: server id, sender, session id, send
        // time and the fixed type "8".
        Map<String, Object> body = new HashMap<>();
        body.put("deleteMsgid", item.getServerId());
        body.put("type", "8");
        body.put("from", item.getFromAccount());
        body.put("to", item.getSessionId());
        body.put("timetag", item.getTime());
        IMApiManager managerI = IMApiManager.getInstance(context);
        if (managerI != null) {
            // Loading shows on subscribe and is hidden in onComplete or onErrorMsg; onErrorMsg
            // also shows its text as a toast.
            managerI.revokeMsgOthers(body, new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // 请求开始
                    showLoading();
                }

                @Override
                public void onNext(String data) {
                    // Any reply other than the success string is shown to the user; the success
                    // string itself stays silent.
                    if (!"成功".equals(data)) {
                        Toaster.show(data);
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

    private void fetchBlackBoardList() {
        // Captured so a late reply updates the views only if the holder still shows this same
        // message object; a holder rebound to another message ignores it.
        final IMMessage requestMessage = message;
        List<String> ids = new ArrayList<>();
        ids.add(blackBoardAttachment.getBlackboardReportId());
        Map<String, Object> body = new HashMap<>();
        // Requests the first page of up to 10 entries for this single report id; only the first
        // returned entry is used.
        body.put("blackboardReportIds", ids);
        body.put("pageSize", 10);
        body.put("isLongShow", 0);
        body.put("currentPage", 1);
        IMApiManager managerI = IMApiManager.getInstance(context);
        if (managerI != null) {
            managerI.fetchGroupBlackBoardList(body, new Observer<List<GroupBlackBoardItemBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(List<GroupBlackBoardItemBean> data) {
                    if (requestMessage == message && data != null && data.size() > 0) {
                        GroupBlackBoardItemBean bean = data.get(0);
                        // The count is replaced only when the entry's isSubject value is "1";
                        // otherwise the attachment's count stays.
                        if (bean != null && bean.isSubject().equals("1")) {
                            tvCount.setText(bean.getCommentCount() + "人已回答");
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

    @Override
    public int getContentResId() {
        // The ids read in inflateContentView must exist in this layout.
        return R.layout.item_msg_black_board;
    }
}
