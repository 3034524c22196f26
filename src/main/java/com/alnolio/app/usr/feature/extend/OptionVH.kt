/*
 * Holds the views for one option row. The text and check-mark views are found by id on first
 * access, then reused on each rebind.
 */
package com.alnolio.app.usr.feature.extend

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnolio.app.usr.R

class OptionVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    public val tv: TextView by lazy { itemView.findViewById(R.id.tv_option) }
    public val iv: ImageView by lazy { itemView.findViewById(R.id.iv_select) }
}
