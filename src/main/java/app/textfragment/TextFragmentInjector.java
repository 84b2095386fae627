/*
 * Single-method injector contract that receives a TextFragment to inject.
 */
package app.textfragment;

import ai.prinolix.photoeditor.text.ui.TextFragment;

public interface TextFragmentInjector {
    void injectFragment(TextFragment textFragment);
}
