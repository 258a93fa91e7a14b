/*
 * Periodic task: adds a heartbeat event while the heartbeat is on.
 */
package com.cocos.analytics.b;

final class HeartbeatTask implements Runnable {
    private final EventLogger logger;

    HeartbeatTask(EventLogger logger) {
        this.logger = logger;
    }

    @Override
    public void run() {
        EventLogger.sendHeartbeat(logger);
    }
}
