package app.dravevel.task

/**
 * A shader input bound to GL state around each draw (attribute arrays, texture units): enabled
 * before the draw call and disabled after it.
 */
interface GlBinding {
    fun enable()

    fun disable()
}
