/*
 * Splash screen that, once the splash ends, reads the application meta-data and opens the activity
 * class named by the splashToActivity key, then closes itself.
 */
package com.cyletec.sdk;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import com.torvalin.GameSplashActivity;

/**
 * 《设置Splash结束后跳转Activity｜Set the Activity to jump to the end of Splash》
 * <p>
 * 如果不定义，则不跳转
 */
public class SplashActivity extends GameSplashActivity {
    private static final String SPLASH_TO_ACTIVITY = "splashToActivity";
    private static final String TIPS_NO_ACTIVITY = "Not defined <meta-data> `" + SPLASH_TO_ACTIVITY + "` in `application` tag ";

    @Override
    public int getBackgroundColor() {
        // 白色｜White
        return Color.WHITE;
    }

    /**
     * 此函数会在Splash结束后调用，跳转到meta-data中配置的Activity
     */
    @Override
    public void onSplashStop() {
        // Without the key the splash screen simply stays where it is; nothing is opened and no
        // message is shown.
        Bundle metaBundle = SDKManager.getInstance().getApplicationMetaDataBundle(this.getPackageManager(), this.getPackageName());
        if(metaBundle != null && metaBundle.containsKey(SPLASH_TO_ACTIVITY)) {
            String curActivityEntry = metaBundle.getString(SPLASH_TO_ACTIVITY);
            try {
                // The meta-data value must be a fully qualified class name. If no such class
                // exists, a toast is shown and finish is skipped, so the splash screen remains
                // open.
                Class curActivityClass = Class.forName(curActivityEntry);
                startActivity(new Intent(this, curActivityClass));
                finish();
            } catch (ClassNotFoundException e) {
                Toast.makeText(this, TIPS_NO_ACTIVITY, Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    }
}
