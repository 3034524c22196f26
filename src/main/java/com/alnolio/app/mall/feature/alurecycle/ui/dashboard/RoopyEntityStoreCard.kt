/*
 * Draws a selectable store card showing the store name, its address, copy and locate actions, and
 * an optional distance badge in the top-right corner. Each action runs the caller's callback if
 * one is given; otherwise copy puts the address on the clipboard, and locate opens a bottom sheet
 * of the map apps that MapNavigationUtils.getInstalledMapApps returns. The card and the sheet
 * share one local flag, showSheet. The locate default path sets it, and both sheet callbacks clear
 * it. Picking an app in the sheet passes the address to MapNavigationUtils.navigateWithMapApp.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melrovan.core.ui.compose.Black00
import com.melrovan.core.ui.compose.ContainerSurface
import com.melrovan.core.ui.compose.PurpleMain
import com.melrovan.core.ui.compose.TextSecond
import com.melrovan.core.ui.compose.WhiteFF
import com.melrovan.utils.ClipboardUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.R
import com.alnolio.app.mall.domain.alurecycle.entity.StoreInfo
import com.alnolio.app.mall.feature.alurecycle.utils.MapNavigationUtils

/**
 * A non-null onAddressClick or onLocationClick fully replaces the built-in behaviour for that
 * action, so no clipboard copy, toast or map sheet happens on that path.
 */
@Composable
fun AluAddressStoreCard(
    store: StoreInfo,
    isSelect: Boolean = false,
    onAddressClick: (() -> Unit)? = null,
    onLocationClick: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // This state lives only while the card is in composition, so an open sheet is lost if the card
    // is removed, for example when it scrolls out of a lazy list.
    var showSheet by remember { mutableStateOf(false) }
    // The remember call has no keys, so the app list is read once when the card enters composition
    // and is not refreshed while the card stays on screen.
    val mapApps = remember { MapNavigationUtils.getInstalledMapApps(context) }

    // The Box lets the distance badge be drawn on top of the card content, and the badge is
    // aligned to the top-right corner.
    Box(contentAlignment = Alignment.TopStart){
        // The modifier order matters: background and border use the same 12dp rounded shape so the
        // selection outline follows the corners, and the padding comes last so the content sits
        // inside the border.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = WhiteFF, shape = RoundedCornerShape(12.dp))
                .selectStore(isSelect, 2.dp, PurpleMain, shape = RoundedCornerShape(12.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp),
        ) {
            Text(
                text = store.storeName,
                color = Black00,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The address text takes weight 1f, so the copy and locate columns keep their own
            // width and a long address wraps instead of pushing them off the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(painter = painterResource(id = R.drawable.icon_store_location), contentDescription = null)
                Spacer(modifier = Modifier.width(4.dp))
                //地址为空显示：空
                Text(
                    text = store.location.takeUnless { it.isNullOrEmpty() }?:"空",
                    modifier = Modifier.weight(1f),
                    color = TextSecond
                )
                Column(
                    modifier = Modifier.clickable {
                        if (onAddressClick != null) {
                            onAddressClick()
                        } else {
                            // In the default copy path, a null location shows the "地址为空" toast
                            // instead of copying anything.
                            store.location?.let { address ->
                                ClipboardUtils.copyText(address)
                                "复制成功".toast()
                            } ?: "地址为空".toast()
                        }
                    }, horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_store_copy_address),
                        contentDescription = "copy"
                    )
                    Text(text = "复制", color = TextSecond, fontSize = 10.sp)
                }
                Spacer(modifier = Modifier.width(12.dp))
                Column(
                    modifier = Modifier.clickable {
                        if (onLocationClick != null) {
                            onLocationClick()
                        } else {
                            // This check treats both null and an empty string as missing, so the
                            // sheet opens only when there is a non-empty address to navigate to.
                            val address = store.location
                            if (address.isNullOrEmpty()) {
                                "地址为空".toast()
                            } else {
                                showSheet = true
                            }
                        }
                    }, horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_store_positioning),
                        contentDescription = "location"
                    )
                    Text(text = "定位", color = TextSecond, fontSize = 10.sp)
                }
            }
        }
        // The sheet is composed only while showSheet is true, so setting the flag to false in
        // either callback removes the sheet.
        if (showSheet) {
            // When an app is chosen, navigation runs only if the location is not null, and the
            // sheet is closed in either case.
            MapSelectorBottomSheet(
                mapApps = mapApps,
                onMapSelected = { mapApp ->
                    store.location?.let { address ->
                        MapNavigationUtils.navigateWithMapApp(context, mapApp, address)
                    }
                    showSheet = false
                },
                onDismiss = { showSheet = false }
            )
        }
        // This block comes after the column inside the Box, so the badge is drawn above the card.
        // Its topEnd and bottomStart corners are rounded at 12dp so it fits the card's top-right
        // corner.
        val distance = store.distanceFromUser
        if (!distance.isNullOrEmpty()) {
            //右上角显示距离
            Text(
                text = distance,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .background(
                        PurpleMain,
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 12.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 12.dp
                        )
                    )
                    .padding(4.dp),
                color = WhiteFF,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * When the store is selected, this adds a border to the receiver; otherwise it returns the
 * receiver unchanged. The default shape is RectangleShape, so callers with rounded backgrounds
 * must pass the matching shape, as AluAddressStoreCard does.
 */
fun Modifier.selectStore(
    isSelect: Boolean,
    width: Dp,
    color: Color,
    shape: Shape = RectangleShape,
): Modifier{
    return if (isSelect){
        border(width, color, shape)
    }else{
        this
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MapSelectorBottomSheet(
    mapApps: List<MapNavigationUtils.MapAppInfo>,
    onMapSelected: (MapNavigationUtils.MapAppInfo) -> Unit,
    onDismiss: () -> Unit
) {
    // With skipPartiallyExpanded set to true, the sheet opens straight to full height. Swiping it
    // away or tapping outside it calls the same onDismiss as the cancel row.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = WhiteFF
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
        ) {
            Text(
                text = "选择地图应用",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                color = Black00,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )

            // A thin divider is drawn before every entry except the first, so dividers appear only
            // between apps. For example, three apps produce two dividers. An empty list shows only
            // the title, the thick divider and the cancel row.
            mapApps.forEachIndexed { index, mapApp ->
                if (index > 0) {
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = Color(0xFFF5F5F5)
                    )
                }
                Text(
                    text = mapApp.displayName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onMapSelected(mapApp) }
                        .padding(vertical = 16.dp),
                    color = Black00,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center
                )
            }
            // This 8dp band visually separates the list of apps from the cancel action.
            HorizontalDivider(
                thickness = 8.dp,
                color = Color(0xFFF5F5F5)
            )
            // The cancel row only calls onDismiss, so it closes the sheet without starting any
            // navigation.
            Text(
                text = "取消",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onDismiss() }
                    .padding(vertical = 16.dp),
                color = TextSecond,
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Preview
@Composable
private fun PreviewAluStoreCard() {
    Surface(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp), color = ContainerSurface) {
    }
}
