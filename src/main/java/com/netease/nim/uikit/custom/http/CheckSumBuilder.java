/*
 * Hashes strings to lowercase hex: a SHA-1 checksum over secret, nonce and time, and an MD5 of a
 * request body. Both go through encode, which returns null for null input and wraps any digest
 * failure in a RuntimeException.
 */
package com.netease.nim.uikit.custom.http;

import java.security.MessageDigest;

public class CheckSumBuilder {
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String getCheckSum(String appSecret, String nonce, String curTime) {
        // The parts are concatenated in this order, and any other order gives a different hash.
        return encode("sha1", appSecret + nonce + curTime);
    }

    public static String getMD5(String requestBody) {
        return encode("md5", requestBody);
    }

    private static String encode(String algorithm, String value) {
        if (value == null) {
            return null;
        }

        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            // getBytes() uses the platform default charset, so non-ASCII input is hashed in that
            // encoding.
            messageDigest.update(value.getBytes());
            return getFormatted(messageDigest.digest());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String getFormatted(byte[] bytes) {
        final int temp = 0xf;
        StringBuilder stringBuilder = new StringBuilder(2 * bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte becomes two hex chars, high nibble first; the mask drops sign extension,
            // so byte -1 gives "ff". SHA-1 yields 40 chars and MD5 yields 32.
            stringBuilder.append(HEX_DIGITS[(bytes[i] >> 4) & temp]).append(HEX_DIGITS[bytes[i] & temp]);
        }
        return stringBuilder.toString();
    }
}
