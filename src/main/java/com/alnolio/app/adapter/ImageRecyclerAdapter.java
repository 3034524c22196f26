/*
 * Each URL string in the list is handed to ImageLoaderUtil.displayImage for the row's image view,
 * with -1 passed as its last argument.
 */
package com.alnolio.app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnolio.app.R;
import com.alnolio.app.util.ImageLoaderUtil;

import java.util.List;

/**
 * A grid of pictures by URL (the passers-by evaluation pictures).
 */
public class ImageRecyclerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * layoutResId needs a view with id image, which convert loads into.
     */
    public ImageRecyclerAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoaderUtil.displayImage(item, helper.getView(R.id.image), -1);
    }
}
