package skycommands

/** What the GL view's gestures act on while a sky tool is shown: the sky on the surface. */
enum class EditTarget { SURFACE }
