/*
 * Declares one injection method that takes a PurchaseParentFragment.
 */
package app.fragment.injection;

import ai.prinolix.photoeditor.ui.parent.PurchaseParentFragment;

public interface ParentFragmentInjector {
    void injectParentFragment(PurchaseParentFragment injector);
}
