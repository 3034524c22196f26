/*
 * Loads two paged lists, open tryout activities and the user's applied ones, each with its own
 * page counter and LiveData that receives every fetched page.
 */
package com.alnolio.app.feature.tryout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.model.remote.TryoutActive
import com.alnolio.app.model.remote.TryoutActiveApplied

class TryOutViewModel : ViewModel() {

    var currentPage = 0

    var myAppliedCurrentPage = 0

    val tryouts by lazy { MutableLiveData<List<TryoutActive>>() }
    val applied by lazy { MutableLiveData<List<TryoutActiveApplied>>() }
    fun isFirstPage(): Boolean = currentPage == 1

    fun getTryoutActives() {
        // Incremented before the request, so the first call asks for page 1 and isFirstPage() then
        // holds; page size is fixed at 10.
        currentPage++
        val params = mapOf(
            "pageSize" to "10",
            "currentPage" to currentPage.toString()
        )
        NalaApi.queryTryoutList(params)
            .dispatchDefault()
            .subscribeNext {
                tryouts.postValue(it)
            }
    }

    fun getTryoutActiveApplied() {
        // Same scheme on its own counter, so paging one list leaves the other untouched.
        myAppliedCurrentPage++
        val params = mapOf(
            "pageSize" to "10",
            "currentPage" to myAppliedCurrentPage.toString()
        )
        NalaApi.queryMyTryoutList(params)
            .dispatchDefault()
            .subscribeNext {
                applied.postValue(it)
            }
    }

}
