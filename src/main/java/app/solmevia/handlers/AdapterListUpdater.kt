/*
 * Passes each feature list to the fragment's adapter. When the adapter was empty before the
 * update, it slides the header and action list in once the new list is committed.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import app.animation.AnimationUtils
import app.feature.effect.FeatureItem
import com.velvenia.pictroEdit.R

class AdapterListUpdater(private val fragment: SkyFragment): (List<FeatureItem>) -> Unit {

    override fun invoke(list: List<FeatureItem>) {
        // Read before submitList, because afterwards itemCount counts the new items. A missing
        // binding skips the animation.
        val isEmpty = fragment.adapter.itemCount == 0
        fragment.adapter.submitList(list) {
            if (isEmpty) {
                fragment.binding?.headerView?.let {
                    AnimationUtils.slideInFromOffset(R.dimen.option_list_height, it)
                }
                fragment.binding?.actionList?.let {
                    AnimationUtils.slideInFromOffset(R.dimen.option_list_height, it)
                }
            }
        }
    }
}
