/*
 * Checks SplashActivity's run. On create it shows splash_img_0 and starts nothing. Once visible it
 * shows splash_img_1, then starts AppActivity and finishes. When the splashToActivity meta-data
 * names no class, it stays and shows a toast naming that key.
 */
package com.cyletec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.cocos2d.Cyletec_7Hai.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static int shownImage(SplashActivity splash) {
        // Reads the first child of the content view's layout, which must be the ImageView, and
        // returns the resource its drawable was made from.
        ViewGroup layout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(((ImageView) layout.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    private static int drawable(String name) {
        // Looks the drawable up by name in the app package. getIdentifier returns 0 for an unknown
        // name, so a missing image fails the assertion.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "drawable", "org.cocos2d.Cyletec_7Hai");
    }

    @Test
    public void showsEachImageThenOpensTheGame() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        SplashActivity splash = controller.create().get();
        assertEquals(drawable("splash_img_0"), shownImage(splash));
        // No activity has been started while the splash is only created.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Once visible, the frames run both fades to the end.
        controller.start().resume().visible();
        assertEquals(drawable("splash_img_1"), shownImage(splash));
        // The started intent targets AppActivity by class name, and the splash then finishes.
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aTargetThatIsNoClassShowsAToastAndStays() {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // Changes the installed package's meta-data through the shadow before the activity starts,
        // so SplashActivity reads the bad target.
        shadowOf(packageManager).getInternalMutablePackageInfo("org.cocos2d.Cyletec_7Hai").applicationInfo.metaData.putString("splashToActivity", "no.such.Activity");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper by five seconds, so every timed step the splash posts has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("splashToActivity"));
    }
}
