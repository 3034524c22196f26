// Stand-in for BaseRecyclerViewAdapterHelper 3.x's child-click listener; it is the 2.x one, so 2.x adapters take it.
package com.chad.library.adapter.base.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener extends BaseQuickAdapter.OnItemChildClickListener {
}
