/*
 * Opens a media editing screen for the URIs passed in its intent, wraps them as Media in a shared
 * view model, then shows MediaReviewFragment. Input comes from extra_input_uri when extra.single
 * is true, otherwise from the mul_extra_input_uri list. With no URIs it shows a toast and closes
 * after a second. The companion's start launches it with a list, while the register helpers bind
 * the multi or single result contracts to an activity or fragment and return launchers taking URIs
 * with nullable results.
 */
package com.alnolio.medias

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alnolio.medias.extras.MultiEditorResultContract
import com.alnolio.medias.extras.SingleEditorResultContract
import com.alnolio.medias.media.Media
import com.alnolio.medias.media.MediaReviewFragment
import com.alnolio.medias.media.MediaSelectionViewModel
import com.alnolio.core.ui.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditorActivity : AppCompatActivity() {
    val TAG = this::class.simpleName

    /**
     * Scoped to this activity through viewModels().
     */
    private val sharedViewModel: MediaSelectionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.editor_activity)

        // Edge-to-edge drawing is switched on only from Android 15; older versions keep fitting
        // system windows.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        // This path needs extra.single set to true. A missing extra_input_uri gives an empty list
        // through listOfNotNull.
        val uris = if(intent.extras?.getBoolean("extra.single", false) == true){
            listOfNotNull(intent.extras?.getParcelable<Uri>("extra_input_uri"))
        }else{
            // From Android 13 the typed overload is used, because the untyped one is deprecated
            // there.
            val uri = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                intent.getParcelableArrayListExtra("mul_extra_input_uri", Uri::class.java)
            }else{
                intent.getParcelableArrayListExtra("mul_extra_input_uri")
            }
            Log.d("EditorActivityLog", "size" + uri?.size)
            // A missing list becomes empty, so the check below covers both cases.
            uri ?: emptyList<Uri>()
        }
        // Empty input closes the activity instead of opening the editor. The return keeps the
        // fragment from being added.
        if(uris.isNullOrEmpty()){
            Toast.makeText(this, "未选择文件", Toast.LENGTH_SHORT).show()
            // Give the toast time to show before closing
            lifecycleScope.launch {
                delay(1000L)
                finish()
            }
            return
        }

        // Media are added before the review fragment transaction is committed.
        sharedViewModel.addMedia(uris.map { Media(it) })

        supportFragmentManager.beginTransaction()
            .replace(R.id.activity_main, MediaReviewFragment.newInstance())
            .commit()
    }

    companion object{
        fun start(activity: Activity, uris: List<Uri>){
            val intent = Intent(activity, EditorActivity::class.java).apply {
                // Copied into an ArrayList to match the parcelable array list read in onCreate.
                // Since extra.single is never set, the multi path runs.
                putExtras(bundleOf("mul_extra_input_uri" to ArrayList(uris)))
            }
            activity.startActivity(intent)
        }

        fun registerEditorMultiply(
            activity: ComponentActivity,
            callback: ActivityResultCallback<List<Uri>?>
        ): ActivityResultLauncher<List<Uri>>{
            return activity.registerForActivityResult(MultiEditorResultContract(), callback)
        }

        fun registerEditorMultiply(
            fragment: Fragment,
            callback: ActivityResultCallback<List<Uri>?>
        ): ActivityResultLauncher<List<Uri>>{
            return fragment.registerForActivityResult(MultiEditorResultContract(), callback)
        }

        fun registerEditorSingle(
            activity: ComponentActivity,
            callback: ActivityResultCallback<Uri?>
        ): ActivityResultLauncher<Uri>{
            return activity.registerForActivityResult(SingleEditorResultContract(), callback)
        }

        fun registerEditorSingle(
            fragment: Fragment,
            callback: ActivityResultCallback<Uri?>
        ): ActivityResultLauncher<Uri>{
            return fragment.registerForActivityResult(SingleEditorResultContract(), callback)
        }
    }
}
