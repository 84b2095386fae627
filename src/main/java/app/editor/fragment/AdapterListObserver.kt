/*
 * Submits a new list to the feature list's adapter. It does nothing when the binding is missing or
 * the adapter is not an EffectElementAdapter.
 */
package app.editor.fragment

import ai.prinolix.photoeditor.feature.editor.EditorFragment
import app.list.EffectElementAdapter

class AdapterListObserver(private val fragment: EditorFragment) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        val adapter = fragment.binding?.featureList?.adapter

        if (adapter is EffectElementAdapter) {
            @Suppress("UNCHECKED_CAST")
            adapter.submitList(list as List<FeatureItem>)
        }
    }
}
