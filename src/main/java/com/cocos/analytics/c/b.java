/*
 * Log helper of the analytics layer: a for errors, b for warnings, c for debug lines.
 */
package com.cocos.analytics.c;

import android.util.Log;

public final class b {
    private static final String TAG = "CAAgent";

    public static void a(Throwable ex) {
        Log.e(TAG, ex.toString(), ex);
    }

    public static void b(String msg) {
        Log.w(TAG, msg);
    }

    public static void c(String msg) {
        Log.d(TAG, msg);
    }
}
