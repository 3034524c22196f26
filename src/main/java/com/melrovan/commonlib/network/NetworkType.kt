/*
 * The connection kinds returned by NetworkStatus.getNetworkType, where ethernet maps to OTHER.
 */
package com.melrovan.commonlib.network

/**
 * 网络类型
 */
@Deprecated("use v2")
enum class NetworkType {
    WIFI, MOBILE, OTHER, NONE
}
