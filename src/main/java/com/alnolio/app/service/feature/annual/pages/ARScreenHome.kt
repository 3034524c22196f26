/*
 * Draws the annual review pages and lays a top bar over them, with a back button and a music
 * toggle. The nav controller is created here and also handed to AnnualNavigation, so the route
 * read below tracks the page that host shows. The music flag comes from the view model's uiState.
 * It picks the icon, drives its spin, and is flipped through playMusic.
 */
package com.alnolio.app.service.feature.annual.pages

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.melrovan.core.ui.compose.debounceClick
import com.alnolio.app.service.R
import com.alnolio.app.service.feature.annual.AnnualReviewActivity
import com.alnolio.app.service.feature.annual.ViewModelAnnualReview
import com.alnolio.app.service.feature.annual.navigation.AnnualNavigation

/**
 * The default view model is scoped to the current owner; the same instance goes to
 * AnnualNavigation, so both read one uiState.
 */
@Composable
fun ARScreenHome(
    review: ViewModelAnnualReview = viewModel<ViewModelAnnualReview>()
) {
    // Remembered so recompositions keep one back stack, which the back button both reads and
    // changes.
    val navController = rememberNavController()
    Scaffold { spd ->
        spd.calculateTopPadding()
        // Shared 44dp base for both icons; each adds its own padding, giving a 24dp glyph with
        // 10dp padding and a 30dp glyph with 7dp.
        val modifierSize44 = Modifier
            .size(44.dp)
        // TopStart Box stacks later children on top, so the control Column below draws over the
        // navigation content.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // 页面主体
            AnnualNavigation(navController, review)

            // Null until the graph sets a destination; null never matches "annual_01", so back
            // then navigates instead of finishing.
            val currentRoute = navController.currentBackStackEntryAsState().value
                ?.destination
                ?.route

            val isMusicPlaying = review.uiState.collectAsState().value.musicPlaying
            val infiniteTransition = rememberInfiniteTransition(label = "music_rotate")
            // Each branch calls a different composable, and the else state stays at 0f, so
            // stopping snaps the icon upright. While playing, one turn takes 2000 ms, e.g. 90
            // degrees after 500 ms, then restarts at 0.
            val rotationAngle by if(isMusicPlaying) {
                infiniteTransition.animateFloat(
                    initialValue = 0f,
                    targetValue = 360f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 2000, easing = LinearEasing),
                        repeatMode = RepeatMode.Restart
                    ),
                    label = "rotation_anim"
                )
            } else {
                remember { mutableFloatStateOf(0f) }
            }

            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // Leaves 30dp above the 44dp control row.
                Spacer(modifier = Modifier.height(30.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_back_black),
                    contentDescription = null,
                    modifier = modifierSize44
                        .padding(10.dp)
                        .debounceClick {
                            // On the first page back closes the host activity; if the context is
                            // not an AnnualReviewActivity the click does nothing.
                            if(currentRoute == "annual_01") {
                                (navController.context as? AnnualReviewActivity)?.finish()
                            } else {
                                // Inclusive popUpTo drops the existing annual_01 entry and
                                // everything above it before pushing a fresh one, leaving a single
                                // annual_01 on the stack.
                                navController.navigate("annual_01") {
                                    popUpTo("annual_01") { inclusive = true }
                                }
                            }
                        }
                )
                // Rotation is applied after padding, so the whole 44dp box spins; the click sends
                // the negation of the flag captured at the last composition.
                Image(
                    painter = if(isMusicPlaying) {
                        painterResource(R.mipmap.ic_annual_voice_play)
                    } else {
                        painterResource(R.mipmap.ic_annual_voice_stop)
                    },
                    contentDescription = null,
                    modifier = modifierSize44
                        .padding(7.dp).rotate(rotationAngle)
                        .debounceClick { review.playMusic(!isMusicPlaying) }
                )
            }
            }
        }
    }
}
