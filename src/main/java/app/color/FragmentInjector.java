/*
 * The generated component implements this, and HiltFragmentBase calls inject() once on first
 * attach.
 */
package app.color;

public interface FragmentInjector {
   void inject();
}
