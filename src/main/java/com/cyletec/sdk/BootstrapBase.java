/*
 * Base for channel bootstrap classes. Every lifecycle hook is an empty no-op for subclasses to
 * override as needed, and the two helpers forward replies to the game script through BridgeManage.
 */
package com.cyletec.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.telvirix.lua.BridgeManage;

public class BootstrapBase {
    protected BootstrapBase() {
    }

    protected void javaCallLua(String cmd, String msg){

        // Both parts must be non-empty; e.g. cmd "sdk006" with msg from generateCallbackInfo("1",
        // null) reaches the script as "sdk006|1|".
        if(TextUtils.isEmpty(cmd) || TextUtils.isEmpty(msg) )return;
        BridgeManage.JavaBridgeCallLua(cmd,msg);
    }
    protected String generateCallbackInfo(String status,String extra){
        return BridgeManage.getInstance().generateCallbackInfo(status,extra);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){}

    public void onNewIntent(Intent intent) {}

    public void onStart() {}

    public void onRestoreInstanceState(Bundle savedInstanceState) {}

    public void onSaveInstanceState(Bundle outState) {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onWindowFocusChanged(boolean hasFocus) {}

    public void onConfigurationChanged(Configuration newConfig) {}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void onRestart() {}

    public void onDestroy() {}

    public void onBackPressed() {}

    /**
     * Unlike the other hooks, this one also receives the Activity.
     */
    public void onCreate(Activity activity, Bundle savedInstanceState) {}
}
