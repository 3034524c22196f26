/*
 * Runs one user's game session: it loads the game from the local database, or fetches a new one
 * from the server, stores it and reloads it. It then tracks progress step by step and reports each
 * step and the final completion to the server. queryGame reads the database first; when that
 * yields no usable game, or a new game is requested, it calls prepareGame, saves the converted
 * response through DbGameOperate and runs queryGame again so the stored copy becomes the live one.
 * stepPace moves CurrentGameProgress locally and persists the positions, while netStepSync and
 * completeGame talk to the server. The isNetSyncing flag is shared by these paths and by a
 * 3-second main-looper watchdog that clears it and reports a timeout if no path has done so.
 */
package com.alnolio.app.service.feature.sgame

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.melrovan.commonlib.feature.um.apm.APM
import com.melrovan.commonlib.router.usr.getUserApi
import com.melrovan.core.network.api.commenreq.launchVmRequest
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.entity.GameNodeItem
import com.alnolio.app.service.entity.GameRankInfo
import com.alnolio.app.service.entity.GameResponse
import com.alnolio.app.service.feature.sgame.opt.CurrentGameProgress
import com.alnolio.app.service.feature.sgame.opt.DbGameOperate
import com.alnolio.app.service.feature.sgame.opt.GameDb2MapAdapter
import com.alnolio.app.service.feature.sgame.opt.GameIdentify
import com.alnolio.app.service.feature.sgame.opt.GameNet2DbAdapter
import com.alnolio.app.service.model.db.entity.DbGameNodeItem
import com.alnolio.app.service.model.db.gameDao
import com.alnolio.app.service.model.net.getGameApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameViewModel : ViewModel() {
    var isForNewGame = false
    private val game: GameEntity = GameEntity()
    private val dbGameOperate by lazy { DbGameOperate() }
    /**
     * Null until a server response is held; an empty id becomes a diagnostic string with the user
     * id and current time, which the timeout report then includes.
     */
    val gameId: String? get() = game.rep?.id?.let {
        if (it.isEmpty()) {
            "null game id for user:" + com.melrovan.commonlib.router.usr.getUserApi().usrId() + ",at" + System.currentTimeMillis()
        } else {
            it
        }
    }
    private val gameProgress = CurrentGameProgress()
    /**
     * A database status of 1 counts as completed even during a sync, while local progress counts
     * only when no sync is in flight.
     */
    val isCompleted
        get() = (!isNetSyncing && gameProgress.isGameCompleted) || game.db?.status == 1
    val currentPosition get() = gameProgress.currentPosition
    /**
     * Receives 1 each time a stored game has been loaded into memory.
     */
    val gamePrepared = MutableLiveData<Int>()
    /**
     * Holds 0 when the daily flags are set or completion failed, 1 when completion succeeded with
     * no flag set; postComplete reuses the last value.
     */
    val gameCompleted = MutableLiveData<Int>()
    var isNetSyncing = false
    /**
     * Throws until a game has been loaded, so callers must wait for gamePrepared.
     */
    val gameMaps get() = game.game!!.gameMapItems
    val currentNode get() = gameProgress.currentNode

    fun queryGame() {
        queryGameFromDB {
            loadGameFromNet()
        }
    }

    fun loadRoadMap(scope: CoroutineScope) {
        scope.launch(context = Dispatchers.IO) {
        }
    }

    private val netSyncCheckHandler = Handler(Looper.getMainLooper())

    val roadMapResource: MutableList<Drawable> = arrayListOf()

    /**
     * With the default -1 the current node is returned; otherwise the position is split into map
     * index and offset, e.g. 30 gives map 2 (30/13) and node 4 (30%13).
     */
    fun obtainNodeContent(nodePosition: Int = -1, block: (GameNodeItem) -> Unit) {
        viewModelScope.launch {
            delay(100)
            val node = if (nodePosition == -1) {
                currentNode
            } else {
                // each map item holds 13 nodes
                val mapNode = gameMaps[nodePosition / 13]
                val contents = mapNode.obtainContents()
                contents[nodePosition % 13]
            }
            withContext(Dispatchers.Main) { block(node) }
        }
    }

    /**
     * On success both positions are persisted before the callback; on failure the error is
     * reported and the callback gets -1, -1.
     */
    fun stepPace(block: (lastPosition: Int, currentPosition: Int) -> Unit) {
        viewModelScope.launch {
            if (gameProgress.stepPace()) {
                val lastPosition = gameProgress.lastPosition
                val currentPosition = gameProgress.currentPosition
                dbGameOperate.updateNodes(lastPosition, currentPosition)
                block(lastPosition, currentPosition)
            } else {
                APM.reportException("下一步节点出错:currentPosition:" + gameProgress.currentPosition, "apmUnknownException")
                block(-1, -1)
            }
        }
    }

    private fun queryGameFromDB(netBlock: () -> Unit) {
        LogUtils.i("query from db")
        //如果是新游戏 则直接查询网络
        if (isForNewGame) {
            netBlock()
            // The flag is cleared before the network response arrives, so the queryGame that
            // follows a successful save reads from the database.
            isForNewGame = false
            return
        }
        viewModelScope.launch {
            // A missing record, a null game or an empty node list falls through to netBlock below.
            gameDao.queryGame(getUserApi().usrId())?.let { dbGame ->
                dbGame.game?.let { game ->
                    dbGame.nodes?.takeIf { it.isNotEmpty() }?.let {
                        // The nodes are attached to the game so the adapter receives them
                        // together.
                        game.dbNodes = dbGame.nodes.toMutableList()
                        val gameItem = GameDb2MapAdapter().adaptData(game)
                        gameItem?.let { gameMapEntity ->
                            this@GameViewModel.game.db = game
                            this@GameViewModel.game.game = gameMapEntity
                            gameProgress.setMaps(gameMapEntity)
                            dbGameOperate.packGame(game)
                            gamePrepared.postValue(1)
                            // A stored game with status 1 is already finished, so completion is
                            // sent to the server again instead of playing.
                            if (game.status == 1) {
                                completeGame()
                                return@launch
                            }
                        } ?: toast("游戏数据缓存读取出错")

                        // This return also covers a failed adaptation, so an unreadable cache
                        // shows a toast without falling back to the network.
                        return@launch
                    }
                }
            }
            netBlock()
        }
    }

    private fun loadGameFromNet() {
        LogUtils.i("query from net")
        this.launchVmRequest(
            { getGameApi().prepareGame(mapOf("sequenceId" to GameIdentify.squareId)) }
        ) {
            onSuccess { rep: GameResponse? ->
                rep?.let {
                    // If either daily flag is set, completion is posted as 0 and nothing is
                    // stored; otherwise the game is saved and reloaded from the database.
                    if (it.daySequenceGameFlag || it.dayUserGameFlag) {
                        postComplete(0)
                    } else {
                        game.rep = it
                        saveGameToDb(it) {
                            queryGame()
                        }

                    }
                }
            }
            onError {
                toast(it.errorMsg)
            }
        }
    }

    fun tipCompleted() {
        postComplete()
    }

    /**
     * With the default argument it reuses the last posted value; if nothing was posted yet,
     * completeGame runs and later posts 0 or 1 itself.
     */
    private fun postComplete(hasMoreGame: Int = -1) {
        val value = if (hasMoreGame == -1) gameCompleted.value ?: -1 else hasMoreGame
        if (value < 0) {
            completeGame()
        } else {
            gameCompleted.postValue(value)
        }
    }

    /**
     * Conversion runs on the Default dispatcher; a null conversion or a failed save ends with a
     * toast, so the block runs only after a successful save.
     */
    private fun saveGameToDb(rep: GameResponse, block: () -> Unit) {
        LogUtils.i("save to db")
        viewModelScope.launch {
            val adaptData = withContext(Dispatchers.Default) {
                LogUtils.i("adapter game")
                GameNet2DbAdapter().adaptData(rep)
            }
            if (adaptData == null) {
                toast("生成游戏出错：游戏数据为空")
                return@launch
            }
            // The builder only logs each node's pace flag.
            val builder = StringBuilder()
            adaptData.dbNodes!!.forEach { item ->
                builder.append(item.isPaceNode)
            }
            LogUtils.i("builder pace:$builder")
            val saveGame = dbGameOperate.save(adaptData)
            LogUtils.i("save game is success?:$saveGame")
            if (!saveGame) {
                toast("生成游戏出错：存储出错")
                return@launch
            }
            block()
        }
    }

    fun netStepSync(block: (GameStepResult) -> Unit) {
        // Only one step sync may run at a time; the flag is cleared by internalSync,
        // internalComplete, a failed request or the watchdog.
        if (isNetSyncing) return
        isNetSyncing = true
        postCheckSync()
        val curPosition = gameProgress.currentPosition
        val lastPosition = gameProgress.lastPosition
        val nodeContent = gameProgress.currentNode.nodeContent
        // Normal nodes need no server call and are only updated in the database; an END node goes
        // straight to completion, which keeps the sync flag set.
        if (nodeContent.isNormal()) {
            internalSync(nodeContent) {
                block(GameStepResult.Success(null))
            }
            return
        } else if (nodeContent.isEND()) {
            completeGame()
            return
        }
        // Steps moved in the last pace, e.g. from 5 to 8 gives "3".
        val num = curPosition - lastPosition
        // Sent as "true" or "false" for answer nodes and as an empty string for others.
        val answerCorrect = if (nodeContent.isAnswer()) {
            nodeContent.questionItem!!.isAnsweredTrue.toString()
        } else {
            ""
        }
        val map = mapOf(
            "id" to game.getId(),
            "answerCorrect" to answerCorrect,
            "optionId" to nodeContent.id,
            "num" to "$num"
        )
        this.launchVmRequest({ getGameApi().stepPace(map) }) {
            onSuccess { node ->
                LogUtils.i("stepResult",Gson().toJson(node))
                internalSync(nodeContent) {
                    block(GameStepResult.Success(node?.relatePrize))
                }
            }
            onError {
                //游戏已完成
                if (it.errorCode.toInt() == 610002) {
                    completeGame()
                } else {
                    // The flag and watchdog are released before the failure callback, so another
                    // step can be synced.
                    isNetSyncing = false
                    removeCheck()
                    toast(it.errorMsg)
                    block(GameStepResult.Failure(it))
                }
            }
        }
    }

    /**
     * Persists the node, releases the sync flag, calls back with 1, then completes the game after
     * 100 ms if this step finished it.
     */
    private fun internalSync(node: DbGameNodeItem, internalBlock: (Int) -> Unit) {
        viewModelScope.launch {
            dbGameOperate.updateNode(node)
            isNetSyncing = false
            removeCheck()
            internalBlock(1)
            if (gameProgress.isGameCompleted) {
                delay(100)
                completeGame()
            }
        }
    }

    private fun completeGame() {
        // The flag stays set while the request is in flight, so netStepSync ignores further steps
        // until a callback or the watchdog clears it.
        isNetSyncing = true
        postCheckSync()
        this.launchVmRequest(
            {
                getGameApi().completeGame(mapOf("id" to game.getId(), "sequenceId" to GameIdentify.squareId))
            }
        ) {
            onSuccess { info ->
                info?.let { it ->
                    internalComplete()
                    postComplete(if (it.daySequenceGameFlag || it.dayUserGameFlag) 0 else 1)
                }
            }
            onError {
                isNetSyncing = false
                removeCheck()
                // A failed completion is posted as 0.
                postComplete(0)
                toast(it.errorMsg)
            }
        }
    }

    private fun internalComplete() {
        // Marks the stored game complete before releasing the sync flag and watchdog.
        viewModelScope.launch {
            dbGameOperate.complete()
            isNetSyncing = false
            removeCheck()
        }
    }

    fun queryRank(block: (rank: GameRankInfo) -> Unit) {
        this.launchVmRequest(
            {
                getGameApi().queryRank()
            }
        ) {
            onSuccess { info ->
                info?.let {
                    // The rank is parsed before it reaches the callback.
                    it.parse()
                    block(it)
                }
            }
            onError {
                toast(it.errorMsg)
            }
        }
    }


    private fun postCheckSync() {
        // Watchdog: after 3000 ms internalUploadException acts only if the flag is still set.
        netSyncCheckHandler.postDelayed(::internalUploadException, 3000)
    }

    private fun internalUploadException() {
        // Clearing the flag here keeps a stalled request from blocking later steps; the report
        // carries the game id and the current node as JSON.
        if (isNetSyncing) {
            isNetSyncing = false
            val extraMessage = buildString {
                append("gameId:").append(gameId)
                val gson = Gson()
                append("currentNode:").append(gson.toJson(currentNode.nodeContent))
            }
            APM.reportException("网络同步超时:$extraMessage", "httpException")
        }
    }

    private fun removeCheck() {
        // A null token removes every pending callback on this handler, including a second watchdog
        // posted by completeGame after netStepSync.
        netSyncCheckHandler.removeCallbacksAndMessages(null)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any pending watchdog once the ViewModel is destroyed.
        removeCheck()
    }
}
