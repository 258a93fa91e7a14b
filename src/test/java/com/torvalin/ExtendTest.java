/*
 * Checks the Extend singleton against the channel SDK stubs under Robolectric. The first test
 * checks its answers from meta-data, secure settings and the adapter. The second checks that its
 * calls reach the adapter's failure callback and the plugin-manager and node-report stubs, which
 * log under the "channel." tag. Each test builds AppActivity first.
 */
package com.torvalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;

import org.cocos2d.Cyletec_7Hai.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExtendTest {

    @Test
    public void answersFromTheChannelSdk() {
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Robolectric keeps secure settings in memory, so this sets the ANDROID_ID that the
        // device-info stub reads.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        Extend extend = Extend.getInstance();

        // Both values come from the application's meta-data, which the AppConfig stub reads.
        assertEquals(1, extend.getChannelType());
        assertEquals("xiaomi", extend.getExtrasConfig("channelAlias"));
        assertEquals("a1b2c3", extend.getDeviceID(activity));
        assertEquals("", extend.getDeviceID(null));
        // The AppConfig stub makes a random OAID, so only non-emptiness can be checked.
        assertFalse(extend.getOAID(activity).isEmpty());
        // The adapter stub answers false for every function type.
        assertFalse(extend.isFunctionSupported(FuncType.SHARE));
    }

    @Test
    public void callsReachThePluginManagerAndTheAdapter() {
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The adapter stub calls onFailed with a message and then the function type, and that
        // second value is kept here.
        final List<Object> failed = new ArrayList<Object>();
        Extend.getInstance().callFunctionWithParamsCallBack(activity, FuncType.SHARE, new BaseCallBack() {
            public void onSuccess(Object... info) {
            }

            public void onFailed(Object... info) {
                failed.add(info[1]);
            }
        }, "text");
        Extend.getInstance().callPlugin(activity, FuncType.CUSTOM);
        Extend.getInstance().uploadNode(activity, "node", "data");

        assertEquals(FuncType.SHARE, failed.get(0));
        String logs = ShadowLog.getLogsForTag("channel.").toString();
        // The plugin-manager stub prints its arguments with Arrays.deepToString, so the list opens
        // with the activity, whose toString starts with its class name.
        assertTrue(logs, logs.contains("plugin node AT_CALL_EXTEND_FUNCTION [org.cocos2d.Cyletec_7Hai.AppActivity"));
        assertTrue(logs, logs.contains(", 108, [text]]"));
        assertTrue(logs, logs.contains(", 109, []]"));
        assertTrue(logs, logs.contains("uploadNode node : data"));
    }
}
