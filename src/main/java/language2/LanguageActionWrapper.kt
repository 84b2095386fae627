package language2

import com.velvenia.pictroEdit.ui.language.LanguageFragment

/**
 * Adapts the fragment action to a plain () -> Unit function.
 */
class LanguageActionWrapper(val action: LanguageFragment.LanguageFragmentAction) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
