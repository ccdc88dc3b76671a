// Odd name of Kotlin's kotlin.Unit (a final object): hands on its INSTANCE.
package e7;

import kotlin.Unit;

public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
