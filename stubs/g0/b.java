// Stand-in for minified ImmersionBar bar parameters (g0.b): a = status-bar colour, b = navigation-bar colour (colour
// ints), e = status-bar dark font, g = navigation-bar dark icon, h = its alpha, j = fitsSystemWindows.
package g0;

public class b {
    public int a, b;
    public boolean e, g, j;
    public float h;
}
