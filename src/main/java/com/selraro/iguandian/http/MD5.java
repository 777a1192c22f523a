/*
 * Computes an MD5 digest as lowercase hex, and sorts a String array in place by character code.
 */
package com.selraro.iguandian.http;

import java.security.MessageDigest;

public class MD5 {
    private MD5() {
    }

    /**
     * Returns 32 hex characters, two per digest byte; any exception, such as one from a null
     * buffer, yields null instead.
     */
    public static final String getMessageDigest(byte[] buffer) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The byte is sign-extended to int before the shift, so the mask is needed: 0xAB
                // becomes 0xFFFFFFAB, >>> 4 gives 0x0FFFFFFA, and & 0xf gives 0xA, written as 'a'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An ascending bubble sort that mutates and returns the same array; a null array throws.
     */
    public static String[] getUrlParam(String[] asciStr) {
        // 冒泡排序
        for (int i = 0; i < asciStr.length - 1; i++) {
            for (int j = 0; j < asciStr.length - i - 1; j++) {
                if (isMoreThan(asciStr[j], asciStr[j + 1])) {
                    String temp = asciStr[j];
                    asciStr[j] = asciStr[j + 1];
                    asciStr[j + 1] = temp;
                }
            }
        }
        return asciStr;
    }

    private static boolean isMoreThan(String str1, String str2) {
        // A null or empty operand is never greater, so pairs containing one are never swapped.
        if (str1 == null || str2 == null || "".equals(str1) || "".equals(str2))
            return false;

        char[] c1 = str1.toCharArray();
        char[] c2 = str2.toCharArray();
        int n = Math.min(c1.length, c2.length);
        for (int i = 0; i < n; i++) {
            // Compares char codes, so uppercase sorts before lowercase: 'Z' is 90 and 'a' is 97.
            if (c1[i] > c2[i]) {
                return true;
            } else if (c1[i] < c2[i]) {
                return false;
            }
        }
        // When one string is a prefix of the other, the longer one is greater, so "a" sorts before
        // "ab".
        if (c1.length > c2.length) {
            return true;
        }
        return false;
    }
}
