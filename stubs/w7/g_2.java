// Minified name of Kotlin's kotlin.text.StringsKt (static helpers): contains / split, handed on to it.
package w7;

import java.util.List;

import kotlin.text.StringsKt;

public final class g_2 {
    private g_2() {
    }

    public static boolean C(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static List<String> K(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
