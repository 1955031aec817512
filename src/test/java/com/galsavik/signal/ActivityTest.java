/*
 * Robolectric tests of MainActivity's behaviour through its screens. Each test starts the activity
 * with App.start, acts through menus, clicks or direct calls, and drains the main looper with
 * idle. It then checks the screen stack, dialogs, toasts, started intents, the action bar or the
 * log. Permissions are granted before each test.
 */
package com.galsavik.signal;

import static com.galsavik.signal.App.click;
import static com.galsavik.signal.App.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.galsavik.signal.ui.activities.BaseActivity;
import com.galsavik.signal.ui.activities.MainActivity;
import com.galsavik.signal.ui.fragments.EncuestaFragment;
import com.galsavik.signal.ui.fragments.HistoryFragment;
import com.galsavik.signal.ui.fragments.MainPagerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivityTest {

    @Before
    public void granted() {
        // Granted before any test starts the activity, so checks made while it starts already see
        // them granted.
        App.grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    private static String opened(MainActivity activity) {
        // Takes the next intent the activity started; if none was started this is null and the
        // next line throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAppsPage() {
        MainActivity activity = App.start();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        idle();
        assertEquals("1.0", App.text(activity, R.id.tvVersionName));

        click(activity, R.id.tvDarsApps);
        assertEquals("http://play.google.com/store/apps/developer?id=exampledev", opened(activity));

        activity.openBrowser("https://example.com");
        assertEquals("https://example.com", opened(activity));
        activity.openBrowser("");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void helpOpensFromTheMenuAndItsButtonClosesIt() {
        MainActivity activity = App.start();
        // Clicking through the shadow runs the activity's menu handling as a real tap would; idle
        // lets the dialog fragment show.
        shadowOf(activity).clickMenuItem(R.id.menu_help);
        idle();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());

        help.findViewById(R.id.btnAceptar).performClick();
        idle();
        assertFalse(help.isShowing());
    }

    @Test
    public void homeArrowAndBackKeyPopPushedScreens() {
        MainActivity activity = App.start();
        shadowOf(activity).clickMenuItem(R.id.menu_history);
        idle();
        assertTrue(App.screen(activity) instanceof HistoryFragment);
        // android.R.id.home is the toolbar's back arrow.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertTrue(App.screen(activity) instanceof MainPagerFragment);

        // btnYes on the main page pushes the survey screen, whose toolbar shows the up arrow
        // checked next.
        click(activity, R.id.btnYes);
        assertTrue(App.screen(activity) instanceof EncuestaFragment);
        ActionBar bar = activity.getSupportActionBar();
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        activity.onBackPressed();
        idle();
        assertTrue(App.screen(activity) instanceof MainPagerFragment);
        // After the pop the up flag is cleared and the title reads the app name again.
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals("Signal", App.text(activity, R.id.tvTitle));
    }

    @Test
    public void interstitialShowsThreeSecondsLater() {
        MainActivity activity = App.start();
        activity.showIntersticial();
        // 2900 ms stops just short of the three-second delay, so nothing is logged yet; the
        // further 100 ms reaches it and exactly one entry appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void socialLinksFallBackToTheWeb() {
        MainActivity activity = App.start();
        activity.goFacebook();
        assertEquals(BaseActivity.FACEBOOK_URL, opened(activity));
        activity.goTwitter();
        assertEquals(BaseActivity.TWITTER_URL, opened(activity));
        activity.goInstagram();
        // This link is checked only by the package its intent names, not by a web address.
        Intent instagram = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.instagram.android", instagram.getPackage());
    }

    @Test
    public void rotateDialogsAndToasts() {
        MainActivity activity = App.start();
        activity.rotate();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE, activity.getRequestedOrientation());

        activity.showProgressDialog(R.string.loading);
        assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());
        activity.dismissDialog();
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());

        activity.simpleToast(R.string.copy);
        assertEquals("Copied to the clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushTakesZeroOneTwoOrFourAnimationsAndGoBackNoNegativeCount() {
        MainActivity activity = App.start();
        // Three animation ids is not one of the accepted counts (0, 1, 2 or 4), so the push
        // throws, as does a negative count passed to goBack.
        assertThrows(RuntimeException.class, () -> activity.pushFragment(new HistoryFragment(), 1, 2, 3));
        assertThrows(RuntimeException.class, () -> activity.goBack(-1));
        // Two ids are an accepted count; idle commits the push before the screen is checked.
        activity.pushFragment(new HistoryFragment(), R.anim.push_show_in_simple, R.anim.push_hidden_out_simple);
        idle();
        assertTrue(App.screen(activity) instanceof HistoryFragment);
        // Checked without idle, so this pop takes effect at once.
        activity.goBack(1);
        assertTrue(App.screen(activity) instanceof MainPagerFragment);
    }
}
