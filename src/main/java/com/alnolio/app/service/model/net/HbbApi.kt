/*
 * Declares Retrofit calls for blackboard posts: a list or a single detail fetched with typed
 * request bodies, and theme frames, post likes, comment-like toggles and new comments sent as
 * string-map bodies. Paths with a leading slash (validThemeList, changeZan) resolve from the host
 * root, and the rest resolve relative to the base URL's path. Each suspend call returns the
 * decoded BaseResult and throws on non-2xx responses.
 */
package com.alnolio.app.service.model.net

import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.data.model.service.BlackBoardThemeInfo
import com.alnolio.app.service.entity.BlackBoardInfo
import com.alnolio.app.service.entity.BlackBoardItem
import com.alnolio.app.service.entity.HbbComment
import com.alnolio.app.service.entity.ReqBlackBoardEntity
import com.alnolio.app.service.entity.ReqHbbDetail
import retrofit2.http.Body
import retrofit2.http.POST

interface HbbApi {

    /**
     * 查询朋友圈详情
     */
    @POST("api/blackboardReport/getBlackboardDetail")
    suspend fun queryHbbDetail(@Body body: ReqHbbDetail): BaseResult<BlackBoardInfo>

    /**
     * 获取朋友圈主题框
     */
    @POST("/api/blackboardReport/getThemeList")
    suspend fun validThemeList(@Body map: Map<String, String>): BaseResult<List<BlackBoardThemeInfo>>

    //点赞朋友圈
    @POST("api/blackboardReport/updateUserLike")
    suspend fun zanHbb(@Body map: Map<String, String>): BaseResult<Int>

    //切换评论点赞
    @POST("/api/blackboardReport/updateUserCommentLike")
    suspend fun changeZan(@Body map: Map<String, String>): BaseResult<Any>

    //评论朋友圈
    @POST("api/blackboardReport/createComment")
    suspend fun commentHbb(@Body map: Map<String, String>): BaseResult<HbbComment>

    /**
     * Takes its filter as a typed ReqBlackBoardEntity body rather than a string map.
     */
    @POST("api/blackboardReport/getBlackboardList")
    suspend fun queryBlackboardList(@Body body: ReqBlackBoardEntity): BaseResult<List<BlackBoardItem>>
}
