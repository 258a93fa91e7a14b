/*
 * Record store of the analytics layer: one SQLite table on the device holding each record's type
 * and data until an upload removes it.
 */
package com.cocos.analytics.b;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.cocos.analytics.CAAgent;
import com.cocos.analytics.c.AnalyticsLog;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RecordStore {
    private static final String TABLE = "records";
    private static SQLiteDatabase db = null;

    /**
     * Opens the store.
     */
    static synchronized void open() {
        try {
            db = CAAgent.sharedInstance().getContext().openOrCreateDatabase("cocos_analytics.db", Context.MODE_PRIVATE, null);
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, data BLOB)");
        } catch (Exception ex) {
            AnalyticsLog.error(ex);
        }
    }

    /**
     * Whether the store is open.
     */
    static synchronized boolean isOpen() {
        return db != null && db.isOpen();
    }

    /**
     * Number of stored records.
     */
    static synchronized long count() {
        return DatabaseUtils.queryNumEntries(db, TABLE);
    }

    static synchronized void insert(String type, byte[] data) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("data", data);
        db.insert(TABLE, null, values);
    }

    /**
     * Puts every stored record into out, oldest first, and gives the id of the last one.
     */
    static synchronized long readAll(JSONArray out) throws JSONException {
        long lastId = 0;
        Cursor cursor = db.query(TABLE, new String[]{"id", "type", "data"}, null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                lastId = cursor.getLong(0);
                out.put(new JSONObject().put("type", cursor.getString(1)).put("data", new String(cursor.getBlob(2), StandardCharsets.UTF_8)));
            }
        } finally {
            cursor.close();
        }
        return lastId;
    }

    /**
     * Removes the records up to lastId.
     */
    static synchronized void deleteUpTo(long lastId) {
        db.delete(TABLE, "id <= ?", new String[]{String.valueOf(lastId)});
    }
}
