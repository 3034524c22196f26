/*
 * Caches the login response and the user's own info in memory, backed by MMKV, with an older
 * SharedPreferences copy as a fallback. On first read each property loads from MMKV and falls back
 * to SP when MMKV holds nothing. On write it serialises the value to JSON and stores the string in
 * both MMKV and SP. Setting null stores an empty string, which later reads treat as no cache.
 */
package com.alnolio.app.usr.model.data

import android.util.Log

import com.google.gson.Gson
import com.melrovan.commonlib.data.usr.UserMineInfo
import com.melrovan.commonlib.utis.getMmkv
import com.melrovan.utils.ProcessUtils
import com.melrovan.utils.SPUtils
import com.alnolio.app.usr.entity.LoginResponseBean

/**
 * 用户的缓存
 *
 */
object UsrConfig {
    private val gson: Gson by lazy { Gson() }

    /**
     * Kept only in memory and never written to MMKV or SP, so it reverts to false in a new
     * process.
     */
    var isRegister: Boolean = false

    /**
     * 用户登录信息, 缓存在 mmkv 中
     */
    private const val KEY_USER_LOGIN_INFO = "USER_LOGIN_INFO"

    @Volatile
    internal var loginInfo: LoginResponseBean? = null
        get() {
            if (field == null) {
                synchronized(this) {
                    if (field == null) {
                        val cache = getMmkv().decodeString(KEY_USER_LOGIN_INFO) ?: ""
                        if (cache.length > 0) {
                            field = gson.fromJson<LoginResponseBean>(cache, LoginResponseBean::class.java)
                        } else {
                            // mmkv 中没有时, 尝试读取 SP 中的旧缓存
                            val spInfo = tryLoadCacheInSP<LoginResponseBean>(KEY_USER_LOGIN_INFO)
                            // If SP also yields nothing, the field stays null, so the next read
                            // repeats the whole lookup.
                            if (spInfo != null) field = spInfo
                        }
                    }
                }
            }
            return field
        }
        set(value) {
            val valueJson = when {
                value == null -> run {
                    Log.d(TAG, "clear cache: login info")
                    ""
                }
                else -> run {
                    Log.d(TAG, "update cache: login info")
                    gson.toJson(value)
                }
            }
            updateCacheInfo(KEY_USER_LOGIN_INFO, valueJson)
            // The field is assigned even when updateCacheInfo skipped persisting, so in a non-main
            // process the new value lives only in that process's memory.
            field = value
        }

    /**
     * 用户个人信息, 缓存在 mmkv 中
     */
    private const val KEY_USER_MINE_INFO = "USER_MINE_INFO"

    @Volatile
    internal var mineInfo: UserMineInfo? = null
        get() {
            if (field == null) {
                synchronized(this) {
                    val cache = getMmkv().decodeString(KEY_USER_MINE_INFO) ?: ""
                    if (cache.length > 0) {
                        field = gson.fromJson<UserMineInfo>(cache, UserMineInfo::class.java)
                    } else {
                        // mmkv 中没有时, 尝试读取 SP 中的旧缓存
                        val spInfo = tryLoadCacheInSP<UserMineInfo>(KEY_USER_MINE_INFO)
                        if (spInfo != null) field = spInfo
                    }
                }
            }
            return field
        }
        set(value) {
            val valueJson = when {
                value == null -> run {
                    Log.d(TAG, "clear cache: mine info")
                    ""
                }
                else -> run {
                    Log.d(TAG, "update cache: mine info")
                    gson.toJson(value)
                }
            }
            updateCacheInfo(KEY_USER_MINE_INFO, valueJson)
            field = value
        }

    /**
     * 日志标签
     */
    private val TAG = this::class.simpleName

    /**
     * 从 SP 中读取旧的缓存
     */
    private inline fun <reified T: Any> tryLoadCacheInSP(spKey: String): T? {
        val spCache = SPUtils.getInstance().getString(spKey)
        Log.e(TAG, "mmkv cache has no ${T::class.simpleName}: load the sp cache")
        return try {
            // Any parse exception yields null instead of propagating, so a corrupt SP entry reads
            // as no cache.
            gson.fromJson(spCache, T::class.java)
        } catch (ex: java.lang.Exception) {
            null
        }
    }

    /**
     * 更新缓存
     */
    private fun updateCacheInfo(key: String, value: String) {
        // Only the main process writes to MMKV and SP; other processes never persist changes.
        if(!ProcessUtils.isMainProcess()) return

        getMmkv().encode(key, value)
        SPUtils.getInstance().put(key, value)
    }

}
