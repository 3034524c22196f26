/*
 * Renders the AI chat as a lazy list of message cards that stays pinned to the newest message
 * while the user is at the bottom, inside a markdown theme. ConversationContent owns the list
 * state and the follow flags; its LaunchedEffects react to drags, keyboard changes, item counts
 * and external requests by calling the scroll-to-last-item helpers at the end of the file.
 * AiConversation emits up to two header items before the cards, and conversationHeaderItemCount
 * must count exactly the same headers so that card indices line up. Pulling down asks the caller
 * for earlier history, and an effect keeps the old first message in place once it arrives.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.demo.markdown.coil2.Coil2ImageTransformerImpl
import com.demo.markdown.compose.LocalImageTransformer
import com.demo.markdown.compose.LocalMarkdownAnimations
import com.demo.markdown.compose.LocalMarkdownAnnotator
import com.demo.markdown.compose.LocalMarkdownColors
import com.demo.markdown.compose.LocalMarkdownComponents
import com.demo.markdown.compose.LocalMarkdownDimens
import com.demo.markdown.compose.LocalMarkdownExtendedSpans
import com.demo.markdown.compose.LocalMarkdownInlineContent
import com.demo.markdown.compose.LocalMarkdownPadding
import com.demo.markdown.compose.LocalMarkdownTypography
import com.demo.markdown.compose.LocalReferenceLinkHandler
import com.demo.markdown.compose.components.markdownComponents
import com.demo.markdown.compose.elements.MarkdownTable
import com.demo.markdown.highlight.MarkdownHighlightedCodeBlock
import com.demo.markdown.highlight.MarkdownHighlightedCodeFence
import com.demo.markdown.m3.markdownColor
import com.demo.markdown.m3.markdownTypography
import com.demo.markdown.model.ReferenceLinkHandlerImpl
import com.demo.markdown.model.markdownAnimations
import com.demo.markdown.model.markdownAnnotator
import com.demo.markdown.model.markdownDimens
import com.demo.markdown.model.markdownExtendedSpans
import com.demo.markdown.model.markdownInlineContent
import com.demo.markdown.model.markdownPadding
import com.melrovan.core.ui.compose.PurpleMain
import com.melrovan.core.ui.compose.TextWhite
import com.melrovan.core.ui.compose.refreshs.DefaultPullToRefresh
import com.alnolio.app.chat.R
import com.alnolio.app.chat.data.model.AiConfigModel
import com.alnolio.app.chat.domain.model.MessageCardContent
import com.alnolio.app.chat.domain.model.MessageRoundStatus
import dev.snipme.highlights.Highlights
import dev.snipme.highlights.model.SyntaxThemes
import kotlinx.coroutines.launch

/**
 * Slop allowed below the visible bottom: the last item still counts as near the bottom if its end
 * is at most this far past the unobscured area.
 */
private val Bottom_Visible_Threshold = 24.dp
private val Scroll_To_Bottom_Button_Size = 44.dp
private val Scroll_To_Bottom_Button_Bottom_Spacing = 12.dp
/**
 * Colour applied to markdown links through linkStyle in ChatMarkdownTheme.
 */
private val ChatMarkdownLinkBlue = Color(0xFF4B6DEF)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConversationContent(
    modifier: Modifier = Modifier,
    flatMessageItems: List<MessageCardContent>,
    aiConfig: AiConfigModel?,
    bottomPadding: Dp,
    forceScrollToBottomRequest: Int,
    messageStatus: MessageRoundStatus,
    showRecommendations: Boolean,
    recommendationEnabled: Boolean,
    onRecommendationClick: (String) -> Unit,
    canLoadEarlier: Boolean,
    isLoadingEarlier: Boolean,
    hasNoMoreHistory: Boolean,
    onLoadEarlier: () -> Unit,
    refreshAnswerChatId: String?,
    onRefreshAnswer: (String) -> Unit,
    onCopyAnswer: (String) -> Unit,
    onShareAnswer: (String) -> Unit,
    onEditInterruptedQuestion: (String) -> Unit,
    onConversationAreaClick: () -> Unit
) {
    // Box lets the scroll-to-bottom button float over the list at BottomCenter.
    Box(modifier.fillMaxSize()) {
        // 建立滚动状态和自动跟随相关的标记，后续自动滚动、按钮展示都基于它们计算。
        val density = LocalDensity.current
        // Used only to drop focus from the input when the user drags the list down while the
        // keyboard is showing.
        val focusManager = LocalFocusManager.current
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        // Key of the first message card seen on the previous run of the prepend effect; it is null
        // before the first run and whenever the list is empty.
        var previousFirstKey by remember { mutableStateOf<String?>(null) }
        // True while new content should pull the list to its end. A drag clears it, and reaching
        // the bottom, the button, or a forced request sets it again.
        var autoFollowBottom by remember { mutableStateOf(true) }
        // False only when the keyboard opened while the user was away from the bottom; while
        // false, the follow effect does not scroll even if autoFollowBottom is true.
        var liftContentAboveInput by remember { mutableStateOf(true) }
        // Near-bottom snapshot taken only while the keyboard is hidden, so when the keyboard
        // appears it still holds the state from just before.
        var lastNearBottomBeforeIme by remember { mutableStateOf(true) }

        val thresholdPx = density.run { Bottom_Visible_Threshold.roundToPx() }
        val bottomPaddingPx = density.run { bottomPadding.roundToPx() }
        val imeBottomPx = WindowInsets.ime.getBottom(density)
        val imeVisible = imeBottomPx > 0
        // Example: bottomPadding 56.dp at density 3 is 168 px, plus a 900 px keyboard gives 1068
        // px, which is converted back to dp and used as the list's bottom content padding so the
        // last card can scroll clear of both.
        val obscuredBottomPx = bottomPaddingPx + imeBottomPx
        // 把 dp 换成 px，计算列表底部是否接近真实可见区域；
        // 系统键盘会盖住底部区域，所以要把 IME 高度也算进去。
        val listBottomPadding = density.run { obscuredBottomPx.toDp() }
        // Counts the loading and welcome headers using the same conditions AiConversation uses to
        // emit them.
        val headerItemCount = conversationHeaderItemCount(
            isLoadingEarlier,
            aiConfig,
            showRecommendations
        )
        // 列表最终项数 = 顶部头部项（加载更多/欢迎推荐）+真实卡片数。
        val totalItemCount = headerItemCount + flatMessageItems.size
        // Questing and Streaming both count as an answer in progress. The drag collector below
        // restarts when this changes.
        val isAnswering = messageStatus == MessageRoundStatus.Questing ||
            messageStatus == MessageRoundStatus.Streaming

        // The derived state below is remembered only on listState and thresholdPx; reading the
        // obscured height through rememberUpdatedState lets it see the latest keyboard height
        // without being rebuilt.
        val currentObscuredBottomPx by rememberUpdatedState(obscuredBottomPx)
        val isLastItemNearVisibleBottom by remember(
            listState,
            thresholdPx
        ) {
            // derivedStateOf recomputes from layout info on every scroll but notifies readers only
            // when the Boolean flips.
            derivedStateOf {
                listState.isLastItemNearVisibleBottom(
                    visibleBottomSlopPx = thresholdPx,
                    obscuredBottomPx = currentObscuredBottomPx
                )
            }
        }
        // Rebuilt whenever keyboard visibility changes, so the captured imeVisible is always
        // current.
        val keyboardDismissNestedScrollConnection = remember(imeVisible) {
            object : NestedScrollConnection {
                // 键盘弹出时，用户向下拖动列表即收起键盘。
                override fun onPreScroll(
                    available: Offset,
                    source: NestedScrollSource
                ): Offset {
                    // A positive y means the finger moves down, toward earlier messages. Only
                    // direct user input counts, so flings and programmatic scrolls never drop
                    // focus.
                    if (imeVisible &&
                        source == NestedScrollSource.UserInput &&
                        available.y > 0f
                    ) {
                        focusManager.clearFocus()
                    }
                    // Consumes nothing, so the list still scrolls by the full amount.
                    return Offset.Zero
                }
            }
        }
        // Example: with the keyboard up and liftContentAboveInput false, the button shows even if
        // the last item looks near the bottom, because follow scrolling is paused until the user
        // taps it.
        val showScrollToBottomButton = totalItemCount > 0 &&
            (!isLastItemNearVisibleBottom || (imeVisible && !liftContentAboveInput))

        // 监听列表交互：用户拖动时调整自动跟随状态。
        LaunchedEffect(listState, isAnswering) {
            // Collection restarts when isAnswering changes. isLastItemNearVisibleBottom is read
            // through its state delegate, so the value on Stop or Cancel is the current one, not
            // one captured at launch.
            listState.interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is DragInteraction.Start -> {
                        // Any drag stops following, even during streaming, so incoming tokens
                        // don't pull the list away from where the user is reading.
                        autoFollowBottom = false
                    }

                    is DragInteraction.Stop, is DragInteraction.Cancel -> {
                        // Releasing the drag at the bottom resumes following; releasing anywhere
                        // else leaves it off.
                        if (isLastItemNearVisibleBottom) {
                            autoFollowBottom = true
                            liftContentAboveInput = true
                        }
                    }
                }
            }
        }

        // 键盘收起时记下最后一项是否贴底；最后一项贴底时恢复自动跟随。
        LaunchedEffect(isLastItemNearVisibleBottom, imeVisible) {
            // The snapshot is updated only while the keyboard is hidden, and lifting is always
            // allowed then because nothing covers the content.
            if (!imeVisible) {
                lastNearBottomBeforeIme = isLastItemNearVisibleBottom
                liftContentAboveInput = true
            }
            // Reaching the bottom by any means, such as a fling or a layout change, turns
            // following back on.
            if (isLastItemNearVisibleBottom) {
                autoFollowBottom = true
                liftContentAboveInput = true
            }
        }

        // 键盘弹出时，只有弹出前已经贴底才继续贴底。
        LaunchedEffect(imeVisible) {
            // Nothing happens when the keyboard hides; the effect above handles that case.
            if (imeVisible) {
                liftContentAboveInput = lastNearBottomBeforeIme
                if (lastNearBottomBeforeIme) {
                    autoFollowBottom = true
                    // Animated here because the keyboard was just opened; the follow effect then
                    // keeps the list pinned as the keyboard height keeps changing.
                    listState.animateScrollToLastItem(totalItemCount)
                }
            }
        }

        // 底部遮挡高度或条目数变化时，处于跟随状态就立即贴底。
        LaunchedEffect(obscuredBottomPx, liftContentAboveInput, autoFollowBottom, totalItemCount) {
            // Runs without animation because it restarts every time obscuredBottomPx changes, and
            // a restart cancels the scroll already in progress.
            if (autoFollowBottom && liftContentAboveInput) {
                listState.scrollToLastItem(totalItemCount)
            }
        }

        // 外部请求强制滚到底部。
        LaunchedEffect(forceScrollToBottomRequest) {
            // Only positive values act, so an initial 0 does nothing; each new value triggers one
            // scroll, even when following was off.
            if (forceScrollToBottomRequest > 0) {
                autoFollowBottom = true
                liftContentAboveInput = true
                listState.animateScrollToLastItem(totalItemCount)
            }
        }

        // 顶部插入更早的消息时保持原首条消息的位置，否则在自动跟随时滚到底部。
        LaunchedEffect(flatMessageItems, headerItemCount, autoFollowBottom) {
            // An empty list resets the tracked key, so the next non-empty list is treated as a
            // first load.
            if (totalItemCount <= 0) {
                previousFirstKey = null
            } else {
                // The same key function as the LazyColumn items, so a card is matched the same way
                // the list identifies it.
                val keys = flatMessageItems.map { it.stableConversationKey() }
                val previousIndex = previousFirstKey?.let { keys.indexOf(it) } ?: -1
                // An index above 0 means cards were inserted before the old first one. Example:
                // with one header and the old first card now at index 20, the list jumps to item
                // 21 so that card stays at the top. An index of 0 (nothing prepended) or -1 (first
                // run or card gone) falls through to following instead.
                if (previousIndex > 0) {
                    listState.scrollToItem(headerItemCount + previousIndex)
                } else if (autoFollowBottom) {
                    listState.animateScrollToLastItem(totalItemCount)
                }
                // Recorded after the scroll so the next run compares against this list's first
                // card.
                previousFirstKey = keys.firstOrNull()
            }
        }

        // Has no indicator of its own; while isLoadingEarlier is true, the list shows its own top
        // loading item instead.
        DefaultPullToRefresh(
            isRefreshing = isLoadingEarlier,
            onRefresh = {
                if (!isLoadingEarlier && !hasNoMoreHistory) {
                    // A pull is ignored while a load is already running or when the caller reports
                    // that no older history exists.
                    onLoadEarlier()
                }
            },
            modifier = Modifier.fillMaxSize(),
            enabled = canLoadEarlier,
            indicator = {}
        ) {
            // The nested-scroll connection sits outside the horizontal padding so it sees every
            // scroll the list makes.
            AiConversation(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(keyboardDismissNestedScrollConnection)
                    .padding(horizontal = 16.dp),
                flatMessageItems = flatMessageItems,
                aiConfig = aiConfig,
                showRecommendations = showRecommendations,
                recommendationEnabled = recommendationEnabled,
                onRecommendationClick = onRecommendationClick,
                listState = listState,
                contentBottomPadding = listBottomPadding,
                isLoadingEarlier = isLoadingEarlier,
                refreshAnswerChatId = refreshAnswerChatId,
                onRefreshAnswer = onRefreshAnswer,
                onCopyAnswer = onCopyAnswer,
                onShareAnswer = onShareAnswer,
                onEditInterruptedQuestion = onEditInterruptedQuestion,
                onConversationAreaClick = onConversationAreaClick
            )
        }

        // Shown only in the cases computed in showScrollToBottomButton.
        if (showScrollToBottomButton) {
            ScrollToBottomButton(
                // 按钮固定在列表底部中间，并随底部遮挡高度整体上移。
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        bottom = listBottomPadding + Scroll_To_Bottom_Button_Bottom_Spacing
                    ),
                onClick = {
                    autoFollowBottom = true
                    liftContentAboveInput = true
                    coroutineScope.launch {
                        // onClick cannot suspend, so the animated scroll runs in the
                        // composition-scoped coroutine scope. The flags set just before let the
                        // follow effect keep the list pinned afterwards.
                        listState.animateScrollToLastItem(totalItemCount)
                    }
                }
            )
        }
    }
}

@Composable
fun AiConversation(
    modifier: Modifier = Modifier,
    flatMessageItems: List<MessageCardContent>,
    aiConfig: AiConfigModel?,
    showRecommendations: Boolean,
    recommendationEnabled: Boolean,
    onRecommendationClick: (String) -> Unit,
    listState: LazyListState,
    contentBottomPadding: Dp,
    isLoadingEarlier: Boolean,
    refreshAnswerChatId: String?,
    onRefreshAnswer: (String) -> Unit,
    onCopyAnswer: (String) -> Unit,
    onShareAnswer: (String) -> Unit,
    onEditInterruptedQuestion: (String) -> Unit,
    onConversationAreaClick: () -> Unit
) {
    // Cards inside the list render markdown with the locals provided by ChatMarkdownTheme.
    ChatMarkdownTheme {
        // pointerInput is keyed on the callback, so a new lambda restarts the tap detector instead
        // of calling a stale one.
        LazyColumn(
            modifier = modifier.pointerInput(onConversationAreaClick) {
                // 点击会话区域时通知外部。
                detectTapGestures { onConversationAreaClick() }
            },
            state = listState,
            contentPadding = PaddingValues(bottom = contentBottomPadding)
        ) {
            // Must stay the first header and match the first condition in
            // conversationHeaderItemCount, or the index math in ConversationContent shifts by one.
            if (isLoadingEarlier) {
                item(key = "chat_history_top_loading") {
                    ChatHistoryTopLoadingIndicator(Modifier.fillMaxWidth())
                }
            }

            // Shown only when there is a config, showRecommendations is true and the config has
            // welcome content: the same three conditions that conversationHeaderItemCount checks.
            aiConfig
                ?.takeIf { showRecommendations && it.hasWelcomeRecommendations() }
                ?.let { welcomeConfig ->
                    item(key = "ai_welcome_recommendations") {
                        AiWelcomeRecommendations(
                            config = welcomeConfig,
                            enabled = recommendationEnabled,
                            onRecommendationClick = onRecommendationClick
                        )
                    }
                }

            // Cards use stableConversationKey so LazyColumn keeps item identity across prepends
            // and streaming updates; a duplicate key is not accepted by LazyColumn.
            items(
                items = flatMessageItems,
                key = { item -> item.stableConversationKey() }
            ) { card ->
                MessageCard(
                    item = card,
                    avatarUrl = aiConfig?.headUrl,
                    showRefresh = card is MessageCardContent.Actions && card.chatId == refreshAnswerChatId,
                    onRefresh = onRefreshAnswer,
                    onCopy = onCopyAnswer,
                    onShare = onShareAnswer,
                    onEdit = onEditInterruptedQuestion
                )
            }
        }
    }
}

/** 顶部加载更早消息时的转圈提示。 */
@Composable
private fun ChatHistoryTopLoadingIndicator(modifier: Modifier = Modifier) {
    // A small 20.dp spinner with 8.dp of vertical padding, centred across the full width.
    Box(modifier = modifier.padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
    }
}

/** 底部浮动按钮：点击后不只是恢复跟随，还会立刻把列表滚到最后一条消息。 */
@Composable
private fun ScrollToBottomButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // A white 44.dp circle with a shadow, so it stays visible over message cards.
    Surface(
        modifier = modifier.size(Scroll_To_Bottom_Button_Size),
        shape = CircleShape,
        color = Color.White,
        shadowElevation = 8.dp
    ) {
        // Click handling has no interaction source and no ripple indication.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(interactionSource = null, indication = null, onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = "滚动到底部",
                modifier = Modifier.size(26.dp),
                tint = Color(0xFF151515)
            )
        }
    }
}

/** 会话顶部的欢迎推荐内容。 */
@Composable
private fun AiWelcomeRecommendations(
    config: AiConfigModel,
    enabled: Boolean,
    onRecommendationClick: (String) -> Unit
) {
    // The avatar sits on the left, aligned to the top, and the card holds the welcome text and
    // questions.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 20.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The bundled bot image is used while loading, on error and when headUrl is null.
        AsyncImage(
            model = config.headUrl,
            contentDescription = "AI头像",
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape),
            placeholder = painterResource(R.mipmap.ic_ai_bot),
            error = painterResource(R.mipmap.ic_ai_bot),
            fallback = painterResource(R.mipmap.ic_ai_bot),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(8.dp))
        Card(
            modifier = Modifier.widthIn(max = 320.dp),
            shape = RoundedCornerShape(14.dp),
            colors = CardDefaults.cardColors(containerColor = TextWhite)
        ) {
            Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp)) {
                // The intro text is drawn only when it is not null and not blank.
                config.context1
                    ?.takeIf { it.isNotBlank() }
                    ?.let { text ->
                        Text(
                            text = text,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                // A null list becomes empty and blank entries are dropped, so only non-blank
                // questions become rows; rows ignore clicks when enabled is false.
                config.context2
                    .orEmpty()
                    .filter(String::isNotBlank)
                    .forEach { question ->
                        // 每条推荐问题单独一行，点击时回调对应的问题。
                        Text(
                            text = question,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(enabled = enabled) {
                                    onRecommendationClick(question)
                                }
                                .padding(horizontal = 0.dp, vertical = 3.dp),
                            style = MaterialTheme.typography.bodyMedium,
                            color = PurpleMain
                        )
                    }
            }
        }
    }
}

/** 聊天正文区使用的 Markdown 主题。 */
@Composable
fun ChatMarkdownTheme(
    animateContentSize: Boolean = true,
    content: @Composable () -> Unit
) {
    // Remembered once and shared by code blocks and fences, so each block does not build its own
    // highlighter.
    val highlightsBuilder = remember {
        Highlights.Builder()
            .theme(SyntaxThemes.atom(darkMode = false))
    }
    // Body-medium text in ChatMarkdownLinkBlue, bold and underlined, passed to the markdown
    // typography as the link style.
    val linkStyle = MaterialTheme.typography.bodyMedium.copy(
        color = ChatMarkdownLinkBlue,
        fontWeight = FontWeight.Bold,
        textDecoration = TextDecoration.Underline
    )
    // Everything composed inside content reads these locals, so every markdown element in the chat
    // uses this theme.
    CompositionLocalProvider(
        LocalReferenceLinkHandler provides ReferenceLinkHandlerImpl(),
        LocalMarkdownPadding provides markdownPadding(),
        LocalMarkdownDimens provides markdownDimens(),
        LocalMarkdownColors provides markdownColor(),
        LocalMarkdownTypography provides markdownTypography(
            link = linkStyle
        ),
        LocalImageTransformer provides Coil2ImageTransformerImpl,
        LocalMarkdownAnnotator provides markdownAnnotator(),
        LocalMarkdownExtendedSpans provides markdownExtendedSpans(),
        LocalMarkdownInlineContent provides markdownInlineContent(),
        LocalMarkdownComponents provides markdownComponents(
            codeBlock = { data ->
                MarkdownHighlightedCodeBlock(
                    content = data.content,
                    node = data.node,
                    highlightsBuilder = highlightsBuilder,
                )
            },
            codeFence = { data ->
                MarkdownHighlightedCodeFence(
                    content = data.content,
                    node = data.node,
                    highlightsBuilder = highlightsBuilder,
                )
            },
            table = { data ->
                MarkdownTable(content = data.content, node = data.node)
            }
        ),
        LocalMarkdownAnimations provides markdownAnimations(
            animateTextSize = if (animateContentSize) {
                { this.animateContentSize() }
            } else {
                { this }
            }
        )
    ) {
        // With animateContentSize false, the text-size animation returns the modifier unchanged,
        // so markdown text does not animate its size.
        content()
    }
}

/**
 * Combines chatId, the card's index within its message, the card's class name and isUser. The
 * class name separates card kinds that share a chatId and index; two cards alike in all four parts
 * would yield the same key.
 */
private fun MessageCardContent.stableConversationKey(): String {
    val cardType = this::class.simpleName
    return "${chatId}_${cardIndexInMessage}_${cardType}_$isUser"
}

private fun conversationHeaderItemCount(
    isLoadingEarlier: Boolean,
    aiConfig: AiConfigModel?,
    showRecommendations: Boolean
): Int {
    // Example: loading with welcome content shown gives 2, and not loading without recommendations
    // gives 0.
    return listOf(
        isLoadingEarlier,
        aiConfig.hasWelcomeRecommendations() && showRecommendations
    ).count { it }
}

private fun AiConfigModel?.hasWelcomeRecommendations(): Boolean {
    // A null config makes the let yield null, which == true turns into false. A non-empty context2
    // counts even if all its entries are blank.
    return this?.let { config ->
        !config.context1.isNullOrBlank() || !config.context2.isNullOrEmpty()
    } == true
}

/** 判断列表最后一项是否已经接近可见底部，用来决定按钮和自动跟随行为。 */
private fun LazyListState.isLastItemNearVisibleBottom(
    visibleBottomSlopPx: Int,
    obscuredBottomPx: Int
): Boolean {
    // An empty list counts as being at the bottom, so the button stays hidden and following
    // resumes.
    if (layoutInfo.totalItemsCount == 0) return true
    val lastItemIndex = layoutInfo.totalItemsCount - 1
    // If the last item is not laid out it is off screen, so the result is false.
    val lastVisibleItem = layoutInfo.visibleItemsInfo.firstOrNull { it.index == lastItemIndex }
        ?: return false
    // Example: viewport end 2000 px minus 300 px obscured gives 1700 px; with a 60 px slop, a last
    // item at offset 1500 with height 250 ends at 1750, which is at most 1760, so the result is
    // true.
    val rawBottom = layoutInfo.viewportEndOffset - obscuredBottomPx
    return lastVisibleItem.offset + lastVisibleItem.size <= rawBottom + visibleBottomSlopPx
}

/**
 * totalItemCount is the caller's count of headers plus cards. Zero or less returns early, so index
 * -1 is never requested.
 */
private suspend fun LazyListState.animateScrollToLastItem(totalItemCount: Int) {
    if (totalItemCount <= 0) return
    // 先滚到最后一项的起点
    animateScrollToItem(index = totalItemCount - 1, scrollOffset = 0)
    // 再补滚一次，处理最后一项本身很高、一次滚不到最底部的情况
    animateScrollToContentEnd()
}

/**
 * Used by the follow effect, which restarts often, so it jumps instead of animating.
 */
private suspend fun LazyListState.scrollToLastItem(totalItemCount: Int) {
    if (totalItemCount <= 0) return
    // 无动画版的“滚到目标项 + 补滚到真实底部”。
    scrollToItem(index = totalItemCount - 1, scrollOffset = 0)
    scrollToContentEnd()
}

/**
 * Each step is one viewport height, at least 1 px so it never steps by zero. Example: with an 1800
 * px viewport and 3200 px left, it scrolls 1800 px, then 1400 px, then canScrollForward is false.
 */
private suspend fun LazyListState.animateScrollToContentEnd() {
    val step = (layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset)
        .coerceAtLeast(1)
        .toFloat()
    var attempts = 0
    // At most 100 steps, so a list that keeps growing cannot hold this loop forever.
    while (attempts < 100 && canScrollForward) {
        val delta = animateScrollBy(step)
        // A step that consumes nothing means the end has been reached, or another scroll has taken
        // over, so the loop stops.
        if (delta == 0f) break
        attempts += 1
    }
}

/**
 * Same stepping as the animated version, with scrollBy applying each step at once.
 */
private suspend fun LazyListState.scrollToContentEnd() {
    val step = (layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset)
        .coerceAtLeast(1)
        .toFloat()
    var attempts = 0
    // Bounded in the same way, by 100 steps, canScrollForward and a zero-delta check.
    while (attempts < 100 && canScrollForward) {
        val delta = scrollBy(step)
        if (delta == 0f) break
        attempts += 1
    }
}
