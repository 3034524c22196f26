/*
 * Shows a college blackboard screen with a top bar, a two-tab bar and a horizontal pager whose
 * pages are a blackboard list and a theme list. The selected tab index is kept in step with the
 * pager in both directions: tapping a tab sets the index and then animates the pager, and settling
 * on a page by swiping writes that page back into the index. The index also picks which page is
 * reported to analytics. Choosing a theme on either page opens ThemeActivity with that theme's id,
 * while choosing a blackboard is passed to the parent view model.
 */
package com.alnolio.app.service.feature.blackboard.college

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.TrackPageEffect
import com.melrovan.core.ui.compose.containerSurface
import com.melrovan.core.ui.compose.whiteFF
import com.melrovan.data.model.service.BlackBoardThemeInfo
import com.alnolio.app.service.R
import com.alnolio.app.service.feature.blackboard.VmBlackBoard
import com.alnolio.app.service.feature.blackboard.themes.ThemeActivity
import kotlinx.coroutines.launch

@Composable
fun CollegeBlackboardScreen(
    parentVm: VmBlackBoard = viewModel()
) {
    // The order of this list matters: index 0 must be the blackboard list and index 1 the theme
    // list, matching the pager's when branches and the analytics choice.
    val tabs = listOf("黑板报", "所有主题")
    val context = LocalContext.current

    val coroutineScope = rememberCoroutineScope()

    // The page count is read from the tab list, so two tabs give two pages.
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    val selectedTabIndex = remember { mutableIntStateOf(0) }

    // Keyed on the current page, so this reruns whenever a swipe changes the page and moves the
    // highlight to match.
    LaunchedEffect(pagerState.currentPage) {
        selectedTabIndex.intValue = pagerState.currentPage
    }
    // Any index other than 0 is reported as the theme list page.
    TrackPageEffect(if (selectedTabIndex.intValue == 0) PageCatalog.get("Blackboard_Home_Page", "BlackboardListScreen")
    else PageCatalog.get("Blackboard_Theme_List_Page", "ThemeListScreen"))

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(containerSurface)
    ) {

        // The back arrow goes through the host's back dispatcher, so the context here must be a
        // ComponentActivity for the cast to succeed.
        TopAppBar(onBack = { (context as ComponentActivity).onBackPressedDispatcher.onBackPressed() })


        // The index is set before the scroll starts, so the tapped tab is highlighted at once
        // rather than after the animation ends.
        CustomTabNavigationBar(
            selectedIndex = selectedTabIndex.intValue,
            tabs = tabs,
            onTabSelected = { index ->
                selectedTabIndex.intValue = index
                coroutineScope.launch {
                    pagerState.animateScrollToPage(index)
                }
            }
        )

        CollegePagerContent(
            state = pagerState,
            parentVm = parentVm,
            onClickTheme = { theme ->
                ThemeActivity.start(context, theme.themeId)
            }
        )
    }
}

@Composable
private fun TopAppBar(onBack: () -> Unit) {
    // A Box lets the title be centered across the full width no matter how wide the back icon at
    // the start is.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(whiteFF)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.ui_back_black),
            contentDescription = "返回",
            modifier = Modifier.clickable { onBack() }
        )
        Text(
            text = "学园黑板报",
            modifier = Modifier.align(Alignment.Center),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}


@Composable
private fun CustomTabNavigationBar(
    selectedIndex: Int,
    tabs: List<String>,
    onTabSelected: (Int) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(containerSurface)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        tabs.forEachIndexed { index, tab ->
            CustomTabItem(
                text = tab,
                isSelected = index == selectedIndex,
                onClick = { onTabSelected(index) }
            )
            // Spacers go only between items, so two tabs get exactly one 16dp gap and none after
            // the last tab.
            if (index < tabs.size - 1) {
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }
}

@Composable
private fun CustomTabItem(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The selected tab is drawn 16sp and bold and the others 15sp and normal, so switching tabs
    // changes both size and weight.
    val fontSize = if (isSelected) 16.sp else 15.sp
    val fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
    val textColor = if (isSelected) TabColors.SELECTED else TabColors.UNSELECTED

    Text(
        text = text,
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        modifier = Modifier
            // no ripple indication on tab clicks
            .clickable(interactionSource = null, indication = null) { onClick() }
            .padding(horizontal = 4.dp, vertical = 8.dp)
    )
}

@Composable
private fun CollegePagerContent(state: PagerState,
                                parentVm: VmBlackBoard,
                                onClickTheme: (BlackBoardThemeInfo) -> Unit= {}) {
    // One view model instance is obtained here and handed to both pages, so the list and theme
    // pages share its state.
    val vm: CollegeBlackboardViewModel = viewModel()

    HorizontalPager(
        state = state,
        modifier = Modifier.fillMaxSize()
    ) {page ->
        when (page){
            // A blackboard chosen here is forwarded to the parent view model by its report id,
            // while theme choices from this page use the same handler as the theme list.
            0 -> { BlackboardListScreen(
                vm,
                onSelectBlackboard = {
                    parentVm.postBlackBoard(it.blackboardReportId)
                },
                onSelectTheme = onClickTheme
            ) }
            // Any page index beyond 1 renders nothing.
            1 -> { ThemeListScreen(vm, onClickTheme) }
            else -> {}

        }
    }
}
