package app.trial;

import ai.prinolix.photoeditor.ui.trial.TrialInfoFragment;

/**
 * An interface for fragment injection.
 *
 */

public interface TrialInfoInjector {

    /**
     * Injects the properties provided by Hilt.
     */
    void injectTrialInfo(TrialInfoFragment fragment);
}
