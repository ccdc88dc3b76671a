/*
 * Checks that PersonalDataActivity shows the logged-in customer's nickname and masked phone, as
 * held by the account routes. Choosing a gender in its dialog must be saved and then shown. The
 * test logs in by storing a token in KvStore and rerunning the application's onCreate, then opens
 * the activity directly.
 */
package cn.cylatix.move.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AccountRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;

/** The other version's profile screen shows what the stand-in holds for the logged-in customer. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest {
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

    /**
     * Each row is a compound item whose value sits in its tv_right_top text.
     */
    private static String right(PersonalDataActivity a, int item) {
        return ((TextView) a.findViewById(item).findViewById(R.id.tv_right_top)).getText().toString();
    }

    @Test
    public void showsTheCustomersNameAndMaskedPhone() throws Exception {
        AccountRoutes accounts = AccountRoutes.of(host.server);
        // The token is stored before the app's onCreate runs again, so the app starts up logged
        // in.
        t3.KvStore.put("token", accounts.loggedIn(PHONE));
        // Set after login but before the screen opens, so the profile request returns this name.
        accounts.accounts.get(PHONE).nickName = "小周";
        host.app.onCreate();
        PersonalDataActivity a = Robolectric.buildActivity(PersonalDataActivity.class,
                new Intent(host.app, PersonalDataActivity.class)).setup().get();

        // Awaited, since the name arrives through a request after setup.
        assertTrue(host.server.calls().toString(), AppHost.await(() -> "小周".equals(right(a, R.id.activity_personal_data_name))));
        // The middle four digits are masked: 13800138000 shows as 138****8000.
        assertEquals("138****8000", right(a, R.id.activity_personal_data_phone));

        // A gender chosen in the dialog is stored and then shows on its row, which had none before.
        a.findViewById(R.id.activity_personal_data_sex).performClick();
        AppHost.idle();
        AppHost.dialog().findViewById(R.id.tvGirl).performClick();
        // genderType 2 is what the server records for the tvGirl choice.
        assertTrue(AppHost.await(() -> accounts.accounts.get(PHONE).genderType == 2));
        AppHost.idle();
        TextView sex = a.findViewById(R.id.activity_personal_data_sex).findViewById(R.id.tv_right_top);
        assertEquals("女", sex.getText().toString());
        assertEquals(android.view.View.VISIBLE, sex.getVisibility());
    }
}
