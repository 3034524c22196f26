package com.alnolio.app.msg.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alnolio.app.R
import com.melrovan.commonlib.hybird.act.navWeb

/**
 * Told after a join request went to a group that needs review. When the server answered with a
 * questionnaire address, the user can open it from here.
 */
class ApplyGroupDialog(context: Context) : Dialog(context, R.style.LoadingDialogTheme) {

    private var url: String? = null

    fun setUrl(url: String?): ApplyGroupDialog {
        this.url = url
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_apply_group)
        val tvQuestion = findViewById<TextView>(R.id.tv_question)
        val questionUrl = url
        if (questionUrl.isNullOrEmpty()) {
            tvQuestion.visibility = View.GONE
        } else {
            tvQuestion.setOnClickListener {
                context.navWeb(questionUrl, "入群问卷申请")
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
    }
}
