/*
 * Vertical-list adapter that inflates one item layout per row and passes the resource id at that
 * position to SpellBottomViewHolder.bind.
 */
package com.alnolio.app.service.feature.indoor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnolio.app.service.R

class SpellBottomAdapter(private val images: List<Int>) : RecyclerView.Adapter<SpellBottomViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpellBottomViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_spell_bottom_image, parent, false)
        return SpellBottomViewHolder(view)
    }

    override fun onBindViewHolder(holder: SpellBottomViewHolder, position: Int) {
        holder.bind(images[position])
    }

    /**
     * The row count comes from the list given at construction.
     */
    override fun getItemCount(): Int = images.size
}
