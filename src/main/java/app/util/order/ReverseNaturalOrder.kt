/*
 * Comparator that swaps the arguments to compareTo, giving descending order; reversed() returns
 * NaturalOrder.
 */
package app.util.order

import java.util.Comparator

object ReverseNaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
