package app.sellelix.internal;

import ai.prinolix.photoeditor.sellelix.ui.SellelixFragment;

/**
 * Injects a SellelixFragment; HiltSellelixFragment casts its generated component to this type.
 */
public interface SellelixFragmentInjector {
    void inject(SellelixFragment sellelixFragment);
}
