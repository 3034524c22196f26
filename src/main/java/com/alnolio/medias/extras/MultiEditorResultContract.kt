package com.alnolio.medias.extras

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.alnolio.medias.EditorActivity

/**
 * Opens the editor on several images; the result is the confirmed list, or null when cancelled.
 */
class MultiEditorResultContract : ActivityResultContract<List<Uri>, List<Uri>?>() {

    override fun createIntent(context: Context, input: List<Uri>): Intent =
        Intent(context, EditorActivity::class.java)
            .putParcelableArrayListExtra(EditorExtras.MUL_INPUT_URI, ArrayList(input))

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri>? {
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        return outputUris(intent)
    }
}
