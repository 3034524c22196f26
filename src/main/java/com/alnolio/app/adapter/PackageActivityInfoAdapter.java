/*
 * Each row shows the package name, its total and saving prices as the bean formats them, and its
 * picture; the tap, caught on package_good_layout rather than the whole row, goes out over the
 * default EventBus instead of a listener, so the adapter holds no reference to the screen.
 */
package com.alnolio.app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.custom.MessageEvent;
import com.alnolio.app.R;
import com.alnolio.app.bean.PackageInfoModel;
import com.alnolio.app.util.ImageLoaderUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The packages a goods belongs to, on the goods detail. A tap posts "PACKAGE_DETAL" with the
 * package's numId, which the detail screen opens.
 */
public class PackageActivityInfoAdapter extends BaseQuickAdapter<PackageInfoModel.ActivityPackageInfoBean, BaseViewHolder> {

    public PackageActivityInfoAdapter(int layoutResId, @Nullable List<PackageInfoModel.ActivityPackageInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageInfoModel.ActivityPackageInfoBean item) {
        helper.setText(R.id.package_title, item.getName())
                .setText(R.id.package_price, item.getTotalPriceToString())
                .setText(R.id.package_province, item.getSavingPriceToString());
        ImageLoaderUtil.displayImage(item.getPicUrl(), helper.getView(R.id.package_image), -1);
        // Only package_good_layout reacts this way; the event carries an empty middle argument and
        // the package's numId.
        helper.getView(R.id.package_good_layout).setOnClickListener(v ->
                EventBus.getDefault().post(new MessageEvent("PACKAGE_DETAL", "", item.getNumId())));
    }
}
