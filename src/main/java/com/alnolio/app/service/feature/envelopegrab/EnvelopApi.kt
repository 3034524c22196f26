/*
 * Declares suspend Retrofit POST calls for the red packet rain feature: start a session for its
 * config, submit a map body for a reward, look up a prize by record id, and get the remaining
 * attempt count. Each response is wrapped in BaseResult.
 */
package com.alnolio.app.service.feature.envelopegrab

import com.melrovan.commonlib.data.entity.RedPackRainResp
import com.melrovan.commonlib.data.entity.RedPackReward
import com.melrovan.commonlib.http.model.BaseResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface EnvelopApi {

    @POST("/api/red-packet-rain/start")
    suspend fun fetchRedPackConfig(): BaseResult<RedPackRainResp>

    @POST("/api/red-packet-rain/submit")
    suspend fun redPackSubmit(@Body body: Map<String, @JvmSuppressWildcards Any>): BaseResult<RedPackReward>

    //query RedPackReward
    @POST("/api/red-packet-rain/prize/detail")
    suspend fun fetchRedPackReward(
        @Query("redPacketRecordId") radPacketRecordId: String,
    ): BaseResult<RedPackReward>

    // get RedPackCount
    @POST("/api/red-packet-rain/attempts/remaining")
    suspend fun fetchRedPackCount(): BaseResult<Int>
}
