/*
 * Builds the AI chat screen in Compose from one AiChatViewModel. AiChatScreen collects the
 * history-sheet state and a conversation key, draws the conversation with the history bottom sheet
 * above it, and uses back presses to close that sheet. ConversationScreen collects the message,
 * text, image, config and paging flows and wires them into a top bar, an input bar and either a
 * blank tap area or the message list. Local counters act as one-way signals: each increment asks
 * the input panel to close or the list to scroll to the bottom. User actions go to view-model
 * methods, and the screen only gates some of them on the current MessageRoundStatus.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melrovan.commonlib.utis.CopyLinkTextHelper
import com.melrovan.core.analytics.DialogTrackingOptions
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.TrackDialogPageEffect
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.chat.domain.model.MessageRoundStatus
import com.alnolio.app.chat.feature.ai.AiChatViewModel

@Composable
fun AiChatScreen(
    aiViewModel: AiChatViewModel,
    onBackClick: () -> Unit = {},
    navAiIntro: () -> Unit = {},
    navSharePreview: (String) -> Unit = {}
) {
    // collectAsState turns the view model's flows into Compose state, so each new historySessions
    // or key value recomposes this function and the sheet below.
    val historySessions by aiViewModel.historySessions.collectAsState()
    val conversationUiKey by aiViewModel.conversationUiKey.collectAsState()
    val realHistorySessionsVisible = historySessions.visible

    // Reports the history sheet as a dialog page only while it is visible; occludesParent marks it
    // as covering the conversation underneath.
    TrackDialogPageEffect(
        active = realHistorySessionsVisible,
        page = PageCatalog.get("Assistant_History_Page", "HistoryBottomSheet"),
        options = DialogTrackingOptions(
            occludesParent = true
        )
    )

    // Keyed on the visibility, so the handler is enabled while the history sheet shows.
    val backHandlerEnabled by remember(realHistorySessionsVisible) { derivedStateOf { realHistorySessionsVisible } }

    // While the sheet is hidden the handler is disabled, so back presses go on to outer handlers
    // instead of being swallowed here.
    BackHandler(backHandlerEnabled) {
        if (realHistorySessionsVisible) {
            aiViewModel.hideHistorySheet()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Recreate the conversation UI whenever the conversation key changes
            key(conversationUiKey) {
                // Because of the surrounding key, all state remembered inside ConversationScreen
                // is dropped on each key change: input height and both signal counters restart at
                // zero.
                ConversationScreen(
                    viewModel = aiViewModel,
                    onBackClick = onBackClick,
                    navAiIntro = navAiIntro,
                    navSharePreview = navSharePreview
                )
            }

            // Placed after the conversation in the same Box, so it is drawn on top; it gets the
            // whole uiState, and every way of closing it goes through hideHistorySheet.
            HistoryBottomSheet(
                uiState = historySessions,
                onDismissRequest = { aiViewModel.hideHistorySheet() },
                onSessionClick = { aiViewModel.selectHistorySession(it) },
                onDeleteSession = aiViewModel::deleteHistorySession,
                onRefresh = aiViewModel::refreshHistoryMessages,
                onLoadMore = aiViewModel::loadMoreHistoryMessages
            )
        }
    }
}

@Composable
fun ConversationScreen(
    viewModel: AiChatViewModel,
    onBackClick: () -> Unit,
    navAiIntro: () -> Unit,
    navSharePreview: (String) -> Unit
) {
        val context = LocalContext.current
        val density = LocalDensity.current
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current

        val messageStatus by viewModel.messageStatus.collectAsState()
        val textState by viewModel.textState.collectAsState()
        val imageState by viewModel.imageState.collectAsState()
        // Height of the input bar as last measured; it starts at 0.dp until the first
        // onSizeChanged and is passed to the list as bottom padding.
        var inputHeight by remember { mutableStateOf(0.dp) }
        // Counter used only as a trigger: each += 1 gives the receiver a new value to react to,
        // and the number itself carries no meaning.
        var forceScrollToBottomSignal by remember { mutableStateOf(0) }
        var dismissInputUiSignal by remember { mutableStateOf(0) }
        // True while a round is being asked or streamed; the history and new-chat buttons then
        // only show a toast.
        val isQuesting = messageStatus == MessageRoundStatus.Questing || messageStatus == MessageRoundStatus.Streaming

        // Hides the keyboard, clears focus and bumps the signal handed to AiChatInput as
        // shouldDismissPlusPanel, so keyboard and plus panel close together.
        fun dismissInputSurfaces() {
            keyboardController?.hide()
            focusManager.clearFocus()
            dismissInputUiSignal += 1
        }

        Scaffold(
            topBar = {
                AiChatTopBar(
                    navUp = onBackClick,
                    onClick = navAiIntro,
                    onHistoryClick = {
                        if (isQuesting) {
                            "问答正在进行中，请稍后再试".toast()
                        } else {
                            // Input surfaces are dismissed first so they do not stay open behind
                            // the sheet; the sheet is shown before its history is requested.
                            dismissInputSurfaces()
                            viewModel.showHistorySheet()
                            viewModel.loadHistoryMessages()
                        }
                    },
                    onNewChatClick = {
                        if (isQuesting) {
                            "问答正在进行中，请稍后再试".toast()
                        } else {
                            viewModel.startNewConversation()
                        }
                    },
                )
            },
            bottomBar = {
                AiChatInput(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .imePadding()
                        .onSizeChanged {
                            // onSizeChanged reports pixels, so the height is converted with the
                            // current density; for example 168 px at density 2.0 gives 84.dp.
                            inputHeight = with(density) { it.height.toDp() }
                        },
                    text = textState,
                    onTextChange = viewModel::updateText,
                    onSend = {
                        if (
                            messageStatus != MessageRoundStatus.Questing &&
                            messageStatus != MessageRoundStatus.Streaming &&
                            imageState.canSend(textState) &&
                            !imageState.hasUploadFailure()
                        ) {
                            // Only a send that passes the same checks (not questing, canSend, no
                            // failed upload) closes the input and scrolls; sendOrStopMessage is
                            // called on every tap, so while questing the tap still reaches the
                            // view model without scrolling.
                            dismissInputSurfaces()
                            forceScrollToBottomSignal += 1
                        }
                        viewModel.sendOrStopMessage()
                    },
                    images = imageState.list,
                    imageUploadStatus = imageState.imageUploadStatus,
                    onAddImage = viewModel::addImages,
                    onRemoveImage = viewModel::removeImage,
                    onRetryUploadImage = viewModel::retryUploadImage,
                    messageStatus = messageStatus,
                    shouldDismissPlusPanel = dismissInputUiSignal
                )
            },
            containerColor = Color.White,
        ) { paddingValues ->
            val messageItems by viewModel.flatMessageItems.collectAsState()
            val refreshAnswerChatId by viewModel.refreshAnswerChatId.collectAsState()
            val aiConfig by viewModel.aiConfig.collectAsState()
            val paginationState by viewModel.historyDetailPagingState.collectAsState()
            // The blank placeholder shows only while there are no items and no aiConfig yet; as
            // soon as either arrives the list is shown.
            if (messageItems.isEmpty() && aiConfig == null) {
                ConversationEmpty(
                    onClick = ::dismissInputSurfaces
                )
            } else {
                // Only the top Scaffold padding is applied; the bottom gap comes from
                // bottomPadding instead. canLoadEarlier is true only for a history conversation
                // that is not already loading and not exhausted, and the two remember(viewModel)
                // lambdas keep the same instances across recompositions.
                ConversationContent(
                    modifier = Modifier.padding(
                        top = paddingValues.calculateTopPadding(),
                    ),
                    flatMessageItems = messageItems,
                    aiConfig = aiConfig,
                    bottomPadding = inputHeight,
                    forceScrollToBottomRequest = forceScrollToBottomSignal,
                    messageStatus = messageStatus,
                    showRecommendations = !paginationState.isHistoryConversation,
                    recommendationEnabled = messageStatus != MessageRoundStatus.Questing &&
                        messageStatus != MessageRoundStatus.Streaming,
                    onRecommendationClick = { question ->
                        if (question.isNotBlank()) {
                            // A blank recommendation does not scroll the list, but it is still
                            // forwarded to sendRecommendedMessage.
                            forceScrollToBottomSignal += 1
                        }
                        viewModel.sendRecommendedMessage(question)
                    },
                    canLoadEarlier = paginationState.isHistoryConversation
                        && !paginationState.isLoadingEarlier
                        && !paginationState.noMoreEarlier,
                    isLoadingEarlier = paginationState.isLoadingEarlier,
                    hasNoMoreHistory = paginationState.noMoreEarlier,
                    onLoadEarlier = remember(viewModel) { { viewModel.loadEarlierChatDetail() } },
                    refreshAnswerChatId = refreshAnswerChatId,
                    onRefreshAnswer = remember(viewModel) { { chatId -> viewModel.refreshAnswer(chatId) } },
                    onCopyAnswer = { chatId ->
                        viewModel.getCopyAnswerText(chatId).let { copyText ->
                            if (!copyText.isNullOrBlank()) {
                                // Copies only non-blank answer text and confirms with a toast; a
                                // null or blank result shows a different toast and copies nothing.
                                CopyLinkTextHelper
                                    .getInstance(context)
                                    .CopyText(copyText)
                                "复制成功".toast()
                            } else {
                                "暂无可复制内容".toast()
                            }
                        }
                    },
                    onShareAnswer = navSharePreview,
                    onEditInterruptedQuestion = viewModel::editInterruptedQuestion,
                    onConversationAreaClick = ::dismissInputSurfaces
                )
            }
        }
}

/**
 * Full-size tap area used while the conversation has nothing to show; a press anywhere in it calls
 * onClick.
 */
@Composable
fun ConversationEmpty(
    onClick: () -> Unit = {}
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(onClick) {
                // The loop lives as long as this pointerInput, which restarts when onClick
                // changes. It reacts to Press, not release, so onClick runs on touch down, and
                // consuming every change keeps the press from reaching other handlers.
                awaitPointerEventScope {
                    while (true) {
                        val event = awaitPointerEvent()
                        if (event.type == PointerEventType.Press) {
                            event.changes.forEach { pointerInputChange: PointerInputChange ->
                                pointerInputChange.consume()
                            }
                            onClick()
                        }
                    }
                }
            }
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        Text(
            text = "",
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * Full-size box with a 24.dp spinner of 2.dp stroke centred in it.
 */
@Composable
fun ConversationLoading() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            strokeWidth = 2.dp
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewAiChatScreen() {
    // viewModel() gets or creates the AiChatViewModel from the nearest ViewModelStoreOwner with
    // the default factory.
    val viewModel: AiChatViewModel = viewModel<AiChatViewModel>()
    AiChatScreen(
        aiViewModel = viewModel,
        navSharePreview = {

        }
    )
}
