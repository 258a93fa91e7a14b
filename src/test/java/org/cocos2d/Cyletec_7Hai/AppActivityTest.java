/*
 * Builds AppActivity through its lifecycle and checks three things: the SDK layer holds that same
 * activity, the SDK init log line appears exactly once, and back press shows a confirmation alert
 * dialog.
 */
package org.cocos2d.Cyletec_7Hai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import com.cyletec.sdk.SDKManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void lifecycleCallsReachTheSdkLayer() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        assertSame(controller.get(), SDKManager.getInstance().getActivity());
        // Counting instead of checking presence also catches a second init during the lifecycle
        // calls made by setup().
        assertEquals(1, ShadowLog.getLogsForTag("==TJSDK==").stream().filter(item -> item.msg.equals("【初始化QuickSDK】")).count());

        controller.get().onBackPressed();
        // getLatestAlertDialog gives the most recently shown dialog, so this fails if back press
        // shows none or one with another message.
        assertEquals("是否退出游戏?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
