/*
 * A bottom popup, at most a third of the app height, where the user types a label name and sends
 * it to the server through HttpCall.addFriendLabel. A text watcher enables the complete button
 * only while the input holds text. Clicking the button sends that text under the key "labelsName".
 * On a response the registered listener gets the returned QueryMembersByLabelVo, a success toast
 * shows and the popup closes. Errors are only printed, and the popup stays open.
 */
package com.alnolio.app.msg.widget.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher

import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.alnolio.app.R
import com.alnolio.app.msg.bean.QueryMembersByLabelVo
import com.alnolio.app.msg.http.HttpCall
import com.alnolio.app.msg.util.XUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.HashMap

import kotlinx.android.synthetic.main.pop_add_label.view.*

/**
 * 添加通讯录标签
 */
class ContactAddLabelBottomPop(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_add_label
    }

    override fun getMaxHeight(): Int {
        // For example, an app height of 1800 px caps the popup at 600 px.
        return XPopupUtils.getAppHeight(context) / 3
    }

    override fun onCreate() {
        super.onCreate()

        // The button state changes only after an edit, so until the first keystroke its state
        // comes from the layout.
        ed_pop_add_label_input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    btn_pop_add_label_complete.isEnabled = false
                    btn_pop_add_label_complete.isClickable = false
                } else {
                    btn_pop_add_label_complete.isEnabled = true
                    btn_pop_add_label_complete.isClickable = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        btn_pop_add_label_complete.setOnClickListener {
            addFriendLabel(ed_pop_add_label_input.text.toString())
        }
    }

    /**
     * 新建标签
     */
    private fun addFriendLabel(name: String) {
        // If getInstance yields null, the safe call skips the request with no feedback and the
        // popup stays open.
        HttpCall.getInstance(context)?.addFriendLabel(HashMap<String, Any>().apply {
            put("labelsName", name)
        }, object : Observer<QueryMembersByLabelVo> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: QueryMembersByLabelVo) {
                lisenter.invoke(t)
                XUtils.showSuccessToast("添加成功")
                dismiss()
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

        })
    }

    // The default no-op lets onNext invoke it even when setOnAddFriendListener was never called.
    var lisenter: (QueryMembersByLabelVo) -> Unit = {}
    fun setOnAddFriendListener(e: (QueryMembersByLabelVo) -> Unit) {
        lisenter = e
    }
}
