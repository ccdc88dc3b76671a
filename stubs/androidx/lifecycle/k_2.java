// Stand-in for the minified name androidx.lifecycle.k_2 = LifecycleOwner (ViewDataBinding.setLifecycleOwner).
package androidx.lifecycle;

public interface k_2 extends LifecycleOwner {
}
