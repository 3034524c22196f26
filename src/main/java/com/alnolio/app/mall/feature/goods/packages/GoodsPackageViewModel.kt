/*
 * Loads a goods package from the package API and shares it with the screen. queryPackageDetails
 * keeps each non-null result in two places: a private field that the category list and status
 * flags read, and a LiveData for observers. Until a response succeeds, categories is empty and
 * every flag is false.
 */
package com.alnolio.app.mall.feature.goods.packages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.core.network.RemoteApi
import com.melrovan.core.network.api.commenreq.launchVmRequest
import com.melrovan.data.model.GoodsPackageInfo
import com.melrovan.data.model.PackageCategory
import com.melrovan.data.model.ReqPackageDetailsBody
import com.alnolio.app.mall.data.api.PackageApi

class GoodsPackageViewModel : ViewModel() {

    /**
     * Resolved through RemoteApi against the web host every time it is read.
     */
    private val api: PackageApi
        get() = RemoteApi.getApi(PackageApi::class.java, apiHostWeb)

    var packageLiveData = MutableLiveData<GoodsPackageInfo>()

    private var packageInfo: GoodsPackageInfo? = null

    val categories: List<PackageCategory>
        get() = packageInfo?.groupSkuVOList ?: listOf()

    val isFixed: Boolean
        get() = packageInfo?.packageType == 0

    val isCondition: Boolean
        get() = packageInfo?.resultCode == 1

    val isNotStock: Boolean
        get() = packageInfo?.resultCode == 2

    val isDownShelf: Boolean
        get() = packageInfo?.resultCode == 3

    fun queryPackageDetails(req: ReqPackageDetailsBody) {
        launchVmRequest({
            api.queryPackage(req)
        }, {
            onSuccess {
                // A null body is ignored, so the previous package and the LiveData value stay
                // unchanged.
                val pk = it ?: return@onSuccess
                packageInfo = pk
                packageLiveData.value = pk
            }
        })
    }
}
