/*
 * Robolectric tests run MainNewActivity against the in-process server of a fresh AppHost, which
 * start creates and stop shuts down for each test. The open helper stores a token, reruns the
 * application's onCreate and builds the activity, and returns only after the server log shows the
 * customer info request, so each test starts from a screen that has loaded. Tests then tap views
 * and check the server's call log, the activities the screen starts, or the extras of the order
 * form intent. pickReceiver reuses AddressBookNewActivityTest's helpers to pick an address and get
 * the form intent.
 */
package cn.cylatix.move.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.AccountRoutes;
import backend.AddressRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.utils.PrefHelper;
import cn.cylatix.move.customer.view.AddressBookItemView;

/** The other version's main screen, as its entry screen opens it: the drawer, the order list, an order from the address book. */
@RunWith(RobolectricTestRunner.class)
public class MainNewActivityTest {
    /**
     * The account every test logs in; the address tests also file their addresses under it.
     */
    private static final String PHONE = "13800138000";
    private AppHost host;
    private AccountRoutes accounts;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        // Bound to this host's server, so the token loggedIn returns is one that server knows.
        accounts = AccountRoutes.of(host.server);
    }

    @After
    public void stop() {
        host.stop();
    }

    /** The screen as LoadingActivity opens it, for a customer whose stored token is TOKEN. */
    private MainNewActivity open(String token) throws Exception {
        // The token is stored before onCreate reruns and the activity is built, so the screen
        // starts with it already in place.
        t3.KvStore.put("token", token);
        host.app.onCreate();
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class, new Intent(host.app, MainNewActivity.class)).setup().get();
        // The result of await is asserted, so a timeout fails here rather than in a later, less
        // clear step.
        assertTrue(AppHost.await(() -> host.server.calls().contains("GET api/customer/info")));
        return main;
    }

    private static long count(AppHost host, String call) {
        // Counts only exact matches: two info requests in the log give 2, and an entry with any
        // extra text counts as none.
        return host.server.calls().stream().filter(call::equals).count();
    }

    @Test
    public void theDrawerOpensWithTheCustomersPhone() throws Exception {
        MainNewActivity main = open(accounts.loggedIn(PHONE));
        // Open already waited for one info request; the snapshot lets the check below need a new
        // request from the drawer tap, not the earlier one.
        long infos = count(host, "GET api/customer/info");
        main.findViewById(R.id.leftDrawerBtn).performClick();

        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        assertTrue(host.server.calls().toString(), AppHost.await(() -> count(host, "GET api/customer/info") > infos));
        // The drawer slides in frame by frame as the screen draws (here: a frame at each look).
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            // At most 100 frames of 16 ms, about 1.6 s of idle time; if the drawer is still closed
            // after that, the assert below fails.
            drawer.computeScroll();
            AppHost.idleFor(16);
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(PHONE, ((TextView) main.findViewById(R.id.userPhoneTextView)).getText().toString());
        // The photo and batch entries the customer info allows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.cameraOrderMainView).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.convenientOrderEnterView).getVisibility());
    }

    @Test
    public void theOrderListButtonOpensTheOrderHistory() throws Exception {
        MainNewActivity main = open(accounts.loggedIn(PHONE));
        main.findViewById(R.id.orderListBtn).performClick();
        // The history screen must be started by the tap and must not finish right away.
        HistoricalOrdersActivity history = AppHost.started(main, HistoricalOrdersActivity.class);
        assertFalse(history.isFinishing());
    }

    @Test
    public void anExpiredSessionSendsTheDrawerTapToTheLogin() throws Exception {
        MainNewActivity main = open(accounts.loggedIn(PHONE));
        // Tokens expire after open, so the screen loaded normally and only the drawer tap's
        // request meets the expired session; login must open and the stored login state must be
        // cleared.
        accounts.expireTokens(PHONE);
        main.findViewById(R.id.leftDrawerBtn).performClick();
        assertNotNull(AppHost.next(main, LoginActivity.class));
        assertFalse(PrefHelper.Companion.isLogin());
    }

    /** Taps the receiver address book button and picks its first address; the order form the main screen then opens. */
    private Intent pickReceiver(MainNewActivity main) throws Exception {
        View bookBtn = main.findViewById(R.id.toOpenAddressBookBtn);
        // Waits until the screen shows the button before clicking it.
        assertTrue(AppHost.await(() -> bookBtn.getVisibility() == View.VISIBLE));
        bookBtn.performClick();
        AddressBookNewActivity book = AppHost.started(main, AddressBookNewActivity.class);
        List<AddressBookItemView> pages = AddressBookNewActivityTest.pages(book);
        // The test puts exactly one address on the book's first page, so the wait is for one row.
        assertTrue(AppHost.await(() -> AddressBookNewActivityTest.rows(pages.get(0)).size() == 1));
        AddressBookNewActivityTest.rows(pages.get(0)).get(0).findViewById(R.id.bgItemView).performClick();
        // Picking a row finishes the book; the main screen then asks for the order form, and
        // AppHost.next reads that request from main.
        assertTrue(book.isFinishing());
        Intent form = AppHost.next(main, SameCityPlaceOrderActivity.class);
        assertNotNull("the order form opens", form);
        return form;
    }

    @Test
    public void aReceiverPickedFromTheBookOpensTheOrderForm() throws Exception {
        String token = accounts.loggedIn(PHONE);
        // A single address with no default sender, so the form gets only the receiver side, with
        // type "in".
        AddressRoutes.of(host.server).add(PHONE, AddressBookNewActivityTest.address(2, "王五", "13900000003", "深圳北站", "出站口"));
        Intent form = pickReceiver(open(token));

        assertEquals("in", form.getStringExtra("type"));
        assertEquals("王五", form.getStringExtra("name"));
        assertEquals("13900000003", form.getStringExtra("phone"));
        assertEquals("深圳北站", form.getStringExtra("addressDetailed"));
        // The point comes from the address helper, not from the arguments given here.
        assertEquals("113.948473,22.534124", form.getStringExtra("latLonPoint"));
    }

    @Test
    public void withADefaultSenderTheFormGetsBothEnds() throws Exception {
        String token = accounts.loggedIn(PHONE);
        AddressRoutes.Address home = AddressBookNewActivityTest.address(1, "张三", "13900000001", "科技园南区", "3栋501");
        // Marking this address as default makes it the sender; the screen then fills addressOut
        // with detail plus extra, "科技园南区" + "3栋501", which is awaited before picking.
        home.isDefault = 1;
        AddressRoutes.of(host.server).add(PHONE, home);
        AddressRoutes.of(host.server).add(PHONE, AddressBookNewActivityTest.address(2, "王五", "13900000003", "深圳北站", "出站口"));
        MainNewActivity main = open(token);
        TextView from = main.findViewById(R.id.addressOut);
        assertTrue(host.server.calls().toString(), AppHost.await(() -> from.getText().toString().equals("科技园南区3栋501")));
        Intent form = pickReceiver(main);

        // With both a sender and a receiver, the type becomes "outAndIn" and the extras are split
        // into out- and in-prefixed keys.
        assertEquals("outAndIn", form.getStringExtra("type"));
        assertEquals("张三", form.getStringExtra("outName"));
        assertEquals("科技园南区", form.getStringExtra("outAddressDetailed"));
        assertEquals("王五", form.getStringExtra("inName"));
        assertEquals("13900000003", form.getStringExtra("inPhone"));
    }
}
