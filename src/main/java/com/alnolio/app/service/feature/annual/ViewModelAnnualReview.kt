/*
 * Drives an annual review screen. It loads a yearly report into one UI state flow, claims a
 * reward, keeps two music flags, and runs a scrolling bullet-comment effect built from report
 * strings. fetchReport fills both the state and the message list, and sendDanmu does nothing until
 * that list is non-empty. sendDanmu starts three coroutines that share one unlimited channel and
 * the danmus flow: a producer paces messages across three tracks into the channel, a collector
 * appends them to danmus, and an animation loop shifts and prunes them every frame. stopSend
 * cancels all three and clears the list.
 */
package com.alnolio.app.service.feature.annual

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.feature.annual.model.AnnualReviewUiState
import com.alnolio.app.service.feature.annual.model.DanmuItem
import com.alnolio.app.service.feature.annual.model.annualApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ViewModelAnnualReview : ViewModel() {

    /**
     * Handles for the three coroutines that sendDanmu starts; both sendDanmu and stopSend cancel
     * all three before replacing the channel.
     */
    private var collectDanmuJob: Job?=null
    private var danmuAnimJob: Job?=null
    private var sendDanmuJob: Job?=null

    private val _uiState = MutableStateFlow(AnnualReviewUiState())
    val uiState: StateFlow<AnnualReviewUiState> = _uiState.asStateFlow()

    private val _playing = MutableStateFlow<Boolean>(true)
    val playing: StateFlow<Boolean> = _playing.asStateFlow()

    private val _danmus = MutableStateFlow<List<DanmuItem>>(emptyList())
    val danmus: StateFlow<List<DanmuItem>> = _danmus

    private val _sendDanmu = MutableStateFlow<Boolean>(true)
    val sendDanmu: StateFlow<Boolean> = _sendDanmu.asStateFlow()

    /**
     * Reassigned on every start and stop because consumeAsFlow allows only one collection and
     * cancels the channel once its collector is cancelled, so an old channel cannot feed a new
     * collector.
     */
    private var serverChannel = Channel<DanmuItem>(Channel.UNLIMITED)

    /**
     * Filled only by fetchReport, from groupItems followed by flipProducts; while it is empty,
     * sendDanmu returns at once.
     */
    private var danmuMessages:List<String> = listOf()

    suspend fun emitDanmu(item: DanmuItem) {
        serverChannel.send(item)
    }

    fun getDanmuStream(): Flow<DanmuItem> = serverChannel.consumeAsFlow()

    fun sendDanmu(){
        LogUtils.e("danmuMessages == ${danmuMessages.isEmpty()}")
        if(danmuMessages.isEmpty())return

        _sendDanmu.value=true

        // 积累每条弹幕高度，并记录到达时间
        sendDanmuJob?.cancel()
        // Cancelling the earlier jobs first keeps repeated calls from running two producers or two
        // animators on the same list.
        collectDanmuJob?.cancel()
        danmuAnimJob?.cancel()
        serverChannel = Channel(Channel.UNLIMITED)

        sendDanmuJob=viewModelScope.launch {
            val trackSpeeds = listOf(0.15f, 0.35f, 0.55f)  // 每条轨道速度（不同）
            val accumulatedHeights = IntArray(3) { 0 }     // 每轨积累字符数
            val trackTimes = LongArray(3) { 0L }           // 每轨下一次允许发送的时间

            // After a track emits, it stays closed for 3600 ms, counted from the emission time
            // rather than from the start of the loop pass.
            val countTime=3600L
            var index = 0

            while (true) {
                if(!sendDanmu.value) break
                val text = danmuMessages[index]
                    .let{"「$it」"}
                // The track depends only on the message position, so message i always uses track i
                // % 3 and that track's speed.
                val track = index % 3
                val trackSpeed = trackSpeeds[track]
                // 添加弹幕到 UI 显示（根据 speed 决定移动速度）
                val height = accumulatedHeights[track]
                // This uses integer division on the last text length on this track, with the
                // brackets included. A length of 0 or 2 gives 0 and no wait, 11 gives 1 (a 2000 ms
                // wait), and 25 gives 2 (a 4000 ms wait).
                val heightDelay = (height - 1).coerceAtLeast(1) / 10
                val initDelayTime = heightDelay * 2000

                val now = System.currentTimeMillis()
                val lastTime = trackTimes[track]
                val canSend = now >= lastTime
                // A closed track skips this message for the current pass instead of waiting for
                // it. The 10 ms delay keeps the loop from spinning while all three tracks are
                // closed.
                if (!canSend) {
                    index = (index + 1) % danmuMessages.size
                    delay(10)
                    continue
                }

                // The length-based wait comes after the open check, so a track's closed window
                // begins only once this delayed emission has finished.
                delay(initDelayTime.toLong())
                emitDanmu(DanmuItem(text = text, speed = trackSpeed))


                // 更新积累字符数和下轮发送时间
                accumulatedHeights[track] = text.length
                trackTimes[track] = System.currentTimeMillis() + countTime

                // 下一条弹幕
                index = (index + 1) % danmuMessages.size

                delay(500)  // 每 500ms 发一条
            }
        }

        collectDanmuJob=viewModelScope.launch {
            // Appends each produced item in arrival order; the list only shrinks through the
            // animation filter or stopSend.
            getDanmuStream().collect{newDanmu->
                _danmus.update { it + newDanmu }
            }
        }

        danmuAnimJob=viewModelScope.launch {
            if(!sendDanmu.value) return@launch
            val frameDelay = 16L  // 每帧 16ms ≈ 60fps
            delay(frameDelay)
            // offsetX is measured in box widths. Each 16 ms frame subtracts speed × 0.002, which
            // is 0.0003 on the 0.15 track and 0.0011 on the 0.55 track. An item is dropped once
            // offsetX × boxWidth + width is no longer positive, meaning its right edge has passed
            // 0. While boxWidth is still 0, the test reduces to width > 0.
            while (true) {
                // 向左匀速移动，移出可见区域的弹幕被移除
                _danmus.update { oldList ->
                    oldList.map { danmu ->
                        val newOffsetX = danmu.offsetX -danmu.speed* 0.002f
                        danmu.copy(offsetX = newOffsetX)
                    }.filter { danmu ->
                        danmu.offsetX * boxWidth + danmu.width > 0f
                    }
                }
                // The flag is checked after each update, so the loop ends one frame after sending
                // is turned off, even without cancellation.
                if(!sendDanmu.value)break
                delay(frameDelay)
            }
        }
    }

    /**
     * The flag is turned off first so the loops that check it stop. The list is then emptied and
     * the channel replaced, so a later sendDanmu starts from scratch.
     */
    fun stopSend(){
        _sendDanmu.value=false
        _danmus.value= emptyList()
        sendDanmuJob?.cancel()
        collectDanmuJob?.cancel()
        danmuAnimJob?.cancel()
        serverChannel = Channel(Channel.UNLIMITED)
    }

    /**
     * Public and read only by the animation filter; it stays 0 until a caller sets it.
     */
    var boxWidth: Float=0f


    fun updatePrivacyChecked(isChecked: Boolean) {
        _uiState.update { currentState ->
            currentState.copy(
                isCheckedPrivacy = isChecked,
            )
        }
    }

    /**
     * Writes musicPlaying in uiState, which is separate from the playing flow that playMusic
     * changes; neither call updates the other.
     */
    fun updateBgMusic(play: Boolean) {
        _uiState.update { currentState ->
            currentState.copy(
                musicPlaying = play,
            )
        }
    }

    fun playMusic(play:Boolean){
        _playing.update { play }
    }

    /**
     * The status becomes RECEIVE only when the response reports success. A failed response sets
     * NO_RECEIVE and toasts the server message, while a thrown error toasts its message and leaves
     * the state untouched.
     */
    fun acquireReward() {
        viewModelScope.launch {
            try {
                val resp = annualApi.acquireReward()
                var status = "NO_RECEIVE"
                if(resp.success) {
                    status="RECEIVE"
                }
                _uiState.update { currentState ->
                    currentState.copy(
                        status = status
                    )
                }
                if (!resp.success){
                    toast(resp.message)
                }
            } catch (e: Throwable) {
                toast(e.message)
            }
        }
    }

    /**
     * A null model leaves the state untouched and shows no toast. Missing fields default to empty
     * strings or lists, with 0 or "0" for some count fields. hasReport is true only when
     * registerTime is non-empty.
     */
    fun fetchReport() {
        viewModelScope.launch {
            try {
                val resp = annualApi.fetchAnnualReport()
                val data = resp.model
                if(data!=null){
                    _uiState.update { currentState ->
                        currentState.copy(
                            status = data.status ?: "NO_RECEIVE",
                            hasReport = ! data.registerTime.isNullOrEmpty(),
                            userName = data.userName ?: "",
                            userUrl = data.userUrl ?: "",
                            registerTime = data.registerTime ?: "",
                            signInDays = data.signInDays ?: "",
                            signInDaysRank = data.signInDaysRank ?: "",
                            currentYearEarnedPoints = data.currentYearEarnedPoints ?: "",
                            currentYearEarnedPointsRank = data.currentYearEarnedPointsRank ?: "",
                            currentYearConsumedPoints = data.currentYearConsumedPoints ?: "",
                            currentYearConsumedPointsRank = data.currentYearConsumedPointsRank ?: "",
                            totalGrowthValue = data.totalGrowthValue ?: "",
                            totalGrowthValueRank = data.totalGrowthValueRank ?: "",
                            joinedGroupCount = data.joinedGroupCount ?: "0",
                            lastSpeakTime = data.lastSpeakTime ?: "",
                            groupName = data.groupName ?: "",
                            praisedCount = data.praisedCount ?: "",
                            memberDayCount = data.memberDayCount ?: "",
                            integralExchangeCount = data.integralExchangeCount ?: "",
                            trialApplicationCount = data.trialApplicationCount ?: "",
                            selectedTrialCount = data.selectedTrialCount ?: "",
                            groupItemCount = data.groupItemCount ?: "",
                            quickGroupItemCount = data.quickGroupItemCount ?: "",
                            quickGroupItemTime = data.quickGroupItemTime ?: "",
                            groupItems = data.groupItems ?: emptyList(),
                            flipCount = data.flipCount ?: "",
                            flipProducts = data.flipProducts ?: emptyList(),
                            matchThreeCount = data.matchThreeCount ?: 0,
                            puzzleCount = data.puzzleCount ?: 0,
                            smallGameCount = data.smallGameCount ?: 0,
                            gameItemCount = data.gameItemCount ?: "0",
                            gameCouponCount = data.gameCouponCount ?: "0",
                            integralIconUrl = data.integralIconUrl ?: "",
                            couponUrlList = data.couponUrlList ?: emptyList(),
                            smPendantUrlList =data.smPendantUrlList ?: emptyList()
                        )
                    }
                    // sendDanmu must be called after this point for these messages to start
                    // scrolling.
                    danmuMessages = (data.groupItems ?: emptyList()) + (data.flipProducts ?: emptyList())
                }
            } catch (e: Throwable) {
                toast(e.message)
            }
        }
    }

    /**
     * index is the item's current position in danmus, which shifts as earlier items are pruned; an
     * out-of-range index leaves the list unchanged.
     */
    fun updateDanmuWidth(index: Int, width: Float) {
        _danmus.update { list ->
            if (index in list.indices) {
                val newList = list.toMutableList()
                val danmu = newList[index]
                newList[index] = danmu.copy(width = width)
                newList
            } else list
        }
    }
}
