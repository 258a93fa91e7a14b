/*
 * Lazily created singleton that owns the SDK adapters. initSDKs reads res/xml/sdk.xml, where each
 * <sdk alias="..."> names an adapter class com.cyletec.sdk.SDK<alias> and its <param> entries are
 * that adapter's config, then inits each adapter with the activity and calls back. Messages from
 * BridgeManage go to the adapter named by their alias key; lifecycle calls go to every adapter.
 * Also holds the helpers the adapters and the bridge share: dialogs, replies to the game script,
 * logging, meta-data and the device IMEI.
 */
package com.cyletec.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.telvirix.lua.BridgeManage;

import org.cocos2d.Cyletec_7Hai.R;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class SDKManager {
    /**
     * Made on the first getInstance call and kept for the life of the process.
     */
    private static SDKManager curInstance;
    /**
     * Set by initSDKs; showDialog and getMetaDataStringApplication use it, so they need initSDKs
     * to have run first.
     */
    private Activity curActivity = null;
    /**
     * Adapters by alias, in the order sdk.xml lists them.
     */
    private LinkedHashMap<String, SDKBase> curSDKList = new LinkedHashMap<String, SDKBase>();

    private SDKManager() {
    }

    public static SDKManager getInstance() {
        if (curInstance == null) {
            curInstance = new SDKManager();
        }
        return curInstance;
    }

    public Activity getActivity() {
        return curActivity;
    }

    /**
     * Walks sdk.xml once as a pull-parser event stream, creating and initing each adapter when its
     * closing </sdk> tag arrives, so the adapter gets every <param> of its entry.
     */
    public void initSDKs(Activity activity, Bundle savedInstanceState, IInitCallback callback) {
        curActivity = activity;
        XmlResourceParser parser = activity.getResources().getXml(R.xml.sdk);
        try {
            String alias = null;
            HashMap<String, String> config = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "sdk".equals(parser.getName())) {
                    alias = parser.getAttributeValue(null, "alias");
                    config = new HashMap<String, String>();
                } else if (event == XmlPullParser.START_TAG && "param".equals(parser.getName()) && config != null) {
                    config.put(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "value"));
                } else if (event == XmlPullParser.END_TAG && "sdk".equals(parser.getName())) {
                    // The adapter class needs a public static no-argument getInstance;
                    // invoke(null) calls it as a static method.
                    SDKBase sdk = (SDKBase) Class.forName(String.format(SDKBase.SDK_DEFAULT_PACKAGE, alias)).getMethod("getInstance").invoke(null);
                    // The adapter is stored before init runs, so it can already be found by alias
                    // during its own init. A repeated alias replaces the stored adapter but keeps
                    // its first place in the order.
                    curSDKList.put(alias, sdk);
                    sdk.init(alias, config, activity, savedInstanceState);
                }
            }
        } catch (Exception e) {
            // Any failure, such as an alias with no matching class, ends the walk. Adapters in
            // later entries are never created, but the callback below still runs.
            debugLog("【初始化SDK失败】" + e);
        } finally {
            parser.close();
        }
        if (callback != null) {
            callback.onInit();
        }
    }

    public String onHandlerMessage(String message) {
        debugLog("【onHandlerMessage】" + message);
        try {
            JSONObject jsonMessage = new JSONObject(message);
            // optString gives an empty string when the alias key is absent, so such a message only
            // finds an adapter registered under an empty alias.
            SDKBase sdk = curSDKList.get(jsonMessage.optString(SDKBase.CMD_KEY_ALIAS));
            if (sdk != null) {
                return sdk.onHandlerMessage(jsonMessage);
            }
            debugLog("【未找到SDK】" + jsonMessage.optString(SDKBase.CMD_KEY_ALIAS));
        } catch (JSONException e) {
            debugLog("【消息格式错误】" + e);
        }
        // Null when the message is not JSON or names no known adapter.
        return null;
    }

    /**
     * buttonNames needs at least one element, and only the first two are used. With a single name,
     * the negative button gets null text.
     */
    public void showDialog(String tips, String[] buttonNames, final IDialogCallback callback) {
        // The positive button is the first name (position 1), the negative the second (position 2).
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onClick(which == DialogInterface.BUTTON_POSITIVE ? 1 : 2, dialog, which);
            }
        };
        new AlertDialog.Builder(curActivity).setMessage(tips)
                .setPositiveButton(buttonNames[0], listener)
                .setNegativeButton(buttonNames.length > 1 ? buttonNames[1] : null, listener).show();
    }

    public void response2Game(String alias, int cmd, JSONObject jsonParam) {
        // cmd and jsonParam are turned into strings before going to the script; for example, cmd 6
        // becomes "6", and a null jsonParam becomes "null".
        BridgeManage.JavaBridgeCallLua(alias, BridgeManage.getInstance().generateCallbackInfo(String.valueOf(cmd), String.valueOf(jsonParam)));
    }

    public void debugLog(String msg) {
        Log.d(SDKBase.TAG, msg);
    }

    public Bundle getApplicationMetaDataBundle(PackageManager packageManager, String packageName) {
        try {
            // metaData can itself be null when the app declares no meta-data, so callers check the
            // result.
            return packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getMetaDataStringApplication(String key, String defaultValue) {
        Bundle metaBundle = getApplicationMetaDataBundle(curActivity.getPackageManager(), curActivity.getPackageName());
        // Bundle.getString returns the default both when the key is missing and when its value is
        // null.
        return metaBundle == null ? defaultValue : metaBundle.getString(key, defaultValue);
    }

    public String getIMEI(Activity activity) {
        try {
            // getDeviceId throws a SecurityException when READ_PHONE_STATE has not been granted.
            // That case, like a null id, yields an empty string.
            String imei = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            debugLog("【获取IMEI失败】" + e);
            return "";
        }
    }

    // Lifecycle calls from the bootstrap, handed to every adapter.
    public void onStart() {
        // Adapters are called in sdk.xml order, and only those that initSDKs created and stored
        // receive the call.
        for (SDKBase sdk : curSDKList.values()) sdk.onStart();
    }

    public void onRestart() {
        for (SDKBase sdk : curSDKList.values()) sdk.onRestart();
    }

    public void onResume() {
        for (SDKBase sdk : curSDKList.values()) sdk.onResume();
    }

    public void onPause() {
        for (SDKBase sdk : curSDKList.values()) sdk.onPause();
    }

    public void onStop() {
        for (SDKBase sdk : curSDKList.values()) sdk.onStop();
    }

    public void onDestroy() {
        for (SDKBase sdk : curSDKList.values()) sdk.onDestroy();
    }

    public void onBackPressed() {
        for (SDKBase sdk : curSDKList.values()) sdk.onBackPressed();
    }

    public void onNewIntent(Intent intent) {
        for (SDKBase sdk : curSDKList.values()) sdk.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (SDKBase sdk : curSDKList.values()) sdk.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (SDKBase sdk : curSDKList.values()) sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onSaveInstanceState(Bundle outState) {
        for (SDKBase sdk : curSDKList.values()) sdk.onSaveInstanceState(outState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        for (SDKBase sdk : curSDKList.values()) sdk.onRestoreInstanceState(savedInstanceState);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (SDKBase sdk : curSDKList.values()) sdk.onConfigurationChanged(newConfig);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        for (SDKBase sdk : curSDKList.values()) sdk.onWindowFocusChanged(hasFocus);
    }
}
