/*
 * Graph node whose lifecycle the ModelRunner handles; disabled nodes render as the runner's target
 * size, enabled ones run the model on their params, then clear the dirty flag through the runner.
 */
package app.graph

import app.inference.ModelRunner
import render.NodeLifecycle

class ComputeNode(
    private val delegate : ModelRunner,
    tag : String
) : GraphNode(tag), NodeLifecycle by delegate {

    override fun isEnabled(change: Boolean): Boolean {
        return delegate.isEnabled(change)
    }

    override suspend fun onRender(state: Int): Int {
        if (!isEnabled(enabled)) return delegate.getTargetSize(enabled)

        val out = delegate.runModel(state, params, enabled)
        updateStates(false, enabled)
        return out
    }

    companion object
}
