/*
 * Forwards each search result's listing id to the fragment so it opens that feature.
 */
package app.hilt.fragment

import ai.prinolix.photoeditor.home.home.listing.ListingFragment

/**
 * @property fragment [ListingFragment]
 */
class ListingFragmentSearchHandler(private val fragment: ListingFragment) : (String) -> Unit {

    override fun invoke(listingId: String) = fragment.openFeature(listingId)
}
