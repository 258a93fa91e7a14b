/*
 * Stand-in for the channel SDK's crash collector, whose server is not part of this project.
 */
package com.torvalin.ex;

import android.content.Context;
import android.util.Log;

public class ExCollector {
    public static void a(Context context) {
        Log.d("channel.", "ExCollector init");
    }
}
