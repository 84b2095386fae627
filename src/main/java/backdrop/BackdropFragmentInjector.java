package backdrop;

/**
 * An interface for fragment injection.
 *
 */

public interface BackdropFragmentInjector {

    /**
     * Injects the properties provided by Hilt.
     */
    void inject();
}
