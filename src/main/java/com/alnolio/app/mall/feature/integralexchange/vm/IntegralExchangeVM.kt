/*
 * Loads the point-exchange item list page by page for one exchange type and publishes it through
 * LiveData. fetchList builds the request from currentPage and type. On a refresh of ALL, it
 * fetches the list and the flip-card status in parallel and may insert a flip placeholder. Every
 * other call replaces or appends the fetched page. noMoreData turns true once a page brings fewer
 * than 20 items, so callers set type before calling fetchList(true).
 */
package com.alnolio.app.mall.feature.integralexchange.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovan.commonlib.base.vm.BaseViewModel
import com.alnolio.app.mall.feature.integralexchange.data.FlipOpenBean
import com.alnolio.app.mall.feature.integralexchange.data.IntegralExchangeListBean
import com.alnolio.app.mall.feature.integralexchange.IEApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class IntegralExchangeVM : BaseViewModel() {

    private val _items = MutableLiveData<List<IntegralExchangeListBean>>()
    val items: LiveData<List<IntegralExchangeListBean>> get() = _items

    private val _noMoreData = MutableLiveData<Boolean>()
    val noMoreData: LiveData<Boolean> get() = _noMoreData

    /**
     * Holds the last requested page; load-more pre-increments it, so after page 1 the next request
     * asks for page 2.
     */
    var currentPage = 1
    var type: String = ALL
    
    fun fetchList(
        refresh: Boolean
    ) {
        // a refresh always asks for the first page and resets currentPage to it
        val page = if (refresh) { currentPage = 1; 1 } else ++currentPage
        val param = mapOf(
            "currentPage" to page,
            "pageSize" to 20,
            "exchangeType" to type
        )
        launch({
            handleError(it)
            // Nothing observes viewStatus here, so the spinners are closed and a failed page is
            // asked for again on the next load-more.
            if (!refresh) currentPage--
            _noMoreData.value = false
        }) {
            // Only the first page of ALL gets the flip card; later ALL pages take the else branch
            // and are appended to it.
            if (type == ALL && refresh){
                // This block runs off the main thread, so it publishes with postValue, while the
                // else branch sets value directly.
                withContext(Dispatchers.Default){
                    try {
                        val a = async {
                            getList(param)
                        }

                        val b = async {
                            flipOpen()
                        }

                        val list = a.await()
                        if (b.await().isEnable){
                            // the flip card goes at index 3, or at the end of short lists
                            if (list.size>3){
                                val withFlip =
                                    list.toMutableList().also { it.add(3,IntegralExchangeListBean("", "", "", "", "", "", "flip", 0.0, "")) }
                                _items.postValue(withFlip)
                                // noMoreData is judged on the fetched size, not counting the
                                // inserted flip card.
                                _noMoreData.postValue(list.size<20)
                            } else {
                                val withFlip =
                                    list.toMutableList().also { it.add(IntegralExchangeListBean("", "", "", "", "", "", "flip", 0.0, "")) }
                                  _items.postValue(withFlip)
                                  _noMoreData.postValue(list.size<20)
                            }

                        } else {
                            _items.postValue(list)
                            _noMoreData.postValue(list.size<20)
                        }


                    } catch (e:Exception){
                        // Any failure, including a null repData failing the cast in getList or
                        // flipOpen, publishes an empty list with no more data.
                        e.printStackTrace()
                        _items.postValue(emptyList())
                        _noMoreData.postValue(true)
                        return@withContext
                    }


                }



            } else {
                // Load-more pages of every type, and refreshes of other types, use this direct
                // request.
                IEApi.exchangeItemList(param).let { res ->
                    if (refresh) {
                        _items.value = res.repData
                    } else {
                        // Appends the new page to the current list; if no list was published yet,
                        // the result is null.
                        _items.value = _items.value?.plus(res.repData ?: emptyList())
                    }
                    // A null repData counts as 0 items, so noMoreData becomes true.
                    _noMoreData.value = (res.repData?.size ?: 0) < 20
                }
            }


        }
    }

    suspend fun getList(param: Map<String, Any>):List<IntegralExchangeListBean>{
        return IEApi.exchangeItemList(param).repData
    }
    suspend fun flipOpen():FlipOpenBean{
        return IEApi.flipOpenStatue().repData
    }


    /**
     * These strings are sent as exchangeType; type starts as ALL.
     */
    companion object{
        const val ALL = "ALL"   //全部
        const val MY_CAN_EXCHANGE = "MY_CAN_EXCHANGE"    //可兑换的
        const val AVATAR_PENDANT = "AVATAR_PENDANT"   //挂件头像
        const val CHAT_BACKGROUND = "CHAT_BACKGROUND" // 聊天背景
        const val COUPON = "COUPON"  //优惠卷
        const val STORE_COUPON = "STORE_COUPON" // 空间赠送券
        const val ITEM = "ITEM"  //商品
    }
}
