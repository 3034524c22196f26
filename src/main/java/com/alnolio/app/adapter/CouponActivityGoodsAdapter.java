/*
 * Rows show the goods title, the minPrice after a ¥ sign and the main picture loaded through
 * GlideUtil with the context given to setContext, which also opens the detail by numId.
 */
package com.alnolio.app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnolio.app.R;
import com.alnolio.app.activity.GoodsDetailActivity;
import com.alnolio.app.bean.GoodItemVO;
import com.alnolio.app.util.GlideUtil;

/**
 * The goods a coupon applies to: picture, title and price; a tap opens the goods detail.
 */
public class CouponActivityGoodsAdapter extends BaseQuickAdapter<GoodItemVO, BaseViewHolder> {

    /**
     * Set this before rows bind: the picture load and the tap's navigation both use it rather than
     * the adapter's own context.
     */
    private Context context;

    public CouponActivityGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodItemVO item) {
        helper.setText(R.id.title, item.title)
                .setText(R.id.price, "¥" + item.minPrice);
        GlideUtil.setImage(context, item.mainPicUrl, helper.getView(R.id.image));
        helper.itemView.setOnClickListener(v -> GoodsDetailActivity.open(context, item.numId));
    }
}
