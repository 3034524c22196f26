package com.alnolio.app.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.alnolio.app.R

/**
 * The bottom popup of the older goods detail that lists text rows under a title: the base of
 * AttrPopup, CouponPopup and PromotionPopup.
 */
open class GoodsDetailListPopup(private val context: Context, title: String) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.popup_goods_detail_list, null),
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    private val container: LinearLayout = contentView.findViewById(R.id.pop_list_container)

    init {
        contentView.findViewById<TextView>(R.id.title).text = title
        setBackgroundDrawable(ColorDrawable(0))
        isOutsideTouchable = true
    }

    /** Replaces the rows with the given texts. */
    protected fun setRows(rows: List<String>) {
        container.removeAllViews()
        for (row in rows) {
            val tv = TextView(context)
            tv.text = row
            tv.setPadding(0, 20, 0, 20)
            container.addView(tv)
        }
    }
}
