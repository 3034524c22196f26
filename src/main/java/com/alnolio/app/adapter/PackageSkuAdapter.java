/*
 * Renders the SKUs of a package as rows with a tag, a title and a count, from the list given at
 * construction.
 */
package com.alnolio.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnolio.app.R;
import com.alnolio.app.bean.CartModel;

import java.util.List;

public class PackageSkuAdapter extends BaseQuickAdapter<CartModel.SupplierListBean.SkuListBean,BaseViewHolder> {

    public PackageSkuAdapter(int layoutResId, List<CartModel.SupplierListBean.SkuListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartModel.SupplierListBean.SkuListBean item) {
        // The tag shows on the first row or when isIsfrist is set, and is orange on the first row
        // and red on the others. Its text is "赠品" for a gift, otherwise "买送" for buy-gift,
        // otherwise "套餐". Gift rows show only the specification, while other rows join title and
        // specification. A count of 2 shows "x2".
        helper.setVisible(R.id.tag, item.isIsfrist() || helper.getLayoutPosition() == 0)
                .setBackgroundRes(R.id.tag, helper.getLayoutPosition() == 0 ? R.drawable.orange_conner_r2 : R.drawable.red_conner_r2)
                .setText(R.id.tag, "Y".equals(item.getIsGift()) ? "赠品" : "Y".equals(item.getIsBuyGift()) ? "买送" : "套餐")
                .setText(R.id.title, (("Y".equals(item.getIsGift())) ? item.getSpecification() : (item.getTitle() + item.getSpecification())))
                .setVisible(R.id.count, true)
                .setText(R.id.count, "x" + item.getSkuCount());
    }
}
