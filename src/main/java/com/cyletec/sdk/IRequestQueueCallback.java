/*
 * One request queued by SDKBase.processRequestInQueue; run when its turn comes.
 */
package com.cyletec.sdk;

public interface IRequestQueueCallback {
    void onProcessInQueue();
}
