/*
 * Displays a grid of pictures, loading each item's pic into the row's ImageView with Glide and
 * showing a default image while loading or on failure. setData replaces the whole list and redraws
 * every row. The holder reads mData at click time, so a tap uses whatever list is current. Taps on
 * TYPE_GOODS items with a non-empty itemId open the goods detail page; other taps do nothing.
 */
package com.alnolio.app.mall.feature.home.category

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melrovan.commonlib.bean.mall.ContentThumb
import com.melrovan.commonlib.router.app.appTempService
import com.alnolio.app.mall.R

/**
 * 二级分类详情（内容）
 */
class CategoryPicAdapter(
    val context: Context,
    var mData: List<ContentThumb>,
) : RecyclerView.Adapter<CategoryPicAdapter.InnerPicHolder>() {

    companion object {
        const val TYPE_BANNER = 1
        const val TYPE_GOODS = 2
    }

    fun setData(data: List<ContentThumb>) {
        mData = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerPicHolder {
        // Every position uses this same layout whatever the view type.
        val view = LayoutInflater.from(context).inflate(R.layout.mall_rv_item_category_content, parent, false)
        return InnerPicHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: InnerPicHolder, position: Int) {
        val data = mData[position]
        Glide.with(holder.itemView)
            .load(data.pic)
            .placeholder(R.mipmap.default_img)
            .error(R.mipmap.default_img)
            .into(holder.iv)
    }

    inner class InnerPicHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val iv: ImageView = itemView.findViewById(R.id.img)

        init {
            itemView.setOnClickListener {
                // The position is NO_POSITION while the list is being rebuilt. A stale position
                // can also exceed a shorter list set by setData, so both cases are rejected before
                // indexing.
                val pos = bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION || pos >= mData.size) return@setOnClickListener
                val data = mData[pos]
                if (data.type == TYPE_GOODS && data.itemId.isNotEmpty()) {
                    toGoodsDetailPage(data.itemId)
                }
            }
        }

        private fun toGoodsDetailPage(itemId: String) {
            appTempService.openGoodDetail(context, itemId, "")
        }

    }
}
