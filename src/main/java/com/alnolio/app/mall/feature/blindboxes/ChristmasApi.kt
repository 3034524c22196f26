/*
 * Declares the web endpoint that posts an activity id as a form field and returns the Christmas
 * activity detail wrapped in BaseResult.
 */
package com.alnolio.app.mall.feature.blindboxes

import com.melrovan.commonlib.http.model.BaseResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ChristmasApi {
    /**
     * 圣诞活动详情
     */
    @FormUrlEncoded
    @POST("/ChristmasMonth/getChristmasMonthWeb")
    suspend fun christmasDetail(
        @Field("activityId") activityId: String,
    ): BaseResult<ChristmasDetailResp>

}
