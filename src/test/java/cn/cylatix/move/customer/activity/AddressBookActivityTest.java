/*
 * Checks that AddressBookActivity, started directly with a from extra of
 * AddressFrom.SelectFromAddress, lists only the account's type 1 addresses. Each test gets a fresh
 * AppHost in start and stops it in stop. The addresses are put on the host's server through
 * AddressRoutes before logging in, so the screen's first load finds them.
 */
package cn.cylatix.move.customer.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.AddressRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.bean.AddressFrom;

/** The other version's address book, started with the intent its callers give it: the account's addresses of the asked type. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookActivityTest {
    private static final String PHONE = "13800138000";
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost();
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void senderBookListsTheAccountsSenderAddresses() throws Exception {
        AddressRoutes book = AddressRoutes.of(host.server);
        // One type 1 and one type 2 address are seeded, so the assertions can tell the filtered
        // list from the whole book.
        book.add(PHONE, AddressBookNewActivityTest.address(1, "张三", "13900000001", "科技园南区", "3栋501"));
        book.add(PHONE, AddressBookNewActivityTest.address(2, "王五", "13900000003", "深圳北站", "出站口"));
        Activity main = host.loggedIn(PHONE);
        Intent intent = new Intent(main, AddressBookActivity.class);
        intent.putExtra("from", AddressFrom.SelectFromAddress.getFrom());
        // Built directly with Robolectric rather than followed from main, so the activity gets
        // exactly this intent with its from extra.
        Activity a = Robolectric.buildActivity(AddressBookActivity.class, intent).setup().visible().get();
        // The await's result is not asserted here; if the rows never arrive, the contains checks
        // below fail instead.
        AppHost.await(() -> AppHost.texts(a.getWindow().getDecorView()).toString().contains("科技园南区"));
        List<String> shown = AppHost.texts(a.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("取件地址簿"));
        // Place and extra appear joined by two spaces in a single text.
        assertTrue(shown.toString(), shown.toString().contains("科技园南区  3栋501"));
        assertFalse(shown.toString(), shown.toString().contains("深圳北站"));
    }
}
