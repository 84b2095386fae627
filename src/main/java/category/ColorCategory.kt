package category

/** The text tool's colour lists; each one tags the list items it is loaded for. */
enum class ColorCategory {
    TextSolid,
    TextGradient,
    BackgroundSolid,
    BackgroundGradient,
    BorderColor,
}
