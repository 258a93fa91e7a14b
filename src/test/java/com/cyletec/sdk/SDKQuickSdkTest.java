/*
 * Each test builds AppActivity through Robolectric, which inits the adapter from sdk.xml. The
 * tests check the adapter's config and its phone-state request. They check that a refusal shows a
 * dialog whose second button opens the app settings and whose first button exits. They also check
 * that a stray refusal is ignored and that the back key asks before exiting.
 */
package com.cyletec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import org.cocos2d.Cyletec_7Hai.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class SDKQuickSdkTest {
    private AppActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Clicks a button of the latest dialog and checks that the app ends its process.
     */
    private static void assertClickExits(int button) {
        // Turns System.exit into a SecurityException carrying the status, so the test process
        // survives and the status can be checked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The main looper is idled after the click so that work the click posts runs before
            // the assertions.
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            fail("no exit");
        } catch (SecurityException expected) {
            // The exit must come with status 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
    }

    private void refusePhoneState() {
        // Uses the adapter's own request code, so the answer matches the request it made at init.
        activity.onRequestPermissionsResult(SDKQuickSdkConfig.REQUEST_CODE_CHECK_PERMISSION,
                new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initGivesTheAdapterItsConfigAndAsksForPhoneState() {
        SDKQuickSdk sdk = SDKQuickSdk.getInstance();
        assertEquals("00000000", sdk.getConfigValue("productCode"));
        assertEquals(SDKBase.DEBUG_TYPE_LOG, sdk.curDebugType);
        // Init asked for READ_PHONE_STATE as the first permission of its latest request.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void refusalShowsTheDialogWhoseSecondButtonOpensSettings() {
        refusePhoneState();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("应用需要访问电话权限", shadowOf(dialog).getMessage());
        // The second button, position 2, opens the app details settings and leaves the game
        // running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusalConfirmedOnTheFirstButtonExits() {
        refusePhoneState();
        assertClickExits(DialogInterface.BUTTON_POSITIVE);
        // The activity is already finishing when exit is called.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusalWithNoRequestPendingIsIgnored() {
        // A bare adapter with no request of its own shows no dialog for a denial it never asked
        // for.
        SDKBase sdk = new SDKBase() {
        };
        sdk.setActivity(activity);
        sdk.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backKeyAsksBeforeExiting() {
        // The first back press is cancelled with the second button, and the second back press is
        // confirmed with the first.
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertClickExits(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
