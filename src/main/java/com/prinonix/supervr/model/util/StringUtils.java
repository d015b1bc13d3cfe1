/*
 * Null-or-empty check; whitespace such as " " counts as non-empty.
 */
package com.prinonix.supervr.model.util;

public class StringUtils {

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.equals("");
    }
}
