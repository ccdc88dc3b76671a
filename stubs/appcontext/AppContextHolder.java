// Stand-in for an odd-named application-context holder (appcontext.AppContextHolder, not served): the context
// given to init (the updater calls it from UpdateAppUtils.init), else the running Application as the
// framework's ActivityThread reports it; null when there is none or it cannot be read.
package appcontext;

import android.content.Context;

public final class AppContextHolder {
    private static Context context;

    public static void init(Context ctx) {
        if (ctx != null) context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        if (context != null) return context;
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
