// Stand-in for an odd-named application-context holder (appcontext.AppContextHolder, not served): the running
// Application, as the framework's ActivityThread reports it; null when there is none or it cannot be read.
package appcontext;

public final class AppContextHolder {
    public static android.content.Context getContext() {
        try {
            return (android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
