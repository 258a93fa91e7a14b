/*
 * Stand-in for the channel SDK's plugin manager: no plugins are installed here, so each node it
 * is given is logged.
 */
package com.torvalin.plugin;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class PluginManager {
    private static PluginManager instance = null;

    public static PluginManager a() {
        if (instance == null) {
            instance = new PluginManager();
        }
        return instance;
    }

    public void a(Context context) {
        Log.d("channel.", "plugins init");
    }

    public void a(PluginNode node, Object... args) {
        Log.d("channel.", "plugin node " + node + " " + Arrays.deepToString(args));
    }
}
