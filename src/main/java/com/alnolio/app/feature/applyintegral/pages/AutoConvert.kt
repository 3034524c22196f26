/*
 * Renders the auto-conversion settings screen: a rules text, a horizontally scrolling row of shop
 * tabs, and a binding panel for the selected shop whose content depends on the `auditStatus`
 * string. All state comes from `AutoConvertViewModel`. Its `model` flow supplies the steps, shop
 * names, current shop item and order requirement, `curIndex` marks the selected tab, and
 * `input1`/`input2` hold the two order-number fields. Tab clicks call `updateIndex` inside a
 * coroutine, field edits call `updateInput` keyed by the field's label, and the bottom button
 * calls `apply`. `AutoConvertScreen` and `BindStatue` each collect `model` themselves, so both
 * recompose whenever it emits.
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.TrackPageEffect
import com.melrovan.core.ui.compose.black00
import com.melrovan.core.ui.compose.containerSurface
import com.melrovan.core.ui.compose.debounceClick
import com.melrovan.core.ui.compose.purpleMain
import com.melrovan.core.ui.compose.textBlack
import com.melrovan.core.ui.compose.textSecond
import com.melrovan.core.ui.compose.whiteFF
import com.alnolio.app.R
import com.alnolio.app.feature.applyintegral.AutoConvertViewModel
import com.alnolio.app.mall.feature.alurecycle.ui.components.BlackTopBar
import kotlinx.coroutines.launch

/**
 * Top-level screen: a black top bar whose back arrow calls `onBack`, then a column holding the
 * rules text, the shop tab row and the `BindStatue` panel for the selected tab. `modifier` is not
 * applied to the outer layout. It is used only for the tab-and-status column and the `BindStatue`
 * box.
 */
@Composable
fun AutoConvertScreen(
    modifier: Modifier = Modifier,
    vm: AutoConvertViewModel,
    onBack: () -> Unit,
) {

    // Reports a page view to analytics using the catalog entry looked up by these two keys. It
    // runs as part of composition, so it is tied to this screen's lifecycle rather than to any
    // user action.
    TrackPageEffect(
        PageCatalog.get("Credit_AutoTransfer_Page", "AutoConvertScreen")
    )

    // The Scaffold provides the white background and the top bar. Its `paddingValues` are applied
    // to the content column below so that content starts under the bar instead of behind it.
    Scaffold(
        containerColor = whiteFF,
        topBar = {
            BlackTopBar(
                title = "自动转换设置",
                onBack = onBack,
            )
        }
    ) { paddingValues ->
        val uiState = vm.model.collectAsState()
        // This scope is cancelled when the screen leaves composition, which also cancels any
        // tab-switch launch that is still running.
        val coroutineScope = rememberCoroutineScope()
        // Rule steps are shown as one Text with one step per line. For example, `["a", "b"]`
        // becomes `"a\nb"`. An empty list gives an empty string, but the Text and its 8dp top
        // padding are still laid out.
        val steps = uiState.value.steps.joinToString(separator = "\n")
        // Tab labels come straight from the model, in order. A tab's position in this list is the
        // index passed to `updateIndex` and compared against `curIndex`.
        val tabs = uiState.value.shopNames

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(start = 12.dp, top = 20.dp, end = 12.dp)
        ) {

            Text(
                text = "兑换/使用规则",
                color = black00,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )

            Text(
                text = steps,
                modifier = Modifier
                    .padding(top = 8.dp),
                color = textSecond,
                fontSize = 12.sp,
                lineHeight = 20.sp
            )

            // 处理Order Tab
            Spacer(modifier = Modifier.height(20.dp))
            // The caller's `modifier` is applied to this column and is also passed to
            // `BindStatue`, so any size, padding or other setting it carries takes effect in both
            // places.
            Column(
                modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center
            ) {

                // Horizontal scrolling lets tabs run past the screen width. The scroll state is
                // remembered, so the scroll position survives recompositions triggered by a tab
                // change.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // A tab is highlighted only when its index equals `curIndex`. With three tabs
                    // and `curIndex` = 1, only the second tab is selected. If `curIndex` lies
                    // outside `tabs`, no tab is highlighted.
                    val selectedIndex = vm.curIndex.collectAsState()
                    tabs.forEachIndexed { index, tab ->
                        TabItem(
                            title = tab,
                            selected = index == selectedIndex.value,
                            onClick = { coroutineScope.launch { vm.updateIndex(index) } },
                            modifier = Modifier.padding(4.dp)
                        )
                    }
                }

                // The status panel shows whichever shop item the model currently holds. It relies
                // on `updateIndex` to swap that item when a different tab is chosen.
                BindStatue(vm, modifier)
            }

        }
    }
}

/**
 * Draws the binding status of the current shop item, driven entirely by the `auditStatus` string.
 * The header row shows an icon, the model's status text and a hint on the right. Below it, the
 * panel varies by status: nothing for PASSED, order-number inputs for UNBOUND, REJECTED and
 * EXPIRED, and the submitted order numbers for AUDITING. A pill button pinned to the bottom centre
 * calls `vm.apply()`, and its label and colours also follow the status. Any status not matched by
 * a branch gets the unbind icon, no hint and no panel.
 */
@Composable
fun BindStatue(vm: AutoConvertViewModel, modifier: Modifier) {

    val model = vm.model.collectAsState()
    // `bindPass` is compared against exact uppercase strings. A value in any other case, or any
    // unlisted value, goes to the `else` branches or renders nothing.
    val bindPass = model.value.shopItem.auditStatus
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(top = 12.dp, bottom = 24.dp),
        contentAlignment = Alignment.TopStart

    ) {

        Column {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Picks the status icon. EXPIRED has no branch here, so it falls to `else` and
                    // shows the same icon as UNBOUND.
                    val painter = when (bindPass) {
                        "PASSED" -> {
                            painterResource(id = R.mipmap.ic_auto_convert_pass)
                        }

                        "UNBOUND" -> {
                            painterResource(id = R.mipmap.ic_auto_convert_unbind)
                        }

                        "REJECTED" -> {
                            painterResource(id = R.mipmap.ic_auto_convert_failed)
                        }

                        "AUDITING" -> {
                            painterResource(id = R.mipmap.ic_auto_convert_applying)
                        }

                            else -> {
                                painterResource(id = R.mipmap.ic_auto_convert_unbind)
                            }


                    }

                    Image(painter = painter, contentDescription = null)

                    // The status label comes from the model's own `statueStr()` rather than from
                    // `bindPass`, so its wording is decided outside this function.
                    val statue = model.value.statueStr()

                    Text(
                        text = statue,
                        modifier = Modifier.padding(start = 8.dp),
                        color = textBlack,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }

                // Right-hand hint for the header row. REJECTED and unmatched statuses add nothing,
                // so `SpaceBetween` leaves just the icon group on the left.
                when(bindPass) {

                    "REJECTED" -> {}

                    "PASSED" -> {
                        Text(
                            text = "有效期至" + model.value.shopItem.validity,
                             color = textSecond,
                             fontSize = 12.sp
                        )
                    }
                    "UNBOUND" -> {
                        // 当前没有任何绑定单子
                        Text(
                            text = "上传以下信息完成绑定",
                            color = textBlack,
                            fontSize = 12.sp
                        )
                    }
                    "AUDITING" -> {
                        Text(
                            text = "48小时内审核完成",
                            color = textSecond,
                            fontSize = 12.sp
                        )
                    }
                    "EXPIRED" -> {
                        Text(
                            text = "上传以下信息完成绑定",
                            color = textBlack,
                            fontSize = 12.sp
                        )
                    }
                }
            }


            // Main panel below the header. The upload form appears for UNBOUND, REJECTED and
            // EXPIRED, AUDITING lists the orders already submitted, and PASSED shows nothing.
            when (bindPass) {

                "PASSED" -> {

                }

                "UNBOUND" -> {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = containerSurface,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(12.dp)
                    ) {

                        Text(
                            text = "上传2个该平台已确认收货订单",
                            color = textBlack,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )

                        // The requirement line, along with its spacer, is shown only when the
                        // requirement text is non-empty.
                        if (model.value.orderRequirement.isNotEmpty()) {
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                text = "订单要求：" + model.value.orderRequirement,
                                color = textSecond,
                                fontSize = 12.sp,
                            )
                        }

                        // Despite the names, `hint1` and `hint2` hold the current field values
                        // from the view model, not placeholder text.
                        val hint1 = vm.input1.collectAsState()
                        val hint2 = vm.input2.collectAsState()

                        Spacer(modifier = Modifier.height(8.dp))

                        // `updateInput` receives the same label string that is shown as the hint,
                        // and that string tells it which field to update. A double-click sends an
                        // empty string, which clears the field.
                        InputWithClear(
                            value = hint1.value,
                            hint = "订单1",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(60.dp),
                            onDoubleClick = { vm.updateInput("订单1", "") },
                            onTextChanged = { vm.updateInput("订单1", it) }
                        )

                        Spacer(modifier = Modifier.height(8.dp))
                        InputWithClear(
                            value = hint2.value,
                            hint = "订单2",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(60.dp),
                            onDoubleClick = { vm.updateInput("订单2", "") },
                            onTextChanged = { vm.updateInput("订单2", it) }
                        )
                    }

                }

                "REJECTED" -> {
                    // A rejected item shows the audit reason card first and then a fresh upload
                    // form, so the user can resubmit. A null `auditReason` renders as an empty
                    // card.
                    Column {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    color = containerSurface,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .padding(12.dp)
                        ) {

                            Text(
                                text = model.value.shopItem.auditReason ?: "",
                                color = textSecond,
                                fontSize = 14.sp
                            )
                        }

                        Spacer(modifier = Modifier.height(10.dp))

                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    color = containerSurface,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .padding(12.dp)
                        ) {

                            Text(
                                text = "上传2个该平台已确认收货订单",
                                color = textBlack,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium
                            )

                            Spacer(modifier = Modifier.height(8.dp))
                            // In this branch the requirement line is always drawn. With an empty
                            // requirement, only the `订单要求：` label appears.
                            Text(
                                text = "订单要求：" + model.value.orderRequirement,
                                color = textSecond,
                                fontSize = 12.sp,
                            )

                            // These fields read the same `input1`/`input2` flows as the other
                            // branches, so text typed before a status change is still shown
                            // afterwards.
                            val hint1 = vm.input1.collectAsState()
                            val hint2 = vm.input2.collectAsState()

                            Spacer(modifier = Modifier.height(8.dp))

                            InputWithClear(
                                value = hint1.value,
                                hint = "订单1",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(60.dp),
                                onDoubleClick = { vm.updateInput("订单1", "") },
                                onTextChanged = { vm.updateInput("订单1", it) }
                            )

                            Spacer(modifier = Modifier.height(8.dp))
                            InputWithClear(
                                value = hint2.value,
                                hint = "订单2",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(60.dp),
                                onDoubleClick = { vm.updateInput("订单2", "") },
                                onTextChanged = { vm.updateInput("订单2", it) }
                            )
                        }
                    }

                }

                "AUDITING" -> {
                    // 已经上传,未被审核
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = containerSurface,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(12.dp)

                    ) {
                        // A null order list becomes an empty one, which leaves the card with only
                        // its padding. With `["A", "B"]`, the card shows `订单1：A` and then `订单2：B`
                        // with 8dp above the second line. The first line has no top padding.
                        val orders = model.value.shopItem.orderNos ?: emptyList()
                        for (i in orders.indices) {
                            Text(
                                text = "订单" + (i + 1) + "：${orders[i]}",
                                modifier = Modifier
                                    .padding(top = if (i == 0) 0.dp else 8.dp),
                                color = textBlack,
                                fontSize = 14.sp,
                            )
                        }

                    }
                }

                "EXPIRED" -> {
                    // 过期,可以提交
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = containerSurface,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(12.dp)
                    ) {

                        // The EXPIRED form matches the UNBOUND one, including the requirement line
                        // shown only when non-empty, so expired items can be submitted again.
                        Text(
                            text = "上传2个该平台已确认收货订单",
                            color = textBlack,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )

                        if (model.value.orderRequirement.isNotEmpty()) {
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                text = "订单要求：" + model.value.orderRequirement,
                                color = textSecond,
                                fontSize = 12.sp,
                            )
                        }

                        val hint1 = vm.input1.collectAsState()
                        val hint2 = vm.input2.collectAsState()

                        Spacer(modifier = Modifier.height(8.dp))

                        InputWithClear(
                            value = hint1.value,
                            hint = "订单1",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(60.dp),
                            onDoubleClick = { vm.updateInput("订单1", "") },
                            onTextChanged = { vm.updateInput("订单1", it) }
                        )

                        Spacer(modifier = Modifier.height(8.dp))
                        InputWithClear(
                            value = hint2.value,
                            hint = "订单2",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(60.dp),
                            onDoubleClick = { vm.updateInput("订单2", "") },
                            onTextChanged = { vm.updateInput("订单2", it) }
                        )
                    }
                }

            }
        }

        // This box is a second child of the outer Box, aligned to its bottom centre, so the button
        // overlays the column above it. Because `debounceClick` comes before `background` and
        // `border`, the whole 120×36dp area responds to taps. It always calls `vm.apply()`,
        // whatever the status.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .width(120.dp)
                .height(36.dp)
                .debounceClick(
                    onClick = { vm.apply() }
                )
                .background(
                    if(model.value.isUnBind()) purpleMain else whiteFF,
                    RoundedCornerShape(20.dp)
                )
                .border(
                     if(model.value.isUnBind()) 0.5.dp else 1.dp,
                    purpleMain,
                    RoundedCornerShape(20.dp)
                ),
            contentAlignment = Alignment.Center
        ) {

            // Button label by status. UNBOUND and EXPIRED both read `提交`, and any unmatched status
            // shows the literal `UnKnown`.
            val text = when (bindPass) {
                "UNBOUND" -> {
                    "提交"
                }

                "AUDITING" -> {
                    "撤销"
                }

                "REJECTED" -> {
                    "再次提交"
                }

                "PASSED" -> {
                    "解除绑定"
                }

                "EXPIRED" -> {
                    "提交"
                }

                else -> {
                    "UnKnown"
                }
            }

            // The text colour follows the same `isUnBind()` test as the background, which keeps
            // the label readable against either fill.
            Text(
                text = text,
                color = if(model.value.isUnBind()) whiteFF else purpleMain,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
