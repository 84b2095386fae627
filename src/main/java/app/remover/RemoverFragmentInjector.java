package app.remover;

import ai.prinolix.photoeditor.remove.ui.RemoverFragment;

/**
 * Obtained by casting the generated component returned by RemoverFragmentBase.generatedComponent().
 */
public interface RemoverFragmentInjector {
    void injectRemoverFragment(RemoverFragment removerFragment);
}
