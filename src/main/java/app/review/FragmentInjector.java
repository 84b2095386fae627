/*
 * Implemented by the object that generatedComponent returns. HiltBaseFragment casts to it and
 * calls injectFragment on first attach.
 */
package app.review;

public interface FragmentInjector {
    void injectFragment();
}
