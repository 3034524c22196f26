/*
 * Contract for reading a notification intent; each implementation receives a no-argument callback.
 */
package com.alnolio.app.ext

import android.content.Intent

interface IntentParser {
    fun parse(intent: Intent, callback: () -> Unit)
}
