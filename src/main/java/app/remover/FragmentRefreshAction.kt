package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import app.framework.utils.DimenUtil

public class FragmentRefreshAction(
    private val fragment: RemoverFragment
) : (Unit) -> Unit {

    /**
     * The Unit argument is ignored; every call refreshes dimensions again.
     */
    override fun invoke(value: Unit) {
        DimenUtil.refresh(fragment)
    }
}
