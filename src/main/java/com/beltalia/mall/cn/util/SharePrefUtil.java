/*
 * Reads and writes strings in a private SharedPreferences file named "config", fetched through the
 * caller's context on every call.
 */
package com.beltalia.mall.cn.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefUtil {

    private static final String SP_NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    /**
     * value 为 null 时删除该项
     */
    public static void saveString(Context context, String key, String value) {
        // apply stores the value in memory at once and writes it to disk later.
        sp(context).edit().putString(key, value).apply();
    }
}
