/*
 * A flow-layout adapter that renders each string in its list as one item_bright_spo_view, with the
 * text placed in suggest_text. Tapping an item does nothing.
 */
package com.alnolio.app.goods

import com.alnolio.app.R
import com.alnolio.app.adapter.FlowLayoutAdapter

class BrightSpoAdapter(datas: MutableList<String>) : FlowLayoutAdapter<String>(datas) {

    override fun getItemLayoutID(position: Int, t: String): Int {
        // The same layout is used at every position, whatever the string holds.
        return R.layout.item_bright_spo_view
    }

    override fun bindDataToView(viewHolder: ViewHolder, position: Int, t: String) {
        viewHolder.setText(R.id.suggest_text, t)
    }

    override fun onItemClick(position: Int, t: String) {
    }

}
