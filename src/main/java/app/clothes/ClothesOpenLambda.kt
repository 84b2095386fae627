/*
 * Opens a feature on the clothes screen. It records the feature key, sets the GL container's
 * bottom margin to the labeled list height, resets the view model, and then starts
 * ShowCustomCoroutine once the fragment is started.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.velvenia.pictroEdit.R

internal class ClothesOpenLambda(
    private val fragment: ClothesFragment,
    private val feature: String
) : (() -> Unit) {
    override fun invoke() {
        fragment.featureKey = feature

        // The margin step is skipped when binding is null or when the params are not margin
        // params.
        val layoutParams = fragment.binding?.glParent?.layoutParams
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            fragment.run {
                bottomMargin = resources.getDimensionPixelSize(R.dimen.labeled_list_height)
            }
        }

        fragment.viewModel.reset()

        fragment.lifecycleScope.launchWhenStarted(
            ShowCustomCoroutine(fragment)
        )
    }
}
