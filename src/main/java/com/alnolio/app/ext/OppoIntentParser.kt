/*
 * Oppo branch of dispatch; parse reads nothing from the intent.
 */
package com.alnolio.app.ext

import android.content.Intent

/**
 * @description: oppo推送透传解析
 */
class OppoIntentParser : IntentParser{
    override fun parse(intent: Intent, callback: () -> Unit) {
    }

}
