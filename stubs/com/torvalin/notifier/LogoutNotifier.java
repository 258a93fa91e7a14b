/*
 * Stand-in for the channel SDK's logout result listener.
 */
package com.torvalin.notifier;

public interface LogoutNotifier {
    void onSuccess();
    void onFailed(String code, String msg);
}
