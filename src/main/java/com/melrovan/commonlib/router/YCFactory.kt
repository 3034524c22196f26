package com.melrovan.commonlib.router

import android.app.Activity
import android.content.Context

/**
 * Entry points to the account pages (favorites, coupons, addresses, card draw), each opened by
 * its route.
 */
object YCFactory {

    fun favorites() = Favorites

    fun coupon() = Coupon

    fun userAddress() = UserAddress

    fun drawCard() = DrawCard

    object Favorites {
        /**
         * widowUI: show the list in the windowed (dialog-like) style.
         */
        fun navigation2Favorites(context: Context, widowUI: Boolean = true) {
            context.navActivity(PagePath.App.Favorites) { putBoolean("widowUI", widowUI) }
        }
    }

    object Coupon {
        fun navigation2CouponManage(context: Context) {
            context.navActivity(PagePath.App.Coupon)
        }
    }

    object UserAddress {
        fun navAddressList(context: Context) {
            context.navActivity(PagePath.App.AddressList)
        }
    }

    object DrawCard {
        fun start(activity: Activity) {
            activity.navActivity(PagePath.App.DrawCard)
        }
    }
}
