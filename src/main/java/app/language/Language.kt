package app.language

/**
 * The languages the app offers, in the order the language screen lists them; [code] is the
 * locale qualifier of the app's resources ("in-rID" for Indonesian).
 */
enum class Language(val code: String) {
    ENGLISH("en"),
    PORTUGUESE("pt"),
    SPANISH("es"),
    ARABIC("ar"),
    FRENCH("fr"),
    INDONESIAN("in-rID");

    companion object {
        val DEFAULT = ENGLISH

        /** The language of a locale qualifier; throws for a code the app does not offer. */
        fun fromLocale(code: String): Language = entries.first { it.code == code }
    }
}
