package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment

// Runs one of several posted tasks, chosen by kind.
class MultiTaskRunnable(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        // The kind decides the cast of target, and a wrong kind throws ClassCastException.
        when (kind) {
            // Kind 0 releases the renderer's layers and is posted by FitRemoveLayersReceiver.
            0 -> (target as FitFragment).renderer.releaseRenderables()
            else -> Unit
        }
    }
}
