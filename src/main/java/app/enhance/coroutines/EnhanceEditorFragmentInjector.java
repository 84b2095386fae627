/*
 * Declares the one call that fills an EnhanceEditorFragment's dependencies.
 */
package app.enhance.coroutines;

import ai.prinolix.photoeditor.editor.ui.EnhanceEditorFragment;

public interface EnhanceEditorFragmentInjector {
    void inject(EnhanceEditorFragment enhanceEditorFragment);
}
