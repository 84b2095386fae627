package sky.command

/** Where GestureCommand sends the GL view's gestures: to the sky's transform, or nowhere. */
enum class GestureMode { ZOOM, REMOVE }
