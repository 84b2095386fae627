/*
 * Single-method contract for supplying dependencies to a HomeContainerFragment instance.
 */
package app.home;

import ai.prinolix.photoeditor.home.simplehome.HomeContainerFragment;

public interface HomeContainerInjector {
    void inject(final HomeContainerFragment fragment);
}
