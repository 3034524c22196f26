/*
 * Starts and hosts a Compose screen: navAluRecycle packs a page type and an optional record id
 * into an Intent, and onCreate reads them back and hands both through AluComposeUI to
 * AluRecycleNavigation, which decides the starting page.
 */
package com.alnolio.app.mall.feature.alurecycle.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.mall.MallPath
import com.alnolio.app.mall.feature.alurecycle.ui.navigations.AluRecycleNavigation

/**
 * 铝罐回收: hosts the Compose graph, starting at the page named by "type" (home, ALUM_TUBE,
 * ALUM_TUBE_EXCHANGE with "recordId", verification).
 */
@Route(path = MallPath.ACTIVITY_ALURECYCLE)
class AluRecycleActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.light(scrim = Color.WHITE, darkScrim = Color.WHITE)
        )
        // A missing "type" extra falls back to "home". A missing recordId stays null and is passed
        // on as null.
        val type = intent.getStringExtra(KEY_TYPE) ?: "home"
        val recordId = intent.getStringExtra(KEY_RECORD_ID)
        setContent {
            AluComposeUI(startPage = type, params = recordId)
        }
    }

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_RECORD_ID = "recordId"

        fun navAluRecycle(context: Context, type: String, recordId: String? = null) {
            val intent = Intent(context, AluRecycleActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            if (recordId != null) intent.putExtra(KEY_RECORD_ID, recordId)
            // A non-Activity context, such as an Application, has no task to start into, so
            // NEW_TASK is added. Started from an Activity, the screen joins the caller's task.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

@Composable
fun AluComposeUI(
    startPage: String,
    params: String? = null
) {
    AluRecycleNavigation(startPage = startPage, recordId = params)
}
