// Minified name of Guava's com.google.common.base.Splitter (final): a = Splitter.on; b_2 = Splitter.MapSplitter, handed on to.
package k4;

import com.google.common.base.Splitter;

import java.util.Map;

public final class f_2 {
    private f_2() {
    }

    public static Splitter a(String separator) {
        return Splitter.on(separator);
    }

    public static final class b_2 {
        private final Splitter.MapSplitter real;

        public b_2(Splitter outerSplitter, Splitter entrySplitter) {
            real = outerSplitter.withKeyValueSeparator(entrySplitter);
        }

        public Map<String, String> a(CharSequence sequence) {
            return real.split(sequence);
        }
    }
}
