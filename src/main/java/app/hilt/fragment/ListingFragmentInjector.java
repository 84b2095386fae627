/*
 * Declares the injection call that fills in a ListingFragment's dependencies.
 */
package app.hilt.fragment;

import ai.prinolix.photoeditor.home.home.listing.ListingFragment;

public interface ListingFragmentInjector {
    void injectListingFragment(ListingFragment ListingFragment);
}
