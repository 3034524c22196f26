/*
 * Runs a path game on one screen. On creation it prepares game resources off the main thread, then
 * loads or generates a game through the repository and adapts the stored nodes into UI nodes,
 * moving the load status from 1 to 2. Step, prize and error streams from the repository are
 * re-shared in the view model scope, with step positions shifted by 3 for the timeline. Node
 * updates start database-then-network sync jobs kept in one shared list. checkPrepareForNextPace
 * checks that list before a pace, and syncServiceInitiative can wait on it under a two-second
 * limit.
 */
package com.alnolio.app.service.feature.fdpath

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.melrovan.commonlib.config.app
import com.melrovan.core.network.api.commenreq.launchVmRequest
import com.melrovan.data.model.GameRelatedPrize
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.entity.GameNodeItem
import com.alnolio.app.service.entity.GameRankInfo
import com.alnolio.app.service.entity.UINodeState
import com.alnolio.app.service.model.db.entity.DbGameNodeItem
import com.alnolio.app.service.model.net.getGameApi
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn

class FoundPathViewModel(
    val adaptDbToUi: GameAdapter,
    val repository: FoundPathRepository
) :
    ViewModel() {

    companion object {
        const val MIN_GAME_PACE = 1
        const val MAX_GAME_PACE = 8
        private const val TAG = "FoundPathViewModel"
        fun factoryGet() = Factory()
    }

    private var prepareJob: Job? = null
    private var prepareSeq = 0

    /**
     * Set only after a successful queryGame in prepareLoad, so reading it earlier throws;
     * uiNodesOrNull is the guarded accessor, while getCurrentNode reads it directly.
     */
    lateinit var uiNodes: UINodeState

    // 1: 加载中  2: 加载成功
    private val _gameLoadStatus = MutableStateFlow(1)
    val gameLoadStatus: StateFlow<Int> = _gameLoadStatus.asStateFlow()

    private val _gameCompleteEvent = MutableSharedFlow<Int>()
    /**
     * No replay, so a completion value emitted while nothing collects is not delivered later.
     */
    val gameCompletedEvent: SharedFlow<Int> = _gameCompleteEvent.map { it }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    val errorState: SharedFlow<GameError> = repository.errorEvent

    // Pair<lastStep + 3, currentStep + 3>
    val uiStepState: SharedFlow<Pair<Int, Int>> =
        repository.stepState.map { step ->
            Pair(step.lastStep + 3, step.currentStep + 3)
        }.catch {
            // An error in the mapping is printed and ends the stream; the replay of 1 hands the
            // latest pair to new collectors, e.g. lastStep 0 and currentStep 2 replay as (3, 5).
            it.printStackTrace()
        }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 1)

    /**
     * Null prizes are dropped, and with zero replay a late subscriber misses earlier prizes.
     */
    val extraPrize: SharedFlow<GameRelatedPrize> = repository.extraPrize.mapNotNull { it }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    // 尚未完成的同步任务（本地数据库与网络同步）
    private val waitServiceSyncList = mutableListOf<Job>()

    /**
     * Guards completeGame so only one completion request runs at a time.
     */
    private val isCompleting = AtomicBoolean(false)


    init {
        viewModelScope.launch {
            // Resource preparation finishes before prepareLoad starts, so the first load always
            // waits for it.
            withContext(Dispatchers.Default) {
                GameResourceV2.prepareResource(app)
            }
            prepareLoad()
        }
    }

    fun uiNodesOrNull(): UINodeState? = if (::uiNodes.isInitialized) uiNodes else null

    /**
     * 预测这一回合需要行进的步数
     * */
    fun predictionNextPace() = repository.predictionNextStep().run {
        if (this > 0) {
            // Turns the predicted target into a step count, e.g. predicted 7 with current step 4
            // gives 3; replayCache.first() throws if stepState has not emitted yet.
            this - repository.stepState.replayCache.first().currentStep
        } else {
            this
        }
    }

    /**
     * 游戏在准备执行下一回合（触发 pace）之前
     * ## Throw GameWaitingSyncException
     * [waitServiceSyncList] 等待本地数据库更新待完成
     * */
    @Throws(GameWaitingSyncException::class)
    fun checkPrepareForNextPace() {
        val nonSyncNodes = repository.getNodesWithoutSyncNet()

        // 检查是否有待执行的同步任务
        waitServiceSyncList.forEach { job -> if (job.isActive) throw GameWaitingSyncException("wait ServiceSyncList join complete") }

        if (nonSyncNodes.isNotEmpty()) {
            throw GameWaitingSyncException("nodes wait need added to sync")
        }

        // Reached only when both checks pass; finished jobs are then dropped from the list.
        clearJoinSyncList()
    }

    /**
     * 需同步本地数据到服务器端
     * 确保服务端数据对齐本地数据
     * 通知调用完成，并传递 null or Exception
     */
    fun syncServiceInitiative(complete: (Throwable?) -> Unit) {
        viewModelScope.launch {
            runCatching {
                //网络核心节点同步2秒超时
                withTimeout(2L * 1000L) {
                    Log.w(TAG, "waiting for syncing job")
                    // Joins a snapshot, so jobs added while waiting are not awaited.
                    waitServiceSyncList.toList().joinAll()
                    Log.w(TAG, "retry for not pending node")
                    repository.retrySyncNodes()
                    Log.w(TAG, "complete sync service initiative")
                }
            }.onSuccess {
                complete(null)
            }.onFailure {
                complete(it)
            }
        }
    }

    /**
     * 清理已同步完成的 [waitServiceSyncList]
     * @return 【true】有更新 【false】无更新
     * */
    private fun clearJoinSyncList() = waitServiceSyncList.removeAll { it.isCompleted }

    // 主动触发新的行进步数
    fun paceToNextStep() {
        viewModelScope.launch(Dispatchers.Default) {
            repository.executeNextStep()
        }
    }

    /**
     * @param index 来自 timeLine 棋子的位置，-1 表示当前节点
     * */
    fun getCurrentNode(index: Int = -1): GameNodeItem? {
        // Whichever storage node is found is matched to its UI node by dbId, giving null when no
        // UI node matches.
        return when (index) {
            -1 -> repository.getCurrentNode()
            else -> {
                // Timeline positions carry the same +3 offset as uiStepState, e.g. index 5 maps to
                // node 2, and indices 0 to 2 give null.
                val realIndex = index - 3
                if (realIndex < 0) return null
                repository.getCurrentNode(realIndex)
            }
        }.let { db ->
            uiNodes.nodes.firstOrNull { ui -> ui.nodeContent.dbId == db.dbId }
        }
    }

    /**
     * 本地工作，需同步更新
     * */
    fun syncIntNode(node: GameNodeItem) {
        // Database write comes before the network sync; tracking the job makes
        // checkPrepareForNextPace refuse the next pace until it ends.
        node.nodeContent.let { db ->
            val job = viewModelScope.launch(Dispatchers.Default) {
                dbSync(db)
                netSync(db)
            }
            waitServiceSyncList.add(job)
        }
    }

    fun syncNormalNode(node: GameNodeItem) {}

    fun syncQuestionNode(node: GameNodeItem) {
        // Same database-then-network sync and tracking as syncIntNode.
        node.nodeContent.let { db ->
            val job = viewModelScope.launch(Dispatchers.Default) {
                dbSync(db)
                netSync(db)
            }
            waitServiceSyncList.add(job)
        }
    }


    fun completeGame() {
        if (!isCompleting.compareAndSet(false, true)) {
            Log.w(TAG, "Ignore duplicate completeGame request")
            return
        }
        viewModelScope.launch {
            try {
                repository.completeGame().onSuccess { complete ->
                    val onlyFlag = (!complete.daySequenceGameFlag) && (!complete.dayUserGameFlag)
                    _gameCompleteEvent.emit(if (onlyFlag) 1 else 0)
                }.onFailure {
                    // A GameError failure still emits 1; any other failure only shows a toast and
                    // emits nothing.
                    if (it !is GameError)
                        toast("游戏结束失败:${it.message}")
                    else
                        _gameCompleteEvent.emit(1)
                }
            } finally {
                // Runs on success, failure or cancellation, so a new completion request is
                // accepted afterwards.
                isCompleting.set(false)
            }
        }
    }

    /**
     * 强制生成新游戏并重新加载
     * */
    fun reLoadNew() = prepareLoad(true)

    fun queryRank(block: GameRankInfo.() -> Unit) {
        launchVmRequest({ getGameApi().queryRank() }) {
            onSuccess {
                // A null rank result is ignored; parse runs before the caller's block sees the
                // object.
                it ?: return@onSuccess
                it.parse()
                block(it)
            }
            onError {
                toast(it.errorMsg)
            }
        }
    }

    private fun prepareLoad(
        isForceNew: Boolean = false//是否强制重新生成新游戏
    ) {
        // While a load is running, further calls return at once, including a forced new game from
        // reLoadNew.
        prepareJob?.takeIf { it.isActive }?.let {
            return
        }
        prepareSeq++

        val job = viewModelScope.launch(Dispatchers.Default) {
            _gameLoadStatus.value = 1

            // If queryGame returns false, the status stays 1 and uiNodes is left unset.
            if (repository.queryGame(isForceNew)) {
                uiNodes = adaptDbToUi.adaptDB2Ui(repository.dbGame)
                _gameLoadStatus.value = 2
            }
        }
        prepareJob = job

        // Waits for the load, then retries pending node syncs only when the game loaded and is not
        // at its end step; it is tracked so paces wait for it.
        val syncJob = viewModelScope.launch {
            job.join()
            if (_gameLoadStatus.value == 2 && !repository.isEndStep()) {
                repository.retrySyncNodes()
            }
        }
        waitServiceSyncList.add(syncJob)
    }

    private suspend fun netSync(db: DbGameNodeItem) {
        repository.netSync(db)
    }

    private suspend fun dbSync(db: DbGameNodeItem) {
        repository.dbSync(db)
    }


    class Factory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // One adapter instance is shared by the repository and the view model.
            val adaptor = GameAdapter()
            val repo = FoundPathRepository(adaptor, getGameApi())
            if (modelClass.isAssignableFrom(FoundPathViewModel::class.java)) {
                return FoundPathViewModel(adaptor, repo) as T
            }
            throw IllegalArgumentException("Only FoundPathViewModel can initialize")
        }
    }

}
