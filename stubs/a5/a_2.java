// Minified name of ImmersionBar's com.gyf.immersionbar.components.ImmersionFragment: is one; plus Fragment 1.5's getDefaultViewModelCreationExtras (absent from fragment 1.3.6), which subclasses override.
package a5;

import com.gyf.immersionbar.components.ImmersionFragment;

public abstract class a_2 extends ImmersionFragment {
    public s0.a_2 getDefaultViewModelCreationExtras() {
        return s0.a_2.a_3.b;
    }
}
