/*
 * On an accepted click, shares the popup's goods through appService.shareIntegralGoods. It passes
 * goodsId, a fixed prompt text, the model's item name and its picture URL. A click within
 * intervalTime milliseconds of the last accepted one is ignored, and the accepted time is kept in
 * the clicked view's tag under key.
 */
package com.alnolio.app.mall.feature.intergrals

import android.view.View
import android.widget.TextView
import com.melrovan.commonlib.router.app.appService

internal class ShareClickListener(
    val key: Int,
    val intervalTime: Long,
    val clickSingle: View,
    val popup: PopIntegralDetail
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        val lastTime = v.getTag(key)
        val nowTime = System.currentTimeMillis()
        if (lastTime is Long) {
            if (nowTime - lastTime <= intervalTime) {
                return
            } else {
                v.setTag(key, nowTime)
                clickSingle as TextView
                // goodsId and the model fields are read from popup when the click is accepted, so
                // they match the popup's state at that moment.
                appService.shareIntegralGoods(
                    popup.goodsId,
                    "快来兑换!",
                    popup.model.itemName(),
                    popup.model.picUrl
                )
            }
        } else {
            // When the view has no Long tag under key, this click is the first accepted one and
            // shares right away.
            v.setTag(key, nowTime)
            clickSingle as TextView
            appService.shareIntegralGoods(
                popup.goodsId,
                "快来兑换!",
                popup.model.itemName(),
                popup.model.picUrl
            )
        }
    }
}
