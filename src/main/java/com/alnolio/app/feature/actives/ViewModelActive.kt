/*
 * Holds paged activity lists and a single activity's detail for a screen, and exposes the results
 * as LiveData. Each getTryoutActives call advances currentPage, picks the tryout or raffle
 * endpoint from activeType, and hands the request to launchRequestLiveData, which fills tryouts.
 * queryActiveDetail fetches one item and posts it to queryDetail.
 */
package com.alnolio.app.feature.actives

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.core.network.api.livedatareq.LiveResult
import com.melrovan.core.network.api.livedatareq.launchRequestLiveData
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.model.remote.TryoutActiveApplied
import com.alnolio.app.model.remote.TryoutActiveBean
import com.alnolio.app.model.remote.TryoutDetailInfo

class ViewModelActive : ViewModel() {

    /**
     * Starts at 0 and is incremented before each request, so the first call asks for page 1 and
     * isFirstPage becomes true.
     */
    var currentPage = 0
    var activeType = "tryUse" // "tryUse" queries tryout lists, any other value raffle lists
    val tryouts by lazy { LiveResult<MutableList<TryoutActiveBean>>() }
    val applied by lazy { MutableLiveData<List<TryoutActiveApplied>>() }
    val queryDetail = MutableLiveData<TryoutDetailInfo>()

    fun isTryUse() = activeType == "tryUse"
    fun isFirstPage() = currentPage == 1

    fun getTryoutActives() {
        currentPage++
        // The endpoint is picked once, before the request is launched
        val block = if (isTryUse()) NalaApi::queryTryoutList else NalaApi::queryRaffleList
        launchRequestLiveData({
            val map = mapOf("pageSize" to "10", "currentPage" to currentPage.toString())
            block(map)
        }, tryouts)
    }

    fun queryActiveDetail(id: String) {
        NalaApi.queryTryoutDetail(id).dispatchDefault().subscribeNext { queryDetail.postValue(it) }
    }
}
