package com.alnolio.app.chat.feature.router

import android.app.Application
import android.content.Context

import com.melrovan.commonlib.router.ModuleInit

/**
 * Both hooks do nothing, so module startup itself performs no IM work.
 */
class ChatModuleInit : ModuleInit {

    override fun init(context: Context?) {

    }

    override fun initModule(application: Application?) {

    }
}
