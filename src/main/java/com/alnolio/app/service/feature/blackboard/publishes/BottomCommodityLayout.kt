/*
 * Renders a bottom sheet for picking products: a slide-in wrapper, the sheet body, a thumbnail
 * chip for each chosen item and a row for each selectable item. All list data and selection
 * changes go through ViewModelPublishes. The composables only read its state and call
 * refreshHotProduct, search, clearSearch, addProduct, removeProduct and loadMoreProduct. The sheet
 * refreshes the list when it enters composition and searches only on the keyboard's search action.
 * It asks for the next page when the last row becomes visible after a full page. Tapping a row or
 * a chip's delete icon changes selection through the view model, and rows redraw from each item's
 * isSelect state.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.LocalTextStyle
import androidx.lifecycle.viewmodel.compose.viewModel

import coil.compose.AsyncImage

import com.melrovan.core.analytics.DialogTrackingOptions
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.TrackDialogPageEffect
import com.melrovan.core.ui.compose.ColorSecond
import com.melrovan.core.ui.compose.ContainerSurface
import com.melrovan.core.ui.compose.PurpleInvalid
import com.melrovan.core.ui.compose.PurpleMain
import com.melrovan.core.ui.compose.TextBlack
import com.melrovan.core.ui.compose.TextDiscountAfter
import com.melrovan.core.ui.compose.TextSecond
import com.melrovan.core.ui.compose.WhiteFF
import com.alnolio.app.service.R
import com.alnolio.app.service.feature.blackboard.model.SelectableHotProduce

import java.math.BigDecimal

/**
 * Shows CommodityLayout as a sheet that slides up from below and back down. The offset lambdas
 * receive the content's full height, so it starts and ends just outside its own bounds.
 * AnimatedVisibility drops the content from composition once the exit finishes, so each reopening
 * composes CommodityLayout afresh, rerunning its refresh effect and resetting its search text. The
 * same visible flag is also passed to TrackDialogPageEffect, with the page named through
 * PageCatalog.
 */
@Composable
fun AnimateBottomCommodity(
    modifier: Modifier = Modifier,
    visible: Boolean,
    viewModel: ViewModelPublishes,
    onDismiss: () -> Unit
) {
    TrackDialogPageEffect(
        visible,
        PageCatalog.get("Blackboard_Post_Item_Page", "CommodityLayout"),
        DialogTrackingOptions(true)
    )
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.fillMaxWidth().fillMaxHeight(.6f),
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it })
    ) {
        CommodityLayout(viewModel, onDismiss)
    }
}


/**
 * Sheet body: a header with a close icon, the chosen-items strip with its count, a search field
 * and the paged list of selectable items. Lists and the loading flag are read from the view model,
 * so the UI follows its changes; only the typed search text is held locally. The default
 * viewModel() argument lets the preview build its own instance, while AnimateBottomCommodity
 * passes a shared one.
 */
@Composable
fun CommodityLayout(
    publishes: ViewModelPublishes = viewModel(),
    onDismiss: () -> Unit = {}
) {
    val selectableHots = publishes.selectableHots
    val selectedProducts = publishes.selectedProducts
    val searchContent = remember { mutableStateOf("") }
    val ft = LocalFocusManager.current
    val isLoading = publishes.isLoadingForReqGoods
    System.out.println("selectState ${selectedProducts.size}")

    // Keyed on Unit, so it runs once each time the sheet enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        publishes.refreshHotProduct()
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(.6f)
            .background(
                WhiteFF,
                RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp), Alignment.TopStart
        ) {
            Text(
                "选择商品", Modifier.align(Alignment.Center), TextBlack,
                fontSize = 18.sp, fontWeight = FontWeight.Bold
            )
            // Only the icon area is clickable, and it just calls onDismiss; hiding the sheet is
            // left to the caller.
            Icon(
                painter = painterResource(R.drawable.ic_close_gray),
                contentDescription = "关闭",
                tint = ColorSecond,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clickable(onClick = onDismiss),
            )
        }

        Row(
            Modifier
                .fillMaxWidth()
                .height(40.dp),
            Arrangement.Start, Alignment.CenterVertically

        ) {
            // The count is the size of selectedProducts; the 10 is fixed label text and is not
            // checked against the count in this file.
            Text(
                "已选\n(${selectedProducts.size}/10)",
                color = TextSecond,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
            LazyRow(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // No key is given, so chips are matched by position; removing one re-lays out the
                // chips after it.
                items(selectedProducts) { item ->
                    SelectCommodityItem(item) {
                        publishes.removeProduct(item)
                    }
                }
            }
        }

        Spacer(Modifier.height(16.dp))
        ////////搜索
        BasicTextField(
            value = searchContent.value,
            onValueChange = {
                searchContent.value = it
                if (it.isEmpty()) {
                    // Emptying the field resets the results at once, while other edits wait for
                    // the keyboard search action, which runs search with the current text and
                    // clears focus, so typing alone never queries.
                    publishes.clearSearch()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp),
            readOnly = false,

            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(
                onSearch = {
                    publishes.search(searchContent.value)
                    ft.clearFocus()
                }
            ),
            singleLine = true,
            maxLines = 1,
            decorationBox = { inner ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(36.dp)
                        .background(
                            ContainerSurface,
                            RoundedCornerShape(25.dp)
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Filled.Search,
                        contentDescription = "搜索图标",
                        Modifier.padding(start = 8.dp, end = 8.dp),
                        tint = Color.Gray
                    )
                    // The hint sits in the same Box as the field and shows only while the text is
                    // empty; inner() must still be called or the editable text is not drawn.
                    Box(Modifier, Alignment.TopStart) {
                        if (searchContent.value.isEmpty()) {
                            Text("输入商品", color = Color.Gray)
                        }
                        inner()
                    }
                }
            }
        )

        Spacer(Modifier.height(16.dp))
        // Held here so the load-more check can read which rows are currently laid out.
        val listState = rememberLazyListState()
        ///监听列表滚动，是否触发加载添加更多
        val isLoadMore = remember {
            // Recomputes when the list or the scroll layout it reads changes, and readers are only
            // notified when the boolean flips. A size that is not a whole multiple of the page
            // size means the last page came back short, so no more are asked for. Example with
            // page size 20: 45 items gives false; 40 items with row 39 last visible gives true; 40
            // items with row 30 last visible gives false.
            derivedStateOf {
                if (selectableHots.isEmpty()) {
                    false
                } else {
                    if (selectableHots.size % publishes.selectableGoodsPageSize != 0) {
                        false
                    } else {
                        val lastVisibleItemIndex =
                            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                        lastVisibleItemIndex == selectableHots.lastIndex
                    }
                }
            }

        }
        LazyColumn(
            Modifier.fillMaxWidth(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // numId is the row key, which keeps each row's state across inserts; two items with
            // the same numId make LazyColumn throw. The click reads isSelect at tap time to choose
            // between removeProduct and addProduct.
            items(selectableHots, key = { it.hotProduct.numId }) { item ->
                RelatedGoodItem(item) {
                    if (item.isSelect.value) publishes.removeProduct(item) else publishes.addProduct(item)
                }
            }
        }
        // Keyed on the derived boolean, so it runs once per false-to-true change rather than on
        // every scroll. The isLoading check skips a request while one is running. If a load adds
        // no rows, the flag stays true and no further request is made until it turns false and
        // back.
        LaunchedEffect(isLoadMore.value) {
            if (isLoadMore.value && !isLoading.value) {
                publishes.loadMoreProduct()
            }
        }
    }
}

/**
 * A 40 dp cropped thumbnail of a chosen item with a delete badge at its top-right corner; only the
 * badge takes clicks, and it calls onDelete.
 */
@Composable
fun SelectCommodityItem(selectableHotProduct: SelectableHotProduce, onDelete: () -> Unit) {
    Box(Modifier.size(40.dp), Alignment.TopStart) {
        AsyncImage(
            model = selectableHotProduct.hotProduct.mainPicUrl,
            contentDescription = "已选图片",
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
        Image(
            painter = painterResource(R.drawable.ic_delete_img),
            contentDescription = "",
            Modifier
                .align(Alignment.TopEnd)
                .clickable(onClick = onDelete),
        )
    }
}


/**
 * One list row: a 92 dp picture, a title cut to two lines, the price line and a select button. The
 * whole row is the click target. The button text and colour come from isSelect, so the row redraws
 * when the view model changes that state.
 */
@Composable
fun RelatedGoodItem(selectableHotProduct: SelectableHotProduce, onSelect: () -> Unit) {
    val hot = selectableHotProduct.hotProduct
    val select = selectableHotProduct.isSelect
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(92.dp)
            .clickable(onClick = onSelect),
        Arrangement.Start, Alignment.Top

    ) {
        AsyncImage(
            model = hot.mainPicUrl,
            contentDescription = "关联商品主图",
            modifier = Modifier
                .size(92.dp)
                .clip(RoundedCornerShape(12.dp)),
            placeholder = painterResource(R.mipmap.default_img_small),
            contentScale = ContentScale.Crop
        )

        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 8.dp, vertical = 0.dp),
            Arrangement.Top, Alignment.Start
        ) {
            Text(
                hot.title,
                Modifier.fillMaxWidth(),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                color = Color(0xFF333333)
            )
            // Takes the leftover height of the 92 dp column so the price line sits at the bottom
            // whatever the title length.
            Spacer(Modifier.weight(1f))
            Row(
                Modifier.fillMaxWidth(),
                Arrangement.Start,
                Alignment.Bottom
            ) {

                // Font padding is removed so the small currency sign lines up with the bottom of
                // the larger price text.
                Text(
                    "￥",
                    color = PurpleMain,
                    fontSize = 12.sp,
                    style = LocalTextStyle.current.merge(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    ),
                )
                Text(
                    "${hot.discountAfterPrice}",
                    color = PurpleMain,
                )
                // BigDecimal.compareTo ignores scale, so "5.0" and "5" count as equal and show no
                // strike-through. A null price counts as "0". For "99" before and "79.9" after,
                // the result is 1 and the before price is drawn struck through.
                if (BigDecimal(hot.discountBeforePrice ?: "0")
                        .compareTo(BigDecimal(hot.discountAfterPrice ?: "0")) == 1
                ) {
                    // Drawn only when the before price is strictly higher. A price string that is
                    // not a number makes the BigDecimal constructor above throw
                    // NumberFormatException during composition.
                    Text(
                        text = "${hot.discountBeforePrice}",
                        color = TextDiscountAfter,
                        textDecoration = TextDecoration.LineThrough,
                        fontSize = 10.sp,
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }
                // Pushes the select button to the right end of the price line.
                Spacer(Modifier.weight(1f))
                Text(
                    text = if (select.value) "已选" else "选择",
                    color = WhiteFF,
                    fontSize = 12.sp,
                    modifier = Modifier
                        .background(
                            if (select.value) PurpleInvalid else PurpleMain,
                            RoundedCornerShape(25.dp)
                        )
                        .padding(horizontal = 12.dp, vertical = 4.dp)


                )
            }
        }
    }
}

/**
 * Relies on CommodityLayout's default viewModel() argument to supply a ViewModelPublishes
 * instance.
 */
@Composable
@Preview
private fun PreviewBottomCommodity() {
    CommodityLayout(onDismiss = {})
}
