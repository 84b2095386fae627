package com.velvenia.pictroEdit.ui.language

/** What the language screen does once its ad is done: it goes on to Home. */
class LanguageFragmentAction(val fragment: LanguageFragment) : () -> Unit {
    override fun invoke() = fragment.navigateHome()
}
