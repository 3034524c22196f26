package com.melrovan.commonlib.network.v2

/**
 * 网络配置
 */
object NetworkConfig {
    
    /**
     * 网络检测延迟时间（毫秒）
     */
    const val NETWORK_CHECK_DELAY = 200L
    
    /**
     * 重试次数
     */
    const val RETRY_COUNT = 3
    
    /**
     * ping超时时间（毫秒）
     */
    const val PING_TIMEOUT = 1000L
    
    /**
     * DNS解析超时时间（毫秒）
     */
    const val DNS_TIMEOUT = 1000L
    
    /**
     * ping检测目标地址
     */
    val PING_HOSTS = listOf(
        "223.5.5.5",
        "119.29.29.29"
    )
    
    /**
     * DNS解析目标地址
     */
    val DNS_HOSTS = listOf(
        "www.baidu.com",
        "www.qq.com",
        "www.taobao.com"
    )
}
