/*
 * Base class for one SDK adapter, holding its alias, config map, Activity and the most recently
 * handled message for subclasses. init stores alias and config and reads debugType. setActivity
 * then calls onInit once an Activity, a non-empty alias and a config map are all present. A
 * permission request keeps one pending callback and request code, which onRequestPermissionsResult
 * answers, with an optional settings dialog on denial. processRequestInQueue runs queued callbacks
 * one at a time, 300 ms apart.
 */
package com.cyletec.sdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKBase {
    public static final int CMD_COMMON = 1000;
    public static final int FRAMEWORK_TYPE_UNKNOW = 0;
    public static final int FRAMEWORK_TYPE_COCOS = 1;
    public static final int FRAMEWORK_TYPE_COCOS_LUA = 2;
    public static final int FRAMEWORK_TYPE_UNITY = 3;
    /**
     * Debug modes stored by setDebugType; init applies a numeric debugType config value, e.g. "2"
     * selects DEBUG_TYPE_TOAST.
     */
    public static final int DEBUG_TYPE_NO = 0;
    public static final int DEBUG_TYPE_LOG = 1;
    public static final int DEBUG_TYPE_TOAST = 2;
    public static final int DEBUG_TYPE_BOST = 3;
    public static final String CMD_KEY_ALIAS = "alias";
    public static final String TAG = "==TJSDK==";
    public static final String TIPS_NEED_SINGLETON = "【请使用单例模式获取实例】：%s.getInstance()";
    public static final String SDK_DEFAULT_PACKAGE = "com.cyletec.sdk.SDK%s";
    private static final int DELAY_MILLIS_PROCESS_IN_QUEUE = 300;
    /**
     * The permission fields describe the single request in flight; a new request overwrites them.
     */
    protected String curPermissionDialogNegativeButtonName;
    protected int curPermissionRequestCode;
    protected IPermissionCallback curPermissionCallback;
    protected HashMap<String, String> curConfigList;
    protected ArrayList<IRequestQueueCallback> curQueueList;
    protected Activity curActivity = null;
    protected Bundle curSavedInstanceState = null;
    protected String curAlias = null;
    protected JSONObject curJsonHandlerMessage = null;
    protected JSONObject curJsonParam = null;
    protected int curDebugType = DEBUG_TYPE_NO;
    protected String curPermissionDialogPositiveButtonName;
    protected int curCMD;
    protected String curAction;
    protected String curPermissionDialogTips;
    protected SDKBase() {
        curPermissionCallback = null;
    }

    public void init(String alias, HashMap<String, String> config, Bundle savedInstanceState) {
        // An empty alias keeps any earlier alias, but savedInstanceState is always replaced, even
        // by null.
        if (!TextUtils.isEmpty(alias)) {
            curAlias = alias;
        }
        curSavedInstanceState = savedInstanceState;

        // A null config keeps the previous map and debug type.
        if (config != null) {
            curConfigList = config;

            String tmpDebugType = getConfigValue("debugType");
            // isDigitsOnly rejects signs, so "-1" is ignored. A digit string beyond int range,
            // such as "99999999999", makes Integer.valueOf throw NumberFormatException out of
            // init.
            if (!TextUtils.isEmpty(tmpDebugType) && TextUtils.isDigitsOnly(tmpDebugType)) {
                setDebugType(Integer.valueOf(tmpDebugType));
            }
        }
    }

    public void init(String alias, HashMap<String, String> config, Activity activity, Bundle savedInstanceState) {
        // init runs first so that setActivity finds alias and config already in place and can call
        // onInit.
        init(alias, config, savedInstanceState);
        setActivity(activity);
    }

    public String onHandlerMessage(JSONObject jsonMessage) {
        if (jsonMessage != null) {
            // The message is stored before parsing. If param is missing or not an object,
            // getJSONObject throws, and curCMD, curAction and curJsonParam are cleared so that no
            // command of the previous message runs again.
            curJsonHandlerMessage = jsonMessage;
            try {
                curJsonParam = curJsonHandlerMessage.getJSONObject("param");
                // cmd defaults to 0 and action to null when absent.
                curCMD = curJsonHandlerMessage.optInt("cmd", 0);
                curAction = curJsonHandlerMessage.optString("action", null);
            } catch (JSONException e) {
                curJsonParam = null;
                curCMD = 0;
                curAction = null;
                e.printStackTrace();
            }
        }
        return null;
    }

    public void setActivity(Activity activity) {
        curActivity = activity;
        // onInit runs on every call that meets these conditions, so calling setActivity again
        // repeats it.
        if (curActivity != null && !TextUtils.isEmpty(curAlias) && curConfigList != null) {
            onInit(curSavedInstanceState);
        }
    }

    protected void onInit(Bundle savedInstanceState) {
    }

    public void setDebugType(int type) {
        curDebugType = type;
    }

    protected void checkPermission(String permission, int requestCode, IPermissionCallback callback, String tips, String positiveButtonName, String negativeButtonName) {
        // If any of the three dialog strings is empty, nothing happens at all: no check, no
        // request and no callback.
        if (!TextUtils.isEmpty(tips) && !TextUtils.isEmpty(positiveButtonName) && !TextUtils.isEmpty(negativeButtonName)) {
            curPermissionDialogTips = tips;
            curPermissionDialogPositiveButtonName = positiveButtonName;
            curPermissionDialogNegativeButtonName = negativeButtonName;

            checkPermission(permission, requestCode, callback);
        }
    }

    protected void checkPermission(String permission, int requestCode, IPermissionCallback callback) {
        if (curActivity != null && callback != null) {
            // Runtime permissions exist only from API 23, so older devices are treated as granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                callback.onPermissionGranted();
            } else if (!TextUtils.isEmpty(permission)) {
                // An already granted permission calls back synchronously on the caller's thread;
                // otherwise the callback waits for onRequestPermissionsResult.
                if (curActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                    callback.onPermissionGranted();
                } else {
                    curPermissionCallback = callback;
                    curPermissionRequestCode = requestCode;
                    curActivity.requestPermissions(new String[]{permission}, requestCode);
                }
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A result with no request of this adapter's pending is not its own, so it is ignored.
        if (curActivity != null && curPermissionCallback != null && requestCode == curPermissionRequestCode) {
            // Only the first result is checked, matching the single permission requested; an empty
            // array, as after an interrupted request, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                curActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        curPermissionCallback.onPermissionGranted();
                    }
                });

            } else {
                // The dialog is shown only when tips and at least one button name are set;
                // otherwise the denial is reported directly.
                if (!TextUtils.isEmpty(curPermissionDialogTips) && (!TextUtils.isEmpty(curPermissionDialogNegativeButtonName) || !TextUtils.isEmpty(curPermissionDialogPositiveButtonName))) {
                    String[] buttonNameList = new String[]{curPermissionDialogPositiveButtonName, curPermissionDialogNegativeButtonName};
                    SDKManager.getInstance().showDialog(curPermissionDialogTips, buttonNameList, new IDialogCallback() {
                        @Override
                        public void onClick(int position, DialogInterface dialog, int which) {
                            switch (position) {
                                // Position 2 opens the app's system settings page as a new task
                                // kept out of history and recents; the callback is not told
                                // anything in that case.
                                case 2:
                                    // 打开应用详情设置页
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    intent.setData(Uri.parse("package:" + curActivity.getPackageName()));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                    curActivity.startActivity(intent);
                                    break;
                                case 1:
                                    curPermissionCallback.onPermissionDenied();
                                    break;
                            }
                            dialog.dismiss();
                        }
                    });

                } else {
                    curPermissionCallback.onPermissionDenied();
                }
            }
        }
    }

    protected void response2Game(int cmd, JSONObject jsonParam) {
        // Forwards the reply with this adapter's alias as the first argument.
        SDKManager.getInstance().response2Game(curAlias, cmd, jsonParam);
    }

    protected void response2Game(JSONObject jsonParam) {
        response2Game(CMD_COMMON, jsonParam);
    }

    protected String getConfigValue(String key) {
        String value = "";
        if (curConfigList != null && !TextUtils.isEmpty(key) && curConfigList.containsKey(key)) {
            // Removes every "-MrC-" marker from the stored value, e.g. "ab-MrC-cd" becomes "abcd".
            value = curConfigList.get(key).replace("-MrC-", "");
            SDKManager.getInstance().debugLog(String.format("【获取配置值】:(%s : %s -> %s)", curAlias, key, value));
        } else {
            SDKManager.getInstance().debugLog(String.format("【获取配置值失败】:(%s -> %s)", curAlias, TextUtils.isEmpty(key) ? "null" : key));
        }
        // Returns "" for a missing key or absent config, and logs either way through debugLog.
        return value;
    }

    protected void processRequestInQueue(IRequestQueueCallback callback) {
        if(curQueueList == null) curQueueList = new ArrayList<IRequestQueueCallback>();

        // Only an add to an empty queue starts the timer chain; later adds ride the chain already
        // running.
        if (callback != null && curQueueList.size() == 0) {
            // new Handler() binds to the calling thread's Looper, so callers need one, and the
            // callbacks run on that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    processRequestInQueue(null);
                }
            }, DELAY_MILLIS_PROCESS_IN_QUEUE);
        }

        if (callback != null) {
            curQueueList.add(callback);
        } else if (curQueueList.size() > 0) {
            IRequestQueueCallback tmp = curQueueList.get(0);
            if (tmp != null) {
                tmp.onProcessInQueue();
            }
            // Removal happens after onProcessInQueue, so a callback added from inside it sees a
            // non-empty queue and starts no second chain.
            curQueueList.remove(0);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    processRequestInQueue(null);
                }
            }, DELAY_MILLIS_PROCESS_IN_QUEUE);
        }
    }
    /**
     * The lifecycle hooks below are empty, for adapters to override.
     */
    public void onNewIntent(Intent intent) {
    }

    public void onStart() {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }

    public void onBackPressed() {
    }

}
