/*
 * Binds each string in the list, unchanged, to the code view of its own row; no formatting or
 * click handling is added here, and the data list is marked nullable.
 */
package com.alnolio.app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnolio.app.R;

import java.util.List;

/**
 * The user's codes (purchase or invitation codes), one per row.
 */
public class CodeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CodeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.code, item);
    }
}
