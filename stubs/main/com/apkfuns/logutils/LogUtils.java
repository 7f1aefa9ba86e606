// Stand-in for LogUtils (com.apkfuns.logutils): debug lines to android.util.Log.
package com.apkfuns.logutils;

import android.util.Log;

public class LogUtils {

    public static void d(Object message) {
        Log.d("LogUtils", String.valueOf(message));
    }
}
