// Stand-in for a minified ImmersionBar with its fields set directly (g0.h_2): k(activity) = with, a = the activity,
// k = the bar parameters (g0.b), p = fits-system-windows mode, d() = init. Hands on to the served ImmersionBar.
package g0;

import com.gyf.immersionbar.ImmersionBar;

public class h_2 {
    public final android.app.Activity a;
    public final b k = new b();
    public int p;
    private h_2(android.app.Activity activity) { a = activity; }
    public static h_2 k(android.app.Activity activity) { return new h_2(activity); }
    public void d() {
        ImmersionBar.with(a).statusBarColorInt(k.a).navigationBarColorInt(k.b).statusBarDarkFont(k.e)
                .navigationBarDarkIcon(k.g, k.h).fitsSystemWindows(k.j).init();
    }
}
