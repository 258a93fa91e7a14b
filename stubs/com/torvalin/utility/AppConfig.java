/*
 * Stand-in for the channel SDK's app configuration: the values come from the application's
 * meta-data, and the OAID is made once per process.
 */
package com.torvalin.utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.UUID;

public class AppConfig {
    private static AppConfig instance = null;
    private Bundle metaData = new Bundle();
    private String oaid = UUID.randomUUID().toString();

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public void init(Context context) {
        try {
            metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public int getChannelType() {
        return metaData.getInt("channelType");
    }

    public String getConfigValue(String key) {
        return metaData.getString(key);
    }

    public String getOaid() {
        return oaid;
    }
}
