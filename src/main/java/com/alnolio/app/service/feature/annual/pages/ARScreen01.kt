/*
 * Renders the opening page of the annual review: a full-screen background, then either a consent
 * card with an open button or a notice, depending on hasReport. State is collected from
 * ViewModelAnnualReview's uiState. Ticking the card writes back through updatePrivacyChecked, and
 * the open button's handler checks the consent flag from the latest composition. Moving on is left
 * to the caller's onNext.
 */
package com.alnolio.app.service.feature.annual.pages

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hjq.toast.Toaster
import com.melrovan.core.ui.compose.debounceClick
import com.melrovan.core.ui.compose.textWhite
import com.alnolio.app.service.R
import com.alnolio.app.service.feature.annual.ViewModelAnnualReview

@Composable
fun ARScreen01(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onNext: () -> Unit,
    viewModel: ViewModelAnnualReview = viewModel(),
) {
    // The Scaffold padding supplies only the top inset here; the bottom inset comes from
    // navigationBarsPadding below.
    Scaffold { spd ->
        val uiState by viewModel.uiState.collectAsState()
        // These are plain values read in this composition, so the click lambdas below see whatever
        // flag the latest recomposition produced.
        val checkedPrivacy = uiState.isCheckedPrivacy
        val hasReport = uiState.hasReport
        Box(
            modifier = modifier
                .padding(top = spd.calculateTopPadding())
                .navigationBarsPadding(),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first so the later Box children stack on top; FillBounds stretches the image
            // to the box without keeping its aspect ratio.
            Image(
                painterResource(R.drawable.bg_annual_home),
                contentDescription = "background",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )

            if (hasReport) {
                // Receives the current consent flag, and its lambda writes the negated flag back
                // to the view model.
                PrivacyCard(
                    checkedPrivacy, Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 20.dp)
                ) {
                    // Negates the captured value, so false becomes true and true becomes false.
                    viewModel.updatePrivacyChecked(!checkedPrivacy)
                }

                // Offset 100dp from the bottom, compared with 20dp for the card, keeping the
                // button higher up than the card.
                Image(
                    painterResource(R.mipmap.ic_open_annual),
                    contentDescription = "open",
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 100.dp)
                        .debounceClick {
                            // onNext runs only when consent is checked; otherwise a toast asks the
                            // user to agree to the authorisation terms first.
                            if (checkedPrivacy) {
                                onNext()
                            } else {
                                Toaster.show("请先同意信息授权协议")
                            }
                        }
                )
            } else {
                // Replaces both the card and the button when hasReport is false, so this page then
                // offers no way to reach onNext.
                Text(
                    "抱歉，只有2025-12-28前注册的用户才会生成该报告哦！2026在学园多多活跃哦！",
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                    color = textWhite,
                    fontSize = 16.sp
                )
            }

        }
    }
}
