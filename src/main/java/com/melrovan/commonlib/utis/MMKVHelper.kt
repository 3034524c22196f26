package com.melrovan.commonlib.utis

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * Key-value store of the app on MMKV's default instance (the same store as [mmkv] and the
 * history lists in ext/MMKVHelper.kt). init runs once in the Application.
 */
class MMKVHelper private constructor() {

    fun init(context: Context) {
        MMKV.initialize(context)
    }

    fun encode(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    fun encode(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun encode(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    fun encode(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    fun decodeString(key: String): String? = mmkv.decodeString(key)

    fun decodeLong(key: String): Long = mmkv.decodeLong(key)

    fun removeValue(key: String) {
        mmkv.removeValueForKey(key)
    }

    companion object {
        private val helper by lazy { MMKVHelper() }

        @JvmStatic
        fun getInstance(): MMKVHelper = helper
    }
}
