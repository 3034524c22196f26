/*
 * Holds one puzzle session's state and runs its network requests. prepareGame() clears state,
 * fetches the picture group, picks a random picture and then calls back. getImageCheckRecycled()
 * loads that picture through Glide, reusing a live cached bitmap. startGame() requests game info
 * and stamps a local start time. endGame() then submits the comma-joined steps and the elapsed
 * time, emitting the outcome on gameComplete. A failed submission keeps its steps, so a later
 * endGame() with no steps resends them. The rest covers record paging, weekly rank, progress and
 * prize claims.
 */
package com.alnolio.app.service.feature.puzzle

import com.alnolio.app.service.entity.PuzzleCategoryProgress
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.melrovan.commonlib.feature.um.apm.APM
import com.melrovan.core.network.api.commenreq.launchVmRequest
import com.melrovan.core.network.internal.ReqError
import com.melrovan.data.model.PuzzleGameResult
import com.melrovan.utils.LogUtils
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.entity.GameRecordItem
import com.alnolio.app.service.entity.PuzzleGroupInfo
import com.alnolio.app.service.entity.PuzzleInitInfo
import com.alnolio.app.service.entity.PuzzlePicInfo
import com.alnolio.app.service.entity.PuzzleProgressInfo
import com.alnolio.app.service.entity.PuzzleWeekRankInfo
import com.alnolio.app.service.model.net.IPuzzleGameApi
import com.alnolio.app.service.model.net.getPuzzleGameApi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

const val MAX_USE_TIME = 2000

class ViewModelPuzzleGame : ViewModel() {

    /**
     * Calls getPuzzleGameApi() on every access.
     */
    val api: IPuzzleGameApi get() = getPuzzleGameApi()

    /**
     * 网格拼图项目
     */
    private var _gameGroup: PuzzleGroupInfo? = null

    /**
     * 当前游戏网络请求数据
     */
    private var _currentGameInfo: PuzzleInitInfo? = null

    private var bitmap: Bitmap? = null

    /**
     * 是否准备好游戏
     */
    val isPrepared: Boolean get() = _gameGroup != null

    /**
     * 拼图游戏记录页码
     */
    private var recordPage = 0

    /**
     * 上一次失败的请求记录
     */
    private var lastFailRecords: List<Int>? = null

    /**
     * Throws until queryPuzzleGroup() succeeds, and again after resetResource(); check isPrepared
     * first.
     */
    val gameGroup: PuzzleGroupInfo get() = _gameGroup!!

    /**
     * Throws until initGame() succeeds for this session.
     */
    val currentGame: PuzzleInitInfo get() = _currentGameInfo!!

    val errorCode by lazy { MutableLiveData<String>() }

    private val _gameComplete = MutableSharedFlow<Result<PuzzleGameResult>>()

    /**
     * The source flow has no replay, so a result emitted while nothing collects is lost.
     */
    val gameComplete: SharedFlow<Result<PuzzleGameResult>> =
        _gameComplete.shareIn(viewModelScope, SharingStarted.WhileSubscribed())


    val LDRecords by lazy { MutableLiveData<List<GameRecordItem>>() }

    val gameProgress = MutableLiveData<List<PuzzleProgressInfo>>()

    /**
     * 初始化游戏，更换拼图...
     */
    fun prepareGame(block: () -> Unit) {
        resetResource()
        //拼图组
        queryPuzzleGroup(block)
    }


    /**
     * 选择其他拼图 ,换拼图
     */
    fun replacePuzzle(block: () -> Unit) {
        selectPuzzleRandom(block)
    }

    /**
     * 请求初始化游戏数据
     */
    fun startGame(block: (initOk:Boolean) -> Unit) = initGame(gameGroup.selectPuzzle!!, block)

    /**
     * 拼完拼图后提交结果
     */
    fun endGame(stepRecords: List<Int> = emptyList()) {
        // An empty stepRecords means this is a retry that resends lastFailRecords.
        if (stepRecords.isEmpty() && (lastFailRecords.isNullOrEmpty())) {
            toast("游戏出错，请求数据为空")
            return
        }

        val stepBuilder = StringBuilder()
        if (stepRecords.isNotEmpty()) {
            stepRecords.forEach {
                stepBuilder.append(it).append(",")
            }
        } else {
            lastFailRecords!!.forEach {
                stepBuilder.append(it).append(",")
            }
        }
        // Drops the trailing comma: [0, 3, 1] becomes "0,3,1".
        if (stepBuilder.isNotEmpty()) {
            stepBuilder.deleteCharAt(stepBuilder.length - 1)
        }
        val endTimeDate = Date()
        // Milliseconds on the device clock since initGame() succeeded.
        val gameTime = endTimeDate.time - currentGame.localTimeMill
        // SimpleDateFormat uses the device's default time zone.
        val endTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(endTimeDate)


        launchVmRequest({
            val params = mapOf(
                Pair("smallGameId", currentGame.id),
                Pair("picId", gameGroup.selectPuzzle?.picId.toString()),
                Pair("smallGamePuzzleSettingId", gameGroup.id),
                Pair("step", stepBuilder.toString()),
                Pair("endTime", endTime),
                Pair("gameTime", gameTime.toString())
            )
            api.endPuzzleGame(params)
        }) {
            onSuccess {
                LogUtils.i("onSuccess:$it")
                lastFailRecords = null
                viewModelScope.launch {
                    // A null success body is reported as a failure with code "-1".
                    if (it == null){
                        _gameComplete.emit(Result.failure(ReqError("数据出错，请联系客服","-1")))
                    }else _gameComplete.emit(Result.success(it))
                }
                toast("游戏成功")
            }
            onError {
                LogUtils.i("onError:$it")
                // Only fresh steps replace the retry buffer; a failed retry keeps the earlier
                // ones.
                if (stepRecords.isNotEmpty()) {
                    lastFailRecords = stepRecords
                }
                viewModelScope.launch {
                    _gameComplete.emit(Result.failure(ReqError(it.errorMsg,it.errorCode)))
                }
            }
        }
    }

    /**
     * 拼图游戏记录
     */
    fun queryRecords(refresh: Boolean = false) {
        if (refresh) {
            recordPage = 0
        }
        launchVmRequest({
            // Incremented inside the request block, so the first request after a refresh asks for
            // page 1. The page advances whether or not the request succeeds.
            recordPage++
            val params = mapOf(
                Pair("currentPage", recordPage.toString()),
                Pair("pageSize", "20"),
                Pair("seriesId", gameGroup.id)
            )
            api.gameRecords(params)
        }) {
            onSuccess {
                it ?: return@onSuccess
                // Each page replaces the LiveData value rather than appending to it.
                LDRecords.postValue(it)
            }
            onError {
                toast(it.errorMsg)
            }
        }
    }

    fun queryWeekRank(block: (PuzzleWeekRankInfo) -> Unit) {
        launchVmRequest({
            api.queryRank()
        }) {
            onSuccess {
                it ?: return@onSuccess
                block(it)
            }
            onError {
                toast(it.errorMsg)
            }
        }
    }


    /**
     * 获取解锁的游戏真实信息
     *
     */
    private fun initGame(selectItem: PuzzlePicInfo,block: (initOk:Boolean) -> Unit) {
         launchVmRequest({
            val params = mapOf(
                Pair("smallGamePuzzleSettingId", gameGroup.id),
                Pair("picId", selectItem.picId)
            )
            api.initPuzzleGame(params)
        }) {
            onSuccess {
                it ?: return@onSuccess
                _currentGameInfo = it
                // Start time used by endGame() to compute gameTime.
                it.localTimeMill = System.currentTimeMillis()
                block(true)
            }
            onError {
                toast(it.errorMsg)
                block(false)
                errorCode.postValue(it.errorCode)
            }
        }
    }

    /**
     * If the random pick equals the current picture and more than one picture exists, the
     * neighbour is taken instead. With size 4, current 3 becomes 2 and current 1 becomes 2. An
     * empty list makes random() throw. The old bitmap is recycled, so the next image request
     * reloads it.
     */
    private fun selectPuzzleRandom(block: () -> Unit) {
        val selectItem = gameGroup.selectPuzzle

        val size = gameGroup.smallGamePuzzlePicVOList.size
        var newIndex = (0 until size).random()
        if (selectItem != null) {
            val currentIndex = gameGroup.smallGamePuzzlePicVOList.indexOf(selectItem)
            if (size > 1) {
                if (newIndex == currentIndex) {
                    newIndex = if (size - 1 == currentIndex) {
                        currentIndex - 1
                    } else currentIndex + 1
                }
            }
        }
        val puzzleEntity = gameGroup.smallGamePuzzlePicVOList[newIndex]
        gameGroup.selectPuzzle = puzzleEntity
        recycleBitmap()
        block()
    }

    /**
     * 拼图备选图列表
     */
    private fun queryPuzzleGroup(block: () -> Unit) {
        launchVmRequest({
            api.startPuzzleGame()
        }) {
            onSuccess {
                it ?: return@onSuccess
                _gameGroup = it
                //随机选取一张作为解锁信息
                selectPuzzleRandom(block)
            }
            onError {
                toast(it.errorMsg)
                // The callback also runs on failure, leaving isPrepared false for the caller to
                // check.
                block()
            }
        }
    }

    fun queryMyProgress() {
        launchVmRequest({
            api.myCompleteProgress()
        }) {
            onSuccess {
                it ?: return@onSuccess
                // Stamps each picture entry with its series id so a per-picture reward claim can
                // send it.
                it.forEach { item ->
                    item.puzzlePicInfoList.forEach { progressItem ->
                        progressItem.sId=item.smallGamePuzzleSettingId
                    }
                }
                gameProgress.postValue(it)
            }
            onError {
                toast(it.errorMsg)
            }
        }
    }

    /**
     * 领取单张图片的完成学分，成功后标记为已领取
     */
    fun getReward(item: PuzzleCategoryProgress, block: () -> Unit) {
        getPrize(item.sId, item.prize, item.picId) { success ->
            if (success) {
                item.gameProgress = 3
                block()
            }
        }
    }

    /**
     * 领取整个系列的完成学分，成功后标记为已领取
     */
    fun getReward(item: PuzzleProgressInfo, block: () -> Unit) {
        getPrize(item.smallGamePuzzleSettingId, item.prize) { success ->
            if (success) {
                item.gameProgress = 3
                block()
            }
        }
    }

    /**
     * picId is sent only when non-empty, which is how a series-level claim differs from a
     * single-picture claim.
     */
    fun getPrize(sId: String, prize: String,picId:String? =null,block: (Boolean) -> Unit) {
         val params = mutableMapOf(
            Pair("smallGamePuzzleSettingId", sId),
            Pair("prize", prize)
        )
        if (!picId.isNullOrEmpty()) {
            params["picId"]=picId
        }
        launchVmRequest({
            api.getPuzzlePrize(params)
        }) {
            onSuccess { block(true) }
            onError {
                toast(it.errorMsg)
                block(false)
            }
        }
    }

    /**
     * Reuses the cached bitmap while it is not recycled. With no selected picture, it returns
     * without ever calling the callback.
     */
    fun getImageCheckRecycled(callback: (Bitmap?) -> Unit) {
        if (bitmap != null && !bitmap!!.isRecycled) {
            callback.invoke(bitmap)
             return
        }else {
            val puzzleEntity = gameGroup.selectPuzzle ?: return
            viewModelScope.launch {
                kotlin.runCatching {
                    getImageForGlide(puzzleEntity.picUrl)
                }.onSuccess {
                    bitmap = it
                    withContext(Dispatchers.Main) {
                        callback.invoke(bitmap)
                    }
                }.onFailure {
                    APM.reportException("图片请求失败:${puzzleEntity.picUrl}, message:${it.message.orEmpty().ifEmpty { "null" }}",
                        it.javaClass.simpleName)
                    withContext(Dispatchers.Main) {
                        callback.invoke(null)
                    }
                }
            }
        }
    }

    /**
     * submit().get() blocks this IO thread until Glide finishes. The drawable is then drawn at its
     * intrinsic size into a new ARGB_8888 bitmap.
     */
    private suspend fun getImageForGlide(url: String) = withContext(Dispatchers.IO) {
        val dWebp = Glide.with(topActivity() as AppCompatActivity).load(url).submit().get()
        val bitmap = Bitmap.createBitmap(dWebp.intrinsicWidth, dWebp.intrinsicHeight, Bitmap.Config.ARGB_8888)
        // 保存当前的Bounds值
        val oldLeft: Int = dWebp.bounds.left
        val oldTop: Int = dWebp.bounds.top
        val oldRight: Int = dWebp.bounds.right
        val oldBottom: Int = dWebp.bounds.bottom
        // 按原始尺寸重置Bounds后绘制
        dWebp.setBounds(0, 0, dWebp.intrinsicWidth, dWebp.intrinsicHeight)
        dWebp.draw(Canvas(bitmap))
        // Draw 完成后，将Bounds值复原
        dWebp.setBounds(oldLeft, oldTop, oldRight, oldBottom)
        bitmap
    }

    private fun resetResource() {
        _gameGroup = null
        _currentGameInfo = null
        recycleBitmap()
    }

    /**
     * Recycles only a live bitmap, but always drops the reference so the next request reloads it.
     */
    private fun recycleBitmap() {
        if (bitmap != null && !bitmap!!.isRecycled)
            bitmap?.recycle()
        bitmap = null
    }

    override fun onCleared() {
        super.onCleared()
        resetResource()
    }
}
