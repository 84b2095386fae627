/*
 * Forwards each received text to the fragment, which opens it as a feature.
 */
package app.hilt.fragment

import ai.prinolix.photoeditor.home.home.listing.ListingFragment

/**
 * @property fragment [ListingFragment]
 */
class ListingFragmentTextHandler(private val fragment: ListingFragment) : (String) -> Unit {

    override fun invoke(text: String) = fragment.openFeature(text)
}
