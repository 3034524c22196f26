/*
 * Ties a WebMessageChannel to an Android lifecycle by observing its events. ON_CREATE initializes
 * the channel once, ON_RESUME and ON_PAUSE resume and pause it, and ON_DESTROY destroys it and
 * stops observing. Two flags record whether initialization and destruction succeeded, and each
 * guards against repeating its step. Every channel call is wrapped so that its exception is logged
 * instead of being thrown into lifecycle dispatch. Callers bind with bindTo and may end early with
 * unbind, which also destroys the channel.
 */
package com.melrovan.commonlib.hybird.h5.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.melrovan.commonlib.hybird.h5.WebMessageChannel
import com.melrovan.commonlib.hybird.h5.WebMessageLogger

/**
 * WebMessageChannel 生命周期管理器
 * 专门处理 WebMessageChannel 与 Android 生命周期的集成
 */
class WebMessageLifecycle(
    private val channel: WebMessageChannel,
    private val logger: WebMessageLogger = WebMessageLogger.DEFAULT
) : LifecycleEventObserver {
    
    private var isInitialized = false
    private var isDestroyed = false
    private var boundLifecycle: Lifecycle? = null
    
    /**
     * 绑定到生命周期所有者
     */
    fun bindTo(lifecycleOwner: LifecycleOwner) {
        // Once the channel is destroyed this manager cannot be bound again, so a new instance is
        // needed.
        if (isDestroyed) {
            logger.w("尝试绑定已销毁的WebMessageLifecycle")
            return
        }
        
        logger.i("绑定WebMessageChannel到生命周期: ${lifecycleOwner.javaClass.simpleName}")
        boundLifecycle = lifecycleOwner.lifecycle
        // addObserver replays missed events. Binding an owner that is already resumed therefore
        // delivers ON_CREATE, ON_START and ON_RESUME at once, which initializes and then resumes
        // the channel.
        lifecycleOwner.lifecycle.addObserver(this)
    }
    
    /**
     * 手动解绑
     */
    fun unbind() {
        if (!isDestroyed) {
            // Destroys the channel before detaching, so a manual unbind is final rather than a
            // plain removal of the observer.
            destroyInternal()
        }
        boundLifecycle?.removeObserver(this)
        boundLifecycle = null
    }
    
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate()
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_DESTROY -> onDestroy(source)
            Lifecycle.Event.ON_ANY -> {
                // ON_ANY 事件不处理具体逻辑
            }
        }
    }
    
    private fun onCreate() {
        logger.portState("WebMessageLifecycle", "ON_CREATE")
        // isInitialized is set only after initialize returns, so a failed attempt leaves it false
        // and any later ON_CREATE retries.
        if (!isInitialized) {
            try {
                channel.initialize()
                isInitialized = true
                logger.i("WebMessageChannel 初始化完成")
            } catch (e: Exception) {
                logger.e("WebMessageChannel 初始化失败", e)
            }
        }
    }
    
    private fun onStart() {
        logger.portState("WebMessageLifecycle", "ON_START")
    }
    
    private fun onResume() {
        logger.portState("WebMessageLifecycle", "ON_RESUME")
        try {
            channel.resume()
            logger.i("WebMessageChannel 恢复完成")
        } catch (e: Exception) {
            logger.e("WebMessageChannel 恢复失败", e)
        }
    }
    
    private fun onPause() {
        logger.portState("WebMessageLifecycle", "ON_PAUSE")
        try {
            channel.pause()
            logger.i("WebMessageChannel 暂停完成")
        } catch (e: Exception) {
            logger.e("WebMessageChannel 暂停失败", e)
        }
    }
    
    private fun onStop() {
        logger.portState("WebMessageLifecycle", "ON_STOP")
    }
    
    private fun onDestroy(source: LifecycleOwner) {
        logger.portState("WebMessageLifecycle", "ON_DESTROY")
        destroyInternal()
        // Removes the observer from the owner that dispatched the event. boundLifecycle stays set,
        // so a later unbind skips the destroy and only removes the observer again.
        source.lifecycle.removeObserver(this)
    }
    
    private fun destroyInternal() {
        if (isDestroyed) {
            return
        }
        
        try {
            channel.destroy()
            // Set only when destroy succeeds. After a throw, a later unbind calls destroy again.
            isDestroyed = true
            logger.i("WebMessageChannel 销毁完成")
        } catch (e: Exception) {
            logger.e("WebMessageChannel 销毁失败", e)
        }
    }
    
    /**
     * 检查是否已销毁
     */
    fun isDestroyed(): Boolean = isDestroyed
    
    /**
     * 检查是否已初始化
     */
    fun isInitialized(): Boolean = isInitialized
    
    /**
     * 获取生命周期状态信息
     */
    fun getStateString(): String {
        return when {
            // Destruction takes precedence, so a destroyed channel reports DESTROYED even if it
            // was initialized.
            isDestroyed -> "DESTROYED"
            isInitialized -> "INITIALIZED"
            else -> "NOT_INITIALIZED"
        }
    }
}
