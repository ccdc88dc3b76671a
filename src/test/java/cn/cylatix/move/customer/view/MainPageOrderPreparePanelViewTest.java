/*
 * Checks that the main screen's order tabs follow the jurisdiction the server gives the account.
 * Before login the server's jurisdiction closes scenario 3 and turns help-buy off; after login and
 * window focus the test waits for the tabs, then checks their titles in order and which one is
 * marked selected. It also checks that exactly one express page exists, that its help-buy text is
 * hidden and that it carries two address cards, one for each open sub page.
 */
package cn.cylatix.move.customer.view;

import static cn.cylatix.move.customer.AppHost.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.PlaceOrderRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;

/** The main screen's order tabs, built from the jurisdiction the server gives the logged-in account. */
@RunWith(RobolectricTestRunner.class)
public class MainPageOrderPreparePanelViewTest {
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
     * Gathers the texts of every CustomTabView in the panel, tab by tab, so the order of the list
     * is the order in which all() finds the tabs.
     */
    private static List<String> tabs(Activity main) {
        List<String> out = new ArrayList<>();
        for (CustomTabView t : all(main.findViewById(R.id.mainPageOrderPreparePanelView), CustomTabView.class)) out.addAll(AppHost.texts(t));
        return out;
    }

    @Test
    public void theTabsAreTheScenesTheServerOpens() throws Exception {
        PlaceOrderRoutes jurisdiction = PlaceOrderRoutes.of(host.server);
        jurisdiction.closedScenarios.add(3); // no freight in this area
        // Help-buy off, which the check of the express page's help-buy text below expects to be
        // GONE.
        jurisdiction.helpBuyFlag = 0;
        Activity main = host.loggedIn("13800138003");
        // Gives the main window focus, as a shown screen gets it, before waiting for the tabs to
        // fill.
        main.getWindow().getDecorView().dispatchWindowFocusChanged(true);

        assertTrue(host.server.calls().toString(), AppHost.await(() -> !tabs(main).isEmpty()));
        // Three tabs come back, with scenario 3 missing from among them.
        assertEquals(Arrays.asList("快送", "蛋糕鲜花", "宠物出行"), tabs(main));
        // The first scene is the chosen tab, and its tab alone is marked so.
        List<CustomTabView> tabViews = all(main.findViewById(R.id.mainPageOrderPreparePanelView), CustomTabView.class);
        // The selected state is read from the drawable resource each tab's background was made
        // from.
        assertEquals(R.drawable.tab_selected_bg, shadowOf(tabViews.get(0).findViewById(R.id.tabTextView).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.tab_un_selected_bg, shadowOf(tabViews.get(1).findViewById(R.id.tabTextView).getBackground()).getCreatedFromResId());
        List<KuaiYunPaperView> express = all(main.getWindow().getDecorView(), KuaiYunPaperView.class);
        assertEquals(1, express.size());
        assertEquals(View.GONE, express.get(0).findViewById(R.id.helpBuyTextView).getVisibility());
        // Help-deliver and special delivery are open: both sub pages carry an address card.
        assertEquals(2, all(express.get(0), OrderPrepareAddressNewView.class).size());
    }
}
