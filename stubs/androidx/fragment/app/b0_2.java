// Minified name of androidx.fragment.app.FragmentPagerAdapter: is one.
package androidx.fragment.app;

public abstract class b0_2 extends FragmentPagerAdapter {
    @SuppressWarnings("deprecation")
    public b0_2(FragmentManager fm) {
        super(fm);
    }
}
