/*
 * Binds the options of one poll: text, optional image, a check marker, and a result bar with vote
 * count and percentage. Caller-set fields decide each row: whether the user has voted, the poll
 * status (2 means ended), whether results show before voting (hasTopOp) and the selection type (1
 * single, 2 multiple). Tapping the marker changes the select flags in the adapter's own items and
 * redraws the whole list.
 */
package com.alnolio.app.msg.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrovan.commonlib.widget.PopExtKt;
import com.netease.nim.uikit.business.session.extension.PollItemBean;
import com.alnolio.app.R;
import com.alnolio.app.util.GlideUtil;

import java.util.List;

public class PollInnerAdapter extends BaseQuickAdapter<PollItemBean, BaseViewHolder> {


    public PollInnerAdapter(int layoutResId, List<PollItemBean> data) {
        super(layoutResId, data);
    }

    /**
     * When true, results are shown to a user who has not voted yet.
     */
    private Boolean hasTopOp = false;
    private int pollStatue = 0;//2已结束

    public void setHasTopOp(Boolean hasTopOp) {
        this.hasTopOp = hasTopOp;
    }

    //selectType 1 为单选 2 为多选
    private int selectType = 0;

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    private boolean hasVoted = false;

    public void setHasVoted(boolean hasVoted) {
        this.hasVoted = hasVoted;
    }

    public void setPollStatue(int pollStafus) {
        this.pollStatue = pollStafus;
    }

    @Override
    protected void convert(BaseViewHolder holder, PollItemBean item) {
        ImageView iv_selected = holder.getView(R.id.iv_selected);
        ImageView iv_option = holder.getView(R.id.iv_option);
        TextView tv_option = holder.getView(R.id.tv_option);
        ConstraintLayout cc_poll = holder.getView(R.id.cc_poll);
        ProgressBar pb_poll = holder.getView(R.id.pb_poll);
        TextView tv_poll_count = holder.getView(R.id.tv_poll_count);

        // Empty content still clears the text, so a recycled row does not keep the last option's
        // text.
        if (!TextUtils.isEmpty(item.getContent())) {
            tv_option.setText(item.getContent());
        } else {
            tv_option.setText("");
        }
        if (!TextUtils.isEmpty(item.getUrls())) {
            iv_option.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(mContext, item.getUrls(), iv_option);
        } else {
            iv_option.setVisibility(View.GONE);
        }

        // Voted or ended: the marker stops taking clicks, only chosen options show a check, and
        // results are always shown.
        if (hasVoted || pollStatue == 2) {
            iv_selected.setClickable(false);
            //已投票或已结束时只显示已选项的对勾
            if (item.isSelect()) {
                iv_selected.setVisibility(View.VISIBLE);
            } else {
                iv_selected.setVisibility(View.INVISIBLE);
            }
            cc_poll.setVisibility(View.VISIBLE);
            pb_poll.setProgress(item.getProportion());
            // Example: num 3 and proportion 25 give "3票 25%". The same proportion is the bar's
            // progress value.
            tv_poll_count.setText(item.getNum() + "票" + " " + item.getProportion() + "%");
        } else {
            iv_selected.setVisibility(View.VISIBLE);
            // Voting is still open here. hasTopOp only decides whether results are shown alongside
            // the markers.
            if (hasTopOp) {
                cc_poll.setVisibility(View.VISIBLE);
                pb_poll.setProgress(item.getProportion());
                tv_poll_count.setText(item.getNum() + "票" + " " + item.getProportion() + "%");
            } else {
                iv_selected.setClickable(true);
                cc_poll.setVisibility(View.GONE);
            }
        }
        // The marker's selected state always mirrors the item, whichever branch ran above.
        iv_selected.setSelected(item.isSelect());

        // Single choice: select is read before every item is cleared, so tapping the chosen option
        // leaves none selected. Example: A chosen, tap B → only B; tap B again → none.
        if (selectType == 1) {
            iv_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rechecked at click time because the voted and status fields can change after
                    // the row was bound.
                    if (hasVoted || pollStatue == 2) return;
                    boolean select = item.isSelect();
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setSelect(false);
                    }
                    item.setSelect(!select);
                    notifyDataSetChanged();
                }
            });

        } else if (selectType == 2) {
            iv_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasVoted || pollStatue == 2) return;
                    // Multiple choice flips only this item and leaves the others as they are.
                    item.setSelect(!item.isSelect());
                    notifyDataSetChanged();
                }
            });
        }

        iv_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Options without an image URL ignore the tap; otherwise the image opens in a
                // full-size view.
                if (TextUtils.isEmpty(item.getUrls())) return;
                PopExtKt.showDetailPhoto(item.getUrls());
            }
        });
    }
}
