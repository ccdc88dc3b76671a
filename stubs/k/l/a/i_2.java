// Stand-in for a minified ImmersionBar (k.l.a.i_2): static a(activity) = with, a(colorRes) = statusBarColor,
// a(bool, alpha) = statusBarDarkFont, b = fitsSystemWindows, c = init. Hands on to the served ImmersionBar.
package k.l.a;

import com.gyf.immersionbar.ImmersionBar;

public final class i_2 {
    private final ImmersionBar bar;
    private i_2(android.app.Activity activity) { bar = ImmersionBar.with(activity); }
    public static i_2 a(android.app.Activity activity) { return new i_2(activity); }
    public i_2 a(int colorRes) { bar.statusBarColor(colorRes); return this; }
    public i_2 a(boolean darkFont, float alpha) { bar.statusBarDarkFont(darkFont, alpha); return this; }
    public i_2 b(boolean fits) { bar.fitsSystemWindows(fits); return this; }
    public void c() { bar.init(); }
}
