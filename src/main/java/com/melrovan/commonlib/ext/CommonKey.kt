/*
 * Shared keys, where the sticker cache key embeds the user id to keep each user's cache separate.
 */
package com.melrovan.commonlib.ext

import com.melrovan.commonlib.router.usr.getUserApi

/**
 * 通用key全局定义
 */
object CommonKey {
    const val KEY_LOAD_STICKER_SUCCESS: String = "load_sticker_success"

    fun stickerCacheKey(): String = "sticker_cache_${getUserApi().usrId()}"
}
