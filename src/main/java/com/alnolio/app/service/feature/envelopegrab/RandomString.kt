/*
 * Builds a random string from 62 letters and digits using SecureRandom; a length of zero or less
 * gives an empty string.
 */
package com.alnolio.app.service.feature.envelopegrab

import java.security.SecureRandom

private val NONCE_CHARS = ('a'..'z') + ('A'..'Z') + ('0'..'9')
private val nonceRandom = SecureRandom()

/**
 * 随机字母数字串，用作提交签名的 nonce
 */
fun generateRandomString(length: Int = 16): String =
    (1..length).map { NONCE_CHARS[nonceRandom.nextInt(NONCE_CHARS.size)] }.joinToString("")
