/*
 * An analytics event; b gives the JSON that EventLogger buffers and stores.
 */
package com.cocos.analytics.a;

import org.json.JSONObject;

public abstract class c {
    public abstract JSONObject b();
}
