// Stand-in for a minified ImmersionBar builder (z4.f_2): q = with, n = statusBarColor(colorRes), o = statusBarDarkFont,
// e = fitsSystemWindows, i = navigationBarColor(colorRes), b = navigationBarDarkIcon(true), g = init; k holds the
// full-screen / keyboard settings (f = fullScreen, r = keyboardEnable, s = keyboardMode, w = navigationBarWithKitkatEnable).
// Hands on to the served com.gyf.immersionbar.ImmersionBar.
package z4;

import com.gyf.immersionbar.ImmersionBar;

public class f_2 {
    public static final class Params { public boolean f, r, w; public int s; }
    public final Params k = new Params();
    public boolean r;
    private final ImmersionBar bar;
    private f_2(android.app.Activity activity) {
        bar = ImmersionBar.with(activity);
        k.s = bar.getBarParams().keyboardMode;
        k.w = bar.getBarParams().navigationBarWithKitkatEnable;
    }
    public static f_2 q(android.app.Activity activity) { return new f_2(activity); }
    public f_2 n(int colorRes) { bar.statusBarColor(colorRes); return this; }
    public f_2 o(boolean darkFont) { bar.statusBarDarkFont(darkFont); return this; }
    public f_2 o(boolean darkFont, float alpha) { bar.statusBarDarkFont(darkFont, alpha); return this; }
    public f_2 e(boolean fits) { bar.fitsSystemWindows(fits); return this; }
    public f_2 i(int colorRes) { bar.navigationBarColor(colorRes); return this; }
    public f_2 b() { bar.navigationBarDarkIcon(true); return this; }
    public void g() {
        bar.fullScreen(k.f).keyboardEnable(k.r || r, k.s).getBarParams().navigationBarWithKitkatEnable = k.w;
        bar.init();
    }
}
