/*
 * Exposes the view model's goHome call as a callable suspending function object.
 */
package app.ui.editor

import ai.prinolix.photoeditor.feature.parent.editor.ParentEditorViewModel

class GoHomeSuspendLambda(private val viewModel: ParentEditorViewModel) {
    suspend operator fun invoke() {
        viewModel.goHome()
    }
}
