/*
 * Fetches a goods package, sets up the starting selection for each SKU and publishes the package
 * together with a view status. queryPackageDetails sets LOADING first. It then reports ERROR with
 * a toast, or EMPTY for a null result, or passes the package to bindPackageInfo, which stores it,
 * fills in the selections and emits SUCCESS. The status checks all read the stored package, so
 * each returns false until a package has been bound.
 */
package com.alnolio.app.mall.feature.activepackage

import androidx.lifecycle.MutableLiveData
import com.melrovan.commonlib.base.enums.ViewStatusEnum
import com.melrovan.commonlib.base.vm.BaseViewModel
import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.core.network.RemoteApi
import com.melrovan.core.network.api.commenreq.launchVmRequest
import com.melrovan.data.model.GoodsPackageInfo
import com.melrovan.data.model.PackageCategory
import com.melrovan.data.model.ReqPackageDetailsBody
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.data.api.PackageApi

class ActivePackVm : BaseViewModel() {
    private var packageInfo: GoodsPackageInfo? = null

    var packageLiveData: MutableLiveData<GoodsPackageInfo> = MutableLiveData()

    val categories: List<PackageCategory>
        get() = packageInfo?.groupSkuVOList ?: emptyList()


    private val api: PackageApi
        get() = RemoteApi.getApi(PackageApi::class.java, apiHostWeb)


    fun isFixed(): Boolean = packageInfo?.packageType == 0

    /**[GoodsPackageInfo.resultCode]值为1并且[isActivityEnded]返回false*/
    fun isCondition(): Boolean = packageInfo?.let { it.resultCode == 1 && !isActivityEnded() } == true

    /**活动是否结束*/
    fun isActivityEnded(): Boolean = packageInfo?.activityStatusEnum == 3

    /**库存不足，[GoodsPackageInfo.resultCode]为2时*/
    fun isNotStock(): Boolean = packageInfo?.resultCode == 2

    /**已下架，[GoodsPackageInfo.resultCode]为3时*/
    fun isDownShelf(): Boolean = packageInfo?.resultCode == 3

    fun queryPackageDetails(req: ReqPackageDetailsBody) {
        getViewStatus().value = ViewStatusEnum.LOADING
        launchVmRequest(this, {
            api.queryPackage(req)
        }) {
            onError {
                getViewStatus().value = ViewStatusEnum.ERROR
                it.errorMsg.toast()
            }
            onSuccess {
                // A null body counts as having no package, not as an error.
                it?.let(::bindPackageInfo) ?: getViewStatus().setValue(ViewStatusEnum.EMPTY)
            }
        }
    }

    fun bindPackageInfo(info: GoodsPackageInfo) {
        // The package is stored before the loop because isFixed reads packageInfo when it picks
        // each SKU's starting count.
        packageInfo = info
        info.groupSkuVOList.forEach { g ->
            g.childSkuList.forEach { s ->
                s.category = g
                // For example, in a fixed package a group whose SKUs have skuCount 2 and 3 starts
                // at 2 and 3, giving selectedSum 5; in any other package both start at 0 and the
                // sum is 0.
                s.selectedNumber = if (isFixed()) s.skuCount else 0
            }
            g.selectedSum = g.childSkuList.sumOf { s ->
                s.selectedNumber
            }
        }
        packageLiveData.value = info
        getViewStatus().value = ViewStatusEnum.SUCCESS
    }
}
