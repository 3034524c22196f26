/*
 * convert sets each row's title, shows the tag only on rows flagged isFirst, and labels it 买送 when
 * isBuyGift is "Y" and 赠品 otherwise; the sku picture is loaded only when setType was given
 * "GOODS_DETAIL2".
 */
package com.alnolio.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnolio.app.R;
import com.alnolio.app.bean.ActivityInfoModel;
import com.alnolio.app.util.ImageLoaderUtil;

import java.util.List;

/**
 * Promotion rows of the goods detail: gifts ("GOODS_DETAIL", item_give_text_view) and buy-and-get
 * skus ("GOODS_DETAIL2", item_give_sku_view, with the sku picture). Only the row marked isFirst
 * shows the tag.
 */
public class ActivityInfoAdapter extends BaseQuickAdapter<ActivityInfoModel, BaseViewHolder> {
    private Context context;
    /**
     * Compared with "GOODS_DETAIL2" in convert; null or any other value skips the picture, so the
     * sku_img lookup happens only for that type.
     */
    private String type;

    public ActivityInfoAdapter(int layoutResId, @Nullable List<ActivityInfoModel> data) {
        super(layoutResId, data);
    }

    public ActivityInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityInfoModel item) {
        // Calling equals on the "Y" literal keeps a null isBuyGift from throwing and makes it read
        // as 赠品.
        helper.setText(R.id.title, item.title)
                .setVisible(R.id.tag, item.isFirst)
                .setText(R.id.tag, "Y".equals(item.isBuyGift) ? "买送" : "赠品");
        if ("GOODS_DETAIL2".equals(type)) {
            ImageLoaderUtil.displayImage(item.picUrl, (ImageView) helper.getView(R.id.sku_img), -1);
        }
    }
}
