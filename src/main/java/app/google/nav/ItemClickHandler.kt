package app.google.nav

import items.ItemState

/** Receives the taps on the results of a Google image search. */
interface ItemClickHandler {
    fun onItemClick(selected: ItemState)
}
