/*
 * Bridges a Flutter BasicMessageChannel to native handlers. Each incoming message names an action,
 * which is looked up in a map of lambdas. A handler may reply with data, finish the host activity
 * or start OrderConfirmActivity. The host sets the weak activity reference after construction, and
 * activity-based handlers do nothing once it is cleared.
 */
package com.alnolio.app.flutter

import android.app.Activity
import android.content.Intent
import com.melrovan.commonlib.UserManager
import com.melrovan.commonlib.config.apiHostWeb
import com.alnolio.app.order.OrderConfirmActivity
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import java.lang.ref.WeakReference

class NLStandardMessageChannel(messenger: BinaryMessenger) : BasicMessageChannel.MessageHandler<Any> {
    companion object {
        /**
         * The Dart side must open a channel with this same name and the standard codec, or its
         * messages never reach this handler.
         */
        private const val CHANNEL_NAME = "com.example.messages"
    }

    private lateinit var mChannel: BasicMessageChannel<Any>
    /**
     * This is declared above the init block so the map already exists when setupMessageHandle
     * fills it during construction.
     */
    private val messageHandleMap = mutableMapOf<String, (messageJson: Map<String, Any>, reply: BasicMessageChannel.Reply<Any>) -> Unit>()

    var activity: WeakReference<Activity>? = null

    init {
        initChannel(messenger)
    }

    private fun initChannel(messenger: BinaryMessenger) {
        mChannel = BasicMessageChannel(messenger, CHANNEL_NAME, StandardMessageCodec.INSTANCE)
        mChannel.setMessageHandler(this)

        setupMessageHandle()
    }

    private fun setupMessageHandle() {
        messageHandleMap["getUserInfo"] = { _, reply ->
            val userInfo = mapOf(
                "userId" to UserManager.userId,
            )
            reply.reply(userInfo)
        }
        // Sends no reply and only finishes the activity if it is still reachable.
        messageHandleMap["closeVC"] = { _, _ ->
            activity?.get()?.finish()
        }
        messageHandleMap["getConfig"] = { _, reply ->
            val userInfo = mapOf(
                "baseUrl" to apiHostWeb,
                "userId" to UserManager.userId,
                "token" to UserManager.token,
                "version" to "5.1.4",
                "source" to "android",
            )
            reply.reply(userInfo)
        }
        // Expects params to hold skuId and activityPackageId as strings. skuId serves both as the
        // single "ids" entry and as the redeemed SKU.
        messageHandleMap["creditRedemption"] = { message, _ ->
            activity?.get()?.also {
                val intent = Intent(it, OrderConfirmActivity::class.java).apply {
                    putStringArrayListExtra("ids", arrayListOf(message["skuId"] as String))
                    putExtra("from", "redeem")
                    putExtra("redeemSkuId", message["skuId"] as String)
                    putExtra("redeemActivityId", message["activityPackageId"] as String)
                }
                it.startActivity(intent)
            }
        }
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        // Expected shape is {"name": String, "params": Map}. For example, {"name":"getUserInfo"}
        // gets empty params and replies {"userId": ...}. Non-map messages and unknown names reach
        // no handler.
        val msgJson = message as? Map<String, Any> ?: emptyMap()
        val params = msgJson["params"] as? Map<String, Any> ?: emptyMap()
        val methodName = msgJson["name"] as? String ?: ""
        messageHandleMap[methodName]?.invoke(params, reply)
    }

    fun setupBaseInfo() {
        val userInfo = mapOf(
            "baseUrl" to "https://baidu.com/",
            "userId" to UserManager.userId,
            "token" to "111111111111",
            "version" to "1.5.6",
            "source" to "android",
        )
        // Pushes a fixed map to Dart and prints whatever Dart replies.
        mChannel.send(userInfo) {
            print(it)
        }
    }
}
