package app.brush

/** What a touch on the mask does: paint it, erase it, or nothing (the brush is paused). */
enum class BrushMode { DRAW, ERASE, NONE }
