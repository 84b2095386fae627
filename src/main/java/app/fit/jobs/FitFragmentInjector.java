/*
 * Declares the single entry point that supplies dependencies into a FitFragment.
 */
package app.fit.jobs;

import ai.prinolix.photoeditor.fit.FitFragment;

public interface FitFragmentInjector {
    void inject(FitFragment fragment);
}
