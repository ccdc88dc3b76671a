// Stand-in for the minified name androidx.databinding.g_2 = DataBindingUtil: a = the default component,
// a(View) = bind(View).
package androidx.databinding;

import android.view.View;

public class g_2 extends DataBindingUtil {
    public static final d_2 a = (d_2) getDefaultComponent();

    public static <T extends ViewDataBinding> T a(View root) {
        return bind(root);
    }
}
