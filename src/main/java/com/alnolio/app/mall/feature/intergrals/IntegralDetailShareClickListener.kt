package com.alnolio.app.mall.feature.intergrals

import android.view.View
import android.widget.TextView
import com.melrovan.commonlib.router.app.appService

/**
 * Shares the current integral goods through appService, passing the activity's goods id, a fixed
 * invitation text, and the model's item name and picture URL. Clicks within intervalTime ms of the
 * last accepted click are skipped.
 */
class IntegralDetailShareClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val clickSingle: View,
    private val activity: IntegralDetailActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val lastTime = v!!.getTag(key)
        val currentTime = System.currentTimeMillis()
        if (lastTime is Long && (currentTime - lastTime) <= intervalTime)
            return
        v.setTag(key, currentTime)
        clickSingle as TextView
        appService.shareIntegralGoods(activity.goodsId, "快来兑换!", activity.model.itemName(), activity.model.picUrl)
    }
}
