package com.melrovan.commonlib.router

import android.app.Activity
import android.content.Context
import com.melrovan.commonlib.router.chat.ChatPath

/**
 * Entry points to the account pages (favorites, coupons, addresses) and the AI assistant, each opened by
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
        /** The Mine tab's floating AI icon: opens the AI assistant, as the icon's click listener UserMineAiChatClick does. */
        fun start(activity: Activity) {
            activity.navActivity(ChatPath.ACTIVITY_AI_CHAT)
        }
    }
}
