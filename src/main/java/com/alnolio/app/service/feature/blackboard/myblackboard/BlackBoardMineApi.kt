/*
 * Retrofit service with one suspend call that fetches the blackboard list as BaseResult-wrapped
 * entries.
 */
package com.alnolio.app.service.feature.blackboard.myblackboard

import com.melrovan.commonlib.http.model.BaseResult
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface BlackBoardMineApi {

    /**
     * The parameter map is serialized as the JSON request body.
     */
    @POST("/api/blackboardReport/getBlackboardList")
    @Headers("Content-Type:application/json")
    suspend fun fetchBlackBoardList(@Body params: Map<String, @JvmSuppressWildcards Any>): BaseResult<List<BlackBoardMineResp>>
}
