/*
 * Chooses an intent parser from the ROM name reported by RomUtils and passes the intent and
 * callback to it.
 */
package com.alnolio.app.ext

import android.content.Intent

import com.melrovan.utils.RomUtils

/**
 * Each call creates a new parser instance, so no parser state is kept between calls.
 */
public fun dispatch(intent: Intent, callback: () -> Unit) {

    when (RomUtils.getRomInfo().name) {
        RomUtils.xiaomi() -> {
            XiaoMiIntentParser().parse(intent, callback)
        }
        RomUtils.huawei() -> {
            HuaWeiIntentParser().parse(intent, callback)
        }
        RomUtils.vivo() -> {
            VivoIntentParser().parse(intent, callback)
        }
        RomUtils.oppo() -> {
            OppoIntentParser().parse(intent, callback)
        }
        else -> {
            // Any ROM not matched above, including an unknown one, uses the Xiaomi parser.
            XiaoMiIntentParser().parse(intent, callback)
        }
    }

}
