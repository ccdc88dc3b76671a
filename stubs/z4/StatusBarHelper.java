// Stand-in for a readable name of the same ImmersionBar builder (z4.StatusBarHelper): hands on to the served ImmersionBar.
package z4;

import com.gyf.immersionbar.ImmersionBar;

public final class StatusBarHelper {
    private final ImmersionBar bar;
    private StatusBarHelper(android.app.Activity activity) { bar = ImmersionBar.with(activity); }
    public static StatusBarHelper with(android.app.Activity activity) { return new StatusBarHelper(activity); }
    public StatusBarHelper setStatusBarColor(int colorRes) { bar.statusBarColor(colorRes); return this; }
    public StatusBarHelper setDarkFont(boolean darkFont, float alpha) { bar.statusBarDarkFont(darkFont, alpha); return this; }
    public StatusBarHelper setFitsSystemWindows(boolean fits) { bar.fitsSystemWindows(fits); return this; }
    public void init() { bar.init(); }
}
