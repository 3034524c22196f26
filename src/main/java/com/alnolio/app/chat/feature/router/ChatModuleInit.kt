/*
 * Registers an ARouter route for chat module initialization; both init and initModule are empty,
 * so resolving this route does no setup.
 */
package com.alnolio.app.chat.feature.router

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.ModuleInit
import com.melrovan.commonlib.router.chat.ChatPath

@Route(path = ChatPath.API_CHAT_INIT)
class ChatModuleInit : ModuleInit {

    override fun init(context: Context?) {

    }

    override fun initModule(application: Application?) {

    }
}
