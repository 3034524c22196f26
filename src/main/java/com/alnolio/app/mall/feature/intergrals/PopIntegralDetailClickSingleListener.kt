/*
 * Handles a debounced tap on a goods cover, opening its picture in a photo viewer; the time of the
 * last accepted click is kept in the view's tag under key.
 */
package com.alnolio.app.mall.feature.intergrals

import android.view.View
import android.widget.ImageView
import com.drake.brv.BindingAdapter
import com.melrovan.commonlib.widget.showDetailPhoto
import com.melrovan.data.model.PackageGoods

class PopIntegralDetailClickSingleListener(
    private val key: Int,
    private val intervalTime: Long,
    private val clickSingle: View,
    private val holder: BindingAdapter.BindingViewHolder
) :
    View.OnClickListener {

    override fun onClick(v: View) {

        val latestTime = v.getTag(key)
        val currentTime = System.currentTimeMillis()

        // The first click always passes; later ones pass only after more than intervalTime ms.
        // With 500 ms, clicks at 1000, 1300 and 1600 open the viewer at 1000 and 1600 only. key
        // must be a resource id, as View.setTag(int, Object) requires.
        if (latestTime is Long) {

            if (currentTime - latestTime > intervalTime) {

                v.setTag(key, currentTime)

                (clickSingle as ImageView).run {
                    holder.getModel<PackageGoods>().let {
                        showDetailPhoto(it.pCover())
                    }
                }
            }
        } else {

            v.setTag(key, currentTime)

            (clickSingle as ImageView).run {
                holder.getModel<PackageGoods>().let {
                    showDetailPhoto(it.pCover())
                }
            }
        }
    }
}
