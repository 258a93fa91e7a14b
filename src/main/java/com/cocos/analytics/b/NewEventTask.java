/*
 * Task queued by each new event: the same store-and-upload check as CheckAndUploadTask.
 */
package com.cocos.analytics.b;

final class NewEventTask extends CheckAndUploadTask {
    NewEventTask(EventLogger logger) {
        super(logger);
    }
}
