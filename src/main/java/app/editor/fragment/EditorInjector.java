/*
 * Type the editor fragment's Hilt component is cast to. EditorBaseFragment passes itself to
 * injectEditorFragment on first attach.
 */
package app.editor.fragment;

import ai.prinolix.photoeditor.feature.editor.EditorFragment;

public interface EditorInjector {
    void injectEditorFragment(EditorFragment fragment);
}
