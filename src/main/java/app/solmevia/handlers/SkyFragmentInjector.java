/*
 * Contract for injecting dependencies into a SkyFragment instance.
 */
package app.solmevia.handlers;

import ai.prinolix.solmevia.ui.SkyFragment;

public interface SkyFragmentInjector {
    void injectSkyFragment(SkyFragment fragment);
}
