/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding under one fixed key,
 * carrying cipher text as hex. encrypt emits uppercase hex through hexStr and decrypt reads it
 * back through hexByte, so each reverses the other when both use the same key.
 */
package com.cyrevik.app.liliao.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class ThreeDesUtil {

    /**
     * Must encode to exactly 8 UTF-8 bytes, since it serves as both the DES key and the CBC IV;
     * any other length makes init throw, and both methods then return null.
     */
    public static final String KEY = "CHANGEME";
    public static final String ALGORITHM = "DES/CBC/PKCS5Padding";

    public static String decrypt(String message) {
        byte[] byteMi = null;
        byte[] byteMing = null;
        String strMi = "";
        //十六进制字符串转为密文字节
        byteMi = hexByte(message);
        try {
            //采用CBC模式，密钥同时作为IV
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            DESKeySpec desKeySpec = new DESKeySpec(KEY.getBytes("UTF-8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

            SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
            IvParameterSpec iv = new IvParameterSpec(KEY.getBytes("UTF-8"));
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
            byteMing = cipher.doFinal(byteMi);
            strMi = new String(byteMing, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return strMi;
    }


    public static String encrypt(String message) {
        String encryptedData = null;

        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            DESKeySpec desKeySpec = new DESKeySpec(KEY.getBytes("UTF-8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
            IvParameterSpec iv = new IvParameterSpec(KEY.getBytes("UTF-8"));
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
            byte[] bs = cipher.doFinal(message.getBytes("UTF-8"));

            // PKCS5 pads to a multiple of 8 bytes, so a 5-byte message gives 16 hex characters and
            // an 8-byte message gives 32.
            encryptedData = hexStr(bs);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return encryptedData;

    }

    public static String hexStr(byte[] b) {
        String result = "";
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF keeps a negative byte such as -1 from sign-extending, so it prints
            // as FF.
            result += String.format("%02X", b[i] & 0xFF);
        }
        return result;
    }

    public static byte[] hexByte(String b) {
        byte[] ab = new byte[b.length() / 2];
        for (int i = 0; i < ab.length; i++) {
            ab[i] = (byte) Integer.parseInt(b.substring(2 * i, 2 * i + 2), 16);
        }
        return ab;
    }
}
