package language

import app.language.LanguageUiModel

// Two items stand for the same entry when their language codes match.
object ItemIdentity : Function2<LanguageUiModel, LanguageUiModel, Boolean> {
    /**
     * Only codes are compared; other field changes count as content updates.
     */
    override fun invoke(oldItem: LanguageUiModel, newItem: LanguageUiModel): Boolean =
        oldItem.language.code == newItem.language.code
}
