package com.melrovan.commonlib.router.chat

/**
 * Property form of getChatService(): the cached IChatModuleService.
 */
val chatService: IChatModuleService get() = getChatService()
