/*
 * Declares an injection entry point that takes a PurchaseFragment.
 */
package app.purchase4;

import ai.prinolix.photoeditor.ui.detail.PurchaseFragment;

public interface PurchaseInjector {
    void injectFragment(PurchaseFragment fragment);
}
