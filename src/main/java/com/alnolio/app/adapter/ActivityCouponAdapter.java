/*
 * Each coupon row gets its discount after a ¥ sign, its name, rule and validity text; setStatus
 * redraws every row, and any status other than 1 draws the rows at half opacity.
 */
package com.alnolio.app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnolio.app.R;
import com.alnolio.app.bean.ActivityCoupon;

/**
 * Coupon rows: discount, name, rule and validity. The list's status (1 unused, 2 used, 3 expired)
 * dims the rows that can no longer be used.
 */
public class ActivityCouponAdapter extends BaseQuickAdapter<ActivityCoupon, BaseViewHolder> {

    private Context context;
    private String type;
    /**
     * Starts at 1, so rows stay fully opaque until setStatus says otherwise; the coupon's own
     * status field is not consulted.
     */
    private int status = 1;

    public ActivityCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityCoupon item) {
        helper.setText(R.id.coupon_discount, "¥" + item.getCouponDiscount())
                .setText(R.id.coupon_name, item.getName())
                .setText(R.id.coupon_rule, item.getFeeRule())
                .setText(R.id.coupon_time, item.getTimeString());
        // The alpha is the same for every row of the list, e.g. status 3 gives 0.5 on all rows.
        helper.itemView.setAlpha(status == 1 ? 1f : 0.5f);
    }
}
