/*
 * Injection entry point that HiltFragmentBase casts its generated component to.
 */
package app.clothes;

import ai.prinolix.photoeditor.clothes.ClothesFragment;

public interface ClothesFragmentInjector {
    void injectClothesFragment(ClothesFragment clothesFragment);

}
