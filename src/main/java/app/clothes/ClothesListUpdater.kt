/*
 * Submits each list to the fragment's adapter, with a runnable flagged true when the adapter was
 * empty beforehand.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment

class ClothesListUpdater(private val fragment: ClothesFragment) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        val flag = fragment.adapter.itemCount == 0
        fragment.adapter.submitList(list, ClothesRunnable(flag, fragment))
    }
}
