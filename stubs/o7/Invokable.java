// Odd name of Kotlin's kotlin.jvm.functions.Function0 (returning Object): is one.
package o7;

public interface Invokable extends kotlin.jvm.functions.Function0<Object> {
}
