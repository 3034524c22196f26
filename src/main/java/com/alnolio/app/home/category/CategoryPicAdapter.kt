/*
 * Shows a list of picture entries in a RecyclerView, choosing for each entry between a single,
 * explicitly sized image and a row of three images. getItemViewType picks the layout from the
 * entry's type and size, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * loads the images and wires taps that open the goods detail screen for the entry's itemId.
 * setData swaps in a new list and redraws every row.
 */
package com.alnolio.app.home.category

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alnolio.app.R
import com.alnolio.app.activity.GoodsDetailActivity
import com.alnolio.app.util.GlideUtils

class CategoryPicAdapter(
    val context: Context, var mData: List<PicItem>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_Banner = 1 //大图
        const val TYPE_Goods = 2 //3小图
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<PicItem>) {
        // The list is replaced wholesale, so notifyDataSetChanged rebinds every row rather than
        // diffing old and new entries.
        this.mData = data
        notifyDataSetChanged()
    }

    /**
     * Type "1" is always a banner, and type "2" is a banner only when size is 1; for example, type
     * "2" with size 2 gives TYPE_Goods, as does any other number. A non-numeric type makes toInt()
     * throw NumberFormatException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mData[position].type.toInt()) {
            1 -> {
                TYPE_Banner
            }

            2 -> {
                if (mData[position].size == 1) TYPE_Banner else TYPE_Goods
            }

            else -> TYPE_Goods
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == TYPE_Banner) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_pic_one, parent, false)
            holder = OnePicHolder(view)
        } else {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_pic_three, parent, false)
            holder = ThreePicHolder(view)
        }
        return holder
    }

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mData[position]
        if (holder is OnePicHolder) {
            // The banner takes its pixel size from the entry's width and height, and the params
            // are set back so the view is measured again.
            val lp = holder.iv.layoutParams
            lp.width = bean.width
            lp.height = bean.height
            holder.iv.layoutParams = lp
            // Type "1" banners get a listener with an empty body, while type "2" banners with size
            // 1 open the item's detail page.
            if (bean.type == "1") {
                GlideUtils.loadImage(context, bean.pic, holder.iv)
                holder.iv.setOnClickListener {

                }
            } else {
                GlideUtils.loadImage(context, bean.pic, holder.iv)
                holder.iv.setOnClickListener {
                    toGoodsDetailPage(bean.itemId)
                }
            }
        } else if (holder is ThreePicHolder) {
            // All three slots load the same pic and open the same itemId.
            GlideUtils.loadImage(context, bean.pic, holder.iv1)
            GlideUtils.loadImage(context, bean.pic, holder.iv2)
            GlideUtils.loadImage(context, bean.pic, holder.iv3)
            holder.iv1.setOnClickListener {
                toGoodsDetailPage(bean.itemId)
            }
            holder.iv2.setOnClickListener {
                toGoodsDetailPage(bean.itemId)
            }
            holder.iv3.setOnClickListener {
                toGoodsDetailPage(bean.itemId)
            }
        }
    }

    /**
     * Opens GoodsDetailActivity through its open helper, using the adapter's context.
     */
    private fun toGoodsDetailPage(id: String) {
        GoodsDetailActivity.open(context, id)
    }

    class OnePicHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The view lookup runs once per holder, so rebinding a recycled holder reuses it.
         */
        val iv: ImageView = itemView.findViewById(R.id.img) as ImageView

    }

    class ThreePicHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val iv1: ImageView = itemView.findViewById(R.id.img1) as ImageView
        val iv2: ImageView = itemView.findViewById(R.id.img2) as ImageView
        val iv3: ImageView = itemView.findViewById(R.id.img3) as ImageView
    }
}
