/*
 * Builds an EditorSession bound to a given EditorViewModel.
 */
package app.fit.setup;

import ai.prinolix.photoeditor.feature.editor.EditorViewModel;

public interface EditorViewModelFactory {

    EditorSession create(EditorViewModel model);
}
