/*
 * Swaps the arguments to give descending order. reversed() returns the natural singleton, so
 * reversing twice restores the original order.
 */
package comparison

internal object ReverseNaturalOrderComparator : Comparator<Comparable<Any?>> {

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrderComparator
}
