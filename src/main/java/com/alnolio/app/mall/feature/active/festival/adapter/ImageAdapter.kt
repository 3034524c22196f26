/*
 * Banner adapter that shows each CardDetailItem as a full-size image and opens a card detail popup
 * on tap. The owner sets prizeCredit, prizeTime and activityStatus on the adapter. They are read
 * when the tap happens, not when the page binds, so later changes also reach pages that are
 * already bound.
 */
package com.alnolio.app.mall.feature.active.festival.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melrovan.commonlib.R
import com.melrovan.commonlib.utis.GlideUtils
import com.alnolio.app.mall.feature.active.festival.CardDetailPop
import com.alnolio.app.mall.feature.active.festival.model.CardDetailItem
import com.youth.banner.adapter.BannerAdapter

class ImageAdapter(list: List<CardDetailItem>) :
    BannerAdapter<CardDetailItem, ImageAdapter.ImageHolder>(list) {

    var prizeCredit: Int? = 0
    var prizeTime: String? = ""
    var activityStatus: String = ""

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because onCreateHolder always makes the item view an ImageView.
         */
        val imageView: ImageView = view as ImageView
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val imageView: ImageView = ImageView(parent!!.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: CardDetailItem, position: Int, size: Int) {
        GlideUtils.loadImage(holder.imageView.context, data.url, holder.imageView)

        holder.imageView.setOnClickListener { view ->
            // 800ms 内的重复点击忽略
            val lastClick = view.getTag(R.id.key_single_click)
            val now = System.currentTimeMillis()
            // Example: an accepted tap at 1000 ms stores 1000. A tap at 1700 is ignored (700 ≤
            // 800) and does not update the tag. A tap at 1900 goes through.
            if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
            view.setTag(R.id.key_single_click, now)
            CardDetailPop.show(
                activityStatus,
                prizeCredit,
                prizeTime,
                data
            )
        }

    }
}
