/*
 * Exercises AddressBookNewActivity against addresses seeded through AddressRoutes on the AppHost
 * server. It covers reaching the book from the drawer or through PageEnterHelper, row order on the
 * two tabs, batch delete, search with its empty texts, and how the default sender address feeds
 * the home screen's pickup address. The static helpers walk the view tree and the looper and are
 * also used by AddressEditActivityTest. start makes a new host and clears the pickup address kept
 * in TempCacheData; stop stops the host. Seed the book before loggedIn so the first loads see it.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.AppHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.AddressRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.order.address.LocalAddressInfo;
import cn.cylatix.move.customer.utils.PageEnterHelper;
import cn.cylatix.move.customer.utils.PrefHelper;
import cn.cylatix.move.customer.utils.TempCacheData;
import cn.cylatix.move.customer.view.AddressBookItemView;

/** The address book from the main screen's drawer: sender and receiver tabs, pinned and default rows, batch delete, search. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookNewActivityTest {
    private static final String PHONE = "13800138000";
    private AppHost host;
    private AddressRoutes book;
    private Activity main;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        book = AddressRoutes.of(host.server);
        // The home screen's pickup address is kept for the process: each test starts without one.
        TempCacheData.INSTANCE.setMainPageLocationAddress(null);
    }

    @After
    public void stop() {
        host.stop();
    }

    /**
     * Builds a seeded address. type picks the tab (1 is listed on the sender tab, 2 on the
     * receiver tab in these tests), address is place prefixed with a fixed city-and-district text,
     * and every row shares one location string unless a test overrides it.
     */
    static AddressRoutes.Address address(int type, String name, String phone, String place, String extra) {
        AddressRoutes.Address a = new AddressRoutes.Address();
        a.addressType = type;
        a.name = name;
        a.phone = phone;
        a.addressDetail = place;
        a.address = "深圳市南山区" + place;
        a.addressExtra = extra;
        a.location = "113.948473,22.534124";
        return a;
    }

    /** Drops the starts the main screen asked for so far (the next one followed is the user's). */
    static void drain(Activity a) {
        // Empties main's queue of started intents, so that AppHost.follow afterwards returns the
        // activity started by the test's own tap or call.
        while (shadowOf(a).getNextStartedActivity() != null) {
        }
    }

    /** Logged in, the drawer opened from the main screen's title bar, its 地址簿 item tapped. */
    private AddressBookNewActivity fromDrawer() throws Exception {
        main = host.loggedIn(PHONE);
        drain(main);
        // Counts the info requests made so far, so the wait below can tell a new request from
        // those made during login.
        long infos = host.server.calls().stream().filter("GET api/customer/info"::equals).count();
        main.findViewById(R.id.leftDrawerBtn).performClick();
        // The drawer opens once the customer's info is fresh.
        assertTrue("the drawer opens", AppHost.await(() -> host.server.calls().stream().filter("GET api/customer/info"::equals).count() > infos));
        // The address book is the sixth drawer item. Its label is checked first, so a reordered
        // drawer fails here with a clear message rather than at the cast.
        View item = main.findViewById(R.id.leftDrawerItemView6);
        assertEquals("地址簿", ((TextView) item.findViewById(R.id.itemTextView)).getText().toString());
        // The tap goes to the item's background view, which carries the click, not to the item
        // itself.
        item.findViewById(R.id.drawerItemBgView).performClick();
        // The cast fails if main started anything other than the book.
        AddressBookNewActivity a = (AddressBookNewActivity) AppHost.follow(main);
        assertNotNull(a);
        return a;
    }

    /** The book as PageEnterHelper opens it (from 0: both tabs), for a user already on the main screen. */
    static AddressBookNewActivity open(AppHost host, String phone) throws Exception {
        Activity main = host.loggedIn(phone);
        drain(main);
        // Calls PageEnterHelper directly, so unlike fromDrawer it does not wait for a customer
        // info request.
        PageEnterHelper.Companion.toAddressBookPage(main, 0);
        return (AddressBookNewActivity) AppHost.follow(main);
    }

    /** The book's pages in tab order. */
    static List<AddressBookItemView> pages(Activity a) {
        List<AddressBookItemView> out = new ArrayList<>();
        collect(a.findViewById(R.id.viewPager), AddressBookItemView.class, out);
        // The tree walk does not guarantee tab order. A ViewPager lays its pages side by side, so
        // sorting by left edge puts the first tab's page (left 0) before the second's.
        out.sort((x, y) -> Integer.compare(x.getLeft(), y.getLeft()));
        return out;
    }

    /** Each row of PAGE as the list shows it. */
    static List<View> rows(View page) {
        ListView list = page.findViewById(R.id.listView);
        ListAdapter adapter = list.getAdapter();
        // Past the footer the list adds ("没有更多数据").
        if (adapter instanceof HeaderViewListAdapter) adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        List<View> out = new ArrayList<>();
        // Rows are built from the adapter with no convert view, so even rows the ListView has not
        // laid out are included; a null adapter gives an empty list.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) out.add(adapter.getView(i, null, list));
        return out;
    }

    /** The shown texts of each row of PAGE, once the page's list has come back. */
    static List<String> rowTexts(View page) {
        List<String> out = new ArrayList<>();
        List<View> rows = rows(page);
        // The name and phone show once the row has checked how many lines they take.
        AppHost.idleFor(50);
        // Each row's visible texts are joined with single spaces, which is why the assertions use
        // contains on the joined string.
        for (View r : rows) out.add(String.join(" ", AppHost.texts(r)));
        return out;
    }

    static String emptyText(View page) {
        View empty = ((ListView) page.findViewById(R.id.listView)).getEmptyView();
        // Returns null while the empty view is absent or hidden, so callers can poll until an
        // empty message appears.
        return empty != null && empty.getVisibility() == View.VISIBLE
                ? ((TextView) empty.findViewById(R.id.emptyTextView)).getText().toString() : null;
    }

    static void click(View root, String text) {
        TextView t = find(root, text);
        assertNotNull(text + " in " + AppHost.texts(root), t);
        View v = t;
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppHost.idle();
    }

    static TextView find(View v, String text) {
        // The search is depth-first and the first match wins. Only shown views count, so a hidden
        // view with the same label is skipped.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        // Children are still searched after a match, so nested instances are all collected, each
        // parent before its children.
        if (type.isInstance(v)) out.add((T) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    /** Waits, letting the main looper's frames and short delays run, for DONE. */
    static boolean settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Runs at most 200 rounds, each a 20 ms real sleep plus 20 of idle time, so about 4 s in
        // all, and stops early once done holds. The real sleep lets work on other threads progress
        // while idling advances the main looper; the last check gives the result.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            AppHost.idleFor(20);
        }
        return done.getAsBoolean();
    }

    @Test
    public void theDrawerOpensTheBookWithSenderAndReceiverTabs() throws Exception {
        AddressRoutes.Address home = address(1, "张三", "13900000001", "科技园南区", "3栋501");
        // isDefault and isTop mark the default and the pinned address. Pinned first, then newest,
        // gives 李四, then 赵六 (added last), then the default 张三 (added first).
        home.isDefault = 1;
        book.add(PHONE, home);
        AddressRoutes.Address shop = address(1, "李四", "13900000002", "海岸城购物中心", "L2-201");
        shop.isTop = 1;
        book.add(PHONE, shop);
        book.add(PHONE, address(1, "赵六", "13900000004", "软件产业基地", "5栋"));
        // The single type 2 address should give the receiver tab one row, against three on the
        // sender tab.
        book.add(PHONE, address(2, "王五", "13900000003", "深圳北站", "出站口"));

        AddressBookNewActivity a = fromDrawer();
        assertEquals("地址簿", ((TextView) a.findViewById(R.id.titleTextView)).getText().toString());
        View tabs = a.findViewById(R.id.tabLayout);
        assertEquals(java.util.Arrays.asList("寄件地址", "收件地址"), AppHost.texts(tabs));
        List<AddressBookItemView> pages = pages(a);
        assertEquals(2, pages.size());
        // The server's call list is the failure message, so a missing list request shows in the
        // report.
        assertTrue(host.server.calls().toString(), AppHost.await(() -> rows(pages.get(0)).size() == 3 && rows(pages.get(1)).size() == 1));

        // Pinned first, then the newest; the default one carries its flag.
        List<String> senders = rowTexts(pages.get(0));
        assertTrue(senders.toString(), senders.get(0).contains("海岸城购物中心") && senders.get(0).contains("李四"));
        assertTrue(senders.toString(), senders.get(1).contains("软件产业基地") && !senders.get(1).contains("默认"));
        assertTrue(senders.toString(), senders.get(2).contains("科技园南区  3栋501") && senders.get(2).contains("默认"));

        // Clicking the tab's title must move the ViewPager to page index 1.
        click(tabs, "收件地址");
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(rowTexts(pages.get(1)).toString(), rowTexts(pages.get(1)).get(0).contains("深圳北站  出站口"));
        assertTrue(rowTexts(pages.get(1)).toString(), rowTexts(pages.get(1)).get(0).contains("王五"));
    }

    @Test
    public void batchDeleteRemovesTheTickedAddresses() throws Exception {
        // add returns the stored address with its server id, which the checks after the delete
        // compare against.
        AddressRoutes.Address first = book.add(PHONE, address(1, "张三", "13900000001", "科技园南区", "3栋501"));
        AddressRoutes.Address kept = book.add(PHONE, address(1, "李四", "13900000002", "海岸城购物中心", "L2-201"));
        AddressRoutes.Address last = book.add(PHONE, address(1, "赵六", "13900000004", "软件产业基地", "5栋"));
        AddressBookNewActivity a = open(host, PHONE);
        View page = pages(a).get(0);
        assertTrue(AppHost.await(() -> rows(page).size() == 3));

        // 批量删除 switches the page into ticking mode. With nothing pinned, rows run newest first
        // (赵六, 李四, 张三), so ticking rows 0 and 2 leaves the kept address.
        click(page, "批量删除");
        View delete = page.findViewById(R.id.commonBtnViewDel).findViewById(R.id.commonNewBtnTextView);
        rows(page).get(0).findViewById(R.id.bgItemView).performClick();
        rows(page).get(2).findViewById(R.id.bgItemView).performClick();
        // The delete button is enabled only once at least one row is ticked.
        assertTrue(delete.isEnabled());
        delete.performClick();
        AppHost.idle();
        assertEquals("确定删除这些地址吗？", ((TextView) AppHost.dialog().findViewById(R.id.contentTextView)).getText().toString());
        AppHost.dialog().findViewById(R.id.rightBtn).performClick();

        // The server's list is awaited rather than checked at once, because the delete completes
        // after the confirm tap returns.
        assertTrue(host.server.calls().toString(), AppHost.await(() -> book.list(PHONE, 1).size() == 1));
        assertEquals(kept.id, book.list(PHONE, 1).get(0).id);
        assertTrue(toast(), AppHost.await(() -> String.valueOf(toast()).contains("删除成功")));
        List<String> shown = rowTexts(page);
        assertEquals(shown.toString(), 1, shown.size());
        assertTrue(shown.toString(), shown.get(0).contains("海岸城购物中心"));
        // Guards that the kept id differs from the other two ids, so the id check above proves the
        // right rows went.
        assertTrue(first.id != kept.id && last.id != kept.id);
    }

    @Test
    public void searchKeepsMatchingAddressesAndEmptyListsSaySo() throws Exception {
        book.add(PHONE, address(1, "张三", "13900000001", "科技园南区", "3栋501"));
        book.add(PHONE, address(1, "李四", "13900000002", "海岸城购物中心", "L2-201"));
        AddressBookNewActivity a = open(host, PHONE);
        View senders = pages(a).get(0);
        View receivers = pages(a).get(1);
        assertTrue(AppHost.await(() -> rows(senders).size() == 2));
        // The receiver tab has no addresses, so its empty view shows the no-address text rather
        // than the no-result text.
        assertTrue(AppHost.await(() -> "尚未添加任何地址".equals(emptyText(receivers))));

        EditText search = senders.findViewById(R.id.searchEditText);
        search.setText("海岸城");
        // The search is sent by tapping 搜索; setting the text alone is not relied on here.
        click(senders, "搜索");
        assertTrue(host.server.calls() + " " + rowTexts(senders), AppHost.await(() -> rows(senders).size() == 1));
        assertTrue(rowTexts(senders).get(0).contains("李四"));

        search.setText("机场");
        click(senders, "搜索");
        assertTrue(AppHost.await(() -> rows(senders).isEmpty()));
        // A search with no hits shows a different empty text from a book with no addresses.
        assertEquals("未搜索到相关地址，请重新搜索", emptyText(senders));

        // Clearing the box lists the whole book again.
        search.setText("");
        // No tap is needed after clearing: the empty box alone brings the full list back.
        assertTrue(AppHost.await(() -> rows(senders).size() == 2));
    }

    @Test
    public void theDefaultSenderAddressIsTheHomeScreensPickupAddress() throws Exception {
        AddressRoutes.Address station = address(1, "王五", "13900000003", "深圳北站", "出站口");
        // The default gets its own location, so the pickup address can be told apart from the
        // location shared by the other seeded rows.
        station.location = "114.0294,22.6097";
        station.isDefault = 1;
        book.add(PHONE, station);
        book.add(PHONE, address(1, "张三", "13900000001", "科技园南区", "3栋501"));
        main = host.loggedIn(PHONE);
        // The main screen's window gets the focus, as the device gives it (the host's start leaves it out).
        main.getWindow().getDecorView().dispatchWindowFocusChanged(true);

        // The default-address request is awaited first, so a failure below points at how the
        // answer was used rather than at a missing request.
        assertTrue(host.server.calls().toString(), AppHost.await(() -> host.server.calls().contains("GET api/customer/address-book/get-default")));
        // The home screen keeps it as the pickup address its order forms start from.
        assertTrue(AppHost.await(() -> {
            LocalAddressInfo from = TempCacheData.INSTANCE.getMainPageLocationAddress();
            return from != null && "深圳北站".equals(from.getAddressDetail()) && "114.0294,22.6097".equals(from.getLocation());
        }));
        // The same default is also stored through PrefHelper.
        assertEquals("王五", PrefHelper.Companion.getDefaultAddress().getName());
    }

    @Test
    public void withNoDefaultSenderTheHomeScreenTakesTheLocatedPlace() throws Exception {
        // The one address leaves isDefault unset, so the book has no default sender.
        book.add(PHONE, address(1, "王五", "13900000003", "深圳北站", "出站口"));
        main = host.loggedIn(PHONE);
        main.getWindow().getDecorView().dispatchWindowFocusChanged(true);

        // The book answers 3404 (no default): nothing is kept as the default, and the place the
        // device is at becomes the pickup address.
        assertTrue(host.server.calls().toString(), AppHost.await(() -> host.server.calls().contains("GET api/customer/address-book/get-default")));
        assertTrue(AppHost.await(() -> {
            LocalAddressInfo from = TempCacheData.INSTANCE.getMainPageLocationAddress();
            return from != null && from.getAddressDetail() != null && !from.getAddressDetail().isEmpty();
        }));
        // The located place must not be the seeded address, which shows the book's only entry was
        // not taken as the pickup.
        assertFalse(TempCacheData.INSTANCE.getMainPageLocationAddress().getAddressDetail(),
                TempCacheData.INSTANCE.getMainPageLocationAddress().getAddressDetail().contains("深圳北站"));
        // The place's full address goes along too (the home card shows it under the place's name).
        String full = TempCacheData.INSTANCE.getMainPageLocationAddress().getAddress();
        assertTrue(full, full != null && !full.isEmpty());
        // With no default kept, PrefHelper's default address has a null location.
        assertEquals(null, PrefHelper.Companion.getDefaultAddress().getLocation());
    }
}
