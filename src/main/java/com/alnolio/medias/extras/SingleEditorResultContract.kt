/*
 * Starts EditorActivity in single mode on one image Uri and reads back the first Uri of the
 * editor's output list. Any result other than OK, or a missing intent, yields null.
 */
package com.alnolio.medias.extras

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.alnolio.medias.EditorActivity

/**
 * Opens the editor on one image; the result is the confirmed image, or null when cancelled.
 */
class SingleEditorResultContract : ActivityResultContract<Uri, Uri?>() {

    override fun createIntent(context: Context, input: Uri): Intent =
        Intent(context, EditorActivity::class.java)
            .putExtra(EditorExtras.SINGLE, true)
            .putExtra(EditorExtras.INPUT_URI, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        // An empty or missing output list also yields null, the same as a cancel.
        return outputUris(intent).firstOrNull()
    }
}

/**
 * Shared by both editor contracts to read the confirmed Uris.
 */
internal fun outputUris(intent: Intent): List<Uri> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.getParcelableArrayListExtra(EditorExtras.MUL_OUTPUT_URI, Uri::class.java)
    } else {
        @Suppress("DEPRECATION")
        intent.getParcelableArrayListExtra(EditorExtras.MUL_OUTPUT_URI)
    }.orEmpty()
