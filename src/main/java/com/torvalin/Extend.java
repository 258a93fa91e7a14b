/*
 * Lazily created singleton facade over app configuration and the channel adapter's extension API.
 * Config reads go to AppConfig, and device ID and OAID reads return an empty string instead of
 * throwing. The call methods pass the function type to PluginManager under
 * AT_CALL_EXTEND_FUNCTION. All but callPlugin then forward the same call to
 * adapterFactory.adtExtend().
 */
package com.torvalin;

import android.app.Activity;
import android.util.Log;

import com.torvalin.apiadapter.IAdapterFactory;
import com.torvalin.plugin.PluginManager;
import com.torvalin.plugin.PluginNode;
import com.torvalin.utility.AppConfig;
import com.torvalin.utility.a;
import com.torvalin.utility.f;
import com.torvalin.utility.k;

public class Extend {
    private static Extend instance = null;
    /**
     * Set once in the private constructor and reused by every adapter-backed call.
     */
    private IAdapterFactory adapterFactory = null;

    private Extend() {
        this.adapterFactory = a.a();
    }

    public static Extend getInstance() {
        if (instance == null) {
            instance = new Extend();
        }
        return instance;
    }

    public int getChannelType() {
        return AppConfig.getInstance().getChannelType();
    }

    public String getExtrasConfig(String key) {
        return AppConfig.getInstance().getConfigValue(key);
    }

    public String getDeviceID(Activity activity) {
        try {
            // Any exception is logged and turned into "", so callers must treat an empty string as
            // unavailable.
            return f.a(activity).a();
        } catch (Exception ex) {
            Log.e("quick", "getDeviceID erro" + ex.toString());
            return "";
        }
    }

    public String getOAID(Activity activity) {
        try {
            // Same empty-string fallback as getDeviceID; the activity argument is not used.
            return AppConfig.getInstance().getOaid();
        } catch (Exception ex) {
            Log.e("quick", "getOaid erro" + ex.toString());
            return "";
        }
    }

    public boolean isFunctionSupported(int dwFunctionType) {
        return this.adapterFactory.adtExtend().isFunctionSupported(dwFunctionType);
    }

    public void uploadNode(Activity activity, String nodeName, String data) {
        k.a(activity, nodeName, data);
    }

    public void callPlugin(Activity activity, int dwFunctionType, Object... args) {
        Log.d("channel.", "callPlugin  funcType : " + dwFunctionType);
        // Only PluginManager sees this call; the adapter is not invoked and nothing is returned.
        PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, dwFunctionType, args);
    }

    public String callFunction(Activity activity, int dwFunctionType) {
        PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, dwFunctionType);
        // Plugin call first, then the adapter's result is returned as is.
        return this.adapterFactory.adtExtend().callFunction(activity, dwFunctionType);
    }

    public void callFunctionWithParams(Activity activity, int dwFunctionType, Object... args) {
        PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, dwFunctionType, args);
        this.adapterFactory.adtExtend().callFunctionWithParams(activity, dwFunctionType, args);
    }

    public void callFunctionWithParamsCallBack(Activity activity, int dwFunctionType, BaseCallBack callBack, Object... args) {
        // The callback goes only to the adapter; PluginManager receives the type and args without
        // it.
        PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, dwFunctionType, args);
        this.adapterFactory.adtExtend().callFunctionWithParamsCallBack(activity, dwFunctionType, callBack, args);
    }

}
