/*
 * Tests one EventLogger through its life. Before CAAgent.init, heartbeats and checks open no
 * store. After init, records stay while the collector is unreachable, then a running Collector
 * receives them all and the store is emptied. After stopHeartbeat, no new records appear. waitFor
 * polls the condition up to 100 times at 100 ms, about ten seconds, before asserting it.
 */
package com.cocos.analytics.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cocos.analytics.CAAgent;
import com.cocos.analytics.collector.Collector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean uploadDone(EventLogger logger) {
        return logger.uploadFuture != null && logger.uploadFuture.isDone();
    }

    @Test
    public void heartbeatsAreStoredThenUploadedWhenTheCollectorAnswers() throws Exception {
        EventLogger logger = new EventLogger();
        logger.startHeartbeat();
        EventLogger.sendHeartbeat(logger);
        EventLogger.checkAndUploadLog(logger);
        // Without a context, the store was never opened, so nothing was kept.
        assertFalse(RecordStore.isOpen());

        CAAgent.init(RuntimeEnvironment.getApplication());
        EventLogger.sendHeartbeat(logger);
        EventLogger.sendHeartbeat(logger);
        // With the collector down the upload fails and the records stay.
        waitFor(() -> RecordStore.isOpen() && RecordStore.count() == 2 && uploadDone(logger));
        // Gives any late upload attempt time to finish, so the count below shows the failed upload
        // kept both records.
        Thread.sleep(300);
        assertEquals(2, RecordStore.count());

        Collector collector = new Collector().start();
        try {
            EventLogger.checkAndUploadLog(logger);
            waitFor(() -> RecordStore.count() == 0 && uploadDone(logger));
            assertEquals(2, collector.getRecords().size());
            assertTrue(collector.getRecords().get(1).contains("heartbeat"));
        } finally {
            collector.stop();
        }

        logger.stopHeartbeat();
        EventLogger.sendHeartbeat(logger);
        EventLogger.checkAndUploadLog(logger);
        // With the heartbeat stopped, sendHeartbeat adds no record, so the emptied store stays at
        // zero.
        assertEquals(0, RecordStore.count());
    }
}
