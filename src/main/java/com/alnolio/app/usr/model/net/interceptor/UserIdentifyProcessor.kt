/*
 * Adds the signed-in user's identity to requests as a UnifiedRequestInterceptor step, putting the
 * user id from userApi and the token from NetworkConfig into both headers and context attributes.
 */
package com.alnolio.app.usr.model.net.interceptor

import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.core.network.internal.interceptor.UnifiedRequestInterceptor
import com.alnolio.app.usr.model.data.NetworkConfig

class UserIdentifyProcessor : UnifiedRequestInterceptor.RequestProcessor {

    companion object {
        private const val TOKEN_KEY = "token"
        private const val USR_KEY = "userId"
    }

    override fun process(context: UnifiedRequestInterceptor.RequestContext) {
        val userId = getUserId()
        val token = getToken()
        // A null token has already been mapped to empty, so if either value is missing the request
        // is left untouched.
        if (token.isNullOrEmpty() || userId.isEmpty()) return
        context.addHeader(TOKEN_KEY, token)
        context.addHeader(USR_KEY, userId)
        context.setAttribute(TOKEN_KEY, token)
        context.setAttribute(USR_KEY, userId)
    }

    private fun getUserId(): String {
        return userApi.usrId()
    }

    private fun getToken(): String {
        return NetworkConfig.HTTP_TOKEN ?: ""
    }
}
