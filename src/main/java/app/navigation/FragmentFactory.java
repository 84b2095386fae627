/*
 * Creates a Fragment for a string tag; the mapping is left to implementers.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

public interface FragmentFactory {
    Fragment createFragment(String tag);
}
