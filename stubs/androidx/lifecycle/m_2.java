// Stand-in for the minified name androidx.lifecycle.m_2 = LifecycleOwner (ViewDataBinding.setLifecycleOwner).
package androidx.lifecycle;

public interface m_2 extends LifecycleOwner {
}
