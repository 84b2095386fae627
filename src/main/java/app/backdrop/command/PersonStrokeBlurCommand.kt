/*
 * Writes one blur factor, as a float, to both stroke blur filters; both list accesses are asserted
 * non-null, so it throws if run before the graph is built.
 */
package app.backdrop.command

import app.dravevel.task.FloatValue
import backdrop.BackdropCapability
import dravevel.base.GlCommand

class PersonStrokeBlurCommand(
    private val capability: BackdropCapability,
    private val blurFactor: Int
) : GlCommand(capability) {

    override suspend fun run() {
        capability.strokeBlurNodes?.get(0)!!.updateValue("blurFactor", FloatValue(blurFactor.toFloat()))
        capability.strokeBlurNodes?.get(1)!!.updateValue("blurFactor", FloatValue(blurFactor.toFloat()))
    }
}
