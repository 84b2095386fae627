package app.clothes.custom;

/**
 * An interface for fragment injection.
 *
 */

public interface HiltFragmentInjector {

    /**
     * Injects the properties provided by Hilt.
     */
    void inject();
}
