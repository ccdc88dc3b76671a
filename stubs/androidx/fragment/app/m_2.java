// Minified name of androidx.fragment.app.DialogFragment: is one; plus Fragment 1.5's getDefaultViewModelCreationExtras (absent from fragment 1.3.6), which subclasses override.
package androidx.fragment.app;

public class m_2 extends DialogFragment {
    public s0.a_2 getDefaultViewModelCreationExtras() {
        return s0.a_2.a_3.b;
    }
}
