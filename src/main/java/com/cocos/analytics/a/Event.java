/*
 * An analytics event; toJson gives the JSON that EventLogger buffers and stores.
 */
package com.cocos.analytics.a;

import org.json.JSONObject;

public abstract class Event {
    public abstract JSONObject toJson();
}
