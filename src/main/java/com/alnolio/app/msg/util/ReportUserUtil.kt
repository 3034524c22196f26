/*
 * Sends a user report to the server. toReport puts the reported account and text in a map, adds
 * groupId only when it is non-empty, and hands the map to HttpCall.accusationUser with an
 * observer. Emitted values show a success toast and errors show a failure toast on the given
 * activity; other events only log. If HttpCall.getInstance() yields null, nothing is sent and no
 * message is shown.
 */
package com.alnolio.app.msg.util

import android.app.Activity
import android.widget.Toast

import com.netease.nim.uikit.common.util.log.LogUtil
import com.alnolio.app.msg.http.HttpCall

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

object ReportUserUtil {
    fun toReport(accusationAccountId: String, content: String, groupId: String, activity: Activity) {

        // A null instance skips the whole request silently.
        HttpCall.getInstance()?.let {
            val observer = object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    LogUtil.i("sss", "xxxx")
                }
                // The toast does not check b, so an emitted false also shows success.
                override fun onNext(b: Boolean) {
                    LogUtil.i("sss", "xxxx")
                    XUtils.showSuccessToast("举报成功")
                }

                // Failures are logged and a toast is shown.
                override fun onError(e: Throwable) {// 错误
                    LogUtil.i("sss", "xxxx")
                    // The activity passed in supplies the toast's context.
                    Toast.makeText(activity, "举报失败", Toast.LENGTH_SHORT).show()
                }

                override fun onComplete() {// 结束
                    LogUtil.i("sss", "xxxx")
                }
            }
            val map = HashMap<String, Any>()
            map["accusationAccountId"] = accusationAccountId
            map["content"] = content
            // An empty groupId, as in a one-to-one report, leaves the key out of the request
            // entirely.
            if (groupId.isNotEmpty()) {
                map["groupId"] = groupId
            }
            it.accusationUser(map, observer)
        }
    }

}
