/*
 * Supplies a squareId for each user. It returns empty when there is no user id and reuses the
 * in-memory value while the user id is unchanged. Otherwise it reads the id from mmkv under a
 * per-user key. If none is stored, it builds one from an MD5 of the device id and user id,
 * persists it and caches it.
 */
package com.alnolio.app.service.feature.sgame.opt

import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.utis.mmkv
import com.melrovan.utils.DeviceUtils
import com.melrovan.utils.EncryptUtils
import java.util.Locale

/**
 * 描述 生成squareId <p>
 *     squareId存储在mmkv中，key为 "smallGameSquareId_" + userId
 */
object GameIdentify {
    private var cachedUserId = ""
    private var cachedSquareId = ""

    val squareId: String
        get() = obtainSquareId()

    private val _userId: String
        get() = userApi.usrId()

    private fun obtainSquareId(): String {
        val userId = _userId
        if (userId.isEmpty()) {
            return ""
        }
        // The cache is tied to the user id, so switching users forces a fresh lookup.
        if (cachedSquareId.isNotEmpty() && cachedUserId == userId) {
            return cachedSquareId
        }
        val key = "smallGameSquareId_$userId"
        var squareId = mmkv.decodeString(key, "")
        // The value is generated only when mmkv has nothing, so later lookups return the same
        // stored id.
        if (squareId.isNullOrEmpty()) {
            //自己生成squareId
            squareId =
                "android_${
                    EncryptUtils.encryptMD5ToString("squaregame.example?&${DeviceUtils.getUniqueDeviceId()}$userId")
                        .lowercase(Locale.ROOT)
                }"
            mmkv.encode(key, squareId)
        }
        cachedUserId = userId
        cachedSquareId = squareId
        return squareId
    }
}
