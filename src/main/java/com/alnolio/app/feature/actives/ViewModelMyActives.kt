/*
 * Loads paged lists of activities the user has applied to and posts each page to applied. Each
 * getTryoutActiveApplied call advances myAppliedCurrentPage, chooses the tryout or raffle endpoint
 * from activeType, and sends a pageSize of 10 with an afterQuestionStatus filter taken from
 * isForAfterQuestion.
 */
package com.alnolio.app.feature.actives

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrovan.core.network.api.commenreq.launchVmRequest
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.model.remote.TryoutActiveApplied

class ViewModelMyActives : ViewModel() {

    var myAppliedCurrentPage = 0
    var activeType = "tryUse" // "tryUse" queries tryout lists, any other value raffle lists
    var isForAfterQuestion = false // afterQuestionStatus: NOT_FILL未填写，ALL全部
    val applied by lazy { MutableLiveData<List<TryoutActiveApplied>>() }

    fun isTryUse() = activeType == "tryUse"
    fun isFirstPage() = myAppliedCurrentPage == 1

    fun getTryoutActiveApplied() {
        myAppliedCurrentPage++
        // The endpoint is picked once, before the request is launched
        val block = if (isTryUse()) NalaApi::queryMyTryoutList else NalaApi::queryMyRaffleList
        launchVmRequest(this, {
            val map = mapOf(
                "pageSize" to "10",
                "currentPage" to myAppliedCurrentPage.toString(),
                "afterQuestionStatus" to if (isForAfterQuestion) "NOT_FILL" else "ALL"
            )
            block(map)
        }) {
            onSuccess {
                // A null result is posted as an empty list, so observers never receive null from a
                // successful request.
                applied.postValue(it ?: emptyList())
            }
        }
    }
}
