/*
 * Draws a row of pill-shaped tabs above a horizontal pager, and a text field with an icon that
 * shows only while it holds text. The tab strip and the pager share one pager state. Tapping a tab
 * animates the pager to that tab's index. Swiping the pager changes currentPage, which redraws the
 * strip so the highlighted tab follows. TabItem only draws a pill and reports taps, and
 * InputWithClear keeps no text of its own.
 */
package com.alnolio.app.feature.applyintegral.pages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melrovan.core.ui.compose.debounceClick
import com.melrovan.core.ui.compose.purpleMain
import com.melrovan.core.ui.compose.textBlack
import com.melrovan.core.ui.compose.textSecond
import com.melrovan.core.ui.compose.textWhite
import com.melrovan.core.ui.compose.whiteFF
import com.alnolio.app.R
import kotlinx.coroutines.launch

@Composable
fun CustomTabLayoutWithViewPager(tabs: List<String>, modifier: Modifier = Modifier) {
    // The page count reads tabs.size, so an empty list gives zero pages and an empty strip, and
    // every page index is a valid index into tabs.
    val state = rememberPagerState(pageCount = { tabs.size })
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Custom Tab Layout
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Selection is worked out on each composition from currentPage rather than stored.
            // With three tabs and the pager on page 1, only the second tab is drawn selected.
            tabs.forEachIndexed { index, title ->
                val selected = state.currentPage == index
                TabItem(
                    title = title,
                    selected = selected,
                    onClick = {
                        coroutineScope.launch {
                            // animateScrollToPage suspends while the animation runs, so it is
                            // launched in the remembered scope instead of being called straight
                            // from the click.
                            state.animateScrollToPage(index)
                        }
                    } ,
                    modifier = Modifier.padding(horizontal = 12.dp)
                )
            }
        }

        // ViewPager Content
        HorizontalPager(
            state = state,
            modifier = Modifier.fillMaxSize()
        ) { page ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                // The pager only hands out pages below tabs.size, so indexing tabs here cannot go
                // out of range.
                Text(
                    text = "这是 ${tabs[page]} 页面",
                    fontSize = 24.sp
                )
            }
        }
    }
}

@Composable
fun TabItem(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so the 12 dp horizontal padding it carries sits outside
    // the click area, while the inner padding is inside the tappable pill.
    Box(
        modifier = modifier
            .debounceClick { onClick.invoke() }
            .background(
                color = if (selected) purpleMain else whiteFF,
                shape = RoundedCornerShape(32.dp)
            )
            .border(
                width = if (selected) 0.dp else 0.5.dp,
                color = if (selected) Color.Transparent else textSecond,
                shape = RoundedCornerShape(32.dp)
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = title,
            color = if (selected) textWhite else textBlack,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * The field is controlled: it shows value and forwards every edit to onTextChanged, so the text
 * only changes if the caller passes the new string back in.
 */
@Composable
fun InputWithClear(
    value: String,
    hint: String,
    modifier: Modifier = Modifier,
    onDoubleClick: () -> Unit,
    onTextChanged: (String) -> Unit
) {

    Box(
        modifier = modifier
            .background(whiteFF, RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.Center
    ) {
        // fillMaxWidth makes the field span the whole box, so the icon below is drawn over its
        // right end rather than beside it.
        TextField(
            value = value,
            onValueChange = { onTextChanged.invoke(it) },
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    whiteFF,
                    RoundedCornerShape(4.dp)
                ),
            label = { Text(text = hint, color = textSecond, fontSize = 14.sp) },
            colors =  TextFieldDefaults.colors().copy(
                focusedContainerColor = whiteFF,
                unfocusedContainerColor = whiteFF,
                focusedIndicatorColor = Color.Transparent, // 去掉下划线
                unfocusedIndicatorColor = Color.Transparent // 去掉下划线
            )
        )
        // The icon shows only while value is non-empty. Because it comes after the TextField in
        // the Box, it is drawn on top and takes the tap, which calls onDoubleClick.
        if (value.isNotEmpty() ) {
            Image(
                painter = painterResource(R.mipmap.ic_text_clear),
                contentDescription = "clear",
                modifier = Modifier
                    .padding(end = 20.dp)
                    .size(20.dp)
                    .align(Alignment.CenterEnd)
                    .debounceClick { onDoubleClick.invoke() }
            )
        }
    }
}
