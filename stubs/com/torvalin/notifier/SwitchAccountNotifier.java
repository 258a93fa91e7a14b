/*
 * Stand-in for the channel SDK's account switch result listener.
 */
package com.torvalin.notifier;

import com.torvalin.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo user);
    void onCancel();
    void onFailed(String code, String msg);
}
