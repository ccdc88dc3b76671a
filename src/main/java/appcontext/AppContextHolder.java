package appcontext;

import android.content.Context;

/**
 * Application context for code that has no context at hand (the updater's signature checks).
 * Set through init, which the updater calls from UpdateAppUtils.init.
 */
public final class AppContextHolder {

    private static Context context;

    private AppContextHolder() {
    }

    /**
     * Keeps the application context of the given one.
     */
    public static void init(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    /**
     * @return the context given to init, or null before that
     */
    public static Context getContext() {
        return context;
    }
}
