/*
 * Takes each observed value as a nullable list and submits it to the fragment's adapter.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment

class AdapterListObserver(private val fragment: FilterFragment) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        @Suppress("UNCHECKED_CAST")
        val effects = arg as List<Nothing>?
        fragment.adapter.submitList(effects)
    }
}
