/*
 * Adapts a LanguageFragmentAction into a plain () -> Unit function.
 */
package language2

import com.velvenia.pictroEdit.ui.language.LanguageFragmentAction

class LanguageActionWrapper(val action: LanguageFragmentAction) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
