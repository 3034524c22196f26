/*
 * Retrofit interface that posts one multipart part to "sm/upload/oldUploadImage" on the upload
 * host and returns a BaseResult wrapping a String.
 */
package com.melrovan.commonlib.upload

import com.melrovan.commonlib.config.urls.getUploadHost
import com.melrovan.commonlib.http.model.BaseResult
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * @description ai图片上传
 */
interface UploadFileApiForAi {
    @Multipart
    @POST("sm/upload/oldUploadImage")
    suspend fun uploadImage(@Part body: MultipartBody.Part): BaseResult<String>

    /**
     * Built once, when the companion is first used, so getUploadHost() is read only at that
     * moment.
     */
    companion object {
        val aiUploadApi: UploadFileApiForAi =
            UploadNet.create(UploadFileApiForAi::class.java, getUploadHost())
    }
}
