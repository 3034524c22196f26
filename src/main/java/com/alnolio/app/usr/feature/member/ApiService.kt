/*
 * Retrofit endpoint that fetches the member level description as a suspending call wrapped in
 * BaseResult.
 */
package com.alnolio.app.usr.feature.member

import com.melrovan.commonlib.http.model.BaseResult
import retrofit2.http.GET

interface ApiService {

    @GET("api/memberBenefit/getLevelDesc")
    suspend fun getLevelDesc(): BaseResult<IntegralAccumulateInfo>

}
