/*
 * Pulses an icon's alpha while refreshing and otherwise returns it to full opacity.
 */
package com.alnolio.app.mall.feature.offlinestore.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.animateIconAlpha(
    isRefreshing: Boolean,
    iconAlpha: Animatable<Float, AnimationVector1D>
) {
    if (isRefreshing) {
        // Loops until the calling coroutine is cancelled, and each dim-and-brighten cycle takes
        // about one second.
        while (isActive) {
            iconAlpha.animateTo(0.4f, animationSpec = tween(500))
            iconAlpha.animateTo(1f, animationSpec = tween(500))
        }
    } else {
        // A short 200 ms tween restores full opacity from whatever alpha the icon currently has.
        iconAlpha.animateTo(1f, animationSpec = tween(200))
    }
}
