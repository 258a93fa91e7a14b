/*
 * Task run periodically and after each new event: writes buffered events to the store and
 * starts an upload when records wait.
 */
package com.cocos.analytics.b;

class CheckAndUploadTask implements Runnable {
    private final EventLogger logger;

    CheckAndUploadTask(EventLogger logger) {
        this.logger = logger;
    }

    @Override
    public void run() {
        EventLogger.checkAndUploadLog(logger);
    }
}
