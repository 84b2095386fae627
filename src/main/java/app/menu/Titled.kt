package app.menu

/** Something shown under a title string resource (a screen's bottom bar, say). */
interface Titled {
    val title: Int
}
