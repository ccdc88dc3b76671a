package cn.cylatix.move.customer.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.cylatix.move.customer.net.BaseRuntimeData;
import cn.cylatix.move.customer.net.NetWorkManager;
import cn.cylatix.move.customer.utils.PrefHelper;
import t3.KvStore;

@RunWith(RobolectricTestRunner.class)
public class IApplicationTest {

    @Test
    public void startsThroughItsOwnCodeAndRestoresTheStoredToken() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof IApplication);
        assertSame(app, IApplication.getContext());
        // The network layer is built from the base-URL setting.
        assertEquals(PrefHelper.Companion.getBaseUrl() + "/",
                NetWorkManager.Companion.getInstance().getRetrofit().baseUrl().toString());

        // A token stored by an earlier run (under another of the store's names) is restored at start.
        KvStore.put("token", "t-123");
        app.onCreate();
        assertEquals("t-123", BaseRuntimeData.Companion.getInstance().getAuthToken());
    }
}
