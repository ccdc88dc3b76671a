/*
 * Opens the tip screen with or without a "type" extra, types a tip and presses the title bar's
 * right button. A valid tip finishes the screen with RESULT_OK and the amount in fen, as a string
 * under "tips"; for an order's tip, a zero tip keeps the screen open and shows a toast.
 */
package cn.cylatix.move.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;

/**
 * The other version's tip entry: the tip typed in yuan goes back in fen (the order form reads it under
 * "tips"); for an order's tip ("orders") a zero tip is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class EditTipsActivityTest {
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        host.loggedIn("13800138032");
    }

    @After
    public void stop() {
        host.stop();
    }

    private static EditTipsActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditTipsActivity.class);
        // A null type sends no extra, which gives the screen's default mode.
        if (type != null) intent.putExtra("type", type);
        EditTipsActivity a = Robolectric.buildActivity(EditTipsActivity.class, intent).setup().get();
        AppHost.idle();
        return a;
    }

    @Test
    public void tipGoesBackInFen() {
        EditTipsActivity tips = open(null);
        ((EditText) tips.findViewById(R.id.tips_edt)).setText("5");
        tips.findViewById(R.id.rightBtnTextView).performClick();
        assertTrue(tips.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tips).getResultCode());
        // 5 yuan comes back as the string "500", yuan times 100.
        assertEquals("500", shadowOf(tips).getResultIntent().getStringExtra("tips"));
    }

    @Test
    public void anOrdersZeroTipIsRefused() {
        EditTipsActivity tips = open("orders");
        // Nothing is typed, so confirming with the "orders" type hits the zero check.
        tips.findViewById(R.id.rightBtnTextView).performClick();
        assertFalse(tips.isFinishing());
        assertTrue(String.valueOf(AppHost.toast()).contains("小费金额不能为0"));
    }
}
