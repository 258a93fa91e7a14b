/*
 * Stand-in for the channel SDK's adapter lookup: hands out this channel's adapter factory.
 */
package com.torvalin.utility;

import com.torvalin.apiadapter.IAdapterFactory;
import com.torvalin.apiadapter.xiaomi.AdapterFactory;

public class a {
    private static IAdapterFactory factory = null;

    public static IAdapterFactory a() {
        if (factory == null) {
            factory = new AdapterFactory();
        }
        return factory;
    }
}
