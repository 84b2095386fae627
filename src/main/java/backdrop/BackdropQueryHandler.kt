/*
 * Passes each query string to the backdrop view model as the selected tag.
 */
package backdrop

import ai.prinolix.photoeditor.backdrop.feature.backdrop.BackdropFeatureFragment

class BackdropQueryHandler(private val fragment: BackdropFeatureFragment): Function1<String, Unit>{
    override fun invoke(query: String) {
        fragment.backdropViewModel.onTagSelected(
            tag = query
        )
    }
}
