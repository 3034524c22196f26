package com.melrovan.commonlib.picselector

import android.app.Activity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.melrovan.commonlib.utis.GlideEngine
import java.util.ArrayList

/**
 * Activity 扩展函数：打开图片选择器
 *
 * 使用 PictureSelector 库实现的图片选择功能，支持单选、多选、裁剪和压缩。
 * 选择结果将通过回调函数返回。
 *
 * ### 使用示例
 * ```
 * // 在 Activity 中调用
 * selectPic(
 *     selectCount = 3,
 *     canCrop = false,
 *     canCompress = true
 * ) { selectedList ->
 *     // 处理选择的图片列表
 *     selectedList.forEach { localMedia ->
 *         val path = localMedia.availablePath
 *         // 处理图片路径
 *     }
 * }
 * ```
 *
 */
fun Activity.selectPic(
    selectCount: Int = 1,  // 最大可选数量，1表示单选
    canCrop: Boolean = false,            // 是否启用裁剪功能
    canCompress: Boolean = true,         // 是否启用压缩功能
    selectorStyle: PictureSelectorStyle = PictureSelectorStyle(),
    callback: (ArrayList<LocalMedia>) -> Unit
) {
    val context = this
    // A selectCount of 1 means single mode. Any other value means multiple mode with that value as
    // the limit. At least one image must be picked.
    PictureSelector.create(context)
        .openGallery(SelectMimeType.ofImage())  // 打开图片选择器
        .setSelectorUIStyle(selectorStyle)
        .isDisplayCamera(false)  // 不显示相机入口
        .setSelectionMode(if (selectCount == 1) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
        .setMaxSelectNum(selectCount)  // 设置最大选择数量
        .setImageEngine(GlideEngine.createGlideEngine())  // 设置图片加载引擎
        .setMinSelectNum(1)
        .setMaxVideoSelectNum(1)
        .setCropEngine(
            if (canCrop){
                // Cropping is enabled by supplying this engine, which needs the Activity as
                // context.
                ImageFileCropEngine(context)
            }else{
                // A null engine turns cropping off.
                null
            }
        )  // 设置裁剪引擎
        .setCompressEngine(
            if (canCompress){
                ImageCompressEngine()
            }else{
                // A null engine turns compression off, so the original files are returned.
                null
            }
        )  // 设置压缩引擎
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            // The library's result list is handed to callback unchanged.
            override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                // 选择结果回调
                callback.invoke(result)
            }

            // Cancelling never calls callback, so callers get no signal when the picker is
            // dismissed.
            override fun onCancel() {
                // 选择取消回调，可以在这里处理取消逻辑
            }
        })
}


/**
 * Activity 扩展函数：打开视频选择器
 *
 * 使用 PictureSelector 库实现的视频选择功能，从相册中选择单个视频。
 * 选择结果将通过回调函数返回。
 *
 * ### 使用示例
 * ```
 * // 在 Activity 中调用
 * selectVideo { selectedList ->
 *     // 处理选择的视频列表
 *     selectedList.forEach { localMedia: LocalMedia ->
 *         val videoPath = localMedia.availablePath
 *         // 处理视频路径
 *     }
 * }
 * ```
 *
 */
fun Activity.selectVideo(callback: (ArrayList<LocalMedia>) -> Unit) {
    // Picks exactly one video with no crop or compress engine. Unlike selectPic, it also sets a
    // sandbox file engine.
    PictureSelector.create(this)
        .openGallery(SelectMimeType.ofVideo())  // 打开视频选择器
        .setSelectorUIStyle(PictureSelectorStyle())  // 使用默认UI样式
        .isDisplayCamera(false)  // 不显示相机入口
        .setSelectionMode(SelectModeConfig.SINGLE)  // 单选模式
        .setMaxSelectNum(1)  // 最多选择1个视频
        .setImageEngine(GlideEngine.createGlideEngine())  // 设置图片加载引擎
        .setSandboxFileEngine(MeSandboxFileEngine())
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                // 选择结果回调
                callback.invoke(result)
            }

            // Cancelling never calls callback here either.
            override fun onCancel() {
                // 选择取消回调，可以在这里处理取消逻辑
            }
        })
}
