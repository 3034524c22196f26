/*
 * Bottom popup, built with XPopup, that shows the given content text over the top activity and is
 * capped at 90% of the screen height.
 */
package com.alnolio.app.mall.feature.conveniencestore

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.click
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.screenHeight
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.PopGoodsDescBinding

class GoodsDescPop(
    context: Context,
    val title: String,
    val content: String,
) : BottomPopupView(context) {

    /**
     * Lazy, so it binds on first use in onCreate, once popupImplView holds the inflated layout.
     */
    private val binding: PopGoodsDescBinding by lazy { PopGoodsDescBinding.bind(popupImplView) }

    /**
     * A 2000 px tall screen gives a maximum of 1800 px.
     */
    override fun getMaxHeight(): Int = (context.screenHeight * 0.9f).toInt()

    override fun getImplLayoutId(): Int = R.layout.pop_goods_desc

    override fun onCreate() {
        super.onCreate()
        binding.tvContent.text = content
        binding.llRoot.click { }
    }

    companion object {
        /**
         * The activity from topActivity serves as both the builder's and the popup's context.
         */
        fun show(title: String, content: String) {
            val activity = topActivity()
            XPopup.Builder(activity)
                .asCustom(GoodsDescPop(activity, title, content))
                .show()
        }
    }
}
