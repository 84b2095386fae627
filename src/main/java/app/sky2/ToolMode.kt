package app.sky2

/** The mask tool the sky screen's GL view is in: none (gestures move the photo), draw or erase. */
enum class ToolMode { NONE, DRAW, ERASE }
