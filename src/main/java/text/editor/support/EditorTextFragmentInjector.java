/*
 * Declares one injection entry point that takes an EditorTextFragment.
 */
package text.editor.support;

import ai.prinolix.photoeditor.text.ui.editor.EditorTextFragment;

public interface EditorTextFragmentInjector {
    void inject(EditorTextFragment editorTextFragment);
}
