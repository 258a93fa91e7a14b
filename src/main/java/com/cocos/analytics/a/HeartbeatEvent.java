/*
 * Heartbeat event: the app's package and the time it was made.
 */
package com.cocos.analytics.a;

import android.content.Context;

import com.cocos.analytics.c.AnalyticsLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is one heartbeat; its fields are fixed by the constructor when the event is made.
 */
public final class HeartbeatEvent extends Event {
    /**
     * toJson returns this same object on every call, so a caller that changes it changes this
     * event.
     */
    private final JSONObject json = new JSONObject();

    public HeartbeatEvent(Context context) {
        try {
            json.put("event", "heartbeat");
            json.put("app", context.getPackageName());
            json.put("time", System.currentTimeMillis());
        } catch (JSONException ex) {
            // A failed put is only logged, and the event keeps whatever keys were added before it.
            AnalyticsLog.error(ex);
        }
    }

    @Override
    public JSONObject toJson() {
        return json;
    }
}
