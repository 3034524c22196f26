/*
 * Stores location-permission prompt state and a last-known location in one private
 * SharedPreferences file, shared through a singleton. shouldShowPermissionDialog decides whether
 * to prompt by combining the live permission check with the dialog-shown flag, the denial count
 * and the permanent-denial flag. The increment, mark and reset methods keep those values up to
 * date. The location cache keeps the city and the coordinates as floats with a timestamp, and is
 * read back only while it is under 24 hours old. Every write uses apply, so it is asynchronous.
 */
package com.alnolio.app.mall.feature.alurecycle.utils

import android.content.Context
import android.content.SharedPreferences

import com.melrovan.utils.LogUtils

class LocationPermissionPrefs private constructor(context: Context) {
    
    private val prefs: SharedPreferences = context.getSharedPreferences(
        "location_permission_prefs", 
        Context.MODE_PRIVATE
    )

    companion object {
        private const val KEY_DIALOG_SHOWN = "location_dialog_shown"
        private const val KEY_LAST_LOCATION_CITY = "last_location_city"
        private const val KEY_LAST_LOCATION_LAT = "last_location_lat"
        private const val KEY_LAST_LOCATION_LNG = "last_location_lng"
        private const val KEY_LAST_LOCATION_TIME = "last_location_time"
        private const val KEY_PERMISSION_DENIED_COUNT = "permission_denied_count"
        private const val KEY_LAST_PERMISSION_REQUEST_TIME = "last_permission_request_time"
        private const val KEY_USER_PERMANENTLY_DENIED = "user_permanently_denied"

        @Volatile
        private var INSTANCE: LocationPermissionPrefs? = null

        // Double-checked locking: the volatile read skips the lock once an instance exists, and
        // the second check inside synchronized stops racing threads from building two instances.
        // Only the application context is kept.
        fun getInstance(context: Context): LocationPermissionPrefs {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: LocationPermissionPrefs(context.applicationContext).also {
                    INSTANCE = it
                }
            }
        }
    }

    fun hasShownPermissionDialog(): Boolean {
        return prefs.getBoolean(KEY_DIALOG_SHOWN, false)
    }

    fun markPermissionDialogShown() {
        prefs.edit().putBoolean(KEY_DIALOG_SHOWN, true).apply()
        LogUtils.i("标记权限弹框已显示")
    }

    fun getPermissionDeniedCount(): Int {
        return prefs.getInt(KEY_PERMISSION_DENIED_COUNT, 0)
    }

    /**
     * Adds one to the stored count, so 2 becomes 3, which makes isUserPermanentlyDenied return
     * true. It also stamps the last request time.
     */
    fun incrementPermissionDeniedCount() {
        val count = getPermissionDeniedCount() + 1
        prefs.edit()
            .putInt(KEY_PERMISSION_DENIED_COUNT, count)
            .putLong(KEY_LAST_PERMISSION_REQUEST_TIME, System.currentTimeMillis())
            .apply()
        LogUtils.i("权限拒绝次数: $count")
    }

    fun resetPermissionDeniedCount() {
        prefs.edit()
            .putInt(KEY_PERMISSION_DENIED_COUNT, 0)
            .putBoolean(KEY_USER_PERMANENTLY_DENIED, false)
            .apply()
        LogUtils.i("重置权限拒绝次数")
    }

    /**
     * Three denials count as permanent even if markUserPermanentlyDenied was never called.
     * resetPermissionDeniedCount clears both conditions.
     */
    fun isUserPermanentlyDenied(): Boolean {
        return prefs.getBoolean(KEY_USER_PERMANENTLY_DENIED, false) || 
               getPermissionDeniedCount() >= 3
    }

    fun markUserPermanentlyDenied() {
        prefs.edit().putBoolean(KEY_USER_PERMANENTLY_DENIED, true).apply()
        LogUtils.i("用户永久拒绝定位权限")
    }

    /**
     * The order of checks decides the result: granted permission wins, then permanent denial, then
     * a first showing. After that, counts 0 and 1 still allow the dialog and count 2 blocks it.
     */
    fun shouldShowPermissionDialog(context: Context): Boolean {
        val hasShownDialog = hasShownPermissionDialog()
        val isPermanentlyDenied = isUserPermanentlyDenied()
        val hasPermission = LocationPermissionManager.hasLocationPermission(context)
        
        return when {
            hasPermission -> false
            
            isPermanentlyDenied -> false
            
            !hasShownDialog -> true
            
            getPermissionDeniedCount() < 2 -> true
            
            else -> false
        }
    }

    fun cacheLocationInfo(locationInfo: LocationInfo) {
        prefs.edit()
            .putString(KEY_LAST_LOCATION_CITY, locationInfo.city)
            .putFloat(KEY_LAST_LOCATION_LAT, locationInfo.latitude.toFloat())
            .putFloat(KEY_LAST_LOCATION_LNG, locationInfo.longitude.toFloat())
            .putLong(KEY_LAST_LOCATION_TIME, System.currentTimeMillis())
            .apply()
        LogUtils.i("缓存定位信息: ${locationInfo.city}")
    }

    fun getCachedLocationInfo(): LocationInfo? {
        val city = prefs.getString(KEY_LAST_LOCATION_CITY, null)
        val lat = prefs.getFloat(KEY_LAST_LOCATION_LAT, 0f)
        val lng = prefs.getFloat(KEY_LAST_LOCATION_LNG, 0f)
        val time = prefs.getLong(KEY_LAST_LOCATION_TIME, 0)
        
        // A stored 0f in either coordinate is treated the same as no cache, so the method returns
        // null.
        return if (city != null && lat != 0f && lng != 0f) {
            val currentTime = System.currentTimeMillis()
            // Cached location is only valid for 24 hours
            if (currentTime - time > 24 * 60 * 60 * 1000) {
                LogUtils.i("缓存定位信息已过期")
                null
            } else {
                LocationInfo(lat.toDouble(), lng.toDouble(), city)
            }
        } else {
            null
        }
    }

    /**
     * Also wipes the denial count and flags, so prompting restarts from scratch.
     */
    fun clearAll() {
        prefs.edit().clear().apply()
        LogUtils.i("清除所有定位权限记录")
    }
}
