/*
 * Posts a ReqPackageDetailsBody as the request body to fetch one package's detail, returned as
 * GoodsPackageInfo inside BaseResult.
 */
package com.alnolio.app.mall.data.api

import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.data.model.GoodsPackageInfo
import com.melrovan.data.model.ReqPackageDetailsBody
import retrofit2.http.Body
import retrofit2.http.POST

interface PackageApi {

    @POST("api/package/getPackageDetail")
     suspend fun queryPackage(@Body body: ReqPackageDetailsBody): BaseResult<GoodsPackageInfo>
}
