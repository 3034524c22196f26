/*
 * Keeps the state of one path game: it creates or restores the game, tracks the player's position
 * among its nodes, and pushes progress to the server and the local database. queryGame has to
 * succeed first, because it fills _dbGame and emits the first NodeStep into stepState; dbGame,
 * predictionNextStep, executeNextStep and the node helpers read those and throw before then. A new
 * game goes from prepareGame into the database, is read back, then confirmed; a failed
 * confirmation stores status -1 so the next query replaces the game. Query and sync failures are
 * emitted as GameError on errorEvent, while completeGame returns its failure in a Result.
 */
package com.alnolio.app.service.feature.fdpath

import android.util.Log
import com.google.gson.Gson
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.commonlib.router.usr.getUserApi
import com.melrovan.core.analytics.PageTracking
import com.melrovan.data.model.GameRelatedPrize
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.entity.CompleteInfo
import com.alnolio.app.service.entity.GameResponse
import com.alnolio.app.service.feature.sgame.opt.GameIdentify
import com.alnolio.app.service.model.db.gameDao
import com.alnolio.app.service.model.db.entity.DbGameEntity
import com.alnolio.app.service.model.db.entity.DbGameNodeItem
import com.alnolio.app.service.model.db.entity.GameWithNode
import com.alnolio.app.service.model.net.GameApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

const val TAG = "FoundPathRepository"

class FoundPathRepository(
    private val adapter: GameAdapter = GameAdapter(),
    private val api: GameApi
) {
    /**
     * Has no replay or buffer, so emit suspends until current collectors take the error, and an
     * error raised with no collector is dropped.
     */
    val errorEvent = MutableSharedFlow<GameError>()

    /**
     * Reset to null at the start of every query and set again only when a stored game is read
     * back, or when a failed confirmation marks the new game -1.
     */
    private var _dbGame: DbGameEntity? = null

    // 游戏当前状态，所有journey相关数据都从这里获取
    val dbGame: DbGameEntity
        get() = _dbGame!!

    /**
     * replay = 1 keeps exactly the latest NodeStep, which synchronous readers get through
     * replayCache.first(); the cache is empty until initNodesStep emits.
     */
    val stepState = MutableSharedFlow<NodeStep>(replay = 1)

    // 节点同步成功后返回的关联奖励
    val extraPrize = MutableSharedFlow<GameRelatedPrize?>()

    /**
     * Index of the last valid node, set by initNodesStep; 101 applies only before that.
     */
    private var gameEndStep: Int = 101

    // 判断游戏是否结束
    fun isEndStep(): Boolean {
        // False while no step has been emitted.
        val state = stepState.replayCache
        return state.isNotEmpty() && state.first().currentStep == gameEndStep
    }

    // 初始化游戏数据
    suspend fun queryGame(isForceNew: Boolean = false): Boolean {
        // The identity hash only labels the tracking event, so waits by different repository
        // instances can be told apart.
        val hashCode = System.identityHashCode(this)

        PageTracking.trackEventImmediately(
            "type_fdpath",
            mapOf(
                "desc" to "queryGame waiting lock",
                "force" to isForceNew,
                "repo" to hashCode
            )
        )

        // The mutex lives in the companion object, so queries from all repository instances run
        // one at a time. The recursive calls inside internalQueryGame do not take it again, which
        // matters because Mutex is not reentrant.
        QUERY_GAME_MUTEX.withLock {
            return internalQueryGame(isForceNew)
        }
    }

    /**
     * Returns true when no error was recorded. With forceNew it fetches, saves, re-reads and
     * confirms a new game, then, if nothing failed, loads the stored game. An empty table on a
     * normal query, or a stored status of -1, restarts the routine with forceNew = true. Every
     * failure is converted to GameError, emitted and reported as false.
     */
    private suspend fun internalQueryGame(forceNew: Boolean): Boolean {
        var gameError: GameError? = null
        _dbGame = null

        if (forceNew) {
            var ts = System.currentTimeMillis()
            queryGameFromNet().onSuccess { newGame ->
                ts = System.currentTimeMillis() - ts
                Log.i("FoundPathRepository", "query new game use time{$ts}")
                saveNewGameIntoDB(newGame).onSuccess {
                    Log.i("FoundPathRepository", "save new game success")
                    queryGameFromDb().onSuccess { relation ->
                        if (relation != null) {
                            gameConfirmAgain(newGame.id).onSuccess {
                                LogUtils.i("FoundPathRepository", " confirm game new success")
                            }.onFailure {
                                LogUtils.i("FoundPathRepository", " confirm game new fail")
                                (it as? GameError ?: GameError.takeInQuery(it)).let {
                                    _dbGame = relation.game
                                    dbGame.status = -1
                                    gameDao.updateGame(dbGame)
                                    gameError = it
                                }
                            }
                        }
                    }
                }.onFailure {
                    gameError = it as? GameError ?: GameError.takeInQuery(it)
                    LogUtils.i(
                        "FoundPathRepository",
                        "save new game failure ${it.message}"
                    )
                }
            }.onFailure {
                ts = System.currentTimeMillis() - ts
                LogUtils.i("FoundPathRepository", "query new game failure. use time{$ts}")
                gameError = it as? GameError ?: GameError.takeInQuery(it)
                it.printStackTrace()
                LogUtils.i("FoundPathRepository", "query new game failure $it")
            }
        }

        if (gameError == null) {
            queryGameFromDb().onSuccess { gameWithNodeItem ->
                LogUtils.i("FoundPathRepository", "db relation is null? ${gameWithNodeItem == null}")
                runCatching {
                    if (gameWithNodeItem == null) {
                        // When forceNew was already set and the table is still empty, nothing is
                        // loaded and gameError stays null.
                        if (!forceNew) {
                            PageTracking.trackEventImmediately(
                                "type_fdpath",
                                mapOf("desc" to "db game is empty, force new game")
                            )
                            // runCatching and onSuccess are inline, so this return leaves
                            // internalQueryGame with the result of the forced run.
                            return internalQueryGame(
                                true
                            )
                        }
                    } else {
                        // 游戏初始化成功
                        gameWithNodeItem.run {
                            // Attaches the related node rows to the game entity, because the rest
                            // of the repository reads nodes only through dbGame.dbNodes.
                            this.game!!.dbNodes = this.nodes.toMutableList()
                            _dbGame = game
                            LogUtils.i("FoundPathRepository", "db game status=${game?.status}")
                        }
                        LogUtils.i("FoundPathRepository", "before status check")
                        if (_dbGame?.status == -1) {
                            PageTracking.trackEventImmediately(
                                "type_fdpath",
                                mapOf(
                                    "desc" to "db game status=-1, force new game",
                                    "oldGameId" to _dbGame?.id
                                )
                            )
                            return internalQueryGame(true)
                        }
                        LogUtils.i("FoundPathRepository", "after status check")
                        // Exceptions from here, such as a game with no valid nodes in
                        // initNodesStep, become the query error below.
                        initNodesStep(gameWithNodeItem.nodes!!)
                        LogUtils.i(
                            "FoundPathRepository",
                            "Game initialized with step state: ${stepState.replayCache.last()}"
                        )
                    }
                }.onFailure {
                    gameError = it as? GameError ?: GameError.takeInQuery(it)
                    LogUtils.i("FoundPathRepository", "init nodes failure ${it.message}")
                }
            }.onFailure {
                gameError = it as? GameError ?: GameError.takeInQuery(it)
                Log.i("FoundPathRepository", "query db game failure ${it.message}")
            }
        }
        LogUtils.i("query result:${gameError != null}")
        return if (gameError == null) {
            true
        } else {
            emitGameError(gameError!!)
            false
        }
    }

    // 下一步预测 - 返回值-1为结束
    fun predictionNextStep(): Int {
        // Returns -1 at the end step, or 0 while the current node is an answer node whose question
        // is unanswered. Otherwise it returns the next valid index: with nodeStep [0, 2, 5, 7] and
        // currentStep 2 it returns 5.
        val nodeStep = stepState.replayCache.first()
        val currentStep = nodeStep.currentStep
        return when {
            isEndStep() -> {
                -1
            }

            dbGame.dbNodes!![currentStep].isAnswer() && !dbGame.dbNodes!![currentStep].questionItem!!.isAnswered -> {
                0
            }

            else -> {
                nodeStep.nodeStep.indexOf(currentStep).let { index ->
                    nodeStep.nodeStep[index + 1]
                }
            }
        }
    }

    // 更新步骤状态
    suspend fun executeNextStep() {
        // Moves one valid node forward. With currentStep 2 and next 5, nodes 2 to 4 get status 2
        // and node 5 gets status 1, then the new NodeStep records 5 as current and 2 as last. At
        // the last valid node, index + 1 is out of range and this throws, so it must not run at
        // the end step. The database is written before emitting, so a failed update leaves
        // stepState unchanged.
        val nodeStep = stepState.replayCache.first()
        val currentStep = nodeStep.currentStep
        val index = nodeStep.nodeStep.indexOf(currentStep)
        val nextStep = nodeStep.nodeStep[index + 1]

        updateNodes(dbGame.dbNodes!!.subList(currentStep, nextStep + 1))

        stepState.emit(nodeStep.copy(currentStep = nextStep, lastStep = currentStep))
    }

    // 获取当前游戏节点
    fun getCurrentNode(index: Int = -1): DbGameNodeItem {
        return if (index < 0) {
            // A negative index, the default, means the node at the current step.
            dbGame.dbNodes!![currentNodeStep]
        } else {
            dbGame.dbNodes!![index]
        }
    }

    // 同步游戏节点数据
    suspend fun netSync(syncNodeItem: DbGameNodeItem, withRetrySync: Boolean = false) {
        // 获取当前游戏实例，确保操作的是最新的游戏对象
        val currentGame = dbGame
        val currentNodes = currentGame.dbNodes
        if (currentNodes.isNullOrEmpty()) {
            throw GameError.takeInGaming("game_local_properties", "游戏节点数据为空")
        }

        // 验证目标节点是否存在
        if (currentNodes.indexOf(syncNodeItem) < 0) {
            throw GameError.takeInGaming(
                "game_local_properties",
                "未找到目标节点:${syncNodeItem.id}"
            )
        }
        // The step count is the distance from the last valid node before the target to the target.
        // Valid nodes at 0 and 2 with the target at 5 give 5 − 2 = 3; a target at index 0 gives 0.
        val step = currentNodes.run {
            var lastStepIndex = 0
            var currentIndex = 0

            for ((index, node) in this.withIndex()) {
                if (node.id == syncNodeItem.id) {
                    currentIndex = index
                    break
                }
                if (node.isValid()) {
                    lastStepIndex = index
                }
            }
            currentIndex - lastStepIndex
        }
        // 同步状态文本
        val syncAnswer: String =
            if (syncNodeItem.isAnswer()) syncNodeItem.questionItem!!.isAnsweredTrue.toString() else ""
        var nodeRep: Throwable? = null
        // withRetrySync = true, as used by retrySyncNodes, allows a single attempt; otherwise
        // MAX_RETRY_SYNC (2) are allowed. Only a thrown exception leads to another attempt, after
        // a delay of 2 s times the attempt number (2 s, then 4 s), and the delay also follows the
        // last attempt.
        repeat(if (withRetrySync) 1 else MAX_RETRY_SYNC) { retry ->
            runCatching {
                api.stepPaceV2(
                    GamePlayStep(
                        id = currentGame.id,
                        answerCorrect = syncAnswer,
                        optionId = syncNodeItem.id,
                        num = step.toString()
                    )
                )
            }.onSuccess {
                // These returns sit in inline lambdas and leave netSync, so any server reply skips
                // the final error below.
                if (it.isSuccess()) {
                    extraPrize.emit(it.repData?.relatePrize)
                    // 标记节点为已同步
                    syncNodeItem.markNetSynced()
                    markNodeNetSync(syncNodeItem)
                    return
                } else if (it.code == "610002" || it.code == "610005") {
                    emitGameError(
                        GameError.takeInGaming(
                            "610002",
                            "游戏已结束"
                        )
                    )
                    return
                }
                // Any other rejection is only shown as a toast; markNetSynced is not called for
                // the node.
                toast(it.repMsg)
                return
            }.onFailure {
                nodeRep = it
                it.printStackTrace()
                // 重试延迟：2秒
                delay(2000L * (retry + 1))
            }
        }
        // Reached only when every attempt threw; the message carries the last exception, the node
        // ID and the step.
        val errorMessage =
            "节点网络同步最终失败: ${nodeRep?.localizedMessage ?: nodeRep?.message ?: "未知错误"}\n节点详情: ID=${syncNodeItem.id}, 步数=${step}"

        Log.e(
            "FoundPathRepository",
            "Net Sync Error for Node{${syncNodeItem.id}}\n$errorMessage"
        )

        val gameError = GameError.takeInGaming(
            "game_net_sync_node",
            errorMessage
        )
        emitGameError(gameError)
    }

    // 数据库同步
    suspend fun dbSync(syncNodeItem: DbGameNodeItem) {
        // The question state is stored as JSON in associationInfo before writing; a node without a
        // question keeps its current associationInfo.
        val gson = Gson()
        val question = syncNodeItem.questionItem
        if (question != null) {
            syncNodeItem.associationInfo = gson.toJson(question)
        }
        updateNodesToDb(listOf(syncNodeItem))
    }

    // 完成游戏
    suspend fun completeGame(): Result<CompleteInfo> {
        // A GameError from internalComplete is kept as is, other exceptions are wrapped as
        // completion errors, and nothing is emitted on errorEvent.
        return withContext(Dispatchers.Default) {
            runCatching {
                Result.success(internalComplete())
            }.getOrElse { throwable ->
                (throwable as? GameError ?: GameError.takeInComplete(throwable)).let { exception ->
                    Result.failure<CompleteInfo>(exception)
                }
            }
        }
    }

    private suspend fun internalComplete(): CompleteInfo {
        val currentGame = dbGame
        val completeReq = mapOf(
            "id" to currentGame.id,
            "sequenceId" to GameIdentify.squareId
        )
        api.completeGame(
            completeReq
        ).let {
            if (it.isSuccess()) {
                // Status 1 is written to the database only after the server accepts completion.
                currentGame.status = 1
                gameDao.updateGame(currentGame)
                return it.model!!
            } else {
                if (it.code == "610002" || it.code == "610005") {
                    throw GameError.takeInComplete(
                        "610002",
                        "游戏已结束"
                    )
                } else {
                    // An empty or missing message falls back to a default text, and the server
                    // code is appended in parentheses.
                    throw GameError.takeInComplete(
                        it.code,
                        (it.message?.ifEmpty { "游戏结束异常" } ?: "游戏结束异常") + "(${it.code})"
                    )
                }
            }
        }

    }

    // 初始化节点顺序与状态
    private suspend fun initNodesStep(nodes: List<DbGameNodeItem>) {
        // END nodes that are not valid are copied with nodeStatus 1 for this calculation only; the
        // copies are not stored in dbGame.
        val list = nodes.map { item ->
            if (item.isEND() && !item.isValid()) item.copy(nodeStatus = 1) else item
        }
        val nodeStep = mutableListOf<Int>()
        var gamePointer = 0
        // Collects every valid index in order; the current step is the last valid node that
        // isOnPace, or 0 if there is none.
        list.forEachIndexed { index, item ->
            if (item.isValid()) {
                if (item.isOnPace()) {
                    gamePointer = index
                }
                nodeStep.add(index)
            }
        }
        // last() throws for a game with no valid nodes.
        gameEndStep = nodeStep.last()
        // lastStep is the largest valid index below the current one, or 0 if there is none. Valid
        // [0, 2, 5, 7] with node 5 on pace gives current 5, last 2 and end 7.
        val prePointer = nodeStep.let { list ->
            var value = 0
            for (i in list.size - 1 downTo 0) {
                if (list[i] < gamePointer) {
                    value = list[i]
                    break
                }
            }
            value
        }
        stepState.emit(
            NodeStep(
                nodeStep = nodeStep,
                currentStep = gamePointer,
                lastStep = prePointer
            )
        )
    }
    /**
     * Each pending node gets one attempt. A node whose attempt throws emits its own error and the
     * loop moves on, while an exception thrown by netSync itself, such as missing nodes or a
     * failed sync mark, stops the loop.
     */
    suspend fun retrySyncNodes() {
        getNodesWithoutSyncNet().forEach { waitSyncNode ->
            netSync(waitSyncNode, true)
        }
    }
    // 获取延迟同步的节点
    fun getNodesWithoutSyncNet(): List<DbGameNodeItem> {
        val nodeStep = stepState.replayCache.first()
        val currentStep = nodeStep.currentStep
        val nodes = dbGame.dbNodes!!
        Log.i(
            "FoundPathRepository",
            "found nodes that not sync service range{${nodeStep.lastStep}, $currentStep}"
        )
        // Scans only lastStep to currentStep inclusive, the nodes crossed by the last move. A
        // valid answer node counts once it is answered and pending; a valid integral node counts
        // whenever it is pending.
        return nodes.subList(nodeStep.lastStep, currentStep + 1).let { allCurrentNodes ->
            buildList {
                allCurrentNodes.forEach { item ->
                    val answer =
                        item.isAnswer() && item.questionItem!!.isAnswered && item.isNetPending()
                    val integral = item.isIntegral() && item.isNetPending()
                    if (item.isValid() && (integral || answer)) {
                        add(item)
                    }
                }
            }
        }
    }

    /**
     * A success reply without a model, a failure code, or either daily flag each become query
     * errors; every failure is tracked with the sequence ID before it is returned.
     */
    private suspend fun queryGameFromNet(): Result<GameResponse> =
        withContext(Dispatchers.Default) {
            runCatching {
                val currentSquareId = GameIdentify.squareId
                getUserApi().usrId()

                api.prepareGame(
                    mapOf(
                        "sequenceId" to currentSquareId
                    )
                ).let {
                    if (it.isSuccess()) {
                        it.model ?: throw GameError.takeInQuery(
                            "empty_new_rep",
                            "服务器返回的游戏数据为空"
                        )
                    } else {
                        throw GameError.takeInQuery(
                            it.repCode,
                            "创建新游戏失败: ${it.repMsg}"
                        )
                    }
                }.let {
                    // Either flag being true is treated as no games left for today.
                    if (it.daySequenceGameFlag || it.dayUserGameFlag) {
                        throw GameError.takeInQuery(
                            "no_playable_times",
                            "今日游戏次数已用完"
                        )
                    }
                    it
                }.let {
                    // 成功返回包含完整信息的Result
                    Result.success(it)
                }

            }.getOrElse { throwable ->
                PageTracking.trackEventImmediately(
                    "type_fdpath",
                    mapOf(
                        "desc" to "smallGameInit failure",
                        "sequenceId" to GameIdentify.squareId,
                        "error" to throwable.message
                    )
                )
                Result.failure(throwable)
            }
        }

    /**
     * Runs on the IO dispatcher. The returned Boolean is the reply's success field, and a rejected
     * reply becomes a query error carrying the server code.
     */
    private suspend fun gameConfirmAgain(gameId: String): Result<Boolean> {
        return withContext(Dispatchers.IO) {
            runCatching {
                GameIdentify.squareId
                getUserApi().usrId()
                api.confirmGame(gameId).let {
                    if (it.isSuccess()) {
                        Result.success(it.success)
                    } else {
                        throw GameError.takeInQuery(
                            it.code,
                            "确认游戏失败"
                        )
                    }
                }
            }.getOrElse {
                PageTracking.trackEventImmediately(
                    "type_fdpath",
                    mapOf(
                        "desc" to "smallGameConfirm failure",
                        "gameId" to gameId,
                        "error" to it.message
                    )
                )
                Result.failure(it)
            }
        }
    }

    private suspend fun mockConfirmGame(gameId: String): BaseResult<Boolean> {
        delay(2000L)
        return BaseResult("100001", "mock confirmGame fail with delay", false, false)
    }

    /**
     * 数据库操作
     */

    private suspend fun queryGameFromDb(): Result<GameWithNode?> =
        withContext(Dispatchers.Default) {
            runCatching {
                // Inside this class, calls resolve to this member rather than the package-level
                // queryGameFromDb, so the missing-nodes check there does not apply to these
                // queries.
                gameDao.queryGame(getUserApi().usrId())
            }
        }

    /**
     * Throws NoSuchElementException until the first NodeStep is emitted.
     */
    private val currentNodeStep
        get() = stepState.replayCache.first().currentStep

    // 保存新游戏到数据库
    private suspend fun saveNewGameIntoDB(rep: GameResponse): Result<Boolean> =
        withContext(Dispatchers.IO) {
            // The game row is inserted first because its generated row ID becomes the gameDbId of
            // every node; the nodes are then inserted in one call.
            runCatching {
                val currentGame = adapter.adaptNet2DB(rep)
                val dbNodes = currentGame.dbNodes!!
                val resultGameId = saveGame(currentGame)
                saveNodes(dbNodes, resultGameId)
                true
            }
        }

    private suspend fun saveGame(dbEntity: DbGameEntity): Long {
        val resultDbId = gameDao.insertGame(dbEntity)
        // A row ID of 0 or below counts as failure.
        if (resultDbId > 0L) {
            return resultDbId
        } else {
            throw GameError.takeInQuery(
                "game_db_error_query",
                "游戏实体保存失败，数据库操作错误"
            )
        }
    }

    private suspend fun saveNodes(dbNodes: List<DbGameNodeItem>, resultDbId: Long) {
        // map mutates the existing node objects, so the entity's dbNodes carry the row ID
        // afterwards too.
        dbNodes.map {
            it.gameDbId = resultDbId
            it
        }.let {
            if (gameDao.insertGameNode(it).isNullOrEmpty()) {
                throw GameError.takeInQuery(
                    "game_db_error_query",
                    "游戏节点数据保存失败"
                )
            }
        }
    }

    // 更新节点数据
    private suspend fun updateNodes(dbNodes: List<DbGameNodeItem>) {
        // Every node of the range gets status 2, then the last one is set to 1. last() throws on
        // an empty list, which executeNextStep never passes because its range includes both ends.
        dbNodes.map {
            it.apply {
                nodeStatus = 2
            }
        }.apply {
            last().nodeStatus = 1
        }.let {
            updateNodesToDb(it)
        }
    }

    // 更新数据库中的节点数据
    private suspend fun updateNodesToDb(nodes: List<DbGameNodeItem>) {
        nodes.map {
            // An existing opTime is kept, so only the first write stamps the time.
            if (it.opTime == 0L) {
                it.opTime = System.currentTimeMillis()
            }
            it
        }.let { list ->
            if (gameDao.updateGameNode(list) < 1) {
                throw GameError.takeInGaming(
                    "game_db_update",
                    "游戏进度更新失败，数据库操作无效"
                )
            }
        }
    }

    // 标记节点为已同步
    private suspend fun markNodeNetSync(dbNode: DbGameNodeItem) {
        // Marks the node by its game row ID and node ID; zero updated rows is reported as a
        // completion-kind error.
        if (gameDao.markNodeSynced(dbNode.gameDbId, dbNode.id) < 1) {
            throw GameError.takeInComplete("game_db_update", "节点同步标记更新失败")
        }
    }

    companion object {
        private const val MAX_RETRY_SYNC = 2 // 最大重试次数

        private val QUERY_GAME_MUTEX: Mutex = Mutex()
    }

    suspend fun emitGameError(error: GameError) {
        // Checking _dbGame avoids the throwing getter; errors raised before a game is loaded are
        // tagged with the sequence ID and the current time instead.
        if (_dbGame != null && dbGame.id.isNotEmpty()) {
            error.gameId = dbGame.id
        } else {
            error.gameId = "SquareId:${GameIdentify.squareId},time:${System.currentTimeMillis()}"
        }
        errorEvent.emit(error)
    }
}
