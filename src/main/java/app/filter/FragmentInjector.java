/*
 * Injection entry point that a component exposes for a FilterFragment.
 */
package app.filter;

import ai.prinolix.photoeditor.filter.FilterFragment;

public interface FragmentInjector {
    void injectFilterFragment(FilterFragment fragment);
}
