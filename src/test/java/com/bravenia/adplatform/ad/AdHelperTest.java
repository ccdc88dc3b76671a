/*
 * Checks the main screen's insert ad and home banner against the ad service's answers, set through
 * the server's advertShow and advertSelf flags. In the first test the app starts as a returning
 * logged-in user with ads off, the main screen is built from the launch screen's intent, and after
 * three advert calls no ad dialog is up. Ads are then turned on, the main screen is stopped and
 * restarted, and the fourth call brings a dialog with the app's own banner view, whose picture is
 * fetched and whose "×" closes it. The second test only checks that the home banner shows the own
 * ad.
 */
package com.bravenia.adplatform.ad;

import static cn.cylatix.move.customer.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.bravenia.adplatform.ad.self.SelfBannerAdView;

import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.activity.MainActivity;
import cn.cylatix.move.customer.utils.PrefHelper;

/** The insert-screen ad of the main screen: shown or not as the ad service's slot config says. */
@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    private static final String PHONE = "13800138013";
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost();
    }

    @After
    public void stop() {
        host.stop();
    }

    /**
     * Returns the first shown dialog that is still showing and holds a SelfBannerAdView, or null
     * when no such dialog is up.
     */
    private static Dialog adDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), SelfBannerAdView.class) != null) return d;
        }
        return null;
    }

    /**
     * Counts every advert info request made so far, so the totals checked below include the ones
     * made at start.
     */
    private long advertCalls() {
        return host.server.calls().stream().filter(c -> c.equals("GET api/advert/advertInfo")).count();
    }

    @Test
    public void noAdWhileTheServiceSaysNoneThenTheOwnAdOnReturningAndItCloses() throws Exception {
        // The ad service answers with no ad to show for any slot until this is turned on.
        host.server.advertShow = false;
        // Started as a returning logged-in user, keeping the main screen's controller to leave and return.
        PrefHelper.Companion.userAgreeUserAgreement();
        t3.KvStore.put("token", backend.AccountRoutes.of(host.server).loggedIn(PHONE));
        host.app.onCreate();
        // The launch screen's next started activity is the main screen's intent, which builds the
        // controller kept below.
        Activity launcher = host.launch().get();
        Intent toMain = shadowOf(launcher).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        // The start asks for the home banner's two slots, the main screen for its insert slot.
        assertTrue(AppHost.await(() -> advertCalls() == 3));
        AppHost.idle();
        assertNull("no ad", adDialog());

        host.server.advertShow = true;
        host.server.advertSelf = true;
        // 1.5 s of clock passes after the ads are turned on, before the main screen is left.
        AppHost.idleFor(1500);
        main.pause().stop();
        // Stopping and then restarting the controller plays out leaving the main screen and coming
        // back to it.
        main.restart().start().resume();
        assertTrue("the return asks for its own slot", AppHost.await(() -> advertCalls() == 4));
        assertTrue(AppHost.await(() -> adDialog() != null));
        Dialog d = adDialog();
        SelfBannerAdView ad = find(d.getWindow().getDecorView(), SelfBannerAdView.class);
        assertNotNull(ad);
        assertTrue("the ad's picture is fetched", AppHost.await(() -> host.server.calls().contains("GET static/advert.png")));

        View close = null;
        // The close control is looked for among the ad view's direct children as a TextView
        // reading "×"; if more than one matches, the last one wins.
        for (int i = 0; i < ad.getChildCount(); i++) {
            View c = ad.getChildAt(i);
            if (c instanceof android.widget.TextView && "×".contentEquals(((android.widget.TextView) c).getText())) close = c;
        }
        assertNotNull(close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        AppHost.idle();
        // The click has to dismiss the dialog, not only hide the banner view inside it.
        assertFalse(d.isShowing());
    }

    /** The home banner, which reads its slot from the cache only, shows the own ad the server has for it (asked for at start). */
    @Test
    public void theHomeBannerShowsTheServersOwnAd() throws Exception {
        host.server.advertShow = true;
        host.server.advertSelf = true;
        Activity main = host.loggedIn(PHONE);
        BannerAdView banner = main.findViewById(cn.cylatix.move.customer.R.id.bannerAdView);
        // Waits until the banner, which reads its slot from the cache only, is made visible with
        // the ad fetched at start.
        assertTrue(AppHost.await(() -> banner.getVisibility() == View.VISIBLE));
        assertNotNull(find(banner, SelfBannerAdView.class));
    }
}
