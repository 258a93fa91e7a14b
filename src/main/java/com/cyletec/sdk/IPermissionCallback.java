/*
 * Result of SDKBase.checkPermission: granted, or denied by the user.
 */
package com.cyletec.sdk;

public interface IPermissionCallback {
    void onPermissionGranted();
    void onPermissionDenied();
}
