/*
 * Multi-key comparison helpers. compareBy rejects an empty selector list, then compareBySelectors
 * applies each selector to both values and returns the first nonzero compareNullsFirst result.
 */
package comparison

fun <T : Comparable<*>> compareNullsFirst(a: T?, b: T?): Int =
    when {
        // The identity check makes two nulls equal, and otherwise null sorts first:
        // compareNullsFirst(null, 3) is -1.
        a === b -> 0
        a == null -> -1
        b == null -> 1
        else -> (a as Comparable<Any>).compareTo(b)
    }

fun <T> compareBy(a: T, b: T, vararg selectors: (T.() -> Comparable<*>?)): Int {
    require(selectors.isNotEmpty())
    return compareBySelectors(a, b, selectors)
}

fun <T> compareBySelectors(a: T, b: T, selectors: Array<out (T.() -> Comparable<*>?)>): Int {
    for (selector in selectors) {
        val result = compareNullsFirst(selector(a), selector(b))
        if (result != 0) return result
    }
    return 0
}

public fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
