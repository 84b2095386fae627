/*
 * When invoked, it selects the named feature, sets the GL parent's bottom margin to the labeled
 * list height, resets the view model, then runs adjustments once the fragment is started.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import android.view.ViewGroup
import app.imaging.getLifecycleScope
import com.velvenia.pictroEdit.R

class ClothesBottomMarginAction(
    private val fragment: ClothesFragment,
    private val featureName:String,
): Function0<Unit> {

    override fun invoke() {
        ClothesFragment.`access$selectFeature`(fragment, featureName)
        (fragment.binding?.glParent?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            bottomMargin = fragment.resources.getDimensionPixelSize(R.dimen.labeled_list_height)
        }
        fragment.viewModel.reset()
        fragment.getLifecycleScope().launchWhenStarted {
            ClothesFragment.`access$adjustments`(fragment)
        }
    }
}
