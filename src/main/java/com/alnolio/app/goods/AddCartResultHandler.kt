/*
 * Receives an OrderCountsBean and passes the sum of its normal and reserve counts to the
 * activity's setCartNum, so 2 normal and 1 reserve show as 3.
 */
package com.alnolio.app.goods

import com.alnolio.app.model.remote.OrderCountsBean

internal class AddCartResultHandler(private val activity: WxGoodsDetailActivity) : (OrderCountsBean) ->
Unit {
    override fun invoke(cart: OrderCountsBean) {
        activity.setCartNum(cart.normalCartCount + cart.reserveCartCount)
    }

}
