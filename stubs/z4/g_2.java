// Stand-in for a second minified name of the same ImmersionBar builder (z4.g_2): hands on to z4.f_2.
package z4;

public final class g_2 {
    public static f_2 q(android.app.Activity activity) { return f_2.q(activity); }
}
