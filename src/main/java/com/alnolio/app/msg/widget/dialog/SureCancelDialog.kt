/*
 * Keeps its texts and click actions in fields so they can be set at any time. onCreate applies a
 * stored content text and binds the buttons to lambdas that read the listener fields at click
 * time.
 */
package com.alnolio.app.msg.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.alnolio.app.R

/**
 * Confirm dialog: a title, a question and cancel/confirm buttons. The texts and listeners may be
 * set before or after show().
 */
class SureCancelDialog(context: Context) : Dialog(context, R.style.LoadingDialogTheme) {

    /**
     * Bound only in onCreate; reading it before the dialog is shown throws.
     */
    lateinit var tv_title: TextView
    private lateinit var tvContent: TextView
    private var content: String? = null
    /**
     * The default actions only dismiss; a replacing listener must dismiss the dialog itself if it
     * should close.
     */
    private var acceptListener: () -> Unit = { dismiss() }
    private var rejectListener: () -> Unit = { dismiss() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_sure_cancel)
        tv_title = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        content?.let { tvContent.text = it }
        findViewById<TextView>(R.id.tv_accept).setOnClickListener { acceptListener() }
        findViewById<TextView>(R.id.tv_reject).setOnClickListener { rejectListener() }
    }

    fun setContent(text: String) {
        content = text
        if (::tvContent.isInitialized) tvContent.text = text
    }

    fun setAcceptListener(listener: () -> Unit) {
        acceptListener = listener
    }

    fun setRejectListener(listener: () -> Unit) {
        rejectListener = listener
    }
}
