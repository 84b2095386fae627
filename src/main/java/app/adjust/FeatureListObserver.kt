/*
 * Hands a new list to the sub-feature adapter only while the sub-feature panel is visible;
 * otherwise the update is dropped. A value that is not a List throws ClassCastException.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import app.adjust2.SubAdjustUiModel
import app.functions.UnaryFunction

class FeatureListObserver(val fragment: AdjustFragment) : (Any?) -> Unit {
    override fun invoke(featureList: Any?) {
        featureList as List<*>
        if (fragment.isSubFeatureVisible) {
            val subFeatureAdapter = fragment.subFeatureAdapter
            @Suppress("UNCHECKED_CAST")
            subFeatureAdapter.submitList(featureList as List<SubAdjustUiModel>)
        }
    }
}
