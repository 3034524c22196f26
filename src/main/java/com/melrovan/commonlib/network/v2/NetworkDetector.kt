/*
 * Checks whether the network is reachable by opening TCP connections to configured hosts.
 * checkNetworkAvailability switches to the IO dispatcher and tries each host in
 * NetworkConfig.PING_HOSTS. Only if none of them connects does it fall back to
 * NetworkConfig.DNS_HOSTS. Each host gets up to three attempts on port 80, with a 100 ms pause
 * between attempts, and the first success ends the search. checkPortConnection is a separate
 * one-attempt probe for any host and port.
 */
package com.melrovan.commonlib.network.v2

import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

object NetworkDetector {
    
    /**
     * 检测网络是否真正可用
     */
    suspend fun checkNetworkAvailability(): Boolean = withContext(Dispatchers.IO) {
        NetworkLogger.d("开始检测网络可用性")
        // A success here skips the DNS hosts entirely, so the fallback list is contacted only
        // after every ping host has failed.
        if (checkPing()) {
            NetworkLogger.d("ping检测成功")
            return@withContext true
        }
        val dnsResult = checkDns()
        NetworkLogger.d("DNS检测结果: $dnsResult")
        return@withContext dnsResult
    }
    
    /**
     * ping检测（主要检测）- 依次检测各地址，有一个成功即返回true
     */
    internal suspend fun checkPing(): Boolean {
        // Hosts are tried in list order, and an empty list returns false.
        for (host in NetworkConfig.PING_HOSTS) {
            val result = checkSinglePing(host)
            if (result) return true
        }
        return false
    }
    
    /**
     * 单个地址ping检测 - 固定3次
     */
    private suspend fun checkSinglePing(host: String): Boolean {
        // 固定检测3次
        repeat(3) { attempt ->
            try {
                NetworkLogger.d("Socket检测 $host 尝试 ${attempt + 1}/3")
                // The socket's own 1000 ms connect timeout bounds the attempt. A timeout from
                // either source is thrown, caught below and counted as a failed attempt. Worst
                // case for one unreachable host is about 3 × 1000 ms plus two 100 ms pauses,
                // roughly 3.2 s.
                val success = withTimeout(1000) {
                    Socket().use { socket ->
                        socket.connect(java.net.InetSocketAddress(host, 80), 1000)
                        true
                    }
                }
                if (success) {
                    NetworkLogger.d("Socket检测成功: $host")
                    return true
                }
            } catch (e: Exception) {
                NetworkLogger.w("Socket检测失败 $host: ${e.message}")
            }
            
            // 失败后短暂等待再重试
            if (attempt < 2) {
                // The pause follows only attempts 0 and 1, so no time is spent after the last
                // attempt.
                delay(100L) // 100毫秒
            }
        }
        
        NetworkLogger.w("Socket检测失败 $host，已重试3次")
        return false
    }
    
    /**
     * DNS检测（备用）- 每个地址尝试3次
     */
    internal suspend fun checkDns(): Boolean {
        for (host in NetworkConfig.DNS_HOSTS) {
            val result = checkSingleDns(host)
            if (result) return true
        }
        return false
    }
    
    /**
     * 单个地址DNS检测 - 固定3次
     */
    private suspend fun checkSingleDns(host: String): Boolean {
        // 固定检测3次
        repeat(3) { attempt ->
            try {
                NetworkLogger.d("Socket DNS检测 $host 尝试 ${attempt + 1}/3")
                // This is the same probe as the ping path, a TCP connect to port 80, so a DNS host
                // counts as reachable only if it accepts connections on that port.
                val success = withTimeout(1000) {
                    Socket().use { socket ->
                        socket.connect(java.net.InetSocketAddress(host, 80), 1000)
                        true
                    }
                }
                if (success) {
                    NetworkLogger.d("Socket DNS检测成功: $host")
                    return true
                }
            } catch (e: Exception) {
                NetworkLogger.w("Socket DNS检测失败 $host: ${e.message}")
            }
            
            // 失败后短暂等待再重试
            if (attempt < 2) {
                delay(100L) // 100毫秒
            }
        }
        
        NetworkLogger.w("Socket DNS检测失败 $host，已重试3次")
        return false
    }
    
    /**
     * 端口连接检测
     */
    suspend fun checkPortConnection(host: String, port: Int): Boolean = withContext(Dispatchers.IO) {
        try {
            withTimeout(1000L) {
                // connect returns only once the connection is made, bounded by its own 1000 ms
                // timeout, so reaching isConnected means the connection was made. Any failure returns false.
                Socket().use { 
                    it.connect(java.net.InetSocketAddress(host, port), 1000)
                    it.isConnected
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a timeout, a refused connection or an unresolvable host, is
            // logged and returned as false instead of being thrown.
            NetworkLogger.w("端口连接检测失败: ${e.message}")
            false
        }
    }
}
