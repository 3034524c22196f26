/*
 * Renders one page of the annual review from the current value of ViewModelAnnualReview's uiState:
 * the number of groups joined, the last time and group the user spoke in, and how many times their
 * messages were praised. A fallback line appears when the isZero checks pass for all three values.
 * Tapping the icon at the bottom hands control back to the caller through onNext. The page keeps
 * no state of its own, and the view model is taken from viewModel() unless the caller passes one
 * in.
 */
package com.alnolio.app.service.feature.annual.pages

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melrovan.commonlib.utis.isNotZero
import com.melrovan.commonlib.utis.isZero
import com.melrovan.core.ui.compose.annual_number
import com.melrovan.core.ui.compose.purpleMain
import com.melrovan.core.ui.compose.debounceClick
import com.alnolio.app.service.R
import com.alnolio.app.service.feature.annual.ViewModelAnnualReview

@Composable
fun ARScreen04(
    modifier: Modifier,
    onNext: () -> Unit,
    review: ViewModelAnnualReview = viewModel()
) {
    // Collecting the flow as Compose state means each new emission from uiState recomposes the
    // page with fresh values.
    val state by review.uiState.collectAsState()

    // These four values drive every branch below. The last-speak time and group are read as a
    // pair, and the group name is only shown when the time passes its check.
    val onceJoinGroupNum = state.joinedGroupCount
    val lastSpeakTime = state.lastSpeakTime
    val lastSpeakGroup = state.groupName
    val praisedMsgCount = state.praisedCount

    // The Scaffold gets a fresh fill-size Modifier. The caller's modifier is applied to the Box
    // inside it instead.
    Scaffold(modifier = Modifier.fillMaxSize()) { spd ->
        spd.calculateTopPadding()
        // navigationBarsPadding keeps the background and the next-button icon clear of the system
        // navigation bar.
        Box(modifier = modifier.fillMaxSize().navigationBarsPadding(), contentAlignment = Alignment.TopStart) {
            // The background is stretched with FillBounds to cover the whole Box, so its aspect
            // ratio is not kept.
            Image(
                painter = painterResource(id = R.drawable.bg_annual_04),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )

            // The 60dp vertical padding plus the 20dp spacer below places the first sentence 80dp
            // from the top.
            Column(modifier = Modifier.fillMaxSize().padding(horizontal = 40.dp, vertical = 60.dp)) {
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = buildAnnotatedString {
                        append("入学后，你共加入学园群组")

                        // Only the count inside this span is enlarged and italic. The surrounding
                        // words take the purpleMain 16sp style set on the Text.
                        withStyle(SpanStyle(color = annual_number, fontSize = 24.sp, fontStyle = FontStyle.Italic, fontFamily = FontFamily.Serif)) {
                            append(onceJoinGroupNum)
                        }

                        append("个")
                    },
                    color = purpleMain,
                    fontSize = 16.sp
                )

                //是否成功抓去到数据
                if (lastSpeakTime.isNotZero()) {
                    // This block is skipped entirely when the time fails isNotZero. In that case
                    // the group name is not shown even if it is present.
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = lastSpeakTime,
                        color = annual_number,
                        fontSize = 24.sp,
                        fontStyle = FontStyle.Italic,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.Serif
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = "你还在「$lastSpeakGroup」活跃发言",
                        color = purpleMain,
                        fontSize = 16.sp
                    )
                }

                // The praise block depends only on praisedMsgCount, so it can appear with or
                // without the last-speak block.
                if (praisedMsgCount.isNotZero()) {
                    Spacer(modifier = Modifier.height(30.dp))
                    Text(
                        text = buildAnnotatedString {
                            append("你在群内发言共被表扬")

                            withStyle(SpanStyle(color = annual_number, fontSize = 24.sp, fontStyle = FontStyle.Italic, fontFamily = FontFamily.Serif)) {
                                append(praisedMsgCount)
                            }

                            append("次，")
                        },
                        color = purpleMain,
                        fontSize = 16.sp
                    )

                    Text(
                        text = "新的一年也要积极发言哦！",
                        color = purpleMain,
                        fontSize = 16.sp
                    )
                }

                //啥数据都没有的时候
                if (lastSpeakTime.isZero() && praisedMsgCount.isZero() && onceJoinGroupNum.isZero()) {
                    // The sentence about joined groups above is always rendered, so this fallback
                    // line appears beneath it rather than replacing it.
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = "你从未发言过哦！打开app和晴川女孩们畅聊吧！",
                        color = purpleMain,
                        fontSize = 16.sp
                    )
                }
            }

            // The icon is declared after the Column, so it draws on top of the text. Padding is
            // applied before size, which leaves a 60dp icon with 60dp of space beneath it.
            Image(
                painter = painterResource(id = R.drawable.ic_annual_click_to_next), contentDescription = null,
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 60.dp).size(60.dp).debounceClick {
                    // The tap is routed through debounceClick, and onNext is the page's only way
                    // to move on.
                    onNext()
                }
            )
        }
    }
}
