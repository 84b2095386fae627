/*
 * Injection hook that BaseHiltFragment calls once on its generated component.
 */
package app.backdrop5;

public interface FragmentInjector {
    void inject();
}
