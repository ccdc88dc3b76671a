/*
 * Checks that picking a receiver on the home address card opens the order form with that receiver.
 * The card is made in code and added to the logged-in main screen's content view; a click on its
 * receiver item starts the address edit screen. Rather than drive that screen, the test calls the
 * address listener held in AddressListenConfig with an address, as the edit screen would on a
 * pick, and expects the order form to start with the To-address origin and the receiver's JSON.
 * The click has to come first, as the listener is called only after it.
 */
package cn.cylatix.move.customer.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.activity.AddressEditActivity;
import cn.cylatix.move.customer.activity.SameCityPlaceOrderNewActivity;
import cn.cylatix.move.customer.base.SameCityOrderFrom;
import cn.cylatix.move.customer.bean.AddressListenConfig;
import cn.cylatix.move.customer.order.address.LocalAddressInfo;

/**
 * The other version's home address card: a receiver entered on it opens the order form with that receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPageAddressViewTest {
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
    public void receiverOpensTheOrderForm() throws Exception {
        Activity main = host.loggedIn("13800138033");
        // The card is not in the main layout here, so it is built and attached to the content view
        // to give it the main screen as context and a window.
        MainPageAddressView card = new MainPageAddressView(main);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(card);
        card.findViewById(R.id.toAddressItemView).performClick();
        assertNotNull(AppHost.next(main, AddressEditActivity.class));
        LocalAddressInfo to = new LocalAddressInfo();
        to.setName("李四");
        to.setPhone("13900000002");
        to.setAddress("世纪公园");
        to.setAddressDetail("世纪公园");
        to.setLocation("121.5447,31.2304");
        // Calls the listener the card's click left in the shared config directly, standing in for
        // a pick made on the address edit screen.
        AddressListenConfig.INSTANCE.getOnAddressListener().onAddressGet(to);
        Intent form = AppHost.next(main, SameCityPlaceOrderNewActivity.class);
        assertNotNull(form);
        // no default sender is kept for this account, so only the receiver goes along
        assertEquals(SameCityOrderFrom.From_ToAddress.getFrom(), form.getIntExtra("from", -1));
        // Checked by substring only: the receiver's address has to appear in the JSON the form
        // gets.
        assertTrue(form.getStringExtra("toAddressJson").contains("世纪公园"));
    }
}
