/*
 * Animates an icon's alpha from a refresh flag. When idle it returns to full opacity in 200 ms;
 * otherwise it pulses between 0.4 and 1 until the scope is cancelled.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.dashboard

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.animateIconAlpha(isRefreshing: Boolean, iconAlpha: Animatable<Float,
    AnimationVector1D>): Unit {
  if (!isRefreshing) {
    // 停止刷新，恢复正常透明度
    iconAlpha.animateTo(targetValue = 1f, animationSpec = tween(durationMillis = 200))
    return
  }
  // 开始刷新，执行渐变动画
  while (isActive) {
    // One full pulse takes 1000 ms. Cancelling the scope also interrupts the animateTo call that
    // is running, so the loop stops even in the middle of a fade.
    iconAlpha.animateTo(targetValue = 0.4f, animationSpec = tween(durationMillis = 500))
    iconAlpha.animateTo(targetValue = 1f, animationSpec = tween(durationMillis = 500))
  }
}
