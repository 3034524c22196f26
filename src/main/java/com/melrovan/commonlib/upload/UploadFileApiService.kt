/*
 * Retrofit interface that posts one multipart part to "sm/upload/uploadImage" on the upload host
 * and returns a BaseResult wrapping a String. This is a different endpoint from the one
 * UploadFileApiForAi uses.
 */
package com.melrovan.commonlib.upload

import com.melrovan.commonlib.config.urls.getUploadHost
import com.melrovan.commonlib.http.model.BaseResult
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 *@description: 图片上传
 */
interface UploadFileApiService {

    @Multipart
    @POST("sm/upload/uploadImage")
    suspend fun uploadImage(@Part body: MultipartBody.Part): BaseResult<String>

    /**
     * Created once through UploadNet.create on first companion access; the host stays fixed from
     * then on.
     */
    companion object {
        val defaultUploadApi: UploadFileApiService =
            UploadNet.create(
                UploadFileApiService::class.java,
                getUploadHost()
            )
    }

}
