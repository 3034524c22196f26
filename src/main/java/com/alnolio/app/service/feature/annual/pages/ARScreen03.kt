/*
 * Shows one page of a yearly review flow. On first composition, four parallel 1400 ms tweens zoom
 * and lower a full-screen background while two half-width side panels slide apart. A card then
 * lists up to four yearly figures read from the review ViewModel. The figures come from
 * review.uiState on each recomposition, and each figure's row appears only when that figure is
 * non-zero; a longer fallback title covers the case where all four are zero. Tapping the bottom
 * arrow image calls onNext, so navigation is left to the caller.
 */
package com.alnolio.app.service.feature.annual.pages

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melrovan.commonlib.utis.isNotZero
import com.melrovan.commonlib.utis.isZero
import com.melrovan.core.ui.compose.annual_number
import com.melrovan.core.ui.compose.debounceClick
import com.melrovan.core.ui.compose.purpleMain
import com.melrovan.utils.LogUtils
import com.alnolio.app.service.R
import com.alnolio.app.service.feature.annual.ViewModelAnnualReview

import kotlinx.coroutines.launch

/**
 * The modifier is applied only to the outer Box, so callers set the page's size there. review
 * defaults to viewModel(), which returns the instance held by the nearest ViewModelStoreOwner, so
 * screens under the same owner read the same uiState.
 */
@Composable
fun ARScreen03(
    modifier: Modifier,
    onNext: () -> Unit,
    review: ViewModelAnnualReview = viewModel()
){
    // The Animatables are remembered so they survive recomposition. Starting at 1.0 scale and zero
    // offsets means the first frame draws everything in place before the tweens move it.
    val bgScale = remember { Animatable(1.0f) }
    val bgTransYOffset = remember { Animatable(0f) }

    val leftOffsetX = remember { Animatable(0f) }
    val rightOffsetX = remember { Animatable(0f) }

    val scope = rememberCoroutineScope()

    // Keyed on Unit, the effect runs once when the page enters composition and is not restarted by
    // recomposition. If the page leaves composition, the coroutines are cancelled and the
    // Animatables stop wherever they were. The four child launches run concurrently, and since all
    // use 1400 ms with no delay they start and finish together.
    LaunchedEffect(Unit) {
        launch {
            // The background grows to 1.2x about its centre, the default graphicsLayer pivot; on a
            // 400 dp wide screen it ends 480 dp wide, spilling 40 dp past each edge.
            bgScale.animateTo(
                targetValue = 1.2f,
                animationSpec = tween(durationMillis = 1400, delayMillis = 0)
            )
        }

        launch {
            // translationY is in pixels, not dp, so the 80 px downward shift covers a different
            // physical distance at each screen density.
            bgTransYOffset.animateTo(
                targetValue = 80f,
                animationSpec = tween(durationMillis = 1400, delayMillis = 0)
            )
        }
        launch {
            // The left and right panels move the same 80 px in opposite directions, opening
            // outward from the centre.
            leftOffsetX.animateTo(
                targetValue = -80f,
                animationSpec = tween(durationMillis = 1400)
            )
        }
        launch {
            rightOffsetX.animateTo(
                targetValue = 80f,
                animationSpec = tween(durationMillis = 1400)
            )
        }
    }

    // collectAsState without an initial value needs a StateFlow. Each new state re-runs this body,
    // so all eight fields below stay in step with the ViewModel.
    val state = review.uiState.collectAsState().value
    val signInDays = state.signInDays
    val signInDaysRank = state.signInDaysRank
    val currentYearEarnedPoints = state.currentYearEarnedPoints
    val currentYearEarnedPointsRank = state.currentYearEarnedPointsRank
    val currentYearConsumedPoints = state.currentYearConsumedPoints
    val currentYearConsumedPointsRank = state.currentYearConsumedPointsRank
    val totalGrowthValue = state.totalGrowthValue
    val totalGrowthValueRank = state.totalGrowthValueRank
    // Only the Scaffold's top padding is applied. The bottom inset comes from
    // navigationBarsPadding instead, which keeps the BottomCenter arrow above the system
    // navigation bar.
    Scaffold { innerPadding ->
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding())
                .navigationBarsPadding()
        ) {
            // Children of this Box draw in declaration order: the background is at the back, the
            // two panels cover it, and the card and arrow sit on top. Reading bgScale.value here,
            // during composition, makes the whole page recompose on every animation frame.
            Image(
                painter = painterResource(R.drawable.bg_annual_02),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer(
                        scaleX = bgScale.value,
                        scaleY = bgScale.value,
                        translationY = bgTransYOffset.value
                    ),
                contentScale = ContentScale.FillBounds
            )
            // Each panel fills half the width and is aligned to its own side, so at rest the two
            // halves meet in the middle. FillHeight scales the artwork to the full height and lets
            // its width overflow or fall short of the half.
            Image(
                painter = painterResource(R.drawable.bg_annual_02_left),
                contentDescription = "left",
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(0.5f)
                    .align(Alignment.TopStart)
                    .graphicsLayer(
                        translationX = leftOffsetX.value
                    ),
                contentScale = ContentScale.FillHeight
            )

            Image(
                painter = painterResource(R.drawable.bg_annual_02_right),
                contentDescription = "right",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .fillMaxHeight()
                    .fillMaxWidth(0.5f)
                    .graphicsLayer(
                        translationX = rightOffsetX.value
                    ),
                contentScale = ContentScale.FillHeight
            )

            // Padding comes before the size modifiers, so the card starts 80 dp below the top and
            // is 85% of the full width (for example, 340 dp on a 400 dp screen) and 500 dp tall.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(
                        top = 80.dp
                    )
                    .fillMaxWidth(0.85f)
                    .height(500.dp)
            ) {
                // FillWidth sizes this artwork by its own aspect ratio, so its height may differ
                // from the card's 500 dp. The Column below is laid over the artwork, not beneath
                // it.
                Image(
                    painter = painterResource(R.drawable.bg_annual_02_hudie_no),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )

                // fillMaxSize(0.85f) takes 85% of the card in both directions, about 289 by 425 dp
                // for a 340 dp card. The 42 dp top and 20 dp start padding then shrink the text
                // area within that.
                Column(
                    modifier = Modifier
                        .fillMaxSize(0.85f)
                        .padding(
                            top = 42.dp,
                            start = 20.dp
                        )
                ) {
                    // Only when all four values report zero does the title add two extra lines,
                    // saying the user has no sign-ins, earned credits or growth value for the year
                    // and encouraging them to keep going. Any single non-zero value gives the
                    // short one-line title.
                    val defaultTitle = if (
                        signInDays.isZero() &&
                        currentYearEarnedPoints.isZero() &&
                        currentYearConsumedPoints.isZero() &&
                        totalGrowthValue.isZero()
                    ) {
                        "2025你在星河书院 \n没有签到、获得学分、成长值哦！\n再接再厉吧！"
                    } else {
                        "2025你在星河书院"
                    }
                    Text(
                        text = defaultTitle,
                        color = purpleMain,
                        fontSize = 16.sp
                    )

                    // Each row sits inside its own check together with its Spacer, so a zero row
                    // leaves no gap. The first row gets 16 dp and the others 12 dp, so when
                    // sign-in days are zero the first visible row starts only 12 dp below the
                    // title.
                    if (signInDays.isNotZero()) {
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = buildAnnotatedString {
                                append("签到")
                                // Numbers are set at 24 sp, italic and serif in annual_number
                                // colour, while the surrounding text takes the 16 sp purpleMain
                                // set on the Text. The row reads as the sign-in day count followed
                                // by its rank against other users on attendance.
                                withStyle(
                                    style = SpanStyle(
                                        color = annual_number,
                                        fontSize = 24.sp,
                                        fontStyle = FontStyle.Italic,
                                        fontFamily = FontFamily.Serif
                                    )
                                ) {
                                    append(signInDays)
                                }
                                append("天,出勤率打败")
                                withStyle(
                                    style = SpanStyle(
                                        color = annual_number,
                                        fontSize = 24.sp,
                                        fontStyle = FontStyle.Italic,
                                        fontFamily = FontFamily.Serif
                                    )
                                ) {
                                    append(signInDaysRank)
                                }
                                append("用户")
                            },
                            color = purpleMain,
                            fontSize = 16.sp
                        )
                    }

                    if (currentYearEarnedPoints.isNotZero()) {
                        Spacer(modifier = Modifier.height(12.dp))
                        // The earned-credit row follows the same pattern: the year's earned
                        // credits, then the rank value against other users, with the rank shown
                        // unchecked.
                        Text(
                            text = buildAnnotatedString {
                                append("获得学分")
                                withStyle(
                                    style = SpanStyle(
                                        color = annual_number,
                                        fontSize = 24.sp,
                                        fontStyle = FontStyle.Italic,
                                        fontFamily = FontFamily.Serif
                                    )
                                ) {
                                    append(currentYearEarnedPoints)
                                }
                                append("，打败")
                                withStyle(
                                    style = SpanStyle(
                                        color = annual_number,
                                        fontSize = 24.sp,
                                        fontStyle = FontStyle.Italic,
                                        fontFamily = FontFamily.Serif
                                    )
                                ) {
                                    append(currentYearEarnedPointsRank)
                                }
                                append("用户")
                            },
                            color = purpleMain,
                            fontSize = 16.sp
                        )
                    }

                    // The spent-credit value is logged here on every recomposition, before its row
                    // is considered.
                    LogUtils.e("screen_03 consumeIntegral = $currentYearConsumedPoints")
                    if (currentYearConsumedPoints.isNotZero()) {
                        Spacer(modifier = Modifier.height(12.dp))
                        // The spent-credit row repeats the earned-credit layout, using the
                        // consumed total and its rank.
                        Text(
                            text = buildAnnotatedString {
                                append("消费学分")
                                withStyle(
                                    style = SpanStyle(
                                        color = annual_number,
                                        fontSize = 24.sp,
                                        fontStyle = FontStyle.Italic,
                                        fontFamily = FontFamily.Serif
                                    )
                                ) {
                                    append(currentYearConsumedPoints)
                                }
                                append("，打败")
                                withStyle(
                                    style = SpanStyle(
                                        color = annual_number,
                                        fontSize = 24.sp,
                                        fontStyle = FontStyle.Italic,
                                        fontFamily = FontFamily.Serif
                                    )
                                ) {
                                    append(currentYearConsumedPointsRank)
                                }
                                append("用户")
                            },
                            color = purpleMain,
                            fontSize = 16.sp
                        )
                    }

                    if (totalGrowthValue.isNotZero()) {
                        Spacer(modifier = Modifier.height(12.dp))
                        // The growth row differs from the others: it labels the accumulated growth
                        // value and its placing, and ends with the rank value itself, with no
                        // trailing word after it.
                        Text(
                            text = buildAnnotatedString {
                                append("累计成长值")
                                withStyle(
                                    style = SpanStyle(
                                        color = annual_number,
                                        fontSize = 24.sp,
                                        fontStyle = FontStyle.Italic,
                                        fontFamily = FontFamily.Serif
                                    )
                                ) {
                                    append(totalGrowthValue)
                                }
                                append("，排名第")
                                withStyle(
                                    style = SpanStyle(
                                        color = annual_number,
                                        fontSize = 24.sp,
                                        fontStyle = FontStyle.Italic,
                                        fontFamily = FontFamily.Serif
                                    )
                                ) {
                                    append(totalGrowthValueRank)
                                }
                            },
                            color = purpleMain,
                            fontSize = 16.sp
                        )
                    }
                }
            }

            // The arrow is the only control on the page. It sits 60 dp above the bottom inset and
            // passes the tap to onNext through debounceClick, so moving to the next page is up to
            // the caller.
            Image(
                painter = painterResource(R.drawable.ic_annual_click_to_next),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 60.dp)
                    .size(60.dp)
                    .debounceClick(onClick = onNext)
            )
        }
    }
}
