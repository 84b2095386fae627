/*
 * Comparator that uses each element's own compareTo; reversed() returns the ReverseNaturalOrder
 * singleton.
 */
package app.util.order

import java.util.Comparator

object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseNaturalOrder
}
