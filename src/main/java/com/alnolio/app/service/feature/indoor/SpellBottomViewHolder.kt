/*
 * Row holder that finds its image view once, when it is created, and on each bind has Glide load a
 * drawable resource id into it using the item view's context.
 */
package com.alnolio.app.service.feature.indoor

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alnolio.app.service.R

class SpellBottomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val imageView: ImageView = itemView.findViewById(R.id.iv_spell_image)

    fun bind(imageRes: Int) {
        Glide.with(itemView.context)
            .load(imageRes)
            .into(imageView)
    }
}
