/*
 * Hands each BackdropStateModel it receives to the fragment's feature view model, which rebuilds
 * and posts the item list from it.
 */
package backdrop

import ai.prinolix.photoeditor.backdrop.feature.backdrop.BackdropFeatureFragment
import app.backdrop3.BackdropStateModel

class BackdropItemClickHandler(private val fragment: BackdropFeatureFragment): Function1<BackdropStateModel, Unit>{
    override fun invoke(it: BackdropStateModel) {
        val model = fragment.backdropFeatureViewModel
        model.configureBackdropSelection(it)
    }
}
