/*
 * Shows the closing page of the annual review: a full-screen background, a centered stack of
 * purple greeting lines, a reward image whose tap calls onNext, and a bottom share button that
 * hands sharing to appTempService. Each greeting line is drawn by ARText_08, so the text style
 * stays in one place. Navigation is left entirely to the caller through onNext.
 */
package com.alnolio.app.service.feature.annual.pages

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.core.ui.compose.debounceClick
import com.melrovan.core.ui.compose.purpleMain
import com.alnolio.app.service.R
import com.alnolio.app.service.feature.annual.ViewModelAnnualReview

/**
 * 活动结束页
 */
@Composable
fun ARScreen08(
    modifier: Modifier = Modifier,
    onNext: ()->Unit,
    review: ViewModelAnnualReview = viewModel()
) {
    // Only the Scaffold's top padding is applied to the Box, and the navigation-bar inset is added
    // separately, so the bottom share column sits above the system bar.
    Scaffold(
        modifier=Modifier.fillMaxSize()
    ) { spd->
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(top = spd.calculateTopPadding())
                .navigationBarsPadding(),
            contentAlignment = Alignment.TopStart
        ) {
            // Declared first so every later child draws over it; FillBounds stretches the image to
            // the box without keeping its aspect ratio.
            Image(
                painter = painterResource(R.drawable.bg_annual_08),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            // Takes 80% of the box width and 60% of its height, centered at the top, with the
            // content starting 80dp down.
            Column(
                modifier=modifier
                    .fillMaxWidth(0.8f)
                    .fillMaxHeight(0.6f)
                    .align(Alignment.TopCenter)
                    .padding(top=80.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                ARText_08("亲爱的悦然用户")
                ARText_08("感谢一整年的喜爱与陪伴")
                ARText_08("幸好有你的偏爱让悦然更有温度")
                // Adds 18dp on top of each line's own 8dp top padding, splitting the thanks from
                // the new-year wishes.
                Spacer(Modifier.height(18.dp))
                ARText_08("新年愿你生活常伴美好芬芳")
                ARText_08("未来我们继续解锁更多香气惊喜！")

                // The page never moves on by itself; tapping this image is the only place onNext
                // is invoked.
                Image(
                    painter = painterResource(R.drawable.ic_annual_fetch_reward),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 60.dp)
                        .debounceClick{
                            onNext()
                        }
                )
            }

            // Placed against the bottom of the Box, 60dp up, and positioned independently of the
            // greeting column above.
            Column (
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom=60.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                Image(
                    painter = painterResource(R.drawable.ic_annual_share),
                    contentDescription = null,
                    modifier = Modifier
                        .debounceClick{
                            // This page passes no data to the share call.
                            appTempService.shareAnnualReview()
                        }
                )
                Text(
                    "分享",
                    fontSize = 14.sp,
                    color = purpleMain
                )
            }
        }
    }
}

@Composable
fun ARText_08(text: String, modifier: Modifier = Modifier) {
    // The 8dp top padding is chained after any modifier the caller supplies, so each line keeps
    // its spacing.
    Text(
        text = text,
        modifier = modifier.padding(top = 8.dp),
        color = purpleMain,
        fontSize = 18.sp,
        fontFamily = FontFamily.SansSerif,
        letterSpacing = 0.2.sp
    )
}
