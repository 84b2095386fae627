package editor.slide

/** A view event a processor passes to its screen; the screens act on none yet. */
interface ViewEvent
