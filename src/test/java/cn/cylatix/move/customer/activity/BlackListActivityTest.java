/*
 * Exercises the courier blacklist flow under Robolectric against the server that AppHost hosts,
 * with ProfileRoutes holding the couriers and blocks. blackList goes from the drawer's settings to
 * the list screen and waits for its load request. AddBlackActivity searches a courier by phone,
 * and its button sends the block request. The list reloads only after the test hands it the add
 * screen's result. The tests cover blocking followed by unblocking, a search that finds nothing,
 * and a refused repeat block.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.activity.PersonalInfoActivityTest.drawer;
import static cn.cylatix.move.customer.AppHost.started;
import static cn.cylatix.move.customer.activity.PersonalInfoActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import backend.ProfileRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;

/** The courier blacklist, from the drawer's settings: search a courier by phone, block, unblock. */
@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {
    private static final String PHONE = "13800138003";
    private static final String COURIER = "13900139000";
    private AppHost host;
    private ProfileRoutes profile;
    private MainActivity main;

    private ProfileRoutes.Courier courier;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        profile = ProfileRoutes.of(host.server);
        // Seeded before login so that a search by COURIER finds this courier; the refusal test
        // reuses the object to block it up front.
        courier = profile.addCourier(COURIER, "李师傅");
        main = (MainActivity) host.loggedIn(PHONE);
    }

    @After
    public void stop() {
        host.stop();
    }

    private BlackListActivity blackList() throws Exception {
        drawer(main, PHONE).findViewById(R.id.layoutSetting).performClick();
        SettingsActivity settings = started(main, SettingsActivity.class);
        settings.findViewById(R.id.blackListItemView).performClick();
        BlackListActivity list = started(settings, BlackListActivity.class);
        // Waits for the blacklist load request; idle() then lets its answer fill the list.
        assertTrue(AppHost.await(() -> host.server.calls().contains("GET api/customer/userBlackListByCustomerId")));
        AppHost.idle();
        return list;
    }

    private static List<String> rows(BlackListActivity a) {
        ListView list = a.findViewById(R.id.listView);
        // A ListView creates row views only on layout, so it is measured and laid out at a fixed
        // size before its texts are read. The unblock step later relies on that layout.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return AppHost.texts(list);
    }

    private static void search(AddBlackActivity add, String phone) {
        ((EditText) add.findViewById(R.id.et_search)).setText(phone);
        add.findViewById(R.id.tvSearch).performClick();
    }

    private static View button(Activity a) {
        // The shared button component nests a text view, and that inner view holds the enabled
        // state and takes the click.
        return a.findViewById(R.id.commonBtnView).findViewById(R.id.commonNewBtnTextView);
    }

    @Test
    public void blockACourierByPhoneAndUnblockIt() throws Exception {
        BlackListActivity list = blackList();
        assertEquals(0, ((ListView) list.findViewById(R.id.listView)).getCount());

        button(list).performClick();
        AddBlackActivity add = started(list, AddBlackActivity.class);
        assertFalse("nothing found yet, nothing to block", button(add).isEnabled());
        search(add, COURIER);
        assertTrue(AppHost.await(() -> add.findViewById(R.id.llSearchResult).getVisibility() == View.VISIBLE));
        assertTrue(AppHost.texts(add.findViewById(R.id.llSearchResult)).toString(),
                AppHost.texts(add.findViewById(R.id.llSearchResult)).get(0).contains("李师傅   " + COURIER));
        button(add).performClick();
        assertTrue(AppHost.await(add::isFinishing));
        assertEquals(Collections.singletonList(COURIER), profile.blacklisted(PHONE));

        // The list screen hears the add screen's result and reloads.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(AppHost.await(() -> ((ListView) list.findViewById(R.id.listView)).getCount() == 1));
        assertTrue(rows(list).toString(), rows(list).get(0).startsWith("李师傅"));

        ListView lv = list.findViewById(R.id.listView);
        // Works only because rows() above laid the list out; without that layout, getChildAt(0)
        // would have no row.
        lv.getChildAt(0).findViewById(R.id.removerBlackListBtn).performClick();
        // Unblocking asks for confirmation in a dialog, and its right button confirms.
        AppHost.dialog().findViewById(R.id.rightBtn).performClick();
        assertTrue(AppHost.await(() -> lv.getCount() == 0 && profile.blacklisted(PHONE).isEmpty()));
        assertTrue(toast(), toast().contains("移出成功"));
    }

    /** A phone no courier has finds nothing and leaves nothing to block; an empty field is not searched. */
    @Test
    public void aSearchThatFindsNoCourier() throws Exception {
        BlackListActivity list = blackList();
        button(list).performClick();
        AddBlackActivity add = started(list, AddBlackActivity.class);
        // Counts calls before searching so the test can show an empty field sends no request.
        int before = host.server.calls().size();
        search(add, "");
        AppHost.idleFor(300);
        assertEquals(before, host.server.calls().size());

        search(add, "13700000000");
        // A real phone number is searched, so one request goes out; the 300 ms idle lets its empty
        // answer settle before the panel and button are checked.
        assertTrue(AppHost.await(() -> host.server.calls().size() > before));
        AppHost.idleFor(300);
        assertEquals(View.GONE, add.findViewById(R.id.llSearchResult).getVisibility());
        assertFalse(button(add).isEnabled());
        // Tapping the disabled button must neither block anyone nor close the screen.
        button(add).performClick();
        AppHost.idleFor(300);
        assertTrue(profile.blacklisted(PHONE).isEmpty());
        assertFalse(add.isFinishing());
    }

    /** A courier already on the list: the list shows it, and blocking it again is refused with the server's message. */
    @Test
    public void aCourierAlreadyBlockedIsRefused() throws Exception {
        // The courier is blocked on the server before the list opens, so the list loads with one
        // row.
        profile.block(PHONE, courier);
        BlackListActivity list = blackList();
        assertTrue(AppHost.await(() -> ((ListView) list.findViewById(R.id.listView)).getCount() == 1));
        button(list).performClick();
        AddBlackActivity add = started(list, AddBlackActivity.class);
        search(add, COURIER);
        assertTrue(AppHost.await(() -> add.findViewById(R.id.llSearchResult).getVisibility() == View.VISIBLE));
        button(add).performClick();
        // toast() can be null before any toast appears, so the condition checks for null before
        // reading it.
        assertTrue(AppHost.await(() -> toast() != null && toast().contains("该配送员已在黑名单中")));
        assertFalse(add.isFinishing());
        assertEquals(Collections.singletonList(COURIER), profile.blacklisted(PHONE));
    }
}
