/*
 * Bottom popup for entering an order remark of up to 100 characters, prefilled with an earlier
 * remark when one is given. onCreate wires four controls: the close button, the length filter, a
 * live "n/100" counter and the confirm button. Confirming with non-empty text passes that text to
 * callback and then dismisses. Every dismissal, by either button, also hides the soft keyboard.
 */
package com.alnolio.app.dialog

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.BottomPopupView
import com.alnolio.app.R
import com.alnolio.app.util.InputLengthFilter
import com.alnolio.app.util.KeyboardUtils
import com.alnolio.app.util.Utils

/**
 * oldStr prefills the field only when non-empty; callback runs only on a successful confirm, never
 * on close.
 */
class OrderRemarksPop(context: Context, private val oldStr: String = "", val callback: (String) -> Unit): BottomPopupView(context) {
    private val ivClose: ImageView by lazy { findViewById(R.id.iv_close) }
    private val etRemark: EditText by lazy { findViewById(R.id.et_remarks) }
    private val tvCount: TextView by lazy { findViewById(R.id.tv_text_count) }
    private val tvSure: TextView by lazy { findViewById(R.id.tv_sure) }
    override fun getImplLayoutId(): Int {
        return R.layout.pop_order_remarks
    }

    override fun onCreate() {
        super.onCreate()
        ivClose.setOnClickListener {
            dismiss()
        }
        // The cast needs the popup's context to be an Activity, or it throws here; the limit of
        // 100 matches the "/100" shown in the counter.
        etRemark.filters = arrayOf<InputFilter>(InputLengthFilter(context as Activity, 100))
        // setText runs before the watcher is added, so the counter is set here for the prefilled text.
        if (oldStr.length > 0){
            etRemark.setText(oldStr)
            tvCount.text = etRemark.text.length.toString() + "/100"
        }
        etRemark.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // afterTextChanged runs after every edit, so typing, deleting and pasting all
                // refresh the counter; for example, seven characters show "7/100".
                s?.let {
                    tvCount.text = s.length.toString() + "/100"
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        tvSure.setOnClickListener {
            // An empty remark shows a toast and keeps the popup open; text of only spaces is not
            // empty here and is accepted.
            if (etRemark.text.toString().isEmpty()){
                Utils.showToast("请输入备注")
                return@setOnClickListener
            }
            callback(etRemark.text.toString())
            dismiss()
        }
    }

    override fun doAfterShow() {
        super.doAfterShow()
    }

    /**
     * The keyboard is hidden after super.dismiss, and both the close and the confirm paths go
     * through this override.
     */
    override fun dismiss() {
        super.dismiss()
        KeyboardUtils.hideSoftInput(etRemark)
    }
}
