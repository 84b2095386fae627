package backdrop

import ai.prinolix.photoeditor.backdrop.feature.backdrop.BackdropFeatureFragment

/**
 * Forwards each emitted item list to the fragment's listAdapter.
 */
class BackdropListUpdater(private val fragment: BackdropFeatureFragment): Function1<List<BackdropItemModel>, Unit>{
    override fun invoke(items: List<BackdropItemModel>) {
        fragment.listAdapter.g(items)
    }
}
