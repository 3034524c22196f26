/*
 * An XPopup center dialog that shows the title and body passed to its constructor, using the
 * dialog_explain_center layout, and closes when the confirm view is tapped.
 */
package com.melrovan.commonlib.widget

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.melrovan.commonlib.R

class CenterExplainDialog(
    context: Context,
    val title: String,
    val content: String
) : CenterPopupView(context) {


    override fun getImplLayoutId(): Int = R.layout.dialog_explain_center


    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val tvSure = findViewById<TextView>(R.id.tv_sure)

        tvTitle.text = title
        tvContent.text = content
        // The confirm view only dismisses the dialog and reports nothing back to the caller.
        tvSure.setOnClickListener { dismiss() }
    }

}
