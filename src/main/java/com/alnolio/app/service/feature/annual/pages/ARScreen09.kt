/*
 * Draws a reward page of the annual review from the ViewModelAnnualReview UI state. A full-screen
 * background sits behind a translucent rounded card. The card holds a two-column grid of pendant
 * images, a row with the integral icon and a coupon, and a claim button at the bottom. Any change
 * to status or the URL lists in the state redraws the page. Tapping the button asks the view model
 * for the reward only while status is "NO_RECEIVE", and the button artwork follows that same
 * status.
 */
package com.alnolio.app.service.feature.annual.pages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.melrovan.core.ui.compose.debounceClick
import com.alnolio.app.service.R
import com.alnolio.app.service.feature.annual.ViewModelAnnualReview

/**
 * By default review comes from viewModel(), so it is shared with other screens under the same
 * ViewModelStoreOwner, and a caller can pass its own instance instead.
 */
@Composable
fun ARScreen09(
    modifier: Modifier = Modifier,
    onFetch: () -> Unit,
    review: ViewModelAnnualReview = viewModel(),
) {
    // collectAsState recomposes this function whenever uiState emits, so the four values below
    // always come from the same snapshot.
    val state by review.uiState.collectAsState()
    val status = state.status
    val smPendantUrlList = state.smPendantUrlList
    val integralIconUrl = state.integralIconUrl
    val couponUrlList = state.couponUrlList

    // Only the Scaffold's top padding is applied; the bottom inset comes from
    // navigationBarsPadding on the inner Box.
    Scaffold(
        modifier = Modifier.fillMaxSize()
    ) { innerPadding ->
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding())
                .navigationBarsPadding()
        ) {
            // FillBounds stretches the background to the exact Box size and ignores the drawable's
            // aspect ratio.
            Image(
                painter = painterResource(R.drawable.bg_annual_09),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )

            // The card is centred at 80% of the screen's width and height. Its white fill at 0.55
            // alpha lets the background show through.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .fillMaxHeight(0.8f)
                    .align(Alignment.Center)
                    .clip(RoundedCornerShape(40.dp))
                    .background(Color.White.copy(alpha = 0.55f))
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 32.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // weight(1f) gives this column all the height left over after the fixed 120dp
                    // button box below, which keeps the button at the bottom of the card.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        val columns = GridCells.Fixed(2)
                        val horizontalSpacing = 20.dp
                        val verticalSpacing = 18.dp
                        // Each cell is half of 85% of the column width, minus the 20dp gap. Five
                        // pendants, for example, lay out as rows of 2, 2 and 1.
                        LazyVerticalGrid(
                            modifier =  Modifier.fillMaxWidth(0.85f),
                            columns = columns,
                            verticalArrangement = Arrangement.spacedBy(verticalSpacing),
                            horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
                        ) {
                            // Items are generated by index over the list size, so an empty list
                            // draws no cells. The same default image is used while loading and on
                            // failure.
                            items(smPendantUrlList.size) { index ->
                                AsyncImage(
                                    model = smPendantUrlList[index],
                                    contentDescription = null,
                                    modifier = Modifier
                                        .aspectRatio(1f),
                                    placeholder = painterResource(R.mipmap.default_img_small),
                                    error = painterResource(R.mipmap.default_img_small),
                                    contentScale = ContentScale.FillBounds
                                )
                            }
                        }
                        // This 12dp gap separates the pendant grid from the reward row.
                        Spacer(Modifier.height(12.dp))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(120.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The integral icon and the coupon split the 120dp row evenly. Crop
                            // fills each half and trims any overflow.
                            AsyncImage(
                                model = integralIconUrl,
                                contentDescription = null,
                                modifier = Modifier.weight(1f),
                                contentScale = ContentScale.Crop
                            )

                            // Only the first coupon URL is shown. An empty list falls back to an
                            // empty string instead of passing null as the model.
                            AsyncImage(
                                model = couponUrlList.firstOrNull() ?: "",
                                contentDescription = null,
                                modifier = Modifier.weight(1f),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(120.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Only the exact string "NO_RECEIVE" selects the claim artwork. Any other
                        // status, including an empty one, shows the already-received image.
                        val image = if (status == "NO_RECEIVE") {
                            painterResource(id = R.drawable.ic_annual_get)
                        } else {
                            painterResource(id = R.drawable.ic_annual_has_get)
                        }
                        // The button is a fixed 240dp by 100dp image inside the 120dp box.
                        Image(
                            painter = image,
                            contentDescription = null,
                            modifier = Modifier
                                .width(240.dp)
                                .height(100.dp)
                                .debounceClick(onClick = {
                                    // Only claim while the reward has not been received yet
                                    if (status == "NO_RECEIVE")
                                        review.acquireReward()
                                })
                        )
                    }
                }
            }
        }
    }
}
