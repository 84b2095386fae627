/*
 * Injection contract that fills an EditorActivity's dependencies.
 */
package app.ui.editor;

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity;

public interface EditorActivityInjector {
    void inject(EditorActivity editorActivity);
}
