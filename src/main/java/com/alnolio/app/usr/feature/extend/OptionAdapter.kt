/*
 * Draws each option as a row whose check mark is visible only on the selected option. A tap
 * reports the option through the whenSelect callback, stores it as the new selection and redraws
 * every row, which hides the old mark.
 */
package com.alnolio.app.usr.feature.extend

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.invisibleIf
import com.alnolio.app.usr.R

class OptionAdapter(val options: List<String>, var selectItem: String? = null) :
    RecyclerView.Adapter<OptionVH>() {

    private var context: Context? = null
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_option, parent, false)
        val vh = OptionVH(view)
        // The listener is attached once per holder and reads bindingAdapterPosition at tap time,
        // so a recycled holder reports the row it currently shows.
        view.clickSingle {
            val option = options[vh.bindingAdapterPosition]
            select?.invoke(option)
            selectItem = option
            notifyDataSetChanged()
        }
        return vh
    }

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: OptionVH, position: Int) {
        val option = options[position]

        holder.tv.text = option
        // Options are matched by their string value, so if two options share the same text, both
        // rows show the mark.
        holder.iv.invisibleIf { option != selectItem }
    }

    private var select: ((String) -> Unit)? = null

    fun whenSelect(block: (String) -> Unit) {
        select = block
    }
}
