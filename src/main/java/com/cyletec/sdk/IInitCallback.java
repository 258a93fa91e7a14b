/*
 * Told by SDKManager.initSDKs once every adapter named in the app's config has been initialised.
 */
package com.cyletec.sdk;

public interface IInitCallback {
    void onInit();
}
