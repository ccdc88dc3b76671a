// Minified name of Kotlin's kotlin.jvm.internal.DefaultConstructorMarker (final, never instantiated; only null is passed).
package p7;

public final class e_2 {
    private e_2() {
    }
}
