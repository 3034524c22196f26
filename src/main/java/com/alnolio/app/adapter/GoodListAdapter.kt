/*
 * Works with any BaseGoodData subtype: onCreateViewHolder inflates item_good_list and caches its
 * three views, and onBindViewHolder fills them from the list in BaseRecyclerAdapter and forwards
 * taps to the listeners held there.
 */
package com.alnolio.app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alnolio.app.R
import com.alnolio.app.bean.BaseGoodData

/**
 * Favourite goods rows: picture, title and lowest price. A tap and a long press go to the item
 * listeners with the row's goods.
 */
class GoodListAdapter<T : BaseGoodData>(context: Context?) :
    BaseRecyclerAdapter<T, GoodListAdapter.GoodViewHolder>(context) {

    /**
     * Looks the views up once per holder, so each bind reuses them.
     */
    class GoodViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivPic: ImageView = view.findViewById(R.id.iv_pic)
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvPrice: TextView = view.findViewById(R.id.tv_price)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodViewHolder =
        GoodViewHolder(mInflater.inflate(R.layout.item_good_list, parent, false))

    override fun onBindViewHolder(holder: GoodViewHolder, position: Int) {
        val item = getItem(position)
        holder.tvTitle.text = item.title
        // A null minPrice shows just the sign, e.g. null gives "￥" and "12.5" gives "￥12.5".
        holder.tvPrice.text = "￥${item.minPrice.orEmpty()}"
        Glide.with(holder.ivPic).load(item.mainPicUrl).into(holder.ivPic)
        holder.itemView.setOnClickListener { mOnItemClickListener?.onItemClick(item) }
        // Returning true consumes the long press even without a listener, so no tap follows it.
        holder.itemView.setOnLongClickListener {
            mOnItemLongClickListener?.onItemLongClick(item)
            true
        }
    }
}
