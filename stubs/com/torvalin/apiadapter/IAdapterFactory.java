/*
 * Stand-in for the channel SDK's adapter factory: the extend adapter behind Extend and the
 * activity adapter that the application inits.
 */
package com.torvalin.apiadapter;

import android.app.Activity;
import android.content.Context;

import com.torvalin.BaseCallBack;

public interface IAdapterFactory {
    IExtendAdapter adtExtend();
    IActivityAdapter adtActivity();

    interface IExtendAdapter {
        boolean isFunctionSupported(int funcType);
        String callFunction(Activity activity, int funcType);
        void callFunctionWithParams(Activity activity, int funcType, Object... args);
        void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack, Object... args);
    }

    interface IActivityAdapter {
        void onApplicationInit(Context context);
    }
}
