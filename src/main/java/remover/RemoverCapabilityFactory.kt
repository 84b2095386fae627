package remover

import ai.prinolix.photoeditor.remove.ui.RemoverViewModel

/** Assisted factory: builds the remover's render configuration for its view model. */
fun interface RemoverCapabilityFactory {
    fun create(viewModel: RemoverViewModel): RemoverConfig
}
