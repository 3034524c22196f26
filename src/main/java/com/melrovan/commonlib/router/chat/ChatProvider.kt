/*
 * Resolves the chat module's IChatModuleService through the router and keeps it in
 * internalImInfoService, so later calls reuse that instance.
 */
package com.melrovan.commonlib.router.chat

import com.melrovan.commonlib.router.getRouter

object ChatProvider {
    private fun <T> obtainService(path: String): T {
        return getRouter()
            .build(path)
            .navigation() as T
    }

    internal var internalImInfoService: IChatModuleService? = null
    internal fun obtainChatUserApi(): IChatModuleService {

        var service = internalImInfoService

        // On a cache hit, return early and skip the router lookup.
        if (service != null) return service

        // This is an unchecked cast. If navigation() returns null or another type, it throws here
        // and nothing is cached.
        service = getRouter()
            .build(ChatPath.API_CHAT_PROVIDER)
            .navigation() as IChatModuleService

        internalImInfoService = service

        return service
    }
}
