package com.alnolio.app.adapter

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alnolio.app.R
import com.alnolio.app.bean.LogisticsOrderData

/**
 * A parcel's tracking timeline, newest first: the first step has the dot and the dark text, the
 * last has no divider below it.
 */
class LogisticsAdapter(layoutResId: Int) : BaseQuickAdapter<LogisticsOrderData, BaseViewHolder>(layoutResId) {

    private var context: Context? = null

    fun setContext(context: Context) {
        this.context = context
    }

    override fun convert(helper: BaseViewHolder, item: LogisticsOrderData) {
        val position = helper.layoutPosition
        helper.setVisible(R.id.time_line_dot, position == 0)
            .setText(R.id.logistic_content_text, item.content)
            .setText(R.id.logistic_content_time, item.time)
            .setVisible(R.id.divider, position != data.size - 1)
        val ctx = context ?: mContext
        helper.getView<TextView>(R.id.logistic_content_text)
            .setTextColor(ContextCompat.getColor(ctx, if (position == 0) R.color.text_c4 else R.color.text_c10))
    }
}
