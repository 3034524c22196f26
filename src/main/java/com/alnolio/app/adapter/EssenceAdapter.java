/*
 * Each article row gets its name in essence_title and its share picture loaded into essence_iv
 * through GlideUtil, using the context set by setContext.
 */
package com.alnolio.app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnolio.app.R;
import com.alnolio.app.bean.ArticleModel;
import com.alnolio.app.util.GlideUtil;

/**
 * The club's article rows: title and share picture.
 */
public class EssenceAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    /**
     * Supplied by setContext rather than the constructor; convert passes it to every image load.
     */
    private Context context;

    public EssenceAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        helper.setText(R.id.essence_title, item.getArticleName());
        GlideUtil.setImage(context, item.getSharePicUrl(), helper.getView(R.id.essence_iv));
    }
}
