/*
 * Buffers analytics events in memory and hands them on for upload. addEvent appends to a JSONArray
 * under a static lock and queues a task on a single-thread scheduler. That scheduler also runs two
 * repeating tasks at 30 and 60 second fixed delays. flushEvents passes each buffered event to
 * saveRecord as a "userEvent" record and starts a fresh array. checkAndUploadLog flushes, then
 * submits at most one pending upload task to a separate single-thread worker. Heartbeat events are
 * added only while heartbeatEnabled is set by startHeartbeat.
 */
package com.cocos.analytics.b;

import android.content.Context;

import com.cocos.analytics.CAAgent;
import com.cocos.analytics.a.Event;
import com.cocos.analytics.a.HeartbeatEvent;
import com.cocos.analytics.c.AnalyticsLog;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

public final class EventLogger {

    /**
     * Static, so every EventLogger instance shares this lock; saveRecord synchronizes on the
     * instance instead.
     */
    private static final Object lock = new Object();
    private ScheduledExecutorService scheduler = null;
    ExecutorService workerExecutor = null;
    Future uploadFuture = null;
    private JSONArray eventArray = new JSONArray();
    boolean heartbeatEnabled = false;

    public EventLogger() {
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleWithFixedDelay(new CheckAndUploadTask(this), 30, 30, TimeUnit.SECONDS);
        scheduler.scheduleWithFixedDelay(new HeartbeatTask(this), 60, 60, TimeUnit.SECONDS);
        this.workerExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * 写入缓存事件，数据库有记录且无上传任务进行时提交上传
     */
    static void checkAndUploadLog(EventLogger logger) {
        AnalyticsLog.debug("checkAndUploadLog");
        if (CAAgent.isInited()) {
            // One retry: the store is opened when it is not open, and if it is still not open the
            // method logs and returns without flushing.
            if (!RecordStore.isOpen()) {
                RecordStore.open();
            }
            if (!RecordStore.isOpen()) {
                AnalyticsLog.warn("checkAndUploadLog, database is not open!");
                return;
            }
            logger.flushEvents();
            // A new upload is submitted only when records are stored and no earlier upload future
            // is still running.
            if (RecordStore.count() != 0 && (logger.uploadFuture == null || logger.uploadFuture.isDone())) {
                logger.uploadFuture = logger.workerExecutor.submit(new UploadTask(logger));
            }
        }
    }

    private synchronized void saveRecord(String dataType, String eventLog) {
        if (!RecordStore.isOpen()) {
            AnalyticsLog.warn("addRecordToDataBase, database init failed!");
            return;
        }
        RecordStore.insert(dataType, toUtf8Bytes(eventLog));
    }

    /**
     * 字符串转化为字节数组
     */
    private static byte[] toUtf8Bytes(String str) {
        if (str != null) {
            try {
                return str.getBytes("UTF-8");
            } catch (UnsupportedEncodingException uee) {

            }
        }
        return null;
    }

    static void sendHeartbeat(EventLogger logger) {
        if (logger.heartbeatEnabled) {
            AnalyticsLog.debug("send heartbeat event");
            Context context = CAAgent.sharedInstance().getContext();
            if (context != null) {
                logger.addEvent(new HeartbeatEvent(context));
            }
        }
    }

    final void flushEvents() {
        if (eventArray == null) {
            return;
        }
        synchronized (lock) {
            // An event that fails to read is logged and skipped; the array is still replaced
            // afterwards, so that event is not retried.
            for (int i = 0; i < eventArray.length(); i++) {
                try {
                    saveRecord("userEvent", eventArray.get(i).toString());
                } catch (JSONException ex) {
                    AnalyticsLog.error(ex);
                }
            }
            eventArray = new JSONArray();
        }
    }

    public final void destroy() {

        AnalyticsLog.debug("destroy...");
        flushEvents();
        scheduler.shutdown();
        workerExecutor.shutdown();
    }

    /**
     * 添加新事件
     */
    public final void addEvent(Event event) {
        if (eventArray == null) {
            return;
        }
        synchronized (lock) {
            this.eventArray.put(event.toJson());
            // The single-thread scheduler runs this task one at a time with the periodic tasks.
            scheduler.execute(new CheckAndUploadTask(this));
        }
    }

    public final void stopHeartbeat() {
        this.heartbeatEnabled = false;
    }

    public final void startHeartbeat() {
        this.heartbeatEnabled = true;
    }
}
