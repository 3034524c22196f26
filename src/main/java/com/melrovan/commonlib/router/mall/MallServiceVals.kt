package com.melrovan.commonlib.router.mall

/**
 * Property forms of getMallApi() and getMemberDayService(); both cache the first instance.
 */
val mallApi: MallRouterApi get() = getMallApi()

val memberDayService: IMemberDayService get() = getMemberDayService()
