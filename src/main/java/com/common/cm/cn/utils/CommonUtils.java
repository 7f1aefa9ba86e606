/*
 * Null-or-empty check for strings and collections.
 */
package com.common.cm.cn.utils;

import java.util.Collection;

public class CommonUtils {

    /**
     * null、空集合、空字符串都算空
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        // Any other type, including maps and arrays, counts as not empty, and a string of spaces
        // is not empty either.
        return false;
    }
}
