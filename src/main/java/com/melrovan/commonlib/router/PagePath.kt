package com.melrovan.commonlib.router

import com.melrovan.commonlib.router.app.AppPath
import com.melrovan.commonlib.router.mall.MallPath
import com.melrovan.commonlib.router.services.ServicesPath
import com.melrovan.commonlib.router.usr.UserPath

/**
 * Routes of the pages reached from the "mine" page, by module group. Each must match the route
 * declared on its target page.
 */
object PagePath {

    /** The purchase (cart) page. */
    const val Purchase = "/app/PurchaseActivity"

    const val Museum = MallPath.ACTIVITY_ALURECYCLE

    object App {
        const val Broadcast = ServicesPath.ACTIVITY_BLACK_BOARD_MINE
        const val IntegralMission = AppPath.activity_my_score
        const val OfflineStore = MallPath.ACTIVITY_OFFLINE_STORE
        const val Favorites = "/app/FavoritesActivity"
        const val DrawCard = "/app/DrawCardActivity"
        const val Coupon = AppPath.activity_coupon
        const val AddressList = AppPath.activity_address
    }

    object Usr {
        const val MemberIntro = UserPath.activity_member_intro
        const val PersonArchives = UserPath.activity_extend
        const val InviteCodeIsOne = "/usr/InviteCodeIsOne"
        const val BirthdayDaily = "/usr/BirthdayDaily"
        const val PendantMall = "/usr/PendantMall"
    }

    object Services {
        const val ActivityBlackBoard = ServicesPath.ACTIVITY_BLACK_BOARD_V2
    }
}
