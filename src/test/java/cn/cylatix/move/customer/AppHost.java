package cn.cylatix.move.customer;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import backend.StandInServer;
import cn.cylatix.move.customer.utils.PrefHelper;

/**
 * Runs the app in Robolectric against the backend stand-in: the base-URL setting is pointed at the
 * stand-in and the app's start (IApplication.onCreate) runs again, as the app's server switch does
 * with a restart; then the manifest's launcher is started as the host starts it.
 */
public final class AppHost {
    public final StandInServer server = new StandInServer();
    public final Application app = RuntimeEnvironment.getApplication();

    public AppHost() throws Exception {
        androidRetrofit();
        String url = server.start();
        // The app's request helpers are made once per process with the base URL of that time (on
        // the device a server switch restarts the app); later tests' stand-ins take the same port.
        if (System.getProperty("standin.port") == null) {
            System.setProperty("standin.port", url.substring(url.lastIndexOf(':') + 1));
        }
        PrefHelper.Companion.setBaseUrl(url);
        app.onCreate();
        // As in a new process, no click of an earlier test holds back this one's (the app's click
        // limiter keeps real times in a static table).
        java.lang.reflect.Field clicks = cn.cylatix.move.customer.utils.ClickLimitHelper.class.getDeclaredField("sparseLongArray");
        clicks.setAccessible(true);
        ((android.util.SparseLongArray) clicks.get(null)).clear();
    }

    /**
     * Retrofit picks its platform once, by the VM's name: on the device ("Dalvik") it answers calls
     * on the main thread; on the test JVM it would answer on OkHttp's threads. Lets it pick as on
     * the device.
     */
    private static void androidRetrofit() throws Exception {
        Class<?> platform = Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
        java.lang.reflect.Field f = platform.getDeclaredField("PLATFORM");
        f.setAccessible(true);
        Class<?> android = Class.forName("retrofit2.Platform$Android", true, AppHost.class.getClassLoader());
        if (android.isInstance(f.get(null))) return;
        java.lang.reflect.Constructor<?> c = android.getDeclaredConstructor();
        c.setAccessible(true);
        // The field is static final: set through Unsafe.
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        java.lang.reflect.Field u = unsafeClass.getDeclaredField("theUnsafe");
        u.setAccessible(true);
        Object unsafe = u.get(null);
        Object base = unsafeClass.getMethod("staticFieldBase", java.lang.reflect.Field.class).invoke(unsafe, f);
        long offset = (long) unsafeClass.getMethod("staticFieldOffset", java.lang.reflect.Field.class).invoke(unsafe, f);
        unsafeClass.getMethod("putObject", Object.class, long.class, Object.class).invoke(unsafe, base, offset, c.newInstance());
    }

    public ActivityController<? extends Activity> launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent).setup();
        idle();
        return controller;
    }

    /**
     * Starts the app as a returning user whose stored token the stand-in issued for PHONE's account
     * (agreement accepted earlier), and follows the launch screen to the main screen.
     */
    public Activity loggedIn(String phone) throws Exception {
        PrefHelper.Companion.userAgreeUserAgreement();
        t3.KvStore.put("token", backend.AccountRoutes.of(server).loggedIn(phone));
        app.onCreate();
        Activity main = follow(launch().get());
        await(() -> server.calls().contains("GET api/customer/info"));
        return main;
    }

    /** Starts, as the host would, the activity that FROM asked to start last; null if it asked none. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) throws Exception {
        Intent next = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null) return null;
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, next).setup().get();
        idle();
        return a;
    }

    /** Runs what the main looper has due, also after the delays the app posts (up to ms). */
    public static void idleFor(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Lets the app's background requests reach the stand-in (and their answers come back), up to 10 s. */
    public static boolean await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        return done.getAsBoolean();
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The newest dialog still showing, or null. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The text of the newest toast (its view's texts, or its text), or null if none was shown. */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() != null) return texts(t.getView()).toString();
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The first view of TYPE under V (V itself included), depth first, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Every view of TYPE under V (V itself included), depth first. */
    @SuppressWarnings("unchecked")
    public static <T extends View> List<T> all(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(v)) out.add((T) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i), type));
        return out;
    }

    /** The newest dialog of TYPE still showing, or null. */
    public static Dialog shown(Class<?> type) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) found = d;
        return found;
    }

    /** The last start of an activity of TYPE that FROM asks for, waited for as AppHost.await does; null if none. */
    public static Intent next(Activity from, Class<?> type) throws Exception {
        return next(from, i -> i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()));
    }

    /** The last start that FROM asks for and WHICH accepts, waited for as AppHost.await does; null if none. */
    public static Intent next(Activity from, java.util.function.Predicate<Intent> which) throws Exception {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent i; (i = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()) != null; ) {
                if (which.test(i)) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Starts, as the host would, the activity of class C that FROM asks for (waited for as next does). */
    public static <A extends Activity> A started(Activity from, Class<A> c) throws Exception {
        Intent i = next(from, c);
        org.junit.Assert.assertNotNull(c.getSimpleName() + " is started", i);
        A a = Robolectric.buildActivity(c, i).setup().get();
        idle();
        return a;
    }

    /** Texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Logs out and drops the push socket (both belong to the process), then stops the stand-in. */
    public void stop() {
        cn.cylatix.move.customer.net.BaseRuntimeData.Companion.getInstance().clearToken();
        cn.cylatix.move.customer.net.websocket.WebSocketManager.Companion.getInstance().cancel();
        t3.KvStore.put("token", "");
        server.stop();
    }
}
