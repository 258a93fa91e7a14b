/*
 * Log helper of the analytics layer: error, warning and debug lines.
 */
package com.cocos.analytics.c;

import android.util.Log;

public final class AnalyticsLog {
    private static final String TAG = "CAAgent";

    public static void error(Throwable ex) {
        Log.e(TAG, ex.toString(), ex);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
