/*
 * Bridges host activity lifecycle events into the SDKManager singleton and turns QuickSDK account,
 * payment and exit callbacks into javaCallLua messages. onCreate keeps the activity and starts
 * SDKManager.initSDKs. Only when that initialisation reports back through IInitCallback is the
 * QuickSDK listener installed, so account callbacks are not routed before init finishes. Every
 * other lifecycle override is a one-line pass-through to the matching SDKManager method, so the
 * host must call them in the normal Android order. The class itself is a lazily created singleton
 * whose only state is the stored activity.
 */
package com.taltalix.bootstrap;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.cyletec.sdk.BootstrapBase;
import com.cyletec.sdk.IInitCallback;
import com.cyletec.sdk.IQuickSdkCallback;
import com.cyletec.sdk.SDKManager;
import com.cyletec.sdk.SDKQuickSdk;
import com.telvirix.lua.BridgeManageConfig;
import com.torvalin.entity.UserInfo;

public class BootstrapQuickSDK extends BootstrapBase {

    /**
     * Single shared instance, created on the first getInstance call; the private constructor keeps
     * other code from making more.
     */
    static private BootstrapQuickSDK curInstance = null;
    private BootstrapQuickSDK() {}

    /**
     * Activity handed to onCreate; it stays null until onCreate runs.
     */
    private Activity curActivity;

    public static BootstrapQuickSDK getInstance() {
        if (null == curInstance) {
            curInstance = new BootstrapQuickSDK();
        }
        return curInstance;
    }

    @Override
    public void onCreate(final Activity activity, Bundle savedInstanceState) {
        this.curActivity = activity;
        // initQuickSdkListener runs from the callback, so listener registration waits for SDK
        // initialisation to complete; if onInit is never called, no login, pay or exit events
        // reach the game.
        SDKManager.getInstance().initSDKs(activity, savedInstanceState, new IInitCallback() {
            @Override
            public void onInit() {
                initQuickSdkListener();
            }
        });
    }

    @Override
    public void onDestroy() { SDKManager.getInstance().onDestroy(); }

    @Override
    public void onResume() { SDKManager.getInstance().onResume(); }

    @Override
    public void onPause() { SDKManager.getInstance().onPause(); }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        SDKManager.getInstance().onConfigurationChanged(configuration);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        SDKManager.getInstance().onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onStart() { SDKManager.getInstance().onStart(); }

    @Override
    public void onRestart() { SDKManager.getInstance().onRestart(); }

    @Override
    public void onStop() { SDKManager.getInstance().onStop(); }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        SDKManager.getInstance().onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        SDKManager.getInstance().onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        SDKManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        SDKManager.getInstance().onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKManager.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onBackPressed() { SDKManager.getInstance().onBackPressed(); }

    private void initQuickSdkListener() {
        // Each callback logs through SDKManager.debugLog. Only login, logout, account switch, pay
        // success and exit success act further.
        SDKQuickSdk.getInstance().setupCallbackListener(new IQuickSdkCallback() {
            // SDK初始化成功
            @Override
            public void onInitSuccess() {
                Log.d("wbmtest", "onInitSuccess");
                SDKManager.getInstance().debugLog("====onInitSuccess==");
            }

            // SDK初始化失败
            @Override
            public void onInitFailed(String status, String errorMsg) {
                Log.d("wbmtest", "onInitSuccess");
                SDKManager.getInstance().debugLog("====onInitFailed==");
            }

            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                SDKManager.getInstance().debugLog("====onLoginSuccess==");
                Log.d("wbmtest", "onLoginSuccess");
                // A success with null userInfo sends nothing to the game, so no sdk006 message
                // arrives in that case.
                if (null != userInfo) {
                    //用户登录成功
                    javaCallLua(BridgeManageConfig.ACTION_LOGIN_VISITOR_OR_CHANNEL, generateCallbackInfo(BridgeManageConfig.STATUS_LOGIN_SUCCESS, userInfo.getUID()));
                }
            }

            @Override
            public void onLoginFailed(String status, String errorMsg) {
                // Failure, cancel, logout and account switch success all send sdk006 with status
                // "0" and a null user id, in contrast to "1" plus the UID sent on login success.
                SDKManager.getInstance().debugLog(String.format("====onLoginFailed==(%s|%s)", status, errorMsg));
                Log.d("wbmtest", "onLoginFailed");
                //用户登录失败
                javaCallLua(BridgeManageConfig.ACTION_LOGIN_VISITOR_OR_CHANNEL, generateCallbackInfo(BridgeManageConfig.STATUS_LOGIN_FAILED, null));
            }

            @Override
            public void onLoginCancel() {
                SDKManager.getInstance().debugLog("====onLoginCancel==");
                Log.d("wbmtest", "onLoginCancel");
                //用户取消登录
                javaCallLua(BridgeManageConfig.ACTION_LOGIN_VISITOR_OR_CHANNEL, generateCallbackInfo(BridgeManageConfig.STATUS_LOGIN_CANCEL, null));
            }

            @Override
            public void onLogoutSuccess() {
                SDKManager.getInstance().debugLog("====onLogoutSuccess==");
                Log.d("wbmtest", "onLogoutSuccess111");
                // Logout success reports the same "0" status as a failed login.
                javaCallLua(BridgeManageConfig.ACTION_LOGIN_VISITOR_OR_CHANNEL, generateCallbackInfo(BridgeManageConfig.STATUS_LOGOUT_SUCCESS, null));
            }

            @Override
            public void onLogoutFailed(String status, String errorMsg) {
                Log.d("wbmtest", "onLogoutFailed");
                SDKManager.getInstance().debugLog("====onLogoutFailed==");
            }

            @Override
            public void onSwitchAccountSuccess(UserInfo userInfo) {
                Log.d("wbmtest", "onSwitchAccountSuccess");
                //切换账号成功
                SDKManager.getInstance().debugLog("====onSwitchAccountSuccess==");
                // Switch account success sends "0" and a null UID; the userInfo argument is not
                // read.
                javaCallLua(BridgeManageConfig.ACTION_LOGIN_VISITOR_OR_CHANNEL, generateCallbackInfo(BridgeManageConfig.STATUS_LOGOUT_SUCCESS, null));
            }

            @Override
            public void onSwitchAccountFailed(String status, String errorMsg) {
                //切换帐号失败
                SDKManager.getInstance().debugLog("====onSwitchAccountFailed==");
            }

            @Override
            public void onSwitchAccountCancel() {
                //取消切换账号，游戏不处理即可
                SDKManager.getInstance().debugLog("====onSwitchAccountCancel==");
            }

            @Override
            public void onPaySuccess(String orderId, String price, String extra) {
                //支付成功
                SDKManager.getInstance().debugLog("====onPaySuccess==");
                // Pay success is the one event sent on sdk150, with code "2001" and no UID; pay
                // failure and cancel only log.
                javaCallLua(BridgeManageConfig.ACTION_PAY_CHANNEL, generateCallbackInfo(BridgeManageConfig.STATUS_PAY_SUCCESS, null));
            }

            @Override
            public void onPayFailed(String orderId, String status, String errMsg) {
                //支付失败
                SDKManager.getInstance().debugLog("====onPayFailed==");
            }

            @Override
            public void onPayCancel(String orderId) {
                //支付取消
                SDKManager.getInstance().debugLog("====onPayCancel==");
            }

            @Override
            public void onExitSuccess() {
                SDKManager.getInstance().debugLog("====onExitSuccess==");
                // Finishes the activity SDKManager holds, then System.exit(0) ends the whole
                // process, so nothing after an exit success runs.
                SDKManager.getInstance().getActivity().finish();
                System.exit(0);
            }

            @Override
            public void onExitFailed(String status, String errorMsg) {
                //退出失败
                SDKManager.getInstance().debugLog("====onExitFailed==");
            }
        });
    }
}
