/*
 * Stand-in for the channel SDK's platform settings: it keeps the notifiers that Sdk, User and
 * Payment report to, and has no exit dialog of its own.
 */
package com.torvalin;

import com.torvalin.notifier.ExitNotifier;
import com.torvalin.notifier.InitNotifier;
import com.torvalin.notifier.LoginNotifier;
import com.torvalin.notifier.LogoutNotifier;
import com.torvalin.notifier.PayNotifier;
import com.torvalin.notifier.SwitchAccountNotifier;

public class Platform {
    private static Platform instance = null;
    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    SwitchAccountNotifier switchAccountNotifier;
    PayNotifier payNotifier;
    ExitNotifier exitNotifier;

    public static Platform getInstance() {
        if (instance == null) {
            instance = new Platform();
        }
        return instance;
    }

    public void setIsLandScape(boolean isLandScape) {
    }

    public boolean isShowExitDialog() {
        return false;
    }

    public Platform setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
        return this;
    }

    public Platform setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
        return this;
    }

    public Platform setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
        return this;
    }

    public Platform setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        switchAccountNotifier = notifier;
        return this;
    }

    public Platform setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
        return this;
    }

    public Platform setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
        return this;
    }
}
