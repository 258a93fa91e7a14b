/*
 * Stand-in for the channel SDK's account service: a login succeeds at once with a user whose UID
 * it makes, a logout succeeds, and role reports are logged.
 */
package com.torvalin;

import android.app.Activity;
import android.util.Log;

import com.torvalin.entity.GameRoleInfo;
import com.torvalin.entity.UserInfo;

import java.util.UUID;

public class User {
    private static User instance = null;

    public static User getInstance() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    public void doLogin(Activity activity) {
        UserInfo user = new UserInfo();
        user.setUID(UUID.randomUUID().toString());
        Platform.getInstance().loginNotifier.onSuccess(user);
    }

    public void login(Activity activity) {
        doLogin(activity);
    }

    public void logout(Activity activity) {
        Platform.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        Log.d("channel.", "setGameRoleInfo isCreateRole : " + isCreateRole + " " + roleInfo);
    }
}
