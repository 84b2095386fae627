/*
 * A single no-argument injection hook, which HiltBaseFragment calls on first attach.
 */
package app.ui.hilt;

public interface FragmentInjector {

    void inject();
}
