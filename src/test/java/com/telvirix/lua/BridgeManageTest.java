/*
 * Drives BridgeManage as the game script does and checks what the script receives. The replies are
 * captured from System.out, which each test redirects and then restores. Each reply has the form
 * G.bridge.normalCallBack("cmd|fields"). The tests cover meta-data, device id, login and logout,
 * pay, role reports, input that is not JSON, and the stop, pause and resume notices.
 */
package com.telvirix.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.cocos2d.Cyletec_7Hai.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class BridgeManageTest {
    /**
     * Left unclosed so a test can append goodsId before closing it, or close it without goodsId.
     */
    private static final String ORDER = "{\"serverid\":\"s1\",\"pId\":\"r1\",\"goodsName\":\"gem\",\"money\":\"6\",\"orderid\":\"o1\",\"count\":1";
    private final ByteArrayOutputStream script = new ByteArrayOutputStream();
    private final PrintStream console = System.out;
    private AppActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Autoflush is on, so each reply is in the buffer when send reads it.
        System.setOut(new PrintStream(script, true));
    }

    @After
    public void restoreConsole() {
        System.setOut(console);
    }

    /**
     * Sends one command as the game script does and returns what the script receives.
     */
    private String send(String cmd, String param) {
        script.reset();
        // param travels as a quoted JSON string, not as a nested object. For example,
        // send("sdk999", "{}") sends {"cmd":"sdk999","callBackFunc":1,"param":"{}"}.
        BridgeManage.JavaBridgeManage(String.format("{\"cmd\":\"%s\",\"callBackFunc\":1,\"param\":%s}", cmd, org.json.JSONObject.quote(param)));
        shadowOf(Looper.getMainLooper()).idle();
        // Trimming drops the trailing line break, so one reply compares equal to its exact text.
        return script.toString().trim();
    }

    private static String channelLog() {
        return ShadowLog.getLogsForTag("channel.").toString();
    }

    @Test
    public void channelIdComesFromTheMetaData() {
        assertEquals("G.bridge.normalCallBack(\"sdk999|xiaomi|quick\");", send("sdk999", "{}"));
    }

    @Test
    public void deviceIdOrTheFailureMark() {
        // Without the permission, the second field is the failure mark followed by digits and the
        // third field is empty. After the grant, the set device id takes its place.
        assertTrue(send("sdk998", "{}").matches("G\\.bridge\\.normalCallBack\\(\"sdk998\\|getImeiFailed\\d+\\|\"\\);"));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("861234567890123");
        assertEquals("G.bridge.normalCallBack(\"sdk998|861234567890123|\");", send("sdk998", "{}"));
    }

    @Test
    public void loginAndLogoutReachTheScript() {
        // Login answers 1 and a 36-character token of hex digits and dashes. Logout answers 0 and
        // an empty field.
        assertTrue(send("sdk006", "{}").matches("G\\.bridge\\.normalCallBack\\(\"sdk006\\|1\\|[0-9a-f-]{36}\"\\);"));
        assertEquals("G.bridge.normalCallBack(\"sdk006|0|\");", send("sdk153", "{}"));
    }

    @Test
    public void payIsAnsweredUnpaidAndAMissingGoodsIdStillPays() {
        // Pay writes nothing to the script. The channel log carries the goods id, and the separate
        // tag logs a pay failure.
        assertEquals("", send("sdk150", ORDER + ",\"goodsId\":\"g1\"}"));
        assertTrue(channelLog().contains("goodsID=g1,"));
        assertTrue(ShadowLog.getLogsForTag("==TJSDK==").toString().contains("====onPayFailed=="));

        // Without goodsId the order still reaches the channel, with an empty goodsID field.
        send("sdk150", ORDER + "}");
        assertTrue(channelLog().contains("goodsID=,"));
    }

    @Test
    public void roleReportReachesTheChannel() {
        send("sdk152", "{\"createRole\":true,\"servername\":\"one\",\"serverid\":\"s1\",\"rolename\":\"hero\",\"pId\":\"r1\"}");
        assertTrue(channelLog().contains("setGameRoleInfo isCreateRole : true"));
    }

    @Test
    public void aCommandThatIsNotJsonDoesNothing() {
        script.reset();
        // A bare string that is not JSON gets no reply at all.
        BridgeManage.JavaBridgeManage("sdk999");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", script.toString());
    }

    @Test
    public void stopPauseAndResumeNoticesReachTheScript() {
        script.reset();
        BridgeManage.StopCallBack();
        BridgeManage.setPause();
        BridgeManage.setResume();
        shadowOf(Looper.getMainLooper()).idle();
        // The three notices arrive in call order, one per line.
        assertEquals("G.bridge.normalCallBack(\"sdk010|STOPGAME\");\nG.bridge.normalCallBack(\"sdk200|PAUSEGAME\");\nG.bridge.normalCallBack(\"sdk201|RESUMEGAME\");",
                script.toString().trim());
    }
}
