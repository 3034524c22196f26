/*
 * Builds a confirm dialog from dialog_sure_cancel_commonlib on RxDialog's window. The setters
 * return the dialog, so calls chain. The sure button does nothing until setSureListener gives it a
 * listener, and that listener must dismiss the dialog itself.
 */
package com.melrovan.commonlib.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.melrovan.commonlib.R

/**
 * Title, content and the sure/cancel buttons; cancel closes the dialog.
 */
class RxDialogSureCancel(context: Context?) : RxDialog(context!!) {

    /**
     * Property initializers run in order before the init block, so the views exist when
     * setContentView uses root.
     */
    private val root: View = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sure_cancel_commonlib, null)
    private val tvTitle: TextView = root.findViewById<TextView>(R.id.tv_title)
    private val tvContent: TextView = root.findViewById<TextView>(R.id.tv_content)
    private val tvSure: TextView = root.findViewById<TextView>(R.id.tv_sure)
    private val tvCancel: TextView = root.findViewById<TextView>(R.id.tv_cancel)

    init {
        setContentView(root)
        tvCancel.setOnClickListener { cancel() }
    }

    fun setTitle(title: String): RxDialogSureCancel {
        tvTitle.text = title
        return this
    }

    fun setContent(content: String): RxDialogSureCancel {
        tvContent.text = content
        // Empty content hides its line, so a title-only dialog leaves no gap.
        tvContent.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        return this
    }

    fun setSure(text: String): RxDialogSureCancel {
        tvSure.text = text
        return this
    }

    fun setSureListener(listener: View.OnClickListener): RxDialogSureCancel {
        tvSure.setOnClickListener(listener)
        return this
    }
}
