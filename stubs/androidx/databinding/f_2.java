// Stand-in for the minified name androidx.databinding.f_2 = DataBindingUtil: a = its mapper, a(View) = bind(View),
// b(...) = binding of the views added to a parent (setContentView), c(...) = inflate(...).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class f_2 extends DataBindingUtil {
    public static final DataBinderMapperImpl a = sMapper;

    public static <T extends ViewDataBinding> T a(View root) {
        return bind(root);
    }

    public static <T extends ViewDataBinding> T b(DataBindingComponent bindingComponent, ViewGroup parent,
            int startChildren, int layoutId) {
        return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
    }

    public static <T extends ViewDataBinding> T c(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        return inflate(inflater, layoutId, parent, attachToParent, bindingComponent);
    }
}
