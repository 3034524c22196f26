package com.melrovan.core.ui.compose.refreshs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.times

/**
 * 通用下拉刷新组件
 *
 * 在 [content] 外层叠加一个刷新指示器（默认由 [PullToRefreshDefaults.Indicator] 渲染），
 * 内容通过 Y 轴偏移实现"跟随下拉"效果。
 *
 * @param isRefreshing 是否正在刷新
 * @param onRefresh 触发刷新时的回调
 * @param modifier 外层 Box 的 Modifier
 * @param state 刷新状态，默认由 [rememberPullToRefreshState] 创建
 * @param enabled 是否启用下拉刷新手势
 * @param alignment 内容的对齐方式，默认 [Alignment.TopStart]
 * @param indicator 刷新指示器，默认在顶部居中显示 [PullToRefreshDefaults.Indicator]
 * @param content 被下拉区域的内容
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DefaultPullToRefresh(
	isRefreshing: Boolean,
	onRefresh: () -> Unit,
	modifier: Modifier = Modifier,
	state: PullToRefreshState = rememberPullToRefreshState(),
	enabled: Boolean = true,
	alignment: Alignment = Alignment.TopStart,
	indicator: @Composable BoxScope.() -> Unit = {
		PullToRefreshDefaults.Indicator(state, isRefreshing, Modifier.align(Alignment.TopCenter))
	},
	content: @Composable BoxScope.() -> Unit
) {
	// The pull gesture sits on the outer Box, so drags anywhere over the content or indicator
	// drive the same state. Children draw in order, so the indicator placed last stays above the
	// content.
	Box(
		modifier = modifier.pullToRefresh(isRefreshing, state, enabled, onRefresh = onRefresh),
		contentAlignment = alignment
	) {
		// 跟随下拉的内容，随 state.distanceFraction 发生 Y 轴偏移
		Box(
			modifier = Modifier.offset(y = state.distanceFraction * PullToRefreshDefaults.PositionalThreshold),
			contentAlignment = Alignment.TopStart
		) {
			// The content shifts down by distanceFraction times PositionalThreshold: at 0.5 it
			// moves half the threshold, and at 1.0, where release triggers a refresh, the full
			// threshold.
			content()
		}

		// 刷新指示器
		indicator()
	}
}
