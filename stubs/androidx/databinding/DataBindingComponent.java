// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served): the type of the
// binding component handed to bindings; the app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
