/*
 * Renders a bottom sheet of past conversations over a dimmed scrim. It is driven entirely by a
 * HistorySessionUiState and by callbacks from the caller. HistoryBottomSheet animates the sheet in
 * and out and chooses between the list, a spinner and an error text. It also owns the key of the
 * one row whose delete button is open. HistorySessionList turns the sessions into grouped lazy
 * rows with pull-to-refresh and requests more data near the end. Sessions are bucketed into today,
 * this month and earlier by parsing createTime with the "yyyy-MM-dd HH:mm:ss" format and comparing
 * calendar days in the default time zone.
 */
package com.alnolio.app.chat.feature.ai.ui

import android.util.Log
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melrovan.core.ui.compose.containerSurface
import com.melrovan.core.ui.compose.refreshs.DefaultPullToRefresh
import com.melrovan.core.ui.compose.textBlack
import com.melrovan.core.ui.compose.whiteFF
import com.alnolio.app.chat.R
import com.alnolio.app.chat.data.model.Conversation
import com.alnolio.app.chat.domain.model.HistorySessionUiState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 使用 DefaultPullToRefresh 封装层承载下拉刷新。
 * 下拉加载更多：滑动到列表尾部才加载更多
 */

private val historyTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

@Composable
fun HistoryBottomSheet(
    uiState: HistorySessionUiState,
    onDismissRequest: () -> Unit,
    onSessionClick: (Conversation) -> Unit,
    onDeleteSession: (Conversation) -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit
) {
    val show = uiState.visible
    // The scrim fades to 50% black when shown and back to transparent over 200 ms; the sheet's
    // height uses the separate value below.
    val backgroundAlpha by animateFloatAsState(
        targetValue = if (show) 0.5f else 0f, animationSpec = tween(durationMillis = 200)
    )
    // This value is used as the sheet's height fraction, not as a transparency. It animates from 0
    // to 0.6, so a shown sheet fills 60% of the scrim's height and a hidden one collapses to zero.
    val alpha by animateFloatAsState(
        targetValue = if (show) 0.6f else 0f, animationSpec = tween(durationMillis = 200)
    )

    // 获取导航栏 padding，用于 BottomSheet 底部留出空间
    val navigationBarsPadding = WindowInsets.navigationBars.asPaddingValues()
    val bottomPadding = navigationBarsPadding.calculateBottomPadding()
    // Key of the single session whose delete button is showing, or null. It is held here so it can
    // be cleared right after onDeleteSession is called, and it is passed down so that only one row
    // is open at a time.
    var deletingSessionKey by remember { mutableStateOf<String?>(null) }

    // When hidden, the scrim shrinks to zero size and its click is disabled, so it neither draws
    // nor swallows touches once the fade ends.
    Box(
        modifier = Modifier
            .background(color = Color.Black.copy(alpha = backgroundAlpha))
            .fillMaxSize(fraction = if (show) 1f else 0f)
            .clickable(interactionSource = null, indication = null, enabled = show) {
                // A tap on the dimmed area outside the sheet only asks the caller to close; the
                // sheet hides only when the caller clears uiState.visible.
                onDismissRequest()
                Log.d("BottomSheetV2TAG", "click Bottom Shadow")
            }
    ) {
        // The empty clickable at the end of this chain consumes taps inside the sheet, so they do
        // not fall through to the scrim and dismiss it.
        Column(
            modifier = Modifier
                .background(
                    color = containerSurface, shape = RoundedCornerShape(16.dp)
                )
                .fillMaxWidth()
                .padding(bottom = bottomPadding)
                .fillMaxHeight(fraction = alpha)
                .align(Alignment.BottomCenter)
                .clickable(interactionSource = null, indication = null) {}
        ) {
            Text(
                text = "历史对话",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // Branch order matters: isLoaded is checked first, so a loaded list stays on
                // screen even if isLoading or isFailure is also set. If none of the three is true,
                // the area stays blank.
                when {
                    uiState.isLoaded -> {
                        HistorySessionList(
                            uiState = uiState,
                            deletingSessionKey = deletingSessionKey,
                            onDeletingSessionChange = { sessionKey ->
                                deletingSessionKey = sessionKey
                            },
                            onSessionClick = onSessionClick,
                            onDeleteSession = { conversation ->
                                onDeleteSession(conversation)
                                // 删除后将删除状态设置为空
                                deletingSessionKey = null
                            },
                            onRefresh = onRefresh,
                            onLoadMore = onLoadMore
                        )
                    }

                    uiState.isLoading -> {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(24.dp)
                                .align(Alignment.Center), strokeWidth = 2.dp
                        )
                    }

                    uiState.isFailure -> {
                        Text(
                            text = "加载失败",
                            modifier = Modifier.align(Alignment.Center),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
        // While a delete runs, a transparent box with the sheet's size and position sits on top
        // and shows a spinner. Its empty clickable swallows taps, so rows cannot be tapped until
        // isDeleting clears.
        if (uiState.isDeleting) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = bottomPadding)
                    .fillMaxHeight(fraction = alpha)
                    .align(Alignment.BottomCenter)
                    .clickable(interactionSource = null, indication = null) {},
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HistorySessionList(
    uiState: HistorySessionUiState,
    deletingSessionKey: String?,
    onDeletingSessionChange: (String?) -> Unit,
    onSessionClick: (Conversation) -> Unit,
    onDeleteSession: (Conversation) -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit
) {
    val sessions = uiState.sessions
    // The grouping is recomputed only when the sessions list changes, not on every recomposition.
    val groupedSessions = remember(sessions) { sessions.groupByHistoryTime() }
    val listState = rememberLazyListState()
    // The remember keys rebuild the derived state whenever the list or one of these paging flags
    // changes, so the lambda reads the current sessions and uiState.
    val shouldLoadMore by remember(
        sessions,
        uiState.isRefreshing,
        uiState.isLoadingMore,
        uiState.noMoreData
    ) {
        derivedStateOf {
            // Worked example: with 20 sessions lastIndex is 19, so the condition turns true once
            // the last visible lazy item index reaches 17. That index also counts group title rows
            // and the footer, not only sessions. The value is -1 when nothing is laid out.
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            sessions.isNotEmpty() &&
                    lastVisibleIndex >= sessions.lastIndex - 2 &&
                    !uiState.isDeleting && !uiState.isRefreshing &&
                    !uiState.isLoadingMore && !uiState.noMoreData
        }
    }
    // The effect is keyed on the boolean, so onLoadMore fires once each time the condition turns
    // true, not on every scroll frame. It fires again only after the condition has gone false, for
    // example while isLoadingMore is true.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) {
            onLoadMore()
        }
    }
    // 开始刷新时关闭正在删除的状态
    LaunchedEffect(uiState.isRefreshing) {
        if (uiState.isRefreshing) {
            onDeletingSessionChange(null)
        }
    }
    // 开始删除时关闭正在删除的状态
    LaunchedEffect(uiState.isDeleting) {
        if (uiState.isDeleting) {
            onDeletingSessionChange(null)
        }
    }

    // A pull is ignored while a delete is in progress. Otherwise any open delete button is closed
    // before the refresh is requested.
    DefaultPullToRefresh(
        isRefreshing = uiState.isRefreshing, onRefresh = {
            if (!uiState.isDeleting) {
                onDeletingSessionChange(null)
                onRefresh()
            }
        }, modifier = Modifier.fillMaxSize()
    ) {
        if (sessions.isEmpty()) {
            HistoryEmptyView()
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each group adds a title row followed by its sessions, in the order produced by
                // groupByHistoryTime.
                groupedSessions.forEach { group ->
                    item(key = "history_group_${group.label}") {
                        HistoryGroupTitle(title = group.label)
                    }
                    // Lazy list keys must be unique across the whole list. Each key combines the
                    // group label, the conversation key and createTime, so two conversations with
                    // the same key and createTime in one group would collide.
                    items(
                        items = group.sessions,
                        key = { conv ->
                            "${group.label}_${conv.key}_${conv.createTime}"
                        }
                    ) { conversation ->
                        val sessionKey = conversation.sessionKey
                        // Rows are matched by sessionKey, the same value that a long press stores
                        // in deletingSessionKey.
                        val isDeleting = deletingSessionKey == sessionKey
                        // A tap on a row whose delete button is open only closes that button. A
                        // tap on any other row opens the session and clears any open button. A
                        // long press opens the button for this row and replaces any other open
                        // one.
                        SessionItem(
                            conversation = conversation,
                            showDelete = isDeleting,
                            onClick = {
                                if (isDeleting) {
                                    onDeletingSessionChange(null)
                                } else {
                                    onSessionClick(conversation)
                                    onDeletingSessionChange(null)
                                }
                            },
                            onLongClick = {
                                if (!isDeleting) {
                                    onDeletingSessionChange(sessionKey)
                                }
                            },
                            onDeleteClick = { onDeleteSession(conversation) }
                        )
                    }
                }
                // The fixed key keeps the footer's identity stable as pages are appended.
                item(key = "history_footer") {
                    HistoryFooter(
                        isLoading = uiState.isLoadingMore,
                        showEndText = uiState.noMoreData,
                        hasSessions = uiState.sessions.isNotEmpty()
                    )
                }
            }
        }
    }
}

@Composable
private fun HistoryEmptyView() {
    // The offset lifts the empty illustration and text 40 dp above the exact center of the area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .offset(y = (-(40).dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_empty_box),
            contentDescription = "暂无数据",
            modifier = Modifier.size(60.dp)
        )
        Text(
            text = "暂无数据",
            modifier = Modifier.padding(top = 8.dp),
            color = Color(0xFF231815),
            style = MaterialTheme.typography.bodyMedium.copy(fontSize = 14.sp)
        )
    }
}

@Composable
private fun HistoryGroupTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.outline,
        style = MaterialTheme.typography.titleSmall
    )
}

@Composable
private fun HistoryFooter(
    isLoading: Boolean,
    showEndText: Boolean,
    hasSessions: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The load-more spinner takes precedence over the end text. When neither applies, a 1 dp
        // spacer fills the Row, whose height stays fixed at 44 dp. The footer is only added for a
        // non-empty list, so hasSessions is always true here.
        when {
            isLoading -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp), strokeWidth = 2.dp
                )
            }

            showEndText && hasSessions -> {
                Text(
                    text = "",
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            else -> {
                Spacer(modifier = Modifier.height(1.dp))
            }
        }
    }
}

@Composable
private fun SessionItem(
    conversation: Conversation,
    showDelete: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        shape = MaterialTheme.shapes.medium,
        color = whiteFF
    ) {
        // IntrinsicSize.Min sizes the row to its content, so the delete box's fillMaxHeight
        // matches the title's height instead of growing without bound.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // pointerInput is keyed on showDelete, so the gesture detector restarts when the row
            // toggles. It then uses the new onClick and onLongClick lambdas, which captured the
            // changed isDeleting.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .pointerInput(showDelete) {
                        detectTapGestures(
                            onTap = { onClick() },
                            onLongPress = { onLongClick() }
                        )
                    }
                    .padding(horizontal = 12.dp, vertical = 10.dp)
            ) {
                // Titles longer than two lines are cut off with an ellipsis.
                Text(
                    text = conversation.contentTitle,
                    color = textBlack,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.titleSmall
                )
            }
            // The delete box takes a fixed 84 dp on the right, which narrows the weighted title
            // column beside it.
            if (showDelete) {
                Box(
                    modifier = Modifier
                        .width(84.dp)
                        .fillMaxHeight()
                        .background(Color(0xFFE0184D))
                        .clickable { onDeleteClick() }, contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "删除",
                        color = whiteFF, style = MaterialTheme.typography.titleSmall
                    )
                }
            }
        }
    }
}

/**
 * Sorts newest first, then puts each conversation under one of three labels. The linked map keeps
 * the order today, this month, earlier, and empty buckets are dropped. getValue cannot miss,
 * because historyGroupLabel returns only those three keys. Conversations whose time cannot be
 * parsed get 0, so they sort last and land in earlier. The sort is stable, so ties keep their
 * input order.
 */
private fun List<Conversation>.groupByHistoryTime(): List<HistorySessionGroup> {
    if (isEmpty()) {
        return emptyList()
    }

    val grouped = linkedMapOf(
        "今天" to mutableListOf<Conversation>(),
        "本月" to mutableListOf<Conversation>(),
        "更早" to mutableListOf<Conversation>()
    )

    sortedByDescending { it.createTimeMillis() }.forEach { conversation ->
        grouped.getValue(conversation.historyGroupLabel()).add(conversation)
    }

    return grouped.filterValues { it.isNotEmpty() }.map { (label, sessions) ->
        HistorySessionGroup(label = label, sessions = sessions)
    }
}

/**
 * Both calendars are truncated to midnight, so equal millis means the same calendar day. Example:
 * a conversation from yesterday in the current month has a different midnight but the same YEAR
 * and MONTH, so it is labelled this month. One from the last day of the previous month differs in
 * MONTH and falls to earlier. A non-positive time, including a failed parse, goes straight to
 * earlier. Later days of the current month also count as this month.
 */
private fun Conversation.historyGroupLabel(): String {
    val timeMillis = createTimeMillis()
    if (timeMillis <= 0L) {
        return "更早"
    }

    val targetCalendar = Calendar.getInstance().apply {
        timeInMillis = timeMillis
        resetToStartOfDay()
    }
    val nowCalendar = Calendar.getInstance().apply {
        resetToStartOfDay()
    }

    return when {
        targetCalendar.timeInMillis == nowCalendar.timeInMillis -> "今天"
        targetCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR) && targetCalendar.get(
            Calendar.MONTH
        ) == nowCalendar.get(Calendar.MONTH) -> "本月"

        else -> "更早"
    }
}

/**
 * Parses createTime with the shared file-level format. Any exception or null result becomes 0,
 * which the grouping treats as older than every parsed time.
 */
private fun Conversation.createTimeMillis(): Long =
    runCatching {
        historyTimeFormat.parse(createTime)?.time
    }.getOrNull() ?: 0L

/**
 * Clears the time of day in place and leaves year, month and date unchanged, in the calendar's own
 * time zone.
 */
private fun Calendar.resetToStartOfDay() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}
