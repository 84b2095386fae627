/*
 * Single-method contract for supplying dependencies to an EditorHomeFragment instance.
 */
package app.home;

import ai.prinolix.photoeditor.home.simplehome.EditorHomeFragment;

public interface EditorHomeFragmentInjector {
    void inject(final EditorHomeFragment fragment);
}
