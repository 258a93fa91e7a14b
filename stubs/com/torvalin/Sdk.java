/*
 * Stand-in for the channel SDK's entry point (a sign-in and billing service that is not part of
 * this project). init reports success through the init notifier and exit through the exit
 * notifier; receivers and lifecycle calls have nothing to do here.
 */
package com.torvalin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class Sdk {
    private static Sdk instance = null;

    public static Sdk getInstance() {
        if (instance == null) {
            instance = new Sdk();
        }
        return instance;
    }

    public void registerGlobalReceiver(Context context) {
    }

    public void init(Activity activity, String productCode, String productKey) {
        Log.d("channel.", "init productCode : " + productCode);
        Platform.getInstance().initNotifier.onSuccess();
    }

    public void exit(Activity activity) {
        Platform.getInstance().exitNotifier.onSuccess();
    }

    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
