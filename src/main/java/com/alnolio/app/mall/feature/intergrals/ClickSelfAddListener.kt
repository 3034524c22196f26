/*
 * Click handler that increments the bound row's IPackageGood model only when its canAdd check
 * allows, then asks IntegralDetailActivity to redraw that row through its binding.
 */
package com.alnolio.app.mall.feature.intergrals

import android.view.View
import com.drake.brv.BindingAdapter
import com.melrovan.data.model.IPackageGood
import com.melrovan.data.model.PackageGoods
import com.alnolio.app.mall.databinding.RvItemPackageGoodsBinding

class ClickSelfAddListener(private val target:View,private val holder:BindingAdapter.BindingViewHolder,private val activity:IntegralDetailActivity,private val binding:RvItemPackageGoodsBinding) :View.OnClickListener{
    override fun onClick(v: View?) {
        val data = holder.getModel<IPackageGood>()
        if (data.canAdd()){
            data.add()
            activity.notifyItem(binding,data)
            (data as? PackageGoods)?.let {
                // Only PackageGoods models report a +1 delta to the activity's
                // checkCategoryEnable; other IPackageGood types stop after the row refresh.
                with(activity) { it.checkCategoryEnable(1) }
            }
        }
    }

}
