/*
 * Shows caller content as a sheet pinned to the bottom of the screen over a half-transparent black
 * scrim, animated by showBottomSheet. Two nested AnimatedVisibility layers work together: the
 * outer one fades everything in over 200 ms and out over 150 ms, while the inner one slides the
 * scrim and the sheet together from one full height below. The layout keeps no visibility state of
 * its own, so the caller must set showBottomSheet to false in onDismissRequest to close it.
 */
package com.melrovan.core.ui.compose.sheets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun AnimatedBottomLayout(
    showBottomSheet: Boolean,
    onDismissRequest: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // A full-size root lets the sheet align to the bottom of whatever area the caller gives.
    Box(modifier = Modifier.fillMaxSize()) {
        AnimatedVisibility(
            visible = showBottomSheet,
            enter = fadeIn(
                animationSpec = tween(
                    durationMillis = 200
                )
            ),
            exit = fadeOut(
                animationSpec = tween(
                    durationMillis = 150
                )
            )
        ) {
            // Animation of the showBottomSheet View
            val enterTransition = slideInVertically(
                animationSpec = tween(
                    durationMillis = 600,
                    delayMillis = 100
                )
            ) { fullHeight -> fullHeight }
            // The sheet leaves in 500 ms with no delay, faster than it arrives, which takes 600 ms
            // after a 100 ms delay.
            val exitTransition = slideOutVertically(
                animationSpec = tween(
                    durationMillis = 500
                )
            ) { fullHeight -> fullHeight }

            // The state starts false and then takes showBottomSheet as its target. When the outer
            // layer first composes this block, the inner layer sees a change from false to true
            // and plays the slide-in instead of appearing in place.
            AnimatedVisibility(
                visibleState = remember { MutableTransitionState(false) }
                    .apply { targetState = showBottomSheet },
                enter = enterTransition,
                exit = exitTransition
            ) {
                // This is the scrim. A tap anywhere outside the sheet calls onDismissRequest, and
                // the null indication means no ripple is drawn.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = .5f))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onDismissRequest
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The sheet spans the full width, takes only its content's height and sits at
                    // the bottom centre of the scrim.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clickable(
                                interactionSource = null,
                                indication = null,
                            ) {
                                // Consumes clicks so they don't reach the dismissing backdrop
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The content runs in this box's BoxScope, so it can use align within the
                        // sheet.
                        content()
                    }
                }
            }
        }
    }
}
