/*
 * Null-safe string emptiness checks; null counts as empty.
 */
package com.weldaren.gamemachine.utils;

public class TextUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }
}
