/*
 * Derives login state from the "userId" string in the config preferences.
 */
package com.beltalia.mall.cn.util;

import android.content.Context;
import android.text.TextUtils;

public class TokenUtils {

    /**
     * 登录时保存的 userId，未登录为 ""
     */
    public static String getToken(Context context) {
        return SharePrefUtil.getString(context, "userId", "");
    }

    public static boolean isLogin(Context context) {
        // Logged in means the stored userId is non-empty.
        return !TextUtils.isEmpty(getToken(context));
    }
}
