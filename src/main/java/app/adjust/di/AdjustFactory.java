/*
 * Declares a factory that builds a RenderOperationFactory from an AdjustViewModel.
 */
package app.adjust.di;

import ai.prinolix.photoeditor.adjust.AdjustViewModel;

public interface AdjustFactory {
    RenderOperationFactory create(AdjustViewModel viewModel);
}
