/*
 * Injects an AdjustFragment; AdjustFragmentBase casts its component to this type.
 */
package app.adjust;

import ai.prinolix.photoeditor.adjust.AdjustFragment;

public interface AdjustFragmentInjector {
    void injectAdjustFragment(AdjustFragment fragment);
}
