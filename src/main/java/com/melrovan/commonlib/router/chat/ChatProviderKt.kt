/*
 * getChatService returns the cached chat service. getChatInit does a router lookup and cast to
 * ModuleInit on every call.
 */
@file:JvmName("ChatProviderKt")

package com.melrovan.commonlib.router.chat

import com.melrovan.commonlib.router.ModuleInit
import com.melrovan.commonlib.router.getRouter

fun getChatService() = ChatProvider.obtainChatUserApi()

fun getChatInit() = getRouter()
    .build(ChatPath.API_CHAT_INIT)
    .navigation() as ModuleInit
