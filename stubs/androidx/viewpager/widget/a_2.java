// Minified name of androidx.viewpager.widget.PagerAdapter: is one.
package androidx.viewpager.widget;

public abstract class a_2 extends PagerAdapter {
}
