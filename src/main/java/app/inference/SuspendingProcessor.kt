package app.inference

/**
 * Something the GL surface draws: its execute call is suspending, and onRender draws into the
 * given framebuffer and returns the texture it drew.
 */
interface SuspendingProcessor : ImageSegmenter {
    suspend fun execute(flag: Boolean)

    suspend fun onRender(target: Int): Int
}
