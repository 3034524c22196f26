/*
 * Vivo parser chosen by dispatch; parse has an empty body.
 */
package com.alnolio.app.ext

import android.content.Intent

class VivoIntentParser : IntentParser {
    override fun parse(intent: Intent, callback: () -> Unit) {
    }
}
