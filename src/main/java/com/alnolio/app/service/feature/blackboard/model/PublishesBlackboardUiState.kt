package com.alnolio.app.service.feature.blackboard.model

import android.os.Parcelable
import com.melrovan.commonlib.bean.HotProduct
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 发布黑板UI状态
 * @param title 标题
 * @param content 内容
 * @param selectedPhotos 选中的照片
 * @param relatedGoods 关联商品
 * @param isCheckedPrivacy 是否勾选隐私条款
 * @param isUploadingMedias 是否正在上传媒体
 * @param isLoading 是否正在加载
 * @param isSubmitting 是否正在提交
 * @param message 消息
 */
@Parcelize
data class PublishesBlackboardUiState(
    val title: String = "",
    val content: String = "",
    val selectedPhotos: MutableList<PublishesMediaInfo> = mutableListOf(),
    val relatedGoods: List<HotProduct> = emptyList(),
    val isCheckedPrivacy: Boolean = false,
    @IgnoredOnParcel
    val isUploadingMedias: Boolean = false, // 不保存
    @IgnoredOnParcel
    val isLoading: Boolean = false, // 不保存
    @IgnoredOnParcel
    val isSubmitting: Boolean = false, // 不保存
    @IgnoredOnParcel
    val message: String? = null // 不保存
) : Parcelable {
    // 是否有视频
    val isHasVideo: Boolean
        get() = selectedPhotos.firstOrNull()?.isVideo ?: false

    // 内容是否被修改
    val contentModified: Boolean
        get() = title.isNotEmpty() ||
                content.isNotEmpty() ||
                selectedPhotos.isNotEmpty() ||
                relatedGoods.isNotEmpty()
}
