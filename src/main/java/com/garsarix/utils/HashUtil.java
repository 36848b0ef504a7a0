/*
 * Computes MD5 digests of a string or of a file's contents and renders them as 32-character
 * lowercase hex, since 16 digest bytes give two characters each. Both public methods return null
 * if MD5 is unavailable, and the file version also returns null when opening or reading fails.
 */
package com.garsarix.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

    private static final char HEX_DIGITS[] = {'0', '1', '2', '3', '4','5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private static String convertToHexString(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);

        for (byte aB : b) {
            // Masking before the shift keeps the index within 0 to 15 even for negative bytes,
            // which are sign-extended to int. For example, the byte 0xA7 yields 'a' and then '7'.
            sb.append(HEX_DIGITS[(aB & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[(aB & 0x0f)]);
        }
        return sb.toString();
    }

    public static String getMD5String(String str) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        // getBytes uses the platform default charset, so non-ASCII text hashes the same only under
        // the same charset.
        messageDigest.update(str.getBytes());
        byte[] bytes = messageDigest.digest();
        return convertToHexString(bytes);
    }

    public static String getMD5String(File file) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);

            // The file is streamed in 1024-byte chunks, so it is never held in memory whole. The
            // loop ends when read returns -1 at end of file.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = fis.read(buffer)) > 0) {
                messageDigest.update(buffer, 0, len);
            }
            byte[] bytes = messageDigest.digest();
            return convertToHexString(bytes);
        } catch (Exception e) {
            if (fis != null) {
                try {
                    fis.close();
                    return null;
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an exception.
        return null;
    }


}
