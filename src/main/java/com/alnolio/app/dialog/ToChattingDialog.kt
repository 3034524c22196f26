/*
 * Centered popup asking, after joining a group chat, whether to go to the chat. The chat button
 * runs the callback and then dismisses; the shopping button only dismisses.
 */
package com.alnolio.app.dialog

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.alnolio.app.R

/**
 * 是否跳转去聊天
 */
class ToChattingDialog(context: Context): CenterPopupView(context) {
    private val title = "群聊加入成功是否跳转去聊天？"
    private val cancelStr = "去聊天"
    private val sureStr = "继续逛商城"
    /**
     * Null with the one-argument constructor, in which case the chat button only dismisses.
     */
    private var cb: (() -> Unit)? = null

    constructor(context: Context, callback: () -> Unit): this(context){
        cb = callback
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_to_chat
    }

    override fun onCreate() {
        super.onCreate()
        val tvShoping = findViewById<TextView>(R.id.tv_shoping)
        val tvChat = findViewById<TextView>(R.id.tv_chat)
        tvShoping.setOnClickListener {
            dismiss()
        }
        tvChat.setOnClickListener {
            cb?.invoke()
            dismiss()
        }
    }

}
