/*
 * Renders message search results, one IMsg per row, with the sender's avatar, a display name, the
 * message text and a human-readable time. Sender profiles come from the IMHelper singleton taken
 * once at construction, and the shown name is chosen by IMHelper for the current user given the
 * recipient id.
 */
package com.alnolio.app.msg.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.alnolio.app.R;
import com.alnolio.app.imtest_logic.bean.IMsg;
import com.alnolio.app.imtest_logic.bean.UserInfo;
import com.alnolio.app.imtest_logic.util.IMHelper;
import com.alnolio.app.imtest_logic.util.TimeToolKit;
import com.alnolio.app.msg.util.GlideUtil;

import java.util.List;

public class SearchMsgAdapter extends BaseQuickAdapter<IMsg, BaseViewHolder> {

    private IMHelper imHelper;

    public SearchMsgAdapter(int layoutResId, List<IMsg> data) {
        super(layoutResId, data);
        imHelper = IMHelper.getInstance();
    }

    @Override
    protected void convert(BaseViewHolder helper, IMsg item) {
        CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);

        // String.valueOf turns the ids into text for the lookups; a null id would become the text
        // "null".
        String from = String.valueOf(item.getFrom());
        String to = String.valueOf(item.getTo());
        UserInfo fromUser = imHelper.getUserInfo(from);
        if (fromUser != null) {
            GlideUtil.setImage(fromUser.getIconUrl(), iv_avatar, R.mipmap.icon_default_avatar);
            helper.setText(R.id.tv_session_name, imHelper.getShowNameForMe(fromUser, to));
        } else {
            GlideUtil.setImage(null, iv_avatar, R.mipmap.icon_default_avatar);
            helper.setText(R.id.tv_session_name, from);
        }

        helper.setText(R.id.tv_digest, item.getMessageContent());
        helper.setText(R.id.tv_time, TimeToolKit.getDateHuman(item.getMessageTime()));

    }

}
