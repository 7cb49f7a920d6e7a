package com.dorrotor.baselibrary.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests of UTF-8 text as 32 lower-case hex digits. A null input gives null.
 */
public class MD5Util {

    /**
     * Lower-case digits give the lower-case hex output.
     */
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * MD5 of the text, 32 lower-case hex digits (used for passwords and the resource token).
     */
    public static String EncodeByMD5(String str) {
        return md5Hex(str);
    }

    /**
     * MD5 of the text, 32 lower-case hex digits.
     */
    public static String MD5ToLow32(String str) {
        return md5Hex(str);
    }

    private static String md5Hex(String str) {
        if (str == null) {
            return null;
        }
        byte[] digest;
        try {
            // UTF-8 fixes the bytes, so the same text hashes the same whatever the device's
            // default charset.
            digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android platform is required to provide MD5.
            throw new IllegalStateException(e);
        }
        // The 16-byte digest gives 32 characters.
        char[] out = new char[digest.length * 2];
        for (int i = 0; i < digest.length; i++) {
            // High nibble first; & 0x0f drops the sign extension, so byte -85 (0xAB) gives "ab".
            out[i * 2] = HEX[(digest[i] >> 4) & 0x0f];
            out[i * 2 + 1] = HEX[digest[i] & 0x0f];
        }
        return new String(out);
    }
}
