/*
 * Stand-in for the channel SDK's login result listener.
 */
package com.torvalin.notifier;

import com.torvalin.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo user);
    void onCancel();
    void onFailed(String code, String msg);
}
