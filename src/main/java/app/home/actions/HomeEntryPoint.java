/*
 * Declares the hook a component uses to inject a HomeActivity.
 */
package app.home.actions;

import ai.prinolix.photoeditor.home.HomeActivity;

public interface HomeEntryPoint {
    void inject(HomeActivity homeActivity);
}
