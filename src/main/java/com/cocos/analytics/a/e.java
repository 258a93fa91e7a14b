/*
 * Heartbeat event: the app's package and the time it was made.
 */
package com.cocos.analytics.a;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class e extends c {
    private final JSONObject json = new JSONObject();

    public e(Context context) {
        try {
            json.put("event", "heartbeat");
            json.put("app", context.getPackageName());
            json.put("time", System.currentTimeMillis());
        } catch (JSONException ex) {
            com.cocos.analytics.c.b.a(ex);
        }
    }

    @Override
    public JSONObject b() {
        return json;
    }
}
