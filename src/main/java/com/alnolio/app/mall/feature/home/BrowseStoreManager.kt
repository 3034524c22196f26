/*
 * Tracks a single store-browsing task for the whole process. prePare stores the task id and moves
 * the status to waiting. observeBrowseStoreEvent subscribes to the "browse_statue" bus channel,
 * and each value it receives is posted on "browse_store" 200 ms later. Both calls do nothing while
 * the status is counting, and unBind removes the subscription.
 */
package com.alnolio.app.mall.feature.home

import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.utils.LogUtils

/**
 * 首页浏览店铺
 */
object BrowseStoreManager {

    /** 初始化 */
    const val STATUE_INIT    = ""

    /** 浏览倒计时中 */
    const val STATUE_COUNTING = "counting"

    /** 浏览倒计时结束待领取积分 */
    const val STATUE_FINISH      = "finish"

    /** 预备开始倒计时浏览*/
    const val STATUE_WAITING_START      = "waitingStart"
    private var hasObserved:Boolean = false
    var taskId: String = ""
    var taskStatue: String = STATUE_INIT
    var pageTime:Int = 15
    var innerTime:Int = pageTime
    private var observer: ((String) -> Unit)?=null
    private var busObserver: Observer<String>? = null

    fun prePare(cardId:String){
        if(taskStatue == STATUE_COUNTING){
            return
        }
        taskId = cardId
        taskStatue = STATUE_WAITING_START
        pageTime = 15
    }

    fun observeBrowseStoreEvent() {
        LogUtils.e("BrowseStoreManager--- taskStatue = $taskStatue")
        if(taskStatue == STATUE_COUNTING){
            return
        }
        val function: (String) -> Unit = { id ->
            LiveEventBus.get<String>("browse_store").postDelay(id,200)
        }
        observer = function
        // Removing the earlier wrapper first stops repeated calls from piling up subscribers. The
        // sticky observer also replays the last value that was posted.
        busObserver?.let { LiveEventBus.get<String>("browse_statue").removeObserver(it) }
        val wrapped = Observer(function)
        busObserver = wrapped
        LiveEventBus.get<String>("browse_statue").observeStickyForever(wrapped)
    }

    fun unBind(){
        busObserver?.apply {
            LiveEventBus.get<String>("browse_statue").removeObserver(this)
        }
        busObserver = null
    }
}
