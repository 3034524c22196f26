/*
 * Handles a tap on a goods row's minus button: if the bound model allows it, one is removed, the
 * row is rebound through PopIntegralDetail.notifyItem, and for PackageGoods the category is
 * rechecked with -1.
 */
package com.alnolio.app.mall.feature.intergrals

import android.view.View
import android.widget.ImageView
import com.drake.brv.BindingAdapter
import com.melrovan.data.model.IPackageGood
import com.melrovan.data.model.PackageGoods
import com.alnolio.app.mall.databinding.RvItemPackageGoodsBinding

class PopIntegralDetailSubClickListener(
    private val clickSelf: View,
    private val holder: BindingAdapter.BindingViewHolder,
    private val detail: PopIntegralDetail,
    private val itemBinding: RvItemPackageGoodsBinding
) : View.OnClickListener {

    override fun onClick(v: View) {

        (clickSelf as ImageView).run {

            holder.getModel<IPackageGood>().let {
                if (it.canSub()) {
                    it.sub()
                    detail.notifyItem(itemBinding, it)
                    (it as? PackageGoods)?.run {
                        detail.checkCategoryEnable(this, -1)
                    }
                }
            }
        }
    }
}
