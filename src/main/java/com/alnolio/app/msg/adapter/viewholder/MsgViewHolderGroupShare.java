/*
 * Renders a chat message carrying a GroupShareAttachment as a card with the group's icon and name,
 * adding an official badge for groups whose mark is set and not "1". bindContentView stores the
 * attachment that the tap handler later reads, so a bind has to happen before any tap. A long
 * press shows a five-entry popup menu anchored on the card, and each entry only toasts its title.
 * A tap fetches group details over HTTP and, depending on audit status, group mark and whether the
 * message sits in that group's own session, opens the share detail screen or the team chat.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.netease.nim.uikit.business.session.extension.GroupShareAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.custom.adapter.MenuAdapter;
import com.netease.nim.uikit.custom.widget.MsgLongClickPopup;
import com.alnolio.app.R;
import com.alnolio.app.msg.activity.ShareGroupDetailActivity;
import com.alnolio.app.msg.bean.ImGroupDetailVo;
import com.alnolio.app.msg.http.HttpCall;
import com.alnolio.app.msg.util.GlideUtil;
import com.alnolio.app.msg.util.GsonUtil;
import com.alnolio.app.chat.v1.utils.SessionHelper;
import com.alnolio.app.msg.util.XUtils;
import com.alnolio.app.msg.widget.CenterImageSpan;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgViewHolderGroupShare extends MsgViewHolderBase {

    private TextView tv_name;
    private CircleImageView img_avator;
    private TextView tv_group_flg;

    /**
     * Cached on each bind; the tap path reads id and mark from the attachment again instead of
     * these fields.
     */
    private String groupId;
    private String groupMark;

    private GroupShareAttachment attachment;

    public MsgViewHolderGroupShare(BaseMultiItemFetchLoadAdapter baseMultiItemFetchLoadAdapter) {
        super(baseMultiItemFetchLoadAdapter);
    }

    @Override
    public void inflateContentView() {
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_group_flg = (TextView) view.findViewById(R.id.tv_group_flg);
        img_avator = (CircleImageView) view.findViewById(R.id.iv_avatar);
    }

    @Override
    public void bindContentView() {

        // The cast assumes this holder is used only for messages with a group share attachment.
        attachment = (GroupShareAttachment) message.getAttachment();

        tv_name.setText(attachment.getGroupName());

        groupId = attachment.getGroupId();
        groupMark = attachment.getGroupMark();

        // The flag view is always hidden; the badge is drawn inside the name text instead.
        tv_group_flg.setVisibility(View.GONE);
        // A null mark keeps the plain name set above and "1" keeps it plain; any other mark
        // appends one space and places the official icon span over it, so name "Abc" gives "Abc "
        // with the span from 3 to 4.
        if (groupMark != null) {
            if (groupMark.equals("1")) {
                SpannableString builder = new SpannableString(attachment.getGroupName());
                tv_name.setText(builder);
            } else {

                SpannableStringBuilder builderPro = new SpannableStringBuilder(attachment.getGroupName() + " ");
                builderPro.setSpan(new CenterImageSpan(context, R.drawable.ic_official), attachment.getGroupName().length(), (attachment.getGroupName() + " ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_name.setText(builderPro);

            }
        }

        GlideUtil.setImage(attachment.getGroupIcon(), img_avator, R.mipmap.default_img);

    }

    @Override
    protected boolean onItemLongClick() {

        // 自定义操作列表
        ArrayList<PopupMenuItem> mMenuItems = new ArrayList<>();
        mMenuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        mMenuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        mMenuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        mMenuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_like, "收藏"));
        mMenuItems.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));

        // No dimmed background, and the popup is centered horizontally over the card view.
        XPopup.Builder popup = new XPopup.Builder(context)
                .hasShadowBg(false) // 去掉半透明背景
                .atView(view.findViewById(R.id.ll_card))
                .isCenterHorizontal(true);

        // Each menu entry only shows its title as a toast; no other action follows.
        MsgLongClickPopup customPopupWindow = new MsgLongClickPopup(context, mMenuItems, new MenuAdapter.MenuItemClick() {
            @Override
            public void onItemClick(PopupMenuItem popupMenuItem) {
                ToastHelper.showToast(context, popupMenuItem.getTitle());
            }
        });
        popup.asCustom(customPopupWindow).show();


        // Returning true marks the long press as consumed.
        return true;
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
        // Id and mark come from the attachment stored by the last bind.
        getGroupInfo(attachment.getGroupId(), attachment.getGroupMark());
    }

    @Override
    public int getContentResId() {
        return R.layout.item_message_group_share;
    }

    private void getGroupInfo(final String ravGroupId, final String groupMark) {
        // A null or empty id stops with a failure toast and sends no request.
        if (ravGroupId == null || ravGroupId.isEmpty()) {
            XUtils.showFailureToast("群信息无效");
            return;
        }

        HttpCall instance = HttpCall.getInstance(context);
        // Without an HttpCall instance the tap does nothing further.
        if (instance != null) {
            Observer<ImGroupDetailVo> observer = new Observer<ImGroupDetailVo>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ImGroupDetailVo result) {

                    //判断跳转界面
                    int auditStatus = result.getAuditStatus();
                    // Status 0 with mark "2" opens details only when the message is in the group's
                    // own session, otherwise nothing happens; with any other mark the own session
                    // opens details and any other session opens the team chat. Statuses 1 to 3
                    // open details, and other values are ignored.
                    switch (auditStatus) {
                        case 0:
                            if ("2".equals(groupMark)){
                                if (message.getSessionId().equals(ravGroupId)) {
                                    // The detail screen receives the group id, a fixed 0, the
                                    // result serialized to JSON and the attachment's invitation
                                    // code.
                                    ShareGroupDetailActivity.Companion.start(context, attachment.getGroupId(), 0, GsonUtil.Object2Json2(result), attachment.getInvitationCode());
                                }
                            }else {
                                if (message.getSessionId().equals(ravGroupId)) {
                                    ShareGroupDetailActivity.Companion.start(context, attachment.getGroupId(), 0, GsonUtil.Object2Json2(result), attachment.getInvitationCode());
                                } else {
                                    SessionHelper.startTeamSession(context, ravGroupId);
                                }
                            }

                            break;
                        case 1:
                        case 2:
                        case 3:
                            ShareGroupDetailActivity.Companion.start(context, attachment.getGroupId(), 0, GsonUtil.Object2Json2(result), attachment.getInvitationCode());
                            break;
                        default:
                            break;
                    }

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    XUtils.showFailureToast("获取群信息失败");
                }

                @Override
                public void onComplete() {
                }
            };


            // The request body carries only the group id under the key groupId.
            Map<String,Object> content = new HashMap<>();
            content.put("groupId",ravGroupId);

            instance.getImGroupDetail(content, observer);

        }
    }

}
