/*
 * Renders the extras strip of a blackboard detail page from the LiveData in VmBlackBoard,
 * recomposing whenever it emits. A header row shows the theme title, which opens ThemeActivity,
 * plus an optional button that opens PublishesActivity. A second row lists mentioned items as
 * thumbnails and opens PopRelateCommodity when tapped. Both rows read the same observed snapshot,
 * so nothing shows until the LiveData has a value.
 */
package com.alnolio.app.service.feature.blackboard.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.melrovan.core.ui.compose.containerSurface
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.R
import com.alnolio.app.service.feature.blackboard.VmBlackBoard
import com.alnolio.app.service.feature.blackboard.publishes.PublishesActivity
import com.alnolio.app.service.feature.blackboard.themes.ThemeActivity

@Composable
fun ExtrasScreen(modifier: Modifier = Modifier, board: VmBlackBoard = viewModel()) {
    // observeAsState starts as null before the first emission, so every later read must tolerate a
    // null snapshot.
    val data = board.blackBoardInfo.observeAsState().value
    Box(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp),
        ) {
            // The context is read during composition because the click lambdas below run outside
            // it and cannot call LocalContext themselves.
            val context = LocalContext.current
            // Only the header row depends on this check; the item row below guards itself with
            // safe calls.
            if (data != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .padding(bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = "# ${data.themeTitle ?: ""}",
                        modifier = Modifier
                            .weight(1f)
                            .clickable(interactionSource = null, indication = null) {
                                // A null themeId makes the tap do nothing, with no toast; a toast
                                // appears only when an id exists but isThemeValid is false.
                                data.themeId?.let {
                                    if (data.isThemeValid) {
                                        ThemeActivity.start(context, it)
                                    } else {
                                        "主题已失效".toast()
                                    }
                                }
                            },
                        color = Color(0xFF61366E),
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // The publish button is composed only when both status fields equal exactly 1;
                    // any other value, including a mismatch in either one, hides it.
                    if (data.themeOnStatus == 1 && data.themeEffectiveStatus == 1) {
                        Row(
                            modifier = Modifier
                                .clickable {
                                    // Unlike the title, this click does not skip a null themeId.
                                    // orEmpty substitutes an empty string and the activity is
                                    // still started.
                                    PublishesActivity.start(
                                        context,
                                        data.themeId.orEmpty()
                                    )
                                }
                                .border(
                                    width = 1.dp,
                                    color = Color(0xFF61366E),
                                    shape = RoundedCornerShape(25.dp),
                                )
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_new_blackboard_small),
                                contentDescription = null,
                                tint = Color(0xFF61366E),
                            )
                            Text(
                                text = "出黑板报",
                                modifier = Modifier.padding(start = 6.dp),
                                color = Color(0xFF61366E),
                                fontSize = 12.sp,
                            )
                        }
                    }
                }
            }
            // A null snapshot or a null or empty itemList hides the whole row. The list may still
            // hold null entries, which are filtered below.
            if (!data?.itemList.isNullOrEmpty()) {
                Row(modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .clickable(interactionSource = null, indication = null) {
                        // The popup receives every non-null item, including items without a
                        // picture, so it can list more entries than the thumbnail strip shows.
                        PopRelateCommodity.show(context, data?.itemList?.filterNotNull() ?: emptyList())
                    },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start) {
                    Text(
                        text = "提到商品",
                        style = androidx.compose.material3.MaterialTheme.typography.titleMedium
                            .copy(color = Color(0xFF898989), fontSize = 12.sp)
                    )
                    // Keeps only non-null items whose mainPicUrl is non-empty, then takes their
                    // URLs. For example, [null, item with "", item with "a.jpg"] gives ["a.jpg"],
                    // so one thumbnail is drawn.
                    val bgSrc = data?.itemList?.filter { it != null && it.mainPicUrl.length > 0 }?.map { it!!.mainPicUrl } ?: emptyList<String>()
                    // fillMaxWidth here takes whatever width remains after the label in the parent
                    // Row.
                    androidx.compose.foundation.lazy.LazyRow(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Items are keyed by position, so duplicate URLs are each drawn as a
                        // separate thumbnail.
                        items(bgSrc) {
                            // The same local drawable is used while loading and on failure. Crop
                            // fills the 36dp square, which is clipped to 8dp corners over a
                            // rounded background.
                            AsyncImage(
                                modifier = Modifier.background(containerSurface, RoundedCornerShape(8.dp)).size(36.dp).clip(RoundedCornerShape(8.dp)),
                                model = it, contentDescription = "商品图片",
                                placeholder = painterResource(id = R.mipmap.default_img_small),
                                error = painterResource(id = R.mipmap.default_img_small),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                }
            }
        }

    }
}

//<editor-fold desc="====== Preview ======">
@Composable
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
private fun PreviewExtrasScreen() {
    // The preview relies on the default viewModel() argument, so it needs an environment that can
    // build VmBlackBoard.
    ExtrasScreen()
}
//</editor-fold>
