package cn.cylatix.move.customer.bean;

/**
 * Static flag, read and set statically. It reads false until setAppLaunchedByUser is called, and
 * the value lasts for the process.
 */
public final class AppStatus {
    private static boolean isAppLaunchedByUser;
    public static final AppStatus INSTANCE = new AppStatus();

    private AppStatus() {
    }

    public static boolean isAppLaunchedByUser() {
        return isAppLaunchedByUser;
    }

    public static void setAppLaunchedByUser(boolean isAppLaunchedByUser) {
        AppStatus.isAppLaunchedByUser = isAppLaunchedByUser;
    }
}
