/*
 * Opens the multi-goods coupon popup on the order confirm screen and ignores taps that come too
 * soon. The last accepted tap time is kept in the clicked view's tag under key, not in the
 * listener. An accepted tap builds CouponMultiGoodsPop from the cart totals and coupon data, and
 * the popup's callback hands control back to the fragment's preparePay.
 */
package com.alnolio.app.order

import android.view.View
import com.lxj.xpopup.XPopup
import com.melrovan.commonlib.bean.mall.CouponMultiBean
import com.alnolio.app.dialog.CouponMultiGoodsPop
import com.alnolio.app.model.remote.CartListBean

class CouponMultiClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val clickedView: View,
    private val fragment: OrderConfirmFragment,
    private val cartListBean: CartListBean,
    private val couponBean: CouponMultiBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        val lastClickTime = v.getTag(key)
        val currentTime = System.currentTimeMillis()
        // With no Long tag this is the first tap, and it always opens. A later tap needs strictly
        // more than intervalTime ms: with 500 ms and the last tap at 1000, a tap at 1400 is
        // ignored and one at 1600 opens.
        if (lastClickTime is Long) {
            if (currentTime - lastClickTime > intervalTime) {
                v.setTag(key, currentTime)
                // When deductionInfoMap is missing, "0.00" is passed as the deduction total.
                // setCartListBean attaches the whole cart before show.
                XPopup.Builder(fragment.requireActivity()).asCustom(
                    CouponMultiGoodsPop(
                        fragment.requireActivity(),
                        "order",
                        cartListBean.totalPrice, cartListBean.couponDiscountTotal, couponBean,
                        cartListBean.deductionInfoMap?.deductionAmountTotal ?: "0.00",
                        false,
                        CouponPopCallback(fragment)
                    ).also { it.setCartListBean(cartListBean) }
                ).show()

            }
        } else {
            v.setTag(key, currentTime)

            XPopup.Builder(fragment.requireActivity()).asCustom(
                CouponMultiGoodsPop(
                    fragment.requireActivity(), "order",
                    cartListBean.totalPrice, cartListBean.couponDiscountTotal, couponBean,
                    cartListBean.deductionInfoMap?.deductionAmountTotal ?: "0.00",
                    false,
                    CouponPopCallback(fragment)
                ).also { it.setCartListBean(cartListBean) }
            ).show()
        }
    }
}
