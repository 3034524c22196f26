package com.melrovan.commonlib.network.v2

/**
 * 网络类型枚举
 *
 */
enum class NetworkType {
    WIFI,           // Wi-Fi 网络
    CELLULAR,       // 移动网络（4G/5G）
    ETHERNET,      // 以太网
    BLUETOOTH,     // 蓝牙
    VPN,           // VPN
    WIFI_AWARE,    // Wi-Fi Aware
    LOWPAN,        // 低功耗无线个域网
    /**
     * UNKNOWN is a live connection of an unlisted type, while NONE means no connection.
     */
    UNKNOWN,       // 未知网络类型
    NONE           // 无网络连接
}
