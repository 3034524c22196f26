/*
 * Turns a published BlackBoardInfo into the editor's UI state and product list, so that report can
 * be edited again.
 */
package com.alnolio.app.service.feature.blackboard.repo

import com.google.gson.Gson
import com.melrovan.commonlib.bean.HotProduct
import com.alnolio.app.service.entity.BlackBoardInfo
import com.alnolio.app.service.feature.blackboard.model.PublishesBlackboardUiState
import com.alnolio.app.service.feature.blackboard.model.PublishesMediaInfo

/**
 * 该类将 [com.alnolio.app.service.entity.BlackBoardInfo] 出道作品 适配为 可用于编辑的 [com.alnolio.app.service.feature.blackboard.model.PublishesBlackboardUiState]
 * 相关扩展也全部放在本文件中，防止类污染
 * */
object EditDraftAdapter {


    /**
     * 将出道作品的商品转换为 编辑草稿的 [PublishesBlackboardUiState] 状态
     * 外部必须使用本方法获取编辑状态，类型安全阀
     * */
    internal fun BlackBoardInfo.asState(): Pair<PublishesBlackboardUiState,List<HotProduct>>{
        // A null item list becomes empty, and null entries are dropped.
        val selectProduct = itemList.orEmpty().filterNotNull()
        // 通过序列化复制一份商品，避免修改原数据
        val selectedProductsEdit = selectProduct.map { product ->  Gson().run { fromJson(toJson(product),HotProduct::class.java) }  }
            // A video report becomes one item holding the video URL and, as its cover, the first
            // picture's URL and size; a photo report gets one item per picture. Items carry only
            // uploaded URLs and no local uri.
            val media = if (isVideo) mutableListOf<PublishesMediaInfo>(
                PublishesMediaInfo(
                    uploadedUrl = videoUrl,
                    isVideo = true,
                    coverUploadUrl = picInfoParams.firstOrNull()?.url,
                    width = picInfoParams.firstOrNull()?.width,
                    height = picInfoParams.firstOrNull()?.height,
                    videoWidth = videoWidth,
                    videoHeight = videoHeight
                )
            )
            else picInfoParams.map { PublishesMediaInfo(
                width = it.width, height = it.height,
                uploadedUrl = it.url)
            }.toMutableList()
        val publishesUiState = PublishesBlackboardUiState(
            title = title,
            content = content,
            selectedPhotos = media ,
            relatedGoods = selectedProductsEdit
        )
        // The same copied list serves as relatedGoods and as the second value.
        return publishesUiState to selectedProductsEdit
    }

}
