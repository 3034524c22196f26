/*
 * Opens the credit-application form in a Compose screen and hands it an optional IntegralRecord
 * read from the launching Intent. Callers attach that record through open(), which stores it under
 * a private key that onCreate reads back. Going back simply finishes the activity.
 */
package com.alnolio.app.usr.feature.integral

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.MaterialTheme
import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.model.integrals.IntegralRecord
import com.melrovan.commonlib.router.usr.UserPath
import com.alnolio.app.usr.feature.integral.apply.IntegralApplyScreen

/**
 * 学分申请页; opened with a refused record ("重新申请"), the form starts from that record.
 */
@Route(path = UserPath.ACTIVITY_INTEGRAL_APPLY)
class IntegralApplyActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.light(scrim = Color.WHITE, darkScrim = Color.WHITE)
        )
        // Android 13 (API 33) added the typed getParcelableExtra, and older versions only have the
        // deprecated untyped one, so the call is split by SDK level.
        val record: IntegralRecord? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(KEY_RECORD, IntegralRecord::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(KEY_RECORD)
        }
        setContent {
            MaterialTheme {
                IntegralApplyScreen(onBackClick = { finish() }, record = record)
            }
        }
    }

    companion object {
        private const val KEY_RECORD = "key_integral_record"

        fun open(context: Context, record: IntegralRecord? = null) {
            val intent = Intent(context, IntegralApplyActivity::class.java)
            // When there is no record, nothing is put, so onCreate reads null and the screen gets
            // record = null.
            if (record != null) intent.putExtra(KEY_RECORD, record)
            context.startActivity(intent)
        }
    }
}
