/*
 * Keeps a composable lambda in a nested object, so the white back-arrow icon content is created
 * once and the same instance is reused wherever it is passed as a slot.
 */
package com.alnolio.app.usr.feature.member

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.alnolio.app.usr.R

internal object ComposableSingletons {

    internal object LevelDescriptionComposeKt {
        // White back-arrow icon for the level description top bar
        internal val lambda_1: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_back_white),
                contentDescription = "Back",
                tint = Color.White
            )
        }
    }
}
