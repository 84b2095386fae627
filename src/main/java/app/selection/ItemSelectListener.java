/*
 * Callback that receives the ItemFetcher of an item once it is selected.
 */
package app.selection;

import fetch.ItemFetcher;

public interface ItemSelectListener {
   void onItemSelected(ItemFetcher item);
}
