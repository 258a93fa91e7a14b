/*
 * Entry point of the analytics layer. The game script inits it with a context; until then
 * EventLogger stores and uploads nothing.
 */
package com.cocos.analytics;

import android.content.Context;

public final class CAAgent {
    private static CAAgent instance = null;
    private Context context = null;

    public static CAAgent sharedInstance() {
        if (instance == null) {
            instance = new CAAgent();
        }
        return instance;
    }

    public static void init(Context context) {
        sharedInstance().context = context.getApplicationContext();
    }

    public static boolean isInited() {
        return sharedInstance().context != null;
    }

    public Context getContext() {
        return context;
    }
}
