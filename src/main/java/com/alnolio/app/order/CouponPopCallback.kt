/*
 * A zero-argument popup callback that only triggers the fragment's preparePay.
 */
package com.alnolio.app.order

class CouponPopCallback(val fragment: OrderConfirmFragment) : ()->Unit {
    override fun invoke() {
        fragment.preparePay()
    }
}
