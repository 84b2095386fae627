/*
 * Packs a permission flag and a list into one Pair, so it can serve as a two-argument combine
 * function.
 */
package app.sticker.internal

object PairCombiner : (Boolean, List<*>) -> Pair<Boolean, List<*>> {

    override fun invoke(isGranted: Boolean, items: List<*>) = Pair(isGranted, items)
}
