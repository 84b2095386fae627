/*
 * Type the basefragment BaseHiltFragment casts its component to; inject() is called once on first
 * attach.
 */
package basefragment;

public interface FragmentInjector {
    void inject();
}
