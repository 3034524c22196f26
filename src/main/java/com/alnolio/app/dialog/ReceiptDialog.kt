/*
 * Wraps an RxDialog around the ReceiptAlertDialogBinding views and wires both buttons at
 * construction. The confirm action stays empty until setConfirmListener supplies one.
 */
package com.alnolio.app.dialog

import android.content.Context
import android.view.LayoutInflater
import com.melrovan.commonlib.dialog.RxDialog
import com.alnolio.app.databinding.ReceiptAlertDialogBinding

/**
 * Asks to confirm an invoice request: confirm runs the listener and closes, cancel just closes.
 */
class ReceiptDialog(context: Context) : RxDialog(context) {
    private val binding = ReceiptAlertDialogBinding.inflate(LayoutInflater.from(context))
    private var confirmListener: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.buttonCancel.setOnClickListener { dismiss() }
        binding.buttonConfirm.setOnClickListener {
            // The dialog is dismissed before the listener runs, so the listener sees it closed;
            // with no listener set, confirm only closes.
            dismiss()
            confirmListener?.invoke()
        }
    }

    fun setConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }
}
