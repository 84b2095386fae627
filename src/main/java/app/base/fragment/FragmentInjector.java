/*
 * Single no-argument inject hook that HiltBaseFragment casts its generated component to.
 */
package app.base.fragment;

public interface FragmentInjector {
    void inject();
}
