/*
 * Each application row gets its name, its applyStatus text as given with no mapping of codes, and
 * its picture loaded through GlideUtil with the context set by setContext.
 */
package com.alnolio.app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnolio.app.R;
import com.alnolio.app.bean.SampleApplyModel;
import com.alnolio.app.util.GlideUtil;

/**
 * The user's sample applications: picture, name and status.
 */
public class SampleApplyAdapter extends BaseQuickAdapter<SampleApplyModel, BaseViewHolder> {

    /**
     * Only the picture load uses it, so call setContext before the first bind.
     */
    private Context context;

    public SampleApplyAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SampleApplyModel item) {
        helper.setText(R.id.title, item.getName())
                .setText(R.id.status, item.getApplyStatus());
        GlideUtil.setImage(context, item.getPicUrl(), helper.getView(R.id.image));
    }
}
