/*
 * Opens the delivery scenario settings from the main screen's drawer, turns one scenario off and
 * drags another to a new place, then checks both the list kept by LocalCacheHelper and the main
 * screen's tabs. homeTabs reads the tab titles from the ViewPager's adapter, stored reads the
 * cached menus, and touch feeds raw motion events so the RecyclerView's drag handling runs as it
 * does on a device.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.activity.PersonalInfoActivityTest.drawer;
import static cn.cylatix.move.customer.AppHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.bean.OrderCategoryTabBean;
import cn.cylatix.move.customer.utils.LocalCacheHelper;
import cn.cylatix.move.customer.view.CommonNewSwitch;

/** Delivery scenarios (settings, from the drawer): switch a scenario off and drag one to another place; the home tabs follow. */
@RunWith(RobolectricTestRunner.class)
public class DistributionScenarioSettingActivityTest {
    private static final String PHONE = "13800138004";
    private AppHost host;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        main = (MainActivity) host.loggedIn(PHONE);
    }

    @After
    public void stop() {
        host.stop();
    }

    /** The scenario tabs the main screen shows, in order. */
    private List<String> homeTabs() {
        List<String> out = new ArrayList<>();
        PagerAdapter a = ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter();
        // With no adapter yet the list comes back empty, so the await keeps polling instead of
        // failing.
        for (int i = 0; a != null && i < a.getCount(); i++) out.add(String.valueOf(a.getPageTitle(i)));
        return out;
    }

    private static List<String> stored(boolean enabledOnly) {
        List<String> out = new ArrayList<>();
        for (OrderCategoryTabBean b : LocalCacheHelper.Companion.getInstance().getLocalMenus()) {
            // With enabledOnly false, disabled scenarios stay in the list at their places, which
            // is how the new order is checked.
            if (b.getEnabled() || !enabledOnly) out.add(b.getScenarioName());
        }
        return out;
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        // Events come from a pool, so each is recycled after dispatch; idling after each lets the
        // drag handling run between moves.
        e.recycle();
        AppHost.idle();
    }

    @Test
    public void switchOffAndReorderScenarios() throws Exception {
        // The window manager gives the shown main screen focus (the test host does not).
        main.getWindow().getDecorView().dispatchWindowFocusChanged(true);
        assertTrue("the home tabs come from the server " + host.server.calls(),
                AppHost.await(() -> homeTabs().equals(Arrays.asList("快送", "蛋糕鲜花", "货运", "宠物出行"))));

        drawer(main, PHONE).findViewById(R.id.layoutSetting).performClick();
        SettingsActivity settings = started(main, SettingsActivity.class);
        settings.findViewById(R.id.distributionScenarioItemView).performClick();
        DistributionScenarioSettingActivity s = started(settings, DistributionScenarioSettingActivity.class);
        RecyclerView rv = s.findViewById(R.id.recyclerView);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertTrue(AppHost.texts(rv).toString(), AppHost.texts(rv).equals(Arrays.asList("快送", "蛋糕鲜花", "货运", "宠物出行")));

        // 货运 off.
        CommonNewSwitch freight = rv.getChildAt(2).findViewById(R.id.openSwitch);
        assertTrue(freight.isOpen());
        freight.findViewById(R.id.parentNewSwitchView).performClick();
        AppHost.idle();
        // The switch is looked up anew on each poll; once it shows off, the cache lists only the
        // three scenarios still on.
        assertTrue(AppHost.await(() -> !((CommonNewSwitch) rv.getChildAt(2).findViewById(R.id.openSwitch)).isOpen()));
        assertEquals(Arrays.asList("快送", "蛋糕鲜花", "宠物出行"), stored(true));

        // 快送's handle held down, dragged below 蛋糕鲜花.
        View first = rv.getChildAt(0);
        View handle = first.findViewById(R.id.moveImage);
        // The handle's left is relative to its row, so the row's left is added to get RecyclerView
        // coordinates; y is the middle of the row.
        float x = handle.getLeft() + first.getLeft() + handle.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        touch(rv, MotionEvent.ACTION_DOWN, x, y);
        // The long click on the handle starts the drag that the down event began.
        handle.performLongClick();
        // Twelve moves of 1.4/12 row heights each carry the finger 1.4 rows down, past the middle
        // of the second row; with a 100 px row each step is about 11.7 px.
        for (int i = 1; i <= 12; i++) touch(rv, MotionEvent.ACTION_MOVE, x, y + i * first.getHeight() * 1.4f / 12);
        touch(rv, MotionEvent.ACTION_UP, x, y + first.getHeight() * 1.4f);
        // Half a second lets the drop and its move animation finish before the cache is read.
        AppHost.idleFor(500);
        // Only the first two swap; 货运 keeps its place though it is off.
        assertEquals(Arrays.asList("蛋糕鲜花", "快送", "货运", "宠物出行"), stored(false));

        // Back on the main screen, the tabs show the enabled scenarios in the new order.
        s.finish();
        settings.finish();
        // Focus is given again so the main screen reloads its tabs from the cache.
        main.getWindow().getDecorView().dispatchWindowFocusChanged(true);
        assertTrue(homeTabs().toString(), AppHost.await(() -> homeTabs().equals(Arrays.asList("蛋糕鲜花", "快送", "宠物出行"))));
        assertFalse(homeTabs().contains("货运"));
    }
}
