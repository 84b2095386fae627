/*
 * Declares the single hook through which a BackdropFragment receives its injected dependencies.
 */
package app.backdrop.ui;

import ai.prinolix.photoeditor.backdrop.BackdropFragment;

public interface BackdropFragmentInjector {
    void inject(BackdropFragment fragment);
}
