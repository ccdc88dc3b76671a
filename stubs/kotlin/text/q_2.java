// Minified name of Kotlin's kotlin.text.StringsKt (static helpers): z = replace$default (mask bit 4: ignoreCase left to its default, false), handed on to replace.
package kotlin.text;

public final class q_2 {
    private q_2() {
    }

    public static String z(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
