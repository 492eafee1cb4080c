/*
 * Lowercase hex MD5 of a string's UTF-8 bytes.
 */
package com.lg.common.libary.util;

import java.security.MessageDigest;

public class MD5Util {

    /** 32位小写md5 */
    public static String getMD5String(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff treats the byte as unsigned and %02x pads it, so 0x0a becomes "0a" and
                // the 16 bytes make 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including a NullPointerException from a null input, is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }
}
