/*
 * Computes HMAC-SHA256 signatures of UTF-8 strings, keyed by a UTF-8 secret, and encodes them as
 * text. sign encodes the digest as hex via bytesToHex, standard Base64 or unpadded URL-safe
 * Base64. signWithTimestamp appends a timestamp parameter and signs the result as hex. hmac
 * instead Base64-encodes the hex text. Each call creates its own Mac, so calls share no mutable
 * state.
 */
package com.alnolio.app.service.feature.envelopegrab

import com.melrovan.utils.LogUtils
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class HmacSigner {
    companion object {

        /**
         * Selects how sign turns the 32-byte digest into text; BASE64_URL_SAFE is the default.
         */
        enum class OutputFormat {
            HEX,        // 小写十六进制字符串
            BASE64,     // 标准 Base64
            BASE64_URL_SAFE // URL 安全的 Base64
        }

        private const val HMAC_SHA256 = "HmacSHA256"

        /**
         * HMAC-SHA256 签名（支持多种输出格式）
         *
         * @param data 待签名数据
         * @param secret 密钥
         * @param outputFormat 输出格式
         * @return 签名结果
         */
        fun sign(
            data: String,
            secret: String,
            outputFormat: OutputFormat = OutputFormat.BASE64_URL_SAFE
        ): String {
            try {
                val mac = Mac.getInstance(HMAC_SHA256)
                val secretKey = SecretKeySpec(
                    secret.toByteArray(StandardCharsets.UTF_8),
                    HMAC_SHA256
                )
                mac.init(secretKey)

                // SHA-256 yields 32 bytes, so HEX gives 64 characters, BASE64 gives 44 with one
                // '=' pad, and URL-safe gives 43 without padding.
                val hash = mac.doFinal(data.toByteArray(StandardCharsets.UTF_8))

                LogUtils.e("Envelop... hash = $hash..")
                return when (outputFormat) {
                    OutputFormat.HEX -> bytesToHex(hash)
                    OutputFormat.BASE64 -> Base64.getEncoder().encodeToString(hash)
                    OutputFormat.BASE64_URL_SAFE ->
                        Base64.getUrlEncoder().withoutPadding().encodeToString(hash)
                }
            } catch (e: NoSuchAlgorithmException) {
                // Only these two checked exceptions are wrapped; other exceptions propagate
                // unchanged.
                throw RuntimeException("HMAC-SHA256 算法不可用", e)
            } catch (e: InvalidKeyException) {
                throw RuntimeException("无效的密钥", e)
            }
        }


        /**
         * Unlike sign, this returns the Base64 of the 64-character hex string's bytes, which is 88
         * characters, and it wraps every exception.
         */
        fun hmac(data: String, secret: String): String {
            try {
                val mac = Mac.getInstance("HmacSHA256")
                mac.init(SecretKeySpec(secret.toByteArray(StandardCharsets.UTF_8), "HmacSHA256"))
                val hash = mac.doFinal(data.toByteArray(StandardCharsets.UTF_8))

                // 转换为小写十六进制
                val hexString = hash.joinToString("") {
                    String.format("%02x", it)
                }

                // 再次 Base64 编码
                return Base64.getEncoder().encodeToString(hexString.toByteArray(StandardCharsets.UTF_8))
            } catch (e: Exception) {
                throw RuntimeException("签名计算失败", e)
            }
        }

        /**
         * 带时间戳的签名
         *
         * @param data 原始数据
         * @param secret 密钥
         * @param timestamp 时间戳（秒）
         * @param timeout 超时时间（秒）
         * @return Pair<签名, 完整数据>
         */
        fun signWithTimestamp(
            data: String,
            secret: String,
            timestamp: Long = System.currentTimeMillis() / 1000,
            timeout: Long = 300 // 5分钟
        ): Pair<String, String> {
            // For data "a=1" and timestamp 100, the text signed and returned is
            // "a=1&timestamp=100"; a verifier must sign that exact string.
            val signData = "$data&timestamp=$timestamp"
            val signature = sign(signData, secret, OutputFormat.HEX)
            return Pair(signature, signData)
        }

        /**
         * 字节数组转十六进制字符串
         */
        private fun bytesToHex(bytes: ByteArray): String {
            val hexChars = "0123456789abcdef".toCharArray()
            val result = CharArray(bytes.size * 2)
            for (i in bytes.indices) {
                // Masking with 0xFF turns a negative byte such as -1 into 255, so both nibble
                // indexes are 15 and the output is "ff".
                val v = bytes[i].toInt() and 0xFF
                result[i * 2] = hexChars[v ushr 4]
                result[i * 2 + 1] = hexChars[v and 0x0F]
            }
            return String(result)
        }

        /** 安全比较（防时序攻击） */
        fun secureCompare(a: String, b: String): Boolean {
            // Different lengths return at once. For equal lengths, each character pair is XORed
            // and ORed into result, so the loop runs to the end and any mismatch leaves result
            // nonzero.
            if (a.length != b.length) return false
            var result = 0
            for (i in a.indices) {
                result = result or (a[i].code xor b[i].code)
            }
            return result == 0
        }
    }
}
