/*
 * Shows a horizontally swiping, auto-advancing banner carousel that loops. Banner pads the list
 * with copies so the pager can wrap around. One effect snaps from a copy page to the real page it
 * mirrors once scrolling stops. Another effect advances one page every three seconds unless the
 * user is dragging. Each page maps back to an item index and renders BannerItem, which loads the
 * image and passes the item's id to onClick.
 */
package com.alnolio.app.msg.fragment

import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest

import kotlinx.coroutines.delay

@Composable
fun Banner(
    items: List<BannerItem>,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit
) {
    // An empty list renders nothing, which also keeps items.last() and items.first() from
    // throwing.
    if (items.isEmpty()) return

    // Pad with the last item in front and the first item at the end so the pager can loop
    val loopItems = remember(items) {
        if (items.size <= 1) items
        else listOf(items.last()) + items + listOf(items.first())
    }

    // Page 1 is the first real item, because index 0 holds a copy of the last item.
    val pagerState = rememberPagerState(
        initialPage = 1,
        pageCount = { loopItems.size }
    )
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()

    // Once scrolling settles on a padding page, jump to the real page it mirrors
    LaunchedEffect(pagerState.currentPage) {
        if (pagerState.pageCount <= 1) return@LaunchedEffect
        // Polls about once per frame until the fling or animation ends, so the snap does not cut a
        // scroll short.
        while (pagerState.isScrollInProgress) {
            delay(16)
        }
        when (val currentPage = pagerState.currentPage) {
            // Example: with items A,B,C the pages are C,A,B,C,A. Page 0 (C) jumps to page 3, the
            // real C, and page 4 (A) jumps to page 1.
            0 -> pagerState.scrollToPage(items.size)
            loopItems.lastIndex -> pagerState.scrollToPage(1)
        }
    }

    // Keyed on isDragged, so starting a drag cancels the timer and releasing restarts the full
    // three-second wait.
    LaunchedEffect(isDragged, pagerState.pageCount) {
        if (pagerState.pageCount <= 1 || isDragged) return@LaunchedEffect
        while (true) {
            delay(3000)
            val next = (pagerState.currentPage + 1) % loopItems.size
            pagerState.animateScrollToPage(next, animationSpec = tween(600))
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(12.dp))
        ) { page ->
            val itemIndex = when (page) {
                // Undoes the padding: the leading copy maps to the last item, the trailing copy
                // maps to the first, and every other page shifts down by one.
                0 -> items.lastIndex
                loopItems.lastIndex -> 0
                else -> page - 1
            }
            BannerItem(
                item = items[itemIndex],
                modifier = Modifier.fillMaxWidth(),
                onClick = onClick
            )
        }
    }
}

@Composable
fun BannerItem(
    item: BannerItem,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit
) {
    val context = LocalContext.current
    val imageRequest = ImageRequest.Builder(context)
        .data(item.imageUrl)
        .crossfade(true)
        .build()
    // Remembered so the click lambda stays the same across recompositions while item and onClick
    // are unchanged.
    val onBannerClick = remember(item, onClick) { { onClick(item.id) } }
    // Fixed 64dp height with cropping; a null indication gives clicks no ripple.
    SubcomposeAsyncImage(
        model = imageRequest,
        contentDescription = item.title,
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp).clickable(
                interactionSource = null,
                indication = null,
                onClick = onBannerClick
            ),
        contentScale = ContentScale.Crop
    ) {
        SubcomposeAsyncImageContent()
    }
}
