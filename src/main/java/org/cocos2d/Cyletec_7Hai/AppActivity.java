/*
 * The game's start activity: a Cocos2dxActivity that hands every lifecycle call to
 * BootstrapQuickSDK, which passes them on to SDKManager and its adapters.
 */
package org.cocos2d.Cyletec_7Hai;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.taltalix.bootstrap.BootstrapQuickSDK;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Each override runs the engine's base method first and then the bootstrap, so the engine has
 * handled the event before the adapters see it. onBackPressed is the one exception.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tests rely on this call to init the adapters from sdk.xml. Building the activity is
        // enough for SDKQuickSdkTest to find the adapter configured and the phone-state permission
        // requested.
        BootstrapQuickSDK.getInstance().onCreate(this, savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        BootstrapQuickSDK.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        BootstrapQuickSDK.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BootstrapQuickSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BootstrapQuickSDK.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        BootstrapQuickSDK.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The engine is torn down before the adapters get onDestroy.
        BootstrapQuickSDK.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BootstrapQuickSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities that adapters start come back to them through this call.
        BootstrapQuickSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers reach the adapters here. SDKQuickSdkTest sends the phone-state
        // refusal through this method.
        BootstrapQuickSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BootstrapQuickSDK.getInstance().onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        BootstrapQuickSDK.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BootstrapQuickSDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        BootstrapQuickSDK.getInstance().onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        // The base method is not called, so the back key does not finish the activity by itself;
        // per backKeyAsksBeforeExiting, a dialog decides whether the app exits.
        BootstrapQuickSDK.getInstance().onBackPressed();
    }
}
