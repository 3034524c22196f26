/*
 * Collects a courier company and a tracking number in a bottom popup. Once both are filled in, it
 * dismisses itself and passes them to callback; the close icon dismisses without calling it.
 */
package com.alnolio.app.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.alnolio.app.R
import com.alnolio.app.util.Utils

class LogisticsFillInPop(
    context: Context,
    val callback: (String, String) -> Unit
) : BottomPopupView(context) {

    private val ivClose by lazy {
        findViewById<ImageView>(R.id.iv_close)
    }
    private val etCompany by lazy {
        findViewById<EditText>(R.id.et_logistics_company)
    }
    private val etNumber by lazy {
        findViewById<EditText>(R.id.et_logistics_number)
    }
    private val tvNext by lazy {
        findViewById<TextView>(R.id.tv_next)
    }
    override fun getImplLayoutId(): Int {
        return R.layout.pop_logistics_fill_in
    }

    override fun onCreate() {
        super.onCreate()
        ivClose.setOnClickListener {
            dismiss()
        }

        tvNext.setOnClickListener {
            val company = etCompany.text?.toString()
            val number = etNumber.text?.toString()
            // TextUtils.isEmpty is true for both null and "", so a value made only of spaces still
            // passes.
            if (TextUtils.isEmpty(company)) {
                Utils.showToast("请先填写快递信息")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(number)) {
                Utils.showToast("请先填写快递信息")
                return@setOnClickListener
            }
            // The popup is dismissed before callback runs; the !! below cannot fail because both
            // null values were rejected above.
            dismiss()
            callback(company!!, number!!)
        }
    }


}
