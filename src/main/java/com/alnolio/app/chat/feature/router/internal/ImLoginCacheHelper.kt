/*
 * Caches the IM login user info in memory and stores it as JSON in both MMKV and SPUtils. Reads go
 * through the property getter, which loads from MMKV when the memory field is empty and falls back
 * to SPUtils. Writes go through the setter, which saves both stores before updating memory.
 * clearCache also goes through the setter, so it blanks both stored copies.
 */
package com.alnolio.app.chat.feature.router.internal

import android.util.Log
import com.google.gson.Gson
import com.melrovan.commonlib.utis.getMmkv
import com.melrovan.utils.SPUtils
import com.alnolio.app.chat.data.ImUserInfo

object ImLoginCacheHelper {

    private const val KEY_IM_LOGIN_INFO = "KEY_IM_LOGIN_INFO"

    private val TAG = ImLoginImpl::class.simpleName

    internal fun clearCache() {
        imTokenInfo = null
    }

    @Volatile
    internal var imTokenInfo: ImUserInfo? = null
        get() {
            if (field == null) {
                // The lock makes threads that find the field empty run the disk load one at a
                // time.
                synchronized(this) {
                    val cache = getMmkv().decodeString(KEY_IM_LOGIN_INFO) ?: ""
                    if (cache.isNotEmpty()) {
                        Log.d(TAG, "get im cache in mmkv")
                        field = Gson().fromJson<ImUserInfo>(cache, ImUserInfo::class.java)
                    } else {
                        // 旧版本缓存在SP中，MMKV无数据时回退读取
                        tryLoadCacheInSP(KEY_IM_LOGIN_INFO)?.apply { field = this }
                    }
                }

            }
            return field
        }
        set(value) {
            var cacheCopy: String
            if (value == null) {
                Log.d(TAG, "clear cache im info")
                // An empty string is stored instead of removing the key, and the getter's
                // isNotEmpty check treats it as no cache.
                cacheCopy = ""
            } else {
                Log.d(TAG, "update cache im info")
                cacheCopy = Gson().toJson(value)
            }
            getMmkv().encode(KEY_IM_LOGIN_INFO, cacheCopy)
            SPUtils.getInstance().put(KEY_IM_LOGIN_INFO, cacheCopy)
            field = value
        }

    private fun tryLoadCacheInSP(key: String): ImUserInfo? {
        val cache = SPUtils.getInstance().getString(key)
        Log.e(TAG, "im cache in sp the sp cache")
        // Any parse failure returns null, so the getter leaves the field null.
        return try {
            return Gson().fromJson<ImUserInfo>(cache, ImUserInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

}
