/*
 * Calls the Kotlin comparison helpers through their file facade class, ComparisonsKtKt, from Java.
 * compareNullsFirst is checked with exact -1, 0 and 1 results, naturalOrder with sorting in both
 * directions and with the reverse of its reverse, and compareBy with Function1 selectors over a
 * small Person holder. The last step expects compareBy to reject a call given no selectors.
 */
package comparison;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

import kotlin.jvm.functions.Function1;

/** The comparison helpers: natural and reverse order, nulls first, compareBy over several selectors. */
public class ComparisonsTest {
    /**
     * A plain holder whose age is a boxed Integer, so one person can have no age to test null
     * handling in compareBy.
     */
    private static final class Person {
        final String name;
        final Integer age;

        Person(String name, Integer age) {
            this.name = name;
            this.age = age;
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void ordersNullsFirstNaturalReversedAndBySelectors() {
        // Nulls first; two nulls are equal.
        assertEquals(0, ComparisonsKtKt.compareNullsFirst(null, null));
        assertEquals(-1, ComparisonsKtKt.compareNullsFirst(null, "a"));
        assertEquals(1, ComparisonsKtKt.compareNullsFirst("a", null));
        assertTrue(ComparisonsKtKt.compareNullsFirst("a", "b") < 0);

        // Natural order, its reverse, and the reverse of the reverse.
        Comparator<String> natural = ComparisonsKtKt.naturalOrder();
        Comparator<String> reverse = natural.reversed();
        List<String> words = new ArrayList<>(Arrays.asList("pear", "apple", "fig"));
        words.sort(natural);
        assertEquals(Arrays.asList("apple", "fig", "pear"), words);
        words.sort(reverse);
        assertEquals(Arrays.asList("pear", "fig", "apple"), words);
        // Reversing the reversed comparator has to give back the very same natural instance, not
        // merely one that orders the same.
        assertSame(natural, reverse.reversed());

        // compareBy: the first selector that differs decides; null values sort first.
        Function1<Person, Comparable<?>> byAge = p -> p.age;
        Function1<Person, Comparable<?>> byName = p -> p.name;
        Person ann30 = new Person("Ann", 30), bob30 = new Person("Bob", 30), cid25 = new Person("Cid", 25);
        Person noAge = new Person("Dan", null);
        // Ages 25 and 30 differ, so byAge decides and the names are not compared.
        assertTrue(ComparisonsKtKt.compareBy(cid25, ann30, byAge, byName) < 0);
        // Both ages are 30, so byName decides: "Ann" comes before "Bob".
        assertTrue(ComparisonsKtKt.compareBy(ann30, bob30, byAge, byName) < 0);
        assertEquals(0, ComparisonsKtKt.compareBy(ann30, new Person("Ann", 30), byAge, byName));
        // A null age sorts before 25, as nulls come first.
        assertTrue(ComparisonsKtKt.compareBy(noAge, cid25, byAge) < 0);
        try {
            // No selectors at all: compareBy has to throw IllegalArgumentException, otherwise the
            // AssertionError below, which is not caught, fails the test.
            ComparisonsKtKt.compareBy(ann30, bob30);
            throw new AssertionError("compareBy needs a selector");
        } catch (IllegalArgumentException expected) {
        }
    }
}
