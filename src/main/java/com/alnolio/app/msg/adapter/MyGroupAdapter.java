/*
 * Lists group records by icon and name. One flag shows a selection marker on every row, and
 * another switches to search mode, which colors the searched text inside the group name. Both
 * flags are plain fields that only convert reads, so callers must call notifyDataSetChanged after
 * changing them before visible rows change.
 */
package com.alnolio.app.msg.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrovan.commonlib.data.entity.MyGroupVo;
import com.alnolio.app.R;
import com.alnolio.app.msg.util.GlideUtil;

import java.util.List;

public class MyGroupAdapter extends BaseQuickAdapter<MyGroupVo.RecordsDTO, BaseViewHolder> {
    public MyGroupAdapter(int layoutResId, List<MyGroupVo.RecordsDTO> data) {
        super(layoutResId, data);
    }

    /**
     * searchName is read only in search mode and must be non-null then, because its length is
     * used.
     */
    private String searchName;
    private boolean isSearchMode;

    public void setSearchMode(String search, boolean searchMode) {
        searchName = search;
        isSearchMode = searchMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyGroupVo.RecordsDTO bean) {
        // isShow applies to all rows alike, not per item.
        if (isShow) {
            holder.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_select).setVisibility(View.GONE);
        }
        Context context = holder.itemView.getContext();
        ImageView imageView = holder.getView(R.id.iv_avatar);
        GlideUtil.setImage(bean.getGroupIcon(), imageView, R.drawable.icon_group_avatar_default);
        TextView textView = holder.getView(R.id.tv_groupName);
        // The plain name is set first, and in search mode it is then replaced by a colored copy.
        textView.setText(bean.getGroupName());
        if (isSearchMode) {
            setTextViewSpannable(context, textView, bean.getGroupName());
        }

    }

    private void setTextViewSpannable(Context context, TextView textView, String text) {
        int start = 0;
        // start ends as the last match found past index 0. Example: text "abab", search "ab": i=1
        // finds 2, i=2 finds 2 again, i=3 fails the length test, so start=2. With no such match,
        // start stays 0.
        for (int i = 0; i < text.length(); i++) {
            if (i <= text.length() - searchName.length() && text.indexOf(searchName, i) > 0) {
                start = text.indexOf(searchName, i);
            }
        }
        SpannableString spannableString = new SpannableString(text);
        // The span covers searchName.length() characters from start; exclusive edges keep text
        // inserted at either end uncolored.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red1)), start, start + searchName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }


    private boolean isShow;

    public void setShowCircle(boolean isShow) {
        this.isShow = isShow;
    }
}
