/*
 * A LiveData of request states: each observe call drops the owner's earlier observers, sets
 * Loading and enqueues a fresh clone of the stored Retrofit call, whose LiveDataCall posts Success
 * or Error. That callback also fills the raw response and body fields read by the accessor
 * extensions.
 */
package com.melrovan.core.network.api.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.melrovan.core.network.api.vm.VmState
import com.melrovan.core.network.internal.IResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 管理请求状态 VmState 的 LiveData
 *
 * 这个类的实现与作用
 *   1、observe 时对原始call进行 clone 后 enqueue，在callback中更新livedata的值
 *   2、持有原始的请求凭证call，每次observe都会重新发起请求
 *   3、保存原始Response 和 IResponse
 */
@Deprecated("""
    纯java开发的话可以用，kotlin的话直接拥抱协程吧
    暂时先搁置，该方法目前来说比较违背单一原则，而且虽然是照着rx来写，但是完全可以用rx来用。
""")
class LiveResult<T>(
    val orgCall: Call<IResponse<T>>
) : MutableLiveData<VmState<IResponse<T>>>() {

    /**
     * Set by LiveDataCall.onResponse; it keeps its previous value (null at first) when the call
     * fails.
     */
    internal var originRep: Response<out IResponse<T>>? = null
    /**
     * Null when the response had no body.
     */
    internal var originBody: IResponse<T>? = null

    /**
     * 空实现
     */
    fun reqObserve(owner: LifecycleOwner, observer: Observer<in VmState<IResponse<T>>>) {
    }

    /**
     * 重新定义LiveResult.observe方法, 注册观察者后发起请求
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in VmState<IResponse<T>>>) {
        //移除原有的obv.
        removeObservers(owner)

        //不能放在super之前, 必须在super之后，下面才会接受到回调并更新数据
        //注册新的obv.
        super.observe(owner, observer)
        //初始状态为loading
        value = VmState.Loading
        //获取原始call的clone 并对clone对象进行enqueue(异步请求) 操作
        val liveDataCall = orgCall.clone()
        //进行异步请求
        liveDataCall.enqueue(LiveDataCall(this))
    }



}
