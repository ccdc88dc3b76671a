// Stand-in for the minified name androidx.databinding.e_2 = DataBindingComponent (binding constructors' parameter).
package androidx.databinding;

public interface e_2 extends DataBindingComponent {
}
