/*
 * Stand-in for the channel SDK's network layer, whose server is not part of this project.
 */
package com.torvalin.net;

import android.util.Log;

public class Connect {
    private static Connect instance = null;

    public static Connect getInstance() {
        if (instance == null) {
            instance = new Connect();
        }
        return instance;
    }

    public void a() {
        Log.d("channel.", "Connect init");
    }
}
