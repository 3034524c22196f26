/*
 * Hosts the Compose DebugScreen in its own activity, which DebugControl opens through the
 * companion start helper for the function-debug entry.
 */
package com.alnolio.app.home.component.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.alnolio.app.service.feature.blackboard.vote.PKViewModel

class DebugActivity : AppCompatActivity() {
    private val pkViewModel by lazy {
        ViewModelProvider(this).get(PKViewModel::class.java)   // 直接这样创建
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            DebugScreen()
        }
    }

    companion object {
        /**
         * Builds an explicit intent from the given context. DebugControl passes its host activity
         * here.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DebugActivity::class.java))
        }
        const val TAG = "DebugActivity"
    }
}
