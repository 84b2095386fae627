package app.share.save

import ai.prinolix.photoeditor.feature.save.ShareFragment
import sharing.ShareOptionItem

/**
 * Observer that submits the received list to the fragment's adapter.
 */
class AdapterListObserver(
    private val fragment: ShareFragment
) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        // Hands over the entire list; no filtering or copying happens here.
        @Suppress("UNCHECKED_CAST") fragment.adapter.submitList(list as List<ShareOptionItem>)
    }
}
