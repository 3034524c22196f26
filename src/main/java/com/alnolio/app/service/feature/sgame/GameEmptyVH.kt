/*
 * Holds an empty path row in a RecyclerView and shows it by loading a bitmap through Glide and
 * displaying only its top slice in iv_empty_path.
 */
package com.alnolio.app.service.feature.sgame

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.alnolio.app.service.R

class GameEmptyVH(root: View) : RecyclerView.ViewHolder(root) {
    fun bind() {
        val view = itemView.findViewById<ImageView>(R.id.iv_empty_path)
        Glide.with(itemView).asBitmap().load(R.mipmap.game_pic_path).into(object :
            CustomTarget<Bitmap?>() {
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                // Keeps the full width and the top three thirteenths of the height, rounded down
                // by integer division: a height of 1300 gives 1300 / 13 * 3 = 300 rows.
                val bitmap = Bitmap.createBitmap(
                    resource,
                    0,
                    0,
                    resource.width,
                    resource.height / 13 * 3
                )
                view.setImageBitmap(bitmap)
            }
        })
    }
}
