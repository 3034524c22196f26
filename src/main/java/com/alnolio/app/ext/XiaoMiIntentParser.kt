/*
 * Xiaomi parser, also the fallback for dispatch.
 */
package com.alnolio.app.ext

import android.content.Intent

class XiaoMiIntentParser : IntentParser {
    override fun parse(intent: Intent, callback: () -> Unit) {
        val extras = intent.extras
        // When the intent has no extras bundle, parse reads nothing.
        if (extras != null) {
            //推送所带的内容
            val messageScene = extras.getString("messageScene")
        }
    }
}
