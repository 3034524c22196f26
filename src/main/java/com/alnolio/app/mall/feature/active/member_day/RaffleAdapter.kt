/*
 * Feeds a banner with plain text pages: each string becomes one TextView drawn in the color passed
 * in, centered and cut to a single line with a trailing ellipsis.
 */
package com.alnolio.app.mall.feature.active.member_day

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.youth.banner.adapter.BannerAdapter

class RaffleAdapter(strs: List<String>, val color: Int) :
    BannerAdapter<String, RaffleAdapter.TextViewViewHolder>(strs) {
    class TextViewViewHolder(val tv: TextView) : RecyclerView.ViewHolder(tv)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TextViewViewHolder {
        val tv = TextView(parent.context).apply {
            // Match parent on both axes so the text fills the banner page and centering works
            // across its whole area.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setTextColor(color)
                gravity = Gravity.CENTER
                maxLines =1
                ellipsize = TextUtils.TruncateAt.END
        }
        return TextViewViewHolder(tv)
    }

    /**
     * The holder parameter is nullable here, so a null holder is skipped instead of bound.
     */
    override fun onBindView(holder: TextViewViewHolder?, data: String, position: Int, size: Int) {
        holder?.tv?.text = data
    }
}
