// Stand-in for the ImmersionBar support checks that the minifier put under AMap's internal package (bb):
// B = isSupportStatusBarDarkFont, A = isSupportNavigationIconDark. Hands on to the served ImmersionBar.
package com.amap.api.col._3l;

public final class bb {
    public static boolean B() { return com.gyf.immersionbar.ImmersionBar.isSupportStatusBarDarkFont(); }
    public static boolean A() { return com.gyf.immersionbar.ImmersionBar.isSupportNavigationIconDark(); }
}
