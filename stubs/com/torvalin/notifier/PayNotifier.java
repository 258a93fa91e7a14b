/*
 * Stand-in for the channel SDK's pay result listener.
 */
package com.torvalin.notifier;

public interface PayNotifier {
    void onSuccess(String cpOrderId, String orderId, String extrasParams);
    void onCancel(String cpOrderId);
    void onFailed(String cpOrderId, String code, String msg);
}
