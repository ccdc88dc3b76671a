// Minified name of Kotlin's kotlin.jvm.functions.Function0: is one.
package o7;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
