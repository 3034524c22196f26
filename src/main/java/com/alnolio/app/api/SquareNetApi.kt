package com.alnolio.app.api

import com.melrovan.commonlib.bean.SquareEnterPointBean
import com.melrovan.commonlib.data.entity.DefaultActive
import com.melrovan.commonlib.http.model.BaseResult

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 发现页网络接口。
 * - /sm/userFunction/bannerDetail：发现页 Banner 位
 * - /homeEntrance/list：发现页入口宫格
 */
interface SquareNetApi {

    /**
     * 根据 location 拉取 banner 位图片列表
     */
    @GET("/sm/userFunction/bannerDetail")
    suspend fun getSquareBanner(@Query("location") location: String): BaseResult<List<DefaultActive>>

    /**
     * 拉取发现页入口宫格
     */
    @POST("/homeEntrance/list")
    suspend fun fetchSquareEnterPoints(): BaseResult<List<SquareEnterPointBean>>
}
