/*
 * Opens the share-group detail screen for a group id. An empty id stops early with a failure
 * toast. Otherwise, the id goes to HttpCall.getImGroupDetail. Each emitted detail is turned into
 * JSON and passed with the id, a fixed 0 and the invitation code to
 * ShareGroupDetailActivity.start. Errors are only printed and give no user feedback. If no
 * HttpCall instance exists, nothing happens.
 */
package com.alnolio.app.msg.util

import android.content.Context

import com.alnolio.app.msg.activity.ShareGroupDetailActivity
import com.alnolio.app.msg.bean.ImGroupDetailVo
import com.alnolio.app.msg.http.HttpCall

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

object ShareGroupUtil {


    fun getGroupInfo(groupId: String, context: Context, invitationCode: String) {
        // Checked before any network call, so an empty id never reaches the server.
        if (groupId.isEmpty()){
            XUtils.showFailureToast("群信息无效")
            return
        }
        // A null instance skips the request with no toast.
        HttpCall.getInstance()?.let {
            val observer = object : Observer<ImGroupDetailVo> {
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(imGroupDetailVo: ImGroupDetailVo) {
                    // The detail travels to the activity as a JSON string, not as the object
                    // itself.
                    val data = GsonUtil.Object2Json2(imGroupDetailVo)
                    ShareGroupDetailActivity.start(context,groupId,0, data, invitationCode)
                }

                override fun onError(e: Throwable) {// 错误
                    e.printStackTrace()
                }

                override fun onComplete() {// 结束
                }
            }

            val map = HashMap<String, Any>()
            map["groupId"] = groupId
            it.getImGroupDetail(map, observer)
        }
    }

}
