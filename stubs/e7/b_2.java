// Minified name of Kotlin's kotlin.Lazy: is one.
package e7;

public interface b_2<T> extends kotlin.Lazy<T> {
}
