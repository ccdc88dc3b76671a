// Stand-in for the minified name androidx.databinding.d_2 = DataBindingComponent (type of g_2.a).
package androidx.databinding;

public interface d_2 extends DataBindingComponent {
}
