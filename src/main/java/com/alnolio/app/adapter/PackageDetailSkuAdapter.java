/*
 * Each sku row joins title and specification with one space, puts an x before the count and ¥
 * before the bean's formatted price, and loads the picture through ImageLoaderUtil.
 */
package com.alnolio.app.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnolio.app.R;
import com.alnolio.app.bean.PackageInfoModel;
import com.alnolio.app.util.ImageLoaderUtil;

import java.util.List;

/**
 * The skus of a package on the package detail: picture, goods title with specification, count and
 * price.
 */
public class PackageDetailSkuAdapter extends BaseQuickAdapter<PackageInfoModel.PackageDetailSkuBean, BaseViewHolder> {
    private Context context;

    public PackageDetailSkuAdapter(int layoutResId, @Nullable List<PackageInfoModel.PackageDetailSkuBean> data) {
        super(layoutResId, data);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageInfoModel.PackageDetailSkuBean item) {
        // Example: title "Shampoo", specification "500ml", count 2 and price "39.9" give "Shampoo
        // 500ml", "x2" and "¥39.9"; a null part prints as "null".
        helper.setText(R.id.package_sku_title, item.getTitle() + " " + item.getSpecification())
                .setText(R.id.package_number, "x" + item.getSkuCount())
                .setText(R.id.package_price, "¥" + item.getPriceToString());
        ImageLoaderUtil.displayImage(item.getPicUrl(), helper.getView(R.id.package_sku_image), -1);
    }
}
