/*
 * Binds logistics tracking entries into a timeline list where each row shows the entry text and
 * time. Only the first row gets the timeline dot and its own text color, and every row except the
 * last shows a divider.
 */
package com.alnolio.app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnolio.app.R;
import com.alnolio.app.RoopyApp;
import com.alnolio.app.bean.Logistics;

public class LogisticsTrackAdapter extends BaseQuickAdapter<Logistics, BaseViewHolder> {
    public LogisticsTrackAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Logistics item) {
        int position = helper.getPosition();
        //首条  正常状态
        helper.setVisible(R.id.time_line_dot, position == 0);
        helper.setText(R.id.logistic_content_text, item.getContent());
        helper.setText(R.id.logistic_content_time, item.getTime());
        TextView titleview=helper.getView(R.id.logistic_content_text);
        if(helper.getPosition() == 0){
            titleview.setTextColor(RoopyApp.getInstance().getResources().getColor(R.color.text_c4));
        }else{
            titleview.setTextColor(RoopyApp.getInstance().getResources().getColor(R.color.text_c10));
        }
        // The divider separates a row from the next one, so the last row has none: with 3 entries,
        // rows 0 and 1 show it and row 2 hides it.
        helper.setVisible(R.id.divider, helper.getPosition() != getData().size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
