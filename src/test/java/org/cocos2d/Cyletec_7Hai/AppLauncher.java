/*
 * Starts the app under Robolectric from its launcher activity and plays the game script's side:
 * each bridge command given in -Dcommands (separated by newlines or ';;') goes to
 * BridgeManage.JavaBridgeManage, and what the script receives is printed by the engine stand-in.
 * Run with: mvn test -Dtest=AppLauncher -Dcommands='{"cmd":"sdk999","callBackFunc":1,"param":"{}"}'
 */
package org.cocos2d.Cyletec_7Hai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cyletec.sdk.SplashActivity;
import com.telvirix.lua.BridgeManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("started " + splash.getClass().getName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) {
            System.out.println("splash stays");
            return;
        }
        System.out.println("splash -> " + next.getComponent().getClassName());
        Robolectric.buildActivity(AppActivity.class, next).setup();
        for (String command : System.getProperty("commands", "").split("\n|;;")) {
            System.out.println("> " + command);
            BridgeManage.JavaBridgeManage(command);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
