// Stand-in for a minified ImmersionBar (o2.h_2): k0 = with(activity), l0 = with(activity, dialog), h = destroy(activity,
// dialog), d0 = statusBarColor(colorRes), l = fitsSystemWindows, f0 = statusBarDarkFont, M = navigationBarColor(colorRes),
// c = navigationBarDarkIcon, E = init. Hands on to the served com.gyf.immersionbar.ImmersionBar.
package o2;

import android.app.Activity;
import android.app.Dialog;
import com.gyf.immersionbar.ImmersionBar;

public final class h_2 {
    private final ImmersionBar bar;
    private h_2(ImmersionBar bar) { this.bar = bar; }
    public static h_2 k0(Activity activity) { return new h_2(ImmersionBar.with(activity)); }
    public static h_2 l0(Activity activity, Dialog dialog) { return new h_2(ImmersionBar.with(activity, dialog)); }
    public static void h(Activity activity, Dialog dialog) { ImmersionBar.destroy(activity, dialog); }
    public h_2 d0(int colorRes) { bar.statusBarColor(colorRes); return this; }
    public h_2 l(boolean fits) { bar.fitsSystemWindows(fits); return this; }
    public h_2 f0(boolean darkFont) { bar.statusBarDarkFont(darkFont); return this; }
    public h_2 M(int colorRes) { bar.navigationBarColor(colorRes); return this; }
    public h_2 c(boolean darkIcon) { bar.navigationBarDarkIcon(darkIcon); return this; }
    public void E() { bar.init(); }
}
