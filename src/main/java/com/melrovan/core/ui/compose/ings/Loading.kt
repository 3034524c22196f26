/*
 * Draws a five-letter word mark, centered in the available space, whose letters pulse in a
 * travelling wave. DefaultLoadingAnimation drives one looping phase from 0 to 1 and hands it, with
 * each letter's index, to LoadingByCombineLetter. That function turns phase and index into a sine
 * that sets opacity, size and vertical offset, plus the tilt of one letter's brow overlay.
 */
package com.melrovan.core.ui.compose.ings

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melrovan.core.ui.compose.purpleMain
import com.alnolio.core.ui.R
import kotlin.math.PI
import kotlin.math.sin

@Composable
fun DefaultLoadingAnimation() {
    val letters = listOf(
        R.drawable.logo_letter_r,
        R.drawable.logo_letter_o1,
        R.drawable.logo_letter_o2,
        R.drawable.logo_letter_p,
        R.drawable.logo_letter_y
    )

    // The 0 to 1 range with linear easing covers exactly one sine period, so the restart at the
    // end of each two-second cycle shows no jump.
    val phase by rememberInfiniteTransition()
        .animateFloat(
            0f, 1f,
            infiniteRepeatable(
                animation = tween(
                    durationMillis = 2000,
                    easing = LinearEasing,
                )
            ),
            label = "pulsePhase"
        )


    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the second letter gets a brow overlay; the others pass 0, which
            // LoadingByCombineLetter treats as no overlay.
            letters.forEachIndexed { index, res ->
                LoadingByCombineLetter(
                    res,
                    phase,
                    index,
                    if (index==1) R.drawable.logo_letter_brow_on_o1 else 0,
                )

            }
        }
    }
}


@Composable
private fun LoadingByCombineLetter(
    res:Int,
    phase: Float,
    index: Int,
    brow: Int = 0,
) {
    // Each letter is shifted in phase by its index so the pulse travels across the word
    val sine = sin((index * 0.2f + phase) % 1f * 2f * PI).toFloat()
    // The 0.2 step spreads the five letters over exactly one period: at phase 0.5, letter 2 uses
    // (0.4 + 0.5) % 1 = 0.9 of a cycle, a sine of about -0.59.
    val alphaValue = 0.6f + 0.4f * sine   // 0.2 ~ 1.0
    val scaleValue = 1f + 0.1f * sine   // 0.9 ~ 1.1
    val offsetY = sine * 3f            // -3 ~ 3 dp
    // The brow tilts between -23 and -7 degrees, e.g. a sine of 1 gives -15 - 8 = -23.
    val rotation = if (brow != 0) (-15f + sine * -8f) else 0f

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The 20 dp top padding leaves room above the glyph for the brow, which sits at the top
        // center of this Box.
        Icon(
            painter = painterResource(res),
            contentDescription = null,
            modifier = Modifier
                .padding(top=20.dp)
                .size(28.dp)
                .offset(y = offsetY.dp)
                .scale(scaleValue)
                .alpha(alphaValue),
            tint = purpleMain
        )
        // The brow reuses the letter's offset, scale and opacity, so it moves in step with the
        // letter and adds only its own rotation.
        if (brow != 0) {
            Icon(
                painter = painterResource(brow),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .size(20.dp)
                    .offset(y = offsetY.dp)
                    .rotate(rotation)
                    .scale(scaleValue)
                    .alpha(alphaValue),
                tint = purpleMain
            )
        }
    }
}
