/*
 * Binds contact rows for a share picker: each row shows the contact's name and avatar, plus a
 * selected or unselected circle when the item asks for one. setSearchMode switches binding so the
 * name is redrawn with the search text coloured. The mode and text are adapter-wide state, so rows
 * already on screen change only after they are rebound.
 */
package com.alnolio.app.msg.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.alnolio.app.R;
import com.alnolio.app.msg.bean.ContactVo;
import com.alnolio.app.util.GlideUtil;

import java.util.List;

public class ShareChatAdapter extends BaseQuickAdapter<ContactVo, BaseViewHolder> {

    public int selectCount = 0;
    private String searchName;
    private boolean isSearchMode;

    public ShareChatAdapter(int layoutResId, List<ContactVo> data) {
        super(layoutResId, data);
    }

    public void setSearchMode(String name, boolean isSearchMode) {
        this.searchName = name;
        this.isSearchMode = isSearchMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactVo item) {
        Context context = helper.itemView.getContext();
        TextView tvNick = helper.getView(R.id.tv_name);
        tvNick.setText(item.name);

        CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);
        GlideUtil.setImage(item.avatar, iv_avatar, R.mipmap.icon_default_avatar);

        ImageView showCircle = helper.getView(R.id.iv_select);
        // Selection is read from the item on every bind, so toggling isSelected shows only after a
        // rebind. With isShowCircle false the circle is GONE and takes no space.
        if (item.isShowCircle) {
            showCircle.setVisibility(View.VISIBLE);
            if (item.isSelected) {
                showCircle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_selected));
            } else {
                showCircle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_un_select));
            }
        } else {
            showCircle.setVisibility(View.GONE);

        }
        //关键字处理
        if(isSearchMode){
            // Replaces the plain name set above, so searchName must be non-null whenever search
            // mode is on, since its length is read.
            setTextViewSpannable(context,tvNick,item.name);
        }

    }

    /**
     * 设置字体颜色
     */
    private void setTextViewSpannable(Context context,TextView tv,String str) {
        int indexStart = 0;
        // The loop keeps the start of the last match. For "ab" in "xabyab", i runs 0 to 4 and
        // indexOf gives 1, 1, 4, 4, 4, so indexStart ends at 4. A match at index 0 fails the > 0
        // test but leaves the default 0, which is the same start.
        for (int i = 0; i < str.length(); i++) {
            if (i <= str.length() - searchName.length()) {
                if(str.indexOf(searchName,i)>0){
                    indexStart = str.indexOf(searchName,i);
                }
            }
        }
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.red1));
        spannableString.setSpan(foregroundColorSpan, indexStart, indexStart + searchName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }
}
