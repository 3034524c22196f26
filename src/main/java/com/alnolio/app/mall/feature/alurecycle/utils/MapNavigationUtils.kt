/*
 * Detects which of three native map apps are installed and launches driving directions to a text
 * address in the one the user picks. getInstalledMapApps builds the choice list in a fixed order
 * (AMAP, BAIDU, TENCENT), keeping only installed apps and always appending the web entry last.
 * navigateWithMapApp then sends the chosen entry to one private opener by its type. Each opener
 * builds a URL with the address and source name percent-encoded, starts a VIEW intent, and returns
 * false instead of throwing when the launch fails.
 */
package com.alnolio.app.mall.feature.alurecycle.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.melrovan.utils.kotlinext.toast

/**
 * 地图导航工具类
 * 
 * 功能：
 * 1. 检测手机上已安装的地图应用（高德、百度、腾讯等）
 * 2. 唤起已安装的地图应用进行地址导航
 * 3. 始终提供高德Web地图（网页端）作为导航选项
 */
object MapNavigationUtils {

    /**
     * 地图应用类型枚举
     */
    enum class MapAppType(val packageName: String, val appName: String) {
        AMAP("com.autonavi.minimap", "高德地图"),
        BAIDU("com.baidu.BaiduMap", "百度地图"),
        TENCENT("com.tencent.map", "腾讯地图"),
        /**
         * The empty package name makes isMapAppInstalled report this entry as not installed, and
         * openWebMap never reads it; the web entry reaches the list only through the unconditional
         * append.
         */
        WEB_MAP("", "网页地图")
    }

    /**
     * 地图应用信息数据类
     */
    data class MapAppInfo(
        val type: MapAppType,
        val displayName: String
    )

    /**
     * 检测已安装的地图应用列表
     * 
     * @param context 上下文
     * @return 已安装的地图应用列表（末尾总是包含网页地图）
     */
    fun getInstalledMapApps(context: Context): List<MapAppInfo> {
        val installedApps = mutableListOf<MapAppInfo>()

        // 检测高德地图
        if (isMapAppInstalled(context, MapAppType.AMAP)) {
            installedApps.add(MapAppInfo(MapAppType.AMAP, MapAppType.AMAP.appName))
        }

        // 检测百度地图
        if (isMapAppInstalled(context, MapAppType.BAIDU)) {
            installedApps.add(MapAppInfo(MapAppType.BAIDU, MapAppType.BAIDU.appName))
        }

        // 检测腾讯地图
        if (isMapAppInstalled(context, MapAppType.TENCENT)) {
            installedApps.add(MapAppInfo(MapAppType.TENCENT, MapAppType.TENCENT.appName))
        }

        // 总是添加网页地图选项（用于导航）
        installedApps.add(MapAppInfo(MapAppType.WEB_MAP, MapAppType.WEB_MAP.appName))

        /**
         * Example: with only Baidu installed the result is [BAIDU, WEB_MAP], so the list is never
         * empty and the web entry is always last.
         */
        return installedApps
    }

    /**
     * 检测地图应用是否安装
     * 
     * @param context 上下文
     * @param mapType 地图应用类型
     * @return 是否已安装
     */
    private fun isMapAppInstalled(context: Context, mapType: MapAppType): Boolean {
        return try {
            // Without this guard an empty name would be passed to getPackageInfo; the early return
            // exits the whole function with false.
            if (mapType.packageName.isEmpty()) {
                // 网页地图不需要检测
                return false
            }
            // The returned info is discarded, since only whether NameNotFoundException is thrown
            // matters; any other exception is not caught here and propagates to the caller.
            context.packageManager.getPackageInfo(mapType.packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 使用指定的地图应用进行导航
     * 
     * @param context 上下文
     * @param mapAppInfo 地图应用信息
     * @param address 目标地址
     * @param sourceName 来源名称
     * @return 是否成功唤起
     */
    fun navigateWithMapApp(
        context: Context,
        mapAppInfo: MapAppInfo,
        address: String,
        sourceName: String = "铝管回收"
    ): Boolean {
        // The when has no else branch, so adding a constant to MapAppType will not compile until
        // it gets a branch here.
        return when (mapAppInfo.type) {
            MapAppType.AMAP -> openAmap(context, address, sourceName)
            MapAppType.BAIDU -> openBaiduMap(context, address, sourceName)
            MapAppType.TENCENT -> openTencentMap(context, address, sourceName)
            MapAppType.WEB_MAP -> openWebMap(context, address, sourceName)
        }
    }


    /**
     * 唤起高德地图导航
     * 
     * @param context 上下文
     * @param address 目标地址
     * @param sourceName 来源名称
     * @return 是否成功唤起
     */
    private fun openAmap(context: Context, address: String, sourceName: String): Boolean {
        return try {
            // Uri.encode escapes spaces, '&' and non-ASCII characters in the address, so they
            // cannot split or corrupt the query parameters.
            val amapUrl = "amapuri://route/plan/?sourceApplication=${Uri.encode(sourceName)}&dname=${Uri.encode(address)}&dev=0&t=0"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(amapUrl)).apply {
                // Pinning the package means only this app can handle the intent; if it is missing,
                // startActivity throws, and the catch below turns that into false.
                setPackage(MapAppType.AMAP.packageName)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 唤起百度地图导航
     * 
     * @param context 上下文
     * @param address 目标地址
     * @param sourceName 来源名称
     * @return 是否成功唤起
     */
    private fun openBaiduMap(context: Context, address: String, sourceName: String): Boolean {
        return try {
            val baiduUrl = "baidumap://map/direction?destination=${Uri.encode(address)}&coord_type=bd09ll&mode=driving&src=${Uri.encode(sourceName)}"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(baiduUrl)).apply {
                setPackage(MapAppType.BAIDU.packageName)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 唤起腾讯地图导航
     * 
     * @param context 上下文
     * @param address 目标地址
     * @param sourceName 来源名称
     * @return 是否成功唤起
     */
    private fun openTencentMap(context: Context, address: String, sourceName: String): Boolean {
        return try {
            val tencentUrl = "qqmap://map/routeplan?type=drive&to=${Uri.encode(address)}&referer=${Uri.encode(sourceName)}"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(tencentUrl)).apply {
                setPackage(MapAppType.TENCENT.packageName)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 使用高德Web地图（网页端）进行导航
     * 
     * @param context 上下文
     * @param address 目标地址
     * @param sourceName 来源名称
     * @return 是否成功唤起
     */
    private fun openWebMap(context: Context, address: String, sourceName: String): Boolean {
        return try {
            val webMapUrl = "https://uri.amap.com/navigation?to=${Uri.encode(address)}&mode=car&src=${Uri.encode(sourceName)}&coordinate=gaode&callnative=0"
            // No package is set, so the system picks any handler for the https URL, usually a
            // browser.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webMapUrl))
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            // Only this opener shows a message on failure; the native openers return false
            // silently and leave any feedback to the caller.
            toast("无法打开地图")
            false
        }
    }
}
