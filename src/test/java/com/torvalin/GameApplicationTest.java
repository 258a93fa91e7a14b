/*
 * Checks that Robolectric starts the app with GameApplication and that its startup has already run
 * before the test body. That means channel config is loaded from meta-data, the
 * application-created plugin node is logged with the application as its argument, and the startup
 * node is uploaded.
 */
package com.torvalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvalin.utility.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {

    @Test
    public void startSetsUpConfigPluginsAndStartupNode() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        assertEquals(1, AppConfig.getInstance().getChannelType());
        String logs = ShadowLog.getLogsForTag("channel.").toString();
        assertTrue(logs, logs.contains("plugin node ONAPPLICATION_ONCREATE [com.torvalin.GameApplication"));
        assertTrue(logs, logs.contains("uploadNode 程序启动 : 程序启动"));
    }
}
