/*
 * Stand-in for the channel SDK's billing service: no payment can be made here, so every order is
 * answered unpaid through the pay notifier's failure.
 */
package com.torvalin;

import android.app.Activity;
import android.util.Log;

import com.torvalin.entity.GameRoleInfo;
import com.torvalin.entity.OrderInfo;

public class Payment {
    private static Payment instance = null;

    public static Payment getInstance() {
        if (instance == null) {
            instance = new Payment();
        }
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.d("channel.", "pay " + orderInfo + " " + roleInfo);
        Platform.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "-1", "unpaid");
    }
}
