/*
 * Fills the bubble with a fixed unsupported-message string for any message the factory could not
 * match to a holder.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * A message this version cannot show: a short notice in the bubble.
 */
public class MsgViewHolderUnknown extends MsgViewHolderBase {

    private TextView textView;

    public MsgViewHolderUnknown(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_unknown;
    }

    @Override
    public void inflateContentView() {
        textView = findViewById(R.id.message_item_unsupport_desc);
    }

    @Override
    public void bindContentView() {
        // The text ignores the message, so every unmatched message looks the same.
        textView.setText(R.string.unsupported_message);
    }
}
