/*
 * Opens the PictureSelector gallery from the top activity and returns the picks through callbacks,
 * either as a single image path or as AlbumMediaInfo records read from the media content provider.
 * selectMedias turns each picked path into a Uri and queries it with
 * getMediaFileAttributesFromContentUri, which turns each failure it catches into a toast and a
 * null that the caller filters out. Cancelling the picker does nothing.
 */
package com.melrovan.utils.media

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.core.net.toUri
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.melrovan.utils.ActivityUtils
import com.melrovan.utils.LogUtils
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.toast

object Album {

    fun selectImage(block: (path: String) -> Unit) {
        PictureSelector.create(ActivityUtils.getTopActivity() as Context)
            .openGallery(SelectMimeType.ofImage())
            .isGif(true)
            .isWebp(true)
            .setImageEngine(GlideForAlbumEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first pick is used, so an empty result never calls block; the item
                    // is logged as Gson JSON before its path is passed on.
                    result.firstOrNull()?.let {
                        LogUtils.i(
                            "album",
                            Gson().toJson(it)
                        )
                        block(it.path)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    fun selectMedias(
        maxItemCount: Int,
        canSelectVideo:Boolean = true,
        block: (mediaList: List<AlbumMediaInfo>) -> Unit
    ) {
        PictureSelector.create(ActivityUtils.getTopActivity() as Context)
            .openGallery(if (canSelectVideo) SelectMimeType.ofAll() else SelectMimeType.ofImage())
            .isGif(true)
            .isWebp(true)
            .setImageEngine(GlideForAlbumEngine.createGlideEngine())
            .setMaxSelectNum(maxItemCount)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {

                    // Items whose attributes cannot be read are dropped, so the list can be
                    // shorter than the selection, or even empty.
                    block(result.filterNotNull().mapNotNull {
                        getMediaFileAttributesFromContentUri(topActivity(), it.path.toUri())
                    })
                }

                override fun onCancel() {
                }
            })
    }


    /**
     * 获取 ContentProvider 媒体文件属性信息
     *
     * @return AlbumMediaInfo? 返回获取到的媒体文件属性信息对象，如果失败则返回 null
     */
    private fun getMediaFileAttributesFromContentUri(
        context: Context,
        mediaUri: Uri?
    ): AlbumMediaInfo? {
        if (mediaUri == null) {
            toast("媒体文件uri失效")
            return null
        }

        val contentResolver = context.contentResolver
        // A null projection asks for all columns, which the lookups below find by name.
        val cursor = contentResolver.query(mediaUri, null, null, null, null)

        return try {
            // use closes the cursor when the block ends; a null cursor or one with no rows yields
            // null here, and the elvis below turns that into an IllegalStateException caught by
            // the same try.
            cursor?.use {
                if (!cursor.moveToFirst()) {
                    return@use null
                }
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing,
                // and the catch turns that into a toast and a null result.
                val idIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                val displayNameIndex =
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)
                val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                val sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                val widthIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH)
                val heightIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT)

                val albumMediaInfo = AlbumMediaInfo(
                    mediaUri = mediaUri,
                    id = cursor.getLong(idIndex),
                    displayName = cursor.getString(displayNameIndex),
                    size = cursor.getLong(sizeIndex),
                    mimeType = cursor.getString(mimeTypeColumn),
                    data = cursor.getString(dataColumn),
                    duration = 0L,
                    width = cursor.getInt(widthIndex),
                    height = cursor.getInt(heightIndex),
                )
                // Duration is read only for video MIME types; other media keep 0.
                if (albumMediaInfo.isVideo()) {
                    albumMediaInfo.copy(
                        duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"))
                    )
                } else {
                    albumMediaInfo
                }
            } ?: throw IllegalStateException("媒体文件uri失效")
        } catch (e: Throwable) {
            toast(e.message)
            null
        }
    }
}
