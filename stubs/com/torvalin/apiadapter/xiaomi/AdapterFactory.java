/*
 * Stand-in for this channel's adapters: the channel supports no extra function, so each call is
 * logged and a callback is told it failed.
 */
package com.torvalin.apiadapter.xiaomi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.torvalin.BaseCallBack;
import com.torvalin.apiadapter.IAdapterFactory;

public class AdapterFactory implements IAdapterFactory, IAdapterFactory.IExtendAdapter, IAdapterFactory.IActivityAdapter {

    public IExtendAdapter adtExtend() {
        return this;
    }

    public IActivityAdapter adtActivity() {
        return this;
    }

    public boolean isFunctionSupported(int funcType) {
        return false;
    }

    public String callFunction(Activity activity, int funcType) {
        Log.d("channel.", "callFunction not supported : " + funcType);
        return null;
    }

    public void callFunctionWithParams(Activity activity, int funcType, Object... args) {
        Log.d("channel.", "callFunctionWithParams not supported : " + funcType);
    }

    public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack, Object... args) {
        Log.d("channel.", "callFunctionWithParamsCallBack not supported : " + funcType);
        if (callBack != null) {
            callBack.onFailed("not supported", funcType);
        }
    }

    public void onApplicationInit(Context context) {
        Log.d("channel.", "onApplicationInit");
    }
}
