/*
 * Upload task: sends every stored record to the analytics collector, whose address is the
 * analyticsCollector meta-data, as one JSON array, and removes the records sent once the collector
 * accepts them. A refusal or a network error keeps them for the next upload.
 */
package com.cocos.analytics.b;

import android.content.Context;
import android.content.pm.PackageManager;

import com.cocos.analytics.CAAgent;
import com.cocos.analytics.c.AnalyticsLog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;

final class UploadTask implements Runnable {

    UploadTask(EventLogger logger) {
    }

    @Override
    public void run() {
        try {
            JSONArray records = new JSONArray();
            long lastId = RecordStore.readAll(records);
            Context context = CAAgent.sharedInstance().getContext();
            String collector = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("analyticsCollector");
            HttpURLConnection connection = (HttpURLConnection) new URL(collector).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream out = connection.getOutputStream();
            out.write(records.toString().getBytes(StandardCharsets.UTF_8));
            out.close();
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code == HttpURLConnection.HTTP_OK) {
                RecordStore.deleteUpTo(lastId);
                AnalyticsLog.debug("uploaded " + records.length() + " records");
            } else {
                AnalyticsLog.warn("upload refused: " + code);
            }
        } catch (Exception ex) {
            AnalyticsLog.error(ex);
        }
    }
}
