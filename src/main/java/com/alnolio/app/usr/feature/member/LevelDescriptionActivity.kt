/*
 * Shows the level description screen as a routed activity. It draws edge to edge with a white
 * navigation bar scrim in both light and dark mode, then renders LevelDescriptionScreen, whose
 * close callback finishes the activity.
 */
package com.alnolio.app.usr.feature.member

import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.MaterialTheme
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melrovan.commonlib.router.usr.UserPath
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = UserPath.activity_level_description)
class LevelDescriptionActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.light(
                scrim = Color.WHITE,
                darkScrim = Color.WHITE
            )
        )
        setContent {
            MaterialTheme {
                // viewModel() is scoped to this activity, so the same instance survives
                // recomposition and configuration changes.
                val vm: LevelDescriptionViewModel = viewModel()
                LevelDescriptionScreen(vm, true) { finish() }
            }
        }
    }
}
