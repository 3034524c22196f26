/*
 * Throttled click handler that opens the row's PackageGoods cover photo with showDetailPhoto,
 * remembering the last accepted click time in the clicked view's tag under key.
 */
package com.alnolio.app.mall.feature.intergrals

import android.view.View
import com.drake.brv.BindingAdapter
import com.melrovan.commonlib.widget.showDetailPhoto
import com.melrovan.data.model.PackageGoods

class ClickSingleListener(private val key:Int,private val intervalTime:Long,private val target:View,private val holder: BindingAdapter.BindingViewHolder) : View.OnClickListener{
    override fun onClick(view: View) {
        val lastClickTime = view.getTag(key)
        val currentTime = System.currentTimeMillis()
        // With no Long stored under key yet, the first click is always accepted and recorded.
        if (lastClickTime !is Long) {
            view.setTag(key, currentTime)
            val model = holder.getModel<PackageGoods>()
            showDetailPhoto(model.pCover())
            return
        }
        val time = lastClickTime
        // Clicks at or within intervalTime ms of the last accepted one are dropped without
        // updating the tag; with an interval of 500, clicks at 1000 and 1400 open the photo once.
        if (currentTime - time <= intervalTime){ return }
        view.setTag(key, currentTime)
        val model = holder.getModel<PackageGoods>()
        showDetailPhoto(model.pCover())
    }

}
