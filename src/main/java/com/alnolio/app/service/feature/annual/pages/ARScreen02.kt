/*
 * Draws one page of an annual review flow: a full-screen background, two half-width side panels, a
 * centred card that greets the user by avatar, name and registration time, and a tap target that
 * moves on. The user fields come from the review view model's uiState, collected as Compose state,
 * so the card redraws whenever they change. The background and side panels read their transforms
 * from Animatable values, so anything that animates those values moves them without a new layout
 * pass. The screen moves forward only through the bottom image's click handler, which calls
 * onNext.
 */
package com.alnolio.app.service.feature.annual.pages

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.melrovan.core.ui.compose.debounceClick
import com.melrovan.core.ui.compose.purpleMain
import com.alnolio.app.service.R
import com.alnolio.app.service.feature.annual.ViewModelAnnualReview

/**
 * The review parameter defaults to viewModel(), which returns the instance scoped to the nearest
 * ViewModelStoreOwner, so other screens under the same owner see the same review state.
 */
@Composable
fun ARScreen02(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onNext: () -> Unit,
    review: ViewModelAnnualReview = viewModel()
) {
    // Scale 1 and offset 0 are the identity transform, so the background draws unscaled and
    // unmoved until these values change; remember keeps the same Animatable objects across
    // recompositions.
    val bgScale = remember { Animatable(1f) }
    val bgTransY = remember { Animatable(0f) }

    // These are horizontal offsets for the side panels, in pixels because graphicsLayer
    // translation uses pixels; 0 keeps each panel against its own edge.
    val leftTransX = remember { Animatable(0f) }
    val rightTransX = remember { Animatable(0f) }

    // Coroutines launched in this scope are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // Reading state.value in the function body makes the whole screen recompose on each new
    // uiState emission.
    val state = review.uiState.collectAsState()
    val userName = state.value.userName
    val registerTime = state.value.registerTime
    val userUrl = state.value.userUrl


    // Only the scaffold's top inset is applied here, and navigationBarsPadding handles the bottom.
    Scaffold() { spd ->
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(top = spd.calculateTopPadding())
                .navigationBarsPadding(),
            contentAlignment = Alignment.Companion.TopStart
        ) {


            // This image is declared first, so it sits beneath every other layer; FillBounds
            // stretches it to the box and ignores its aspect ratio.
            Image(
                painter = painterResource(R.drawable.bg_annual_02),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer(
                        scaleX = bgScale.value,
                        scaleY = bgScale.value,
                        translationY = bgTransY.value
                    ),
                contentScale = ContentScale.FillBounds
            )


            // Each panel takes half the width, so the two meet at the centre; for example,
            // leftTransX of -200f slides this panel 200 px toward the left edge.
            Image(
                painter = painterResource(R.drawable.bg_annual_02_left),
                contentDescription = "left",
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(0.5f)
                    .align(Alignment.Companion.TopStart)
                    .graphicsLayer(translationX = leftTransX.value),
                contentScale = ContentScale.FillHeight
            )
            // Alignment inside a Box is parent data, so placing align before the size modifiers
            // still anchors this panel to the top end.
            Image(
                painter = painterResource(R.drawable.bg_annual_02_right),
                contentDescription = "right",
                modifier = Modifier
                    .align(Alignment.Companion.TopEnd)
                    .fillMaxHeight()
                    .fillMaxWidth(0.5f)
                    .graphicsLayer(translationX = rightTransX.value),
                contentScale = ContentScale.FillHeight
            )


            // The card spans 85% of the width and is 300 dp tall, placed 80 dp below the
            // scaffold's top inset.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 80.dp)
                    .fillMaxWidth(0.85f)
                    .height(300.dp),
            ) {
                // This frame keeps its aspect ratio at full card width, and the Column declared
                // after it draws on top.
                Image(
                    painter = painterResource(R.drawable.bg_annual_02_die),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter),
                    contentScale = ContentScale.FillWidth
                )


                // With 62 dp of padding at the top and bottom, 176 dp of the 300 dp height remains
                // for the greeting, the avatar row and the registration line.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(vertical = 62.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    Text(
                        text = "亲爱的", color = purpleMain,
                        style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)

                    )
                    // The avatar row keeps 18 dp of space above and below, between the two lines
                    // of text.
                    Row(
                        modifier = Modifier.padding(vertical = 18.dp), verticalAlignment = Alignment.CenterVertically
                    ) {

                        // While userUrl loads, and again if loading fails, the default avatar is
                        // shown, cropped into a 44 dp circle.
                        AsyncImage(
                            model = userUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .size(44.dp)
                                .clip(CircleShape),
                            placeholder = painterResource(R.drawable.ic_avatar_default),
                            error = painterResource(R.drawable.ic_avatar_default),
                            contentScale = ContentScale.Crop,
                        )

                        Spacer(Modifier.width(2.dp))

                        Text(
                            text = userName,
                            color = purpleMain,
                            fontSize = 18.sp,
                            fontStyle = FontStyle.Italic,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                    // registerTime follows the fixed prefix directly with no space, so the value
                    // has to carry its own unit.
                    Text(
                        text = "你已经入学$registerTime",
                        color = purpleMain,
                        style = MaterialTheme.typography.titleLarge.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )

                }

            }

            // The tap target is 60 dp square and sits 60 dp above the bottom inset.
            Image(
                painter = painterResource(R.drawable.ic_annual_click_to_next),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Companion.BottomCenter)
                    .padding(bottom = 60.dp)
                    .size(60.dp)
                    .debounceClick {
                        // Leaving this page forward happens only here.
                        onNext()
                    })
        }
    }
}
