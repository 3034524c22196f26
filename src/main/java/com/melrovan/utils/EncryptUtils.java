/*
 * Hashes strings with MD5 and writes the 16-byte digest as 32 upper-case hex characters.
 */
package com.melrovan.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class EncryptUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private EncryptUtils() {
    }

    /**
     * MD5 of the UTF-8 bytes as upper-case hex; empty for null input.
     */
    public static String encryptMD5ToString(String data) {
        if (data == null) return "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // The mask drops the sign bits that a negative byte carries after the shift: byte
                // 0xA7 gives A, then 7.
                out[i * 2] = HEX[(digest[i] >> 4) & 0x0F];
                out[i * 2 + 1] = HEX[digest[i] & 0x0F];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on Java platforms, so its absence is reported as an
            // unexpected state rather than a checked error.
            throw new IllegalStateException(e);
        }
    }
}
