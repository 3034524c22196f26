/*
 * Dialog for submitting a probation review, built on RxDialog with a view-bound layout. The init
 * block inflates the layout and sets it as content. The cancel button cancels by default, while
 * the sure button has an action only once setSureListener is called.
 */
package com.alnolio.app.dialog

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View

import com.melrovan.commonlib.dialog.RxDialog
import com.alnolio.app.R
import com.alnolio.app.databinding.DialogProbationBinding

/**
 * 试用期审核
 */
class ProbationDialog(context: Context): RxDialog(context) {
    /**
     * Inflated with no parent and bound once, on first access in initView.
     */
    private val binding:  DialogProbationBinding by lazy { DialogProbationBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.dialog_probation, null)) }
    init {
        initView()
    }

    fun setSureListener(sureListener: View.OnClickListener) {
        binding.tvSure.setOnClickListener(sureListener)
    }

    /**
     * Replaces the default cancel action, so the dialog closes on this button only if the given
     * listener closes it.
     */
    fun setCancelListener(cancelListener: View.OnClickListener) {
        binding.tvCancel.setOnClickListener(cancelListener)
    }

    private fun initView() {
        setContentView(binding.root)
        // The label is underlined through HTML markup.
        binding.tvSure.text = Html.fromHtml("<u>提交审核</u>")
        binding.tvCancel.setOnClickListener {
            this.cancel()
        }
    }
}
