package cn.cylatix.move.customer.bean;

/**
 * Static flag shared through INSTANCE. It reads false until setAppLaunchedByUser is called, and
 * the value lasts for the process.
 */
public final class AppStatus {
    private static boolean isAppLaunchedByUser;
    public static final AppStatus INSTANCE = new AppStatus();

    private AppStatus() {
    }

    public final boolean isAppLaunchedByUser() {
        return isAppLaunchedByUser;
    }

    public final void setAppLaunchedByUser(boolean isAppLaunchedByUser) {
        AppStatus.isAppLaunchedByUser = isAppLaunchedByUser;
    }
}
