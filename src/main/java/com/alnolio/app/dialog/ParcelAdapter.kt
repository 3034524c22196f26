/*
 * Binds each parcel to one row of the parcel dialog's list. A row shows the logistics company and
 * code, plus the first SKU's picture with rounded corners and the number of SKUs.
 */
package com.alnolio.app.dialog

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrovan.commonlib.utis.GlideUtils
import com.alnolio.app.R
import com.alnolio.app.bean.Parcel

class ParcelAdapter(data: List<Parcel>): BaseQuickAdapter<Parcel, BaseViewHolder>(R.layout.item_dialog_parcel, data) {
    override fun convert(helper: BaseViewHolder, item: Parcel) {
        helper.getView<ImageView>(R.id.iv_pic).let {
            val tvName = helper.getView<TextView>(R.id.tv_name)
            val tvNumber = helper.getView<TextView>(R.id.tv_number)
            val tvCount = helper.getView<TextView>(R.id.tv_count)
            tvName.text = item.logisticsCompany
            tvNumber.text = item.logisticsCode
            // Picture and count come only from the SKUs. With none, both views are cleared.
            if (item.skus.isNotEmpty()) {
                GlideUtils.loadRoundCornerImage(mContext, item.skus[0].skuPic, it, 8)
                // The count is the number of SKU entries, not a sum of quantities; three SKUs show
                // "共3件商品".
                tvCount.text = "共${item.skus.size}件商品"
            } else {
                // Rows are recycled, so without this clear a reused row could keep an earlier
                // parcel's picture.
                Glide.with(mContext).clear(it)
                tvCount.text = ""
            }

        }

    }
}
