/*
 * Drives an AI chat screen: it exposes the repository's answered and in-progress messages, round
 * status, composer text and image state as StateFlows, and routes user actions (send, stop,
 * regenerate, edit, copy, share) through the send and stop use cases. A conversation generation
 * counter is bumped on every reset, and each history load captures it first, so results that
 * arrive after a reset are dropped. sendMessageJob and resetConversationJob keep sends and resets
 * from overlapping. On creation it fetches the AI config and opens today's conversation only if
 * the chat is still untouched. The history sheet is paged with a request counter that discards
 * stale pages, and an opened history conversation pages backwards using the chatId of its first
 * round.
 */
package com.alnolio.app.chat.feature.ai

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrovan.commonlib.router.app.appService
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.core.network.internal.ReqError
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.chat.data.model.AiConfigModel
import com.alnolio.app.chat.data.model.Conversation
import com.alnolio.app.chat.data.model.FileInfo
import com.alnolio.app.chat.domain.model.ChatMessage
import com.alnolio.app.chat.domain.model.HistoryLoadStatus
import com.alnolio.app.chat.domain.model.HistorySessionUiState
import com.alnolio.app.chat.domain.model.MessageCardContent
import com.alnolio.app.chat.domain.model.MessageCompletion
import com.alnolio.app.chat.domain.model.MessageRoundStatus
import com.alnolio.app.chat.domain.repository.AiConfigRepository
import com.alnolio.app.chat.domain.repository.ConversationRepository
import com.alnolio.app.chat.domain.repository.MessageFlatConverter
import com.alnolio.app.chat.domain.repository.MessageImageUploadState
import com.alnolio.app.chat.domain.repository.MessageRepository
import com.alnolio.app.chat.domain.usecase.SendMessageUseCase
import com.alnolio.app.chat.domain.usecase.StopAnswerUseCase
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AiChatViewModel(
    private val conversationRepository: ConversationRepository,
    private val messageRepository: MessageRepository,
    private val aiConfigRepository: AiConfigRepository,
    private val sendMessageUseCase: SendMessageUseCase,
    private val stopMessageUseCase: StopAnswerUseCase,
    private val messageConverter: MessageFlatConverter = MessageFlatConverter(),
) : ViewModel() {
    /**
     * Holds the single in-flight send; sendMessage returns early while it is active, and
     * resetToEmptyConversation cancels it and waits for it to end.
     */
    private var sendMessageJob: Job? = null
    /**
     * Incremented only by resetToEmptyConversation. History loads read it before launching and
     * ignore both success and failure if it has changed by the time the response arrives.
     */
    private var conversationGeneration: Int = 0
    private var resetConversationJob: Job? = null
    private val _historySessionsUiState = MutableStateFlow(HistorySessionUiState())
    private val _historyDetailPagingState = MutableStateFlow(HistoryDetailPagingUiState())
    /**
     * Last history page applied to the list. A refresh requests page 1, and a load-more requests
     * this value plus 1. Only the newest request's success updates it.
     */
    private var historyCurrentPage: Int = 0
    /**
     * Incremented for every history page request. A response whose captured number no longer
     * matches was overtaken by a newer request and is ignored, so a slow older page cannot
     * overwrite a newer list.
     */
    private var historyLoadRequest: Int = 0


    /**
     * batchNumId of the history conversation currently being opened; blocks a second
     * [selectHistorySession] until it finishes.
     */
    private var openingHistoryBatchNumId: String? = null

    /**
     * Flat list of message cards for the UI, combining the answered messages
     * with the message currently being updated.
     */
    val flatMessageItems: StateFlow<List<com.alnolio.app.chat.domain.model.MessageCardContent>> =
        combine(
            messageRepository.answeredMessages,
            messageRepository.updatingMessage,
        ) {
            // The in-progress message, if any, is appended after the answered ones, so the
            // streaming round always renders last. Each message is then flattened into its cards,
            // giving the UI one list. WhileSubscribed(30_000) keeps the upstream alive for 30
            // seconds after the last collector leaves.
            answered: List<com.alnolio.app.chat.domain.model.ChatMessage>,
            updating: com.alnolio.app.chat.domain.model.ChatMessage?,
            ->
            answered + listOfNotNull(updating)
        }.map { messageList ->
            messageList.flatMap { message ->
                message.list
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(30_000), emptyList())
    val historySessions: StateFlow<HistorySessionUiState> = _historySessionsUiState
    val historyDetailPagingState: StateFlow<HistoryDetailPagingUiState> = _historyDetailPagingState
    /**
     * Recomputed whenever the answered list, the updating message or the status changes. It is
     * null in Initialize, null when Answered but no round is COMPLETED, and null in other states
     * when nothing is updating.
     */
    val refreshAnswerChatId = combine(messageRepository.answeredMessages, messageRepository.updatingMessage, messageRepository.messageStatus) {
            answered,
            updating,
            status,
            ->
        when (status) {
            // Once answered, this points at the last completed round in the list, the latest
            // answer. While a round is running, it points at the updating message.
            MessageRoundStatus.Answered -> {
                // lastOrNull searches from the end. With rounds [A completed, B completed, C
                // interrupted], it yields B's chatId.
                answered.lastOrNull {
                    it.completion == MessageCompletion.COMPLETED
                }?.chatId
            }
            MessageRoundStatus.Initialize -> {
                null
            }
            else -> {
                // Covers Questing, Streaming and Error.
                updating?.chatId
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(30_000), null)
    private val _aiConfig = MutableStateFlow<AiConfigModel?>(null)
    private val _conversationUiKey = MutableStateFlow(0)
    /** 每次重置会话时递增 */
    val conversationUiKey: StateFlow<Int> = _conversationUiKey

    val aiConfig: StateFlow<AiConfigModel?> = _aiConfig
    val messageStatus = messageRepository.messageStatus
    /**
     * sendOrStopMessage reads .value of this flow and textState. Until the first collector
     * subscribes, that value is the default given here: an empty upload state and an empty string.
     */
    val imageState = messageRepository.imageState
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3_000), MessageImageUploadState())
    val textState = messageRepository.textState
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3_000), "")

    /**
     * The upload-failure collector starts before the bootstrap, so failures from any later upload
     * are toasted.
     */
    init {
        observeImageUploadFailure()
        bootstrapTodayConversation()
    }
    /**
     * Collects for the ViewModel's lifetime. Every failure event shows the same toast, and its
     * payload is not used.
     */
    private fun observeImageUploadFailure() {
        viewModelScope.launch {
            messageRepository.uploadFailureEvents.collect {
                toastImageUploadFailure()
            }
        }
    }
    private fun bootstrapTodayConversation() {
        // Captured synchronously, before launching. If the user starts a new conversation while
        // today's id or detail is still loading, the later apply becomes a no-op.
        val generationAtBootstrap = conversationGeneration
        viewModelScope.launch {
            // The config fetch and today's lookup run as sibling coroutines, so a config failure
            // does not stop the conversation from opening.
            launch {
                runCatching { aiConfigRepository.fetchConfig() }
                    .onSuccess { _aiConfig.value = it }
                    .onFailure { it.printStackTrace() }
            }
            launch {
                // Any failure of the lookup becomes null, and then nothing is opened.
                val todayBatchNumId = runCatching {
                    conversationRepository.loadTodayConversation()
                }.getOrNull()
                if (!todayBatchNumId.isNullOrEmpty()) {
                    // onlyIfPristine keeps the fetched history from replacing a chat the user
                    // already began. silentFailure suppresses the error toast during startup.
                    loadAndApplyHistoryConversation(
                        batchNumId = todayBatchNumId,
                        generation = generationAtBootstrap,
                        hideSheetAfterOpen = false,
                        onlyIfPristine = true,
                        silentFailure = true,
                    )
                }
            }
        }
    }
    /**
     * Called by resetToEmptyConversation when the bootstrap fetch left the config null.
     */
    private fun loadAiConfig() {
        viewModelScope.launch {
            runCatching { aiConfigRepository.fetchConfig() }
                .onSuccess { _aiConfig.value = it }
                .onFailure { it.printStackTrace() }
        }
    }
    fun updateText(text: String = "") {
        messageRepository.updateText(text)
    }

    fun addImages(uris: List<Uri>) {
        messageRepository.addImageFiles(uris)
    }

    fun removeImage(uri: Uri) {
        messageRepository.removeImageFile(uri)
    }
    fun retryUploadImage(uri: Uri) {
        messageRepository.retryUploadImage(uri)
    }

    /**
     * Ignored while a round is in flight. Otherwise the user question of a COMPLETED round is
     * resent with its already-uploaded images. restoreInputOnFailure is false, so the composer is
     * never touched.
     */
    fun refreshAnswer(chatId: String) {
        if(messageStatus.value == MessageRoundStatus.Questing
            || messageStatus.value == MessageRoundStatus.Streaming
        ) {
            return
        }

        val question = findRefreshQuestion(chatId)
        if(question == null) {
            toast("未找到原问题")
            return
        }

        // Nothing to resend when the question has neither text nor images.
        if(question.text.isBlank()
            && question.uploadedImageFiles.isEmpty()
        ) {
            return
        }

        sendMessage(question.text, emptyList(), question.uploadedImageFiles, false)
    }

    /**
     * Only a COMPLETED round with the given chatId can be copied. A blank built text is returned
     * as null.
     */
    fun getCopyAnswerText(chatId: String): String? {
        val message = messageRepository.answeredMessages.value.firstOrNull {
            it.chatId == chatId && it.completion == MessageCompletion.COMPLETED
        } ?: return null
        return buildCopyAnswerText(message).takeIf { it.isNotBlank() }
    }

    /**
     * Unlike refreshAnswer, this matches the chatId regardless of completion. It puts the
     * question's text and uploaded images back into the composer instead of sending.
     */
    fun editInterruptedQuestion(chatId: String) {
        val question = findQuestion(chatId)
        if (question == null) {
            toast("未找到原问题")
            return
        }
        updateText(question.text)
        messageRepository.restoreUploadedImageFiles(question.uploadedImageFiles)
    }
    fun shareLongImage(file: File) {
        appService.sharePic(file)
    }


    /**
     * Only COMPLETED rounds can be shared. Actions cards are removed so the shared image holds
     * only content cards, and the avatar is null while the config has not loaded.
     */
    fun getShareRound(chatId: String): ShareRoundUiState?{
        val message = messageRepository.answeredMessages.value.firstOrNull {
            it.chatId == chatId && it.completion == MessageCompletion.COMPLETED
        } ?: return null
        return ShareRoundUiState(
            chatId = chatId,
            cards= message.list.filter{ it !is MessageCardContent.Actions },
            inviteLink = userApi.inviteLink(),
            aiAvatarUrl = aiConfig.value?.headUrl
        )
    }

    /**
     * One button both sends and stops. In Questing or Streaming it stops the answer; in the idle
     * states it sends the composer content.
     */
    fun sendOrStopMessage() {
        when (messageStatus.value) {
            MessageRoundStatus.Questing, MessageRoundStatus.Streaming -> stopMessageUseCase()
            MessageRoundStatus.Initialize, MessageRoundStatus.Answered, is MessageRoundStatus.Error -> {
                val text = textState.value
                val imageState = imageState.value
                val images = imageState.list
                // An empty composer sends nothing.
                if(text.isBlank() && images.isEmpty()) {
                    return
                }
                // One failed upload blocks the whole send, and the user is asked to replace that
                // image.
                if(imageState.hasUploadFailure()) {
                    toastReplaceUploadFailureImage()
                    return
                }
                // The composer is cleared right after the send is launched. Because
                // restoreInputOnFailure is true, the text is written back if the use case returns
                // false.
                sendMessage(text, images, emptyList(), true)
                updateText()
            }
            else -> toast("error")
        }
    }

    /**
     * Accepted only in Initialize, Answered or Error. It sends the text alone and never restores
     * the composer.
     */
    fun sendRecommendedMessage(content: String) {
        if(content.isBlank()) {
            return
        }
        val canSend = when (messageStatus.value) {
            MessageRoundStatus.Initialize,
            MessageRoundStatus.Answered,
            is MessageRoundStatus.Error,
            -> true
            else -> false
        }
        if (!canSend) {
            return
        }
        sendMessage(content, emptyList(), emptyList(), false)
    }

    private fun sendMessage(
        text: String,
        selectedImages: List<Uri>,
        uploadedImageFiles: List<FileInfo>,
        restoreInputOnFailure: Boolean,
    ) {
        // A second send while one is active is dropped before the status changes.
        if(sendMessageJob?.isActive == true) {
            return
        }
        // Set before launching, so the button switches to stop at once, and refreshAnswer and
        // sendRecommendedMessage reject new sends.
        messageRepository.updateMessageStatus(MessageRoundStatus.Questing)
        sendMessageJob = viewModelScope.launch {
            // A true result means the send succeeded, and nothing else is done.
            val result = sendMessageUseCase(text, selectedImages, uploadedImageFiles)
            if (result) {
                return@launch
            }

            // Only the text and the already-uploaded files are restored; selectedImages are not
            // put back here.
            if (restoreInputOnFailure) {
                updateText(text)
                messageRepository.restoreUploadedImageFiles(uploadedImageFiles)
            }
        }
    }

    private fun toastImageUploadFailure() {
        toast("图片上传失败")
    }

    private fun toastReplaceUploadFailureImage() {
        toast("有上传失败的图片,请替换图片")
    }

    /**
     * Requires a COMPLETED round, whereas findQuestion(chatId) accepts a round in any state.
     */
    private fun findRefreshQuestion(chatId: String): RefreshQuestion? {
        val message = messageRepository.answeredMessages.value.firstOrNull {
            it.chatId == chatId && it.completion == MessageCompletion.COMPLETED
        } ?: return null

        return findQuestion(message)
    }

    private fun findQuestion(chatId: String): RefreshQuestion? {
        val message = messageRepository.answeredMessages.value.firstOrNull {
            it.chatId == chatId
        } ?: return null

        return findQuestion(message)
    }

    /**
     * Scans cards in order and returns the first user Text card (text only, no images) or
     * UserQuestion card (text plus images rebuilt from their URLs). Returns null if neither
     * appears.
     */
    private fun findQuestion(message: ChatMessage): RefreshQuestion? {
        message.list.forEach {
            when(it) {
                is MessageCardContent.Text -> {
                    if (it.isUser) {
                        return RefreshQuestion(it.text)
                    }
                }
                is MessageCardContent.UserQuestion -> {
                    return RefreshQuestion(
                        text = it.text,
                        uploadedImageFiles = it.imageUrls.map { url -> imageUrlToFileInfo(url) },
                    )
                }
                else -> {}
            }
        }
        return null
    }

    /** 取 URL 路径（去掉查询参数）的最后一段作为 fileName，为空时用 "image" */
    private fun imageUrlToFileInfo(url: String): FileInfo {
        val withoutQuery = url.substringBefore('?')
        val segment = withoutQuery.substringAfterLast('/').ifBlank { "image" }
        return FileInfo(url = url, fileName = segment)
    }

    /** 开始新对话：清空会话与消息 */
    fun startNewConversation() {
        // Taps made while a reset is still running are ignored.
        if (resetConversationJob?.isActive == true) {
            return
        }
        resetConversationJob = viewModelScope.launch {
            resetToEmptyConversation(hideHistorySheetAfterReset = true)
        }
    }

    /** 停止请求、取消发送，恢复到全新会话状态 */
    private suspend fun resetToEmptyConversation(hideHistorySheetAfterReset: Boolean) {
        // Incremented first, so a history load that resumes during the suspensions below sees the
        // mismatch and discards its result.
        conversationGeneration++
        stopMessageUseCase()
        // The send coroutine is awaited before the repositories are cleared, so it has ended
        // before the new conversation starts.
        sendMessageJob?.cancelAndJoin()
        sendMessageJob = null

        conversationRepository.resetCurrentConversation()
        messageRepository.resetForNewConversation()
        openingHistoryBatchNumId = null
        _historyDetailPagingState.value = HistoryDetailPagingUiState()
        if (hideHistorySheetAfterReset) {
            hideHistorySheet()
        }
        // The key changes on every reset, including resets triggered by deleting the current
        // conversation.
        _conversationUiKey.update { it + 1 }
        if (_aiConfig.value == null) {
            loadAiConfig()
        }
    }

    fun showHistorySheet() {
        _historySessionsUiState.update {
            it.copy(visible = true)
        }
    }

    fun hideHistorySheet() {
        _historySessionsUiState.update {
            it.copy(visible = false)
        }
    }

    fun loadHistoryMessages(currentSessionId: String? = null) {
        loadHistoryMessages(refresh = true)
    }

    fun refreshHistoryMessages() {
        loadHistoryMessages(refresh = true)
    }

    fun loadMoreHistoryMessages() {
        loadHistoryMessages(refresh = false)
    }

    fun deleteHistorySession(conversation: Conversation) {
        // Only one delete at a time. Loads also check this flag and skip while it is set.
        if (_historySessionsUiState.value.isDeleting) {
            return
        }
        viewModelScope.launch {
            _historySessionsUiState.update { it.copy(isDeleting = true) }
            runCatching {
                conversationRepository.deleteHistoryConversation(conversation)
            }.onFailure {
                it.printStackTrace()
                // The message shown prefers the ReqError's errorMsg, then the exception message,
                // then a fixed fallback.
                val message = (it as? ReqError)?.errorMsg ?: it.message ?: "删除失败"
                toast(message)
                _historySessionsUiState.update { state ->
                    state.copy(isDeleting = false)
                }
                return@launch
            }

            // Deleting the conversation that is currently open resets the chat but leaves the
            // sheet visible. The entry is removed from the list only after that.
            if (conversationRepository.checkCurrentConversation(conversation.batchNumId)) {
                resetToEmptyConversation(hideHistorySheetAfterReset = false)
            }
            _historySessionsUiState.update { state ->
                state.copy(
                    sessions = state.sessions.filterNot { item -> item.batchNumId == conversation.batchNumId },
                    isDeleting = false,
                )
            }
        }
    }

    private fun loadHistoryMessages(
        refresh: Boolean,
    ) {
        val state = _historySessionsUiState.value
        // No history page is loaded while a delete runs.
        if (state.isDeleting) {
            return
        }
        // A refresh is allowed during a load-more. The request counter then makes the load-more's
        // late response be ignored.
        if (refresh && state.isRefreshing) {
            return
        }
        // Load-more waits for any active load and stops once the end has been reached.
        if (!refresh && (state.isRefreshing || state.isLoadingMore || state.noMoreData)) {
            return
        }
        viewModelScope.launch {
            _historySessionsUiState.update {
                it.copy(
                    isRefreshing = refresh,
                    isLoadingMore = !refresh,
                )
            }
            // After pages 1 and 2 have loaded, historyCurrentPage is 2 and load-more asks for page
            // 3. A refresh always asks for page 1 and replaces the list.
            val nextPage = if (refresh) 1 else historyCurrentPage + 1
            val request = ++historyLoadRequest
            runCatching {
                conversationRepository.loadHistoryConversation(
                    currentPage = nextPage,
                    pageSize = HISTORY_PAGE_SIZE,
                )
            }.onSuccess {
                // A stale response leaves the page number and flags to the newer request.
                if (request != historyLoadRequest) {
                    return@onSuccess
                }
                val newData = it
                historyCurrentPage = nextPage
                // noMoreData is set when a page is short; for example, 13 items with a page size
                // of 20 marks the end.
                _historySessionsUiState.update { state ->
                    state.copy(
                        sessions = if (refresh) {
                            newData
                        } else {
                            state.sessions + newData
                        },
                        isRefreshing = false,
                        isLoadingMore = false,
                        loadStatus = HistoryLoadStatus.Loaded,
                        noMoreData = newData.size < HISTORY_PAGE_SIZE,
                    )
                }
            }.onFailure {
                // Rethrown so coroutine cancellation propagates instead of being toasted as a load
                // error.
                if (it is CancellationException) {
                    throw it
                }
                if (request != historyLoadRequest) {
                    return@onFailure
                }
                it.printStackTrace()
                val message = (it as? ReqError)?.errorMsg ?: it.message ?: "加载失败"
                toast(message)
                // Failure status is set only when a refresh fails with no sessions on screen;
                // otherwise the existing list and its status stay.
                _historySessionsUiState.update { state ->
                    state.copy(
                        isRefreshing = false,
                        isLoadingMore = false,
                        loadStatus = if (refresh && state.sessions.isEmpty()) HistoryLoadStatus.Failure else state.loadStatus,
                    )
                }
            }
        }
    }

    fun selectHistorySession(conversation: Conversation) {
        // Selecting the conversation already open just closes the sheet.
        if (conversationRepository.checkCurrentConversation(conversation.batchNumId)) {
            hideHistorySheet()
            return
        }
        // While one history conversation is opening, further selections are ignored.
        if (openingHistoryBatchNumId != null) {
            return
        }
        val generation = conversationGeneration
        viewModelScope.launch {
            openingHistoryBatchNumId = conversation.batchNumId
            try {
                loadAndApplyHistoryConversation(
                    batchNumId = conversation.batchNumId,
                    generation = generation,
                    hideSheetAfterOpen = true,
                    onlyIfPristine = false,
                )
            } finally {
                // Cleared in finally, so a failed or cancelled open does not block later
                // selections.
                openingHistoryBatchNumId = null
            }
        }
    }
    /** 空闲、尚无已回答消息且无当前会话时，才允许用历史对话覆盖当前内容。 */
    private fun canApplyHistoryDetail(): Boolean {
        // Reached only through onlyIfPristine, which only the bootstrap path sets.
        return messageStatus.value == MessageRoundStatus.Initialize
            && messageRepository.answeredMessages.value.isEmpty()
            && conversationRepository.currentConversation.isNullOrEmpty()
    }

    /**
     * Loads the newest detail page, because an empty aiChatId requests a page without a cursor. It
     * then replaces the current conversation and its messages with that page.
     */
    private suspend fun loadAndApplyHistoryConversation(
        batchNumId: String,
        generation: Int,
        hideSheetAfterOpen: Boolean,
        onlyIfPristine: Boolean,
        silentFailure: Boolean = false,
    ) {
        runCatching {
            conversationRepository.loadChatDetail(
                batchNumId = batchNumId,
                aiChatId = "",
                pageSize = CHAT_DETAIL_PAGE_SIZE,
            )
        }.onSuccess { detail ->
            if (generation != conversationGeneration) {
                return@onSuccess
            }
            // Checked after the response arrives, so a chat the user started during the request is
            // not overwritten.
            if (onlyIfPristine && !canApplyHistoryDetail()) {
                return@onSuccess
            }
            // A null detail applies nothing. An empty batchNumId in the response falls back to the
            // requested one.
            val detailBatchNumId = detail?.batchNumId?.ifEmpty { batchNumId } ?: return@onSuccess
            val roundsApiOrder = detail?.messages.orEmpty()
            // Reversed before conversion, so the first answered message is the round that
            // loadEarlierChatDetail later pages back from.
            val roundsAsc = roundsApiOrder.asReversed()
            val mappedRounds = messageConverter.convertHistoryRounds(roundsAsc)
            // The repository switches to the history conversation before its messages replace the
            // list.
            conversationRepository.switchToHistoryConversation(detailBatchNumId, detail?.aiChatId.orEmpty())
            messageRepository.replaceAnsweredMessages(mappedRounds)
            // noMoreEarlier is set when the page is short; for example, 7 rounds with a page size
            // of 10 means there is nothing earlier.
            _historyDetailPagingState.update {
                it.copy(
                    batchNumId = detailBatchNumId,
                    isHistoryConversation = true,
                    isLoadingEarlier = false,
                    noMoreEarlier = roundsApiOrder.size < CHAT_DETAIL_PAGE_SIZE,
                )
            }
            if (hideSheetAfterOpen) {
                hideHistorySheet()
            }
        }.onFailure {
            if (generation != conversationGeneration) {
                return@onFailure
            }
            // Used by the bootstrap, so a failed startup load shows no toast.
            if (silentFailure) {
                return@onFailure
            }
            it.printStackTrace()
            val msg = (it as? ReqError)?.errorMsg ?: it.message ?: "加载失败"
            toast(msg)
        }
    }

    /** 加载当前「历史对话」更早消息（按批次 keyId + lastQuestion 分页）。 */
    fun loadEarlierChatDetail() {
        val paging = _historyDetailPagingState.value
        // Runs only for an opened history conversation that is not already loading and still has
        // earlier rounds.
        if (!paging.isHistoryConversation || paging.isLoadingEarlier || paging.noMoreEarlier) {
            return
        }

        val batchNumId = conversationRepository.currentConversation ?: ""
        // The paging state must belong to the conversation currently open, or the request is
        // skipped.
        if (batchNumId.isEmpty() || paging.batchNumId != batchNumId) {
            return
        }
        // The chatId of the first, earliest-shown round is the cursor for the page before it.
        val lastQuestion = messageRepository.answeredMessages.value.firstOrNull()?.chatId.orEmpty()
        if (lastQuestion.isEmpty()) {
            return
        }
        val generation = conversationGeneration

        viewModelScope.launch {
            _historyDetailPagingState.update { it.copy(isLoadingEarlier = true) }
            runCatching {
                conversationRepository.loadChatDetail(
                    batchNumId = batchNumId,
                    aiChatId = lastQuestion,
                    pageSize = CHAT_DETAIL_PAGE_SIZE,
                )
            }.onSuccess { detail ->
                if (generation != conversationGeneration) {
                    return@onSuccess
                }
                if (detail == null) {
                    _historyDetailPagingState.update { it.copy(isLoadingEarlier = false) }
                    return@onSuccess
                }

                val roundsApiOrder = detail!!.messages.orEmpty()
                val roundsAsc = roundsApiOrder.asReversed()
                val mappedRounds = messageConverter.convertHistoryRounds(roundsAsc)
                // Converted rounds are placed ahead of the existing list.
                val added = messageRepository.prependAnsweredMessages(mappedRounds)

                // noMoreEarlier also becomes true when nothing was added, for example when the
                // page repeats rounds already shown, which stops repeated requests.
                _historyDetailPagingState.update {
                    it.copy(
                        isLoadingEarlier = false,
                        noMoreEarlier = roundsApiOrder.size < CHAT_DETAIL_PAGE_SIZE || added == 0,
                    )
                }
            }.onFailure {
                if (generation != conversationGeneration) {
                    return@onFailure
                }
                it.printStackTrace()
                val msg = (it as? ReqError)?.errorMsg ?: it.message ?: "加载失败"
                toast(msg)
                // The loading flag is cleared so the user can try again.
                _historyDetailPagingState.update { it.copy(isLoadingEarlier = false) }
            }
        }
    }

    /**
     * Stops any running answer and cancels both jobs. The message repository is cleared after
     * super.onCleared().
     */
    override fun onCleared() {
        stopMessageUseCase()
        sendMessageJob?.cancel()
        resetConversationJob?.cancel()
        super.onCleared()
        messageRepository.onClear()
    }

    companion object {
        private val TAG = AiChatViewModel::class.simpleName
        /**
         * Both sizes also act as end-of-data thresholds: a page shorter than its size marks the
         * end.
         */
        private const val HISTORY_PAGE_SIZE = 20
        private const val CHAT_DETAIL_PAGE_SIZE = 10
    }
}
