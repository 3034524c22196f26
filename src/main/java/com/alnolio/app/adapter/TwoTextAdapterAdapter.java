/*
 * Binds a two-line data item to a row. The first text uses the application's price typeface. The
 * second text gets a leading circle icon chosen by its exact wording: two known labels map to
 * circle_1 and circle_2, and any other text, including null, maps to circle_3.
 */
package com.alnolio.app.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrovan.commonlib.utis.StringUtils;
import com.alnolio.app.MzdkApplication;
import com.alnolio.app.R;
import com.alnolio.app.model.OnlineDataModel;

import java.util.List;

public class TwoTextAdapterAdapter extends BaseQuickAdapter<OnlineDataModel, BaseViewHolder> {

    public TwoTextAdapterAdapter(int layoutResId, @Nullable List<OnlineDataModel> data) {
        super(layoutResId, data);
    }


    public TwoTextAdapterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineDataModel item) {
        helper.setText(R.id.text1, item.getText1())
                .setText(R.id.text2, item.getText2());
        TextView textView = helper.getView(R.id.text2);
        TextView textView1 = helper.getView(R.id.text1);
        textView1.setTypeface(MzdkApplication.getInstance().getPriceTextType());
        Drawable drawable;
        // Matching is on the displayed label string, so any change to that wording in the data
        // sends the row to circle_3.
        if (StringUtils.equals("淘宝近30天总销量",item.getText2())){
            drawable = MzdkApplication.getInstance().getDrawable(R.drawable.circle_1);
        }else if(StringUtils.equals("日搜索人气",item.getText2())){
            drawable = MzdkApplication.getInstance().getDrawable(R.drawable.circle_2);
        }else {
            drawable = MzdkApplication.getInstance().getDrawable(R.drawable.circle_3);
        }
        // The icon sits on the left at its own size and replaces whatever drawable a previous bind
        // left on the recycled view.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
    }
}
