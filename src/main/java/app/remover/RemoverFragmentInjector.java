package app.remover;

import ai.prinolix.photoeditor.remove.ui.RemoverFragment;

/**
 * Obtained by casting the generated component returned by RemoverFragmentBase.f().
 */
public interface RemoverFragmentInjector {
    void inject(RemoverFragment removerFragment);
}
