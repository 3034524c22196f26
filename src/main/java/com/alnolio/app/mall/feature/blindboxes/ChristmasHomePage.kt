/*
 * Builds the Jetpack Compose pieces of a Christmas blind-box countdown screen. These are a page
 * scaffold whose top bar forwards back and share callbacks, a header with a tagline and date
 * badge, a 25-day calendar grid, and a footer with a rules label. Every composable here is
 * stateless and shares nothing with the others. The only input that changes the calendar's look is
 * the openedDays list its caller passes in.
 */
package com.alnolio.app.mall.feature.blindboxes

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.hjq.toast.Toaster
import com.alnolio.app.mall.R
import com.alnolio.app.mall.feature.alurecycle.ui.components.WhiteTopBar

/**
 * Passes onBack and onShare straight to WhiteTopBar together with the title and back icon, so the
 * caller decides what both actions do.
 */
@Composable
fun ChristmasHomePage(onBack: () -> Unit, onShare: () -> Unit) {
    // Scaffold hands the top bar's padding to its content lambda, and content placed there should
    // apply it to stay clear of the bar.
    Scaffold(
        topBar = {
            WhiteTopBar(
                "圣诞盲盒日",
                onBack,
                painterResource(com.alnolio.app.mall.R.drawable.ic_back_white),
                onShare
            )
        },
    ) { padding ->

    }
}

/**
 * Stacks an 88x44dp image, a tagline and a rounded date badge, all centred, with 8dp gaps and 16dp
 * of space after the badge.
 */
@Composable
fun ChristmasTop() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        Image(
            painter = painterResource(id = R.drawable.bg_top_shadow),
            contentDescription = "merry christmas",
            modifier = Modifier.size(88.dp, 44.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The embedded newlines force three lines, and a 22sp line height at 16sp font adds 6sp of
        // leading per line.
        Text(
            text = "圣诞倒数盲盒日历惊喜开启\n每日解锁一款专属香氛好礼\n温暖与幸运永不缺席",
            color = Color(0xFFEEDC82),
            fontSize = 16.sp,
            lineHeight = 22.sp
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Padding comes after background, so the 24dp horizontal and 4dp vertical inset sits
        // inside the rounded fill and the badge grows around its text.
        Box(
            modifier = Modifier
                .background(
                    Color(0xFFFBE8C3),
                    RoundedCornerShape(16.dp)
                )
                .padding(horizontal = 24.dp, vertical = 4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "12.1 - 12.25",
                color = Color(0xFFD13B3B),
                fontSize = 16.sp
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * openedDays holds 1-based day numbers, and the default marks days 1 to 3. Values outside 1..25
 * match no cell, and duplicates change nothing because only contains is checked.
 */
@Composable
fun ChristmasCalander(
    modifier: Modifier = Modifier,
    openedDays: List<Int> = listOf(1, 2, 3)
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 楼房背景图
        Image(
            painter = painterResource(id = R.drawable.bg_tag_goods),
            contentDescription = "楼房背景",
            modifier = Modifier.fillMaxWidth()
        )
        // Because this Box follows the image in the Column, the 32dp top padding becomes a gap
        // below the image.
        Box(
            modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // calander days
            LazyVerticalGrid(
                columns = GridCells.Fixed(5),
                modifier = Modifier.height(320.dp),
            ) {
                // Built in list order, so day 1 sits top-left and day 25 bottom-right.
                val days = (1..25).toList()
                // No key is given, so each cell is identified by its position in the list.
                items(
                    items = days,
                ) { day ->
                    Box(
                        modifier = Modifier
                            .size(56.dp)
                            .padding(4.dp)
                            .background(Color.Transparent),
                        contentAlignment = Alignment.Center
                    ) {
                        // Number
                        Text(
                            text = day.toString(),
                            color = if (openedDays.contains(day)) Color(0xFFEEDC82) else Color(0xFFB22222),
                            fontSize = 28.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // "Opened" text
                        if (openedDays.contains(day)) {
                            // For an opened day the number turns gold, and this label is drawn
                            // over it in the cell's top-left corner, since Box stacks its
                            // children.
                            Text(
                                text = "已开启",
                                color = Color.White,
                                fontSize = 12.sp,
                                modifier = Modifier.align(Alignment.TopStart)
                            )
                        }
                        // Santa icon on day 4
                        if (day == 4) {
                            // Only day 4 gets this 24dp image in the bottom-end corner, whether or
                            // not that day is opened.
                            Image(
                                painter = painterResource(id = R.drawable.icon_city_location),
                                contentDescription = "圣诞老人",
                                modifier = Modifier
                                    .size(24.dp)
                                    .align(Alignment.BottomEnd)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The caller's modifier goes to the Column, which centres a 48dp icon above the rules label.
 */
@Composable
fun ChristmasBottom(modifier: Modifier = Modifier) {
    Column(
        modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_add_red),
            contentDescription = "活动图标",
            modifier = Modifier.size(48.dp)
        )
        Text(
            text = "活动规则",
            modifier = Modifier.clickable {
                // The click's sole effect is a toast shown through Toaster.
                Toaster.show("跳转CMS")
            },
            color = Color(0xFFD13B3B),
            fontSize = 18.sp
        )
    }
}
