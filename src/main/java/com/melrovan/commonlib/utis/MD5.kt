/*
 * MD5 of the text's UTF-8 bytes, as 32 lowercase hex characters, two per digest byte.
 */
package com.melrovan.commonlib.utis

import java.security.MessageDigest

/**
 * MD5 digests as lowercase hex.
 */
object MD5 {
    @JvmStatic
    fun hexdigest(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
