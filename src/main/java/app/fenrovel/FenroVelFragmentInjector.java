/*
 * Declares the hook a component uses to inject a FenroVelFragment.
 */
package app.fenrovel;

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment;

public interface FenroVelFragmentInjector {
    void injectFenroVelFragment(FenroVelFragment fragment);
}
